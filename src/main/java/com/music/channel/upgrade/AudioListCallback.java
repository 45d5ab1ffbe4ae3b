/*
 * Receives the reply to an audio-list request for the ring selection page. It hides the global
 * progress bar, then passes the reply to an AudioListUpdateTask that it hands to the page's run
 * method.
 */
package com.music.channel.upgrade;

import com.music.channel.MiSoundManager;
import com.music.channel.data.aidl.AidlMessage;
import com.music.channel.ui.RootScreen;

class AudioListCallback implements MiSoundManager.DataCallback {
    /**
     * Time stamp of the request this callback answers; AudioListUpdateTask compares it with the
     * page's current requestTime.
     */
    final long requestTime;
    final RingSelectPage page;

    AudioListCallback(RingSelectPage page, long requestTime) {
        this.page = page;
        this.requestTime = requestTime;
    }

    @Override
    public void onCallback(AidlMessage result) {
        RootScreen.getInstance().hideProgressBar();

        page.run(new AudioListUpdateTask(this, result));
    }
}
