/*
 * Receives the reply to the live-stream request that loadPage sends for type 1204 streams on page
 * 0. Replies whose request code differs from panel.requestTime are ignored. Otherwise the progress
 * bar is hidden, a non-null list is appended, and a refresh task ends the pull refresh.
 */
package com.music.channel.radio.search;

import java.util.ArrayList;

import com.music.channel.data.Audio;
import com.music.channel.data.MediaItem;
import com.music.channel.source.cp.SourceCallbacks;
import com.music.channel.ui.RootScreen;

class OtherAudioCallback implements SourceCallbacks.ResultCallback {
    final RadioDetailPanel panel;

    OtherAudioCallback(RadioDetailPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onFailure(long requestCode, int errorCode, String errorDesc) {
        if (panel.requestTime != requestCode)
            return;

        RootScreen.getInstance().hideProgressBar();
        panel.run(new OtherFailureRefresh(OtherAudioCallback.this));
    }

    @Override
    public void onSuccess(long requestCode, final MediaItem provider, final ArrayList<? extends MediaItem> audioList, long id) {
        if (panel.requestTime != requestCode)
            return;

        if (audioList != null) {
            panel.appendAudios((ArrayList<Audio>) audioList);
        }

        RootScreen.getInstance().hideProgressBar();
        panel.run(new OtherSuccessRefresh(OtherAudioCallback.this));
    }
}
