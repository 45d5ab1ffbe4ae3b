/*
 * Once the animation delay has passed, shows the folder path as the page title, then requests the
 * first page of tracks from offset 0.
 */
package com.music.channel.ui.library;

import com.music.channel.R;
import com.music.channel.utils.ViewFinder;

class FolderTitleUpdater implements Runnable {
        final ShareStoragePage owner;

        FolderTitleUpdater(ShareStoragePage shareStoragePage){
            owner = shareStoragePage;
        }
        
        @Override
        public void run(){
                ViewFinder.$(owner.rootView, R.id.title).setText(owner.folder.path);
                owner.loadPage(0);
        }
}
