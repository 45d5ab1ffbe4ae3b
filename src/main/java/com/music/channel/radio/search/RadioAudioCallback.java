/*
 * Receives the audio list for a type 1003 "radio" item whose url gave a provider type and a
 * channel id. Replies whose request code is not panel.requestTime are dropped. Otherwise the
 * progress bar is hidden, a non-null list is appended, and RadioFailureRefresh or
 * RadioSuccessRefresh ends the pull refresh.
 */
package com.music.channel.radio.search;

import java.util.ArrayList;

import com.music.channel.data.Audio;
import com.music.channel.data.MediaItem;
import com.music.channel.source.cp.SourceCallbacks;
import com.music.channel.ui.RootScreen;

class RadioAudioCallback implements SourceCallbacks.ResultCallback {
    final RadioDetailPanel panel;

    RadioAudioCallback(RadioDetailPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onFailure(long requestCode, int errorCode, String errorDesc) {
        if (panel.requestTime != requestCode)
            return;

        RootScreen.getInstance().hideProgressBar();
        panel.run(new RadioFailureRefresh(RadioAudioCallback.this));
    }

    @Override
    public void onSuccess(long requestCode, final MediaItem provider, final ArrayList<? extends MediaItem> audioList, long id) {
        if (panel.requestTime != requestCode)
            return;

        if (audioList != null) {
            panel.appendAudios((ArrayList<Audio>) audioList);
        }

        RootScreen.getInstance().hideProgressBar();
        panel.run(new RadioSuccessRefresh(RadioAudioCallback.this));
    }
}
