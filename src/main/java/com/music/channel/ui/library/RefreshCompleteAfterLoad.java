/*
 * Ends the list's refresh state after LoadPageCallback has queued the appended tracks, reaching
 * the page through that callback's owner.
 */
package com.music.channel.ui.library;

class RefreshCompleteAfterLoad implements Runnable {
        final LoadPageCallback owner;

        RefreshCompleteAfterLoad(LoadPageCallback loadMoreAudioPage){
            owner = loadMoreAudioPage;
        }        

        @Override
        public void run(){
        	owner.owner.listView.onRefreshComplete();
        }
}
