/*
 * Once the animation delay has passed, shows the album or radio path as the page title, then
 * requests the first page of tracks from offset 0.
 */
package com.music.channel.ui.library;

import com.music.channel.R;
import com.music.channel.utils.ViewFinder;

class AlbumTitleUpdater implements Runnable {
        final ShareStoragePage owner;

        AlbumTitleUpdater(ShareStoragePage shareStoragePage){
            owner = shareStoragePage;
        }                

        @Override
        public void run(){
                ViewFinder.$(owner.rootView, R.id.title).setText(owner.albumOrRadio.path);
                owner.loadPage(0);
        }
}
