/*
 * Once the animation delay has passed, shows the artist path as the page title, then requests the
 * first page of tracks from offset 0.
 */
package com.music.channel.ui.library;

import com.music.channel.R;
import com.music.channel.utils.ViewFinder;

class ArtistTitleUpdater implements Runnable {
        final ShareStoragePage owner;

        ArtistTitleUpdater(ShareStoragePage shareStoragePage){
            owner = shareStoragePage;
        }        

        @Override
        public void run(){
                ViewFinder.$(owner.rootView, R.id.title).setText(owner.artist.path);
                owner.loadPage(0);
        }
}
