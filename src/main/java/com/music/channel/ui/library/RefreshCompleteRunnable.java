/*
 * Ends the list's refresh state when loadPage finds no folder, artist or album to load from.
 */
package com.music.channel.ui.library;

class RefreshCompleteRunnable implements Runnable {
        final ShareStoragePage owner;

        RefreshCompleteRunnable(ShareStoragePage shareStoragePage){
            owner = shareStoragePage;
        }
        @Override
        public void run(){
        	owner.listView.onRefreshComplete();
        }
}
