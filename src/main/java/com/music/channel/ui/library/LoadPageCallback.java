/*
 * Receives one page of tracks from MiSoundManager, appends them to the page and then ends the
 * list's refresh state.
 */
package com.music.channel.ui.library;

import com.music.channel.MiSoundManager;
import com.music.channel.data.aidl.AidlMessage;
import com.music.channel.data.aidl.AudioList;

class LoadPageCallback implements MiSoundManager.DataCallback {
        final ShareStoragePage owner;

        LoadPageCallback(ShareStoragePage shareStoragePage){
            owner = shareStoragePage;
        }        

        @Override
        public void onCallback(AidlMessage result){
            AudioList audioList = (AudioList) result;
            if(audioList != null){
                owner.appendAudios(audioList.tracks);
            }
            // Also runs when the result is null, so a failed or empty load still stops the refresh
            // spinner.
            owner.run(new RefreshCompleteAfterLoad(this));
        }
}
