/*
 * Applies one play state to the radio search view reached through listener.searchView, keeping its
 * clearing flag, the result list's tag, the adapter selection and the progress listener
 * registration in step with playback.
 */
package com.music.channel.radio.search;

import com.music.channel.MiSoundManager;
import com.music.channel.data.aidl.PlayState;
import com.music.channel.utils.ExpandableSelectableAdapter;

class RadioSearchPlayStateUpdater implements Runnable {
    final PlayState state;
    final PlayStateForwarder listener;

    RadioSearchPlayStateUpdater(PlayStateForwarder listener, PlayState state) {
        this.listener = listener;
        this.state = state;
    }

    @Override
    public void run() {
        // ONETIME playback starting or playing ends the switch, clears the start marker tag and
        // begins progress listening.
        if ("ONETIME".equals(this.state.transport) && (("TRANSITIONING".equals(this.state.transportState)) || ("PLAYING".equals(this.state.transportState)))) {
            this.listener.searchView.clearing = false;
            // With the tag cleared, a later non-playing state is free to reset the selection
            // below.
            this.listener.searchView.resultList.setTag(null);
            MiSoundManager.getInstance().addOnPlayingProgressListener(this.listener.searchView.playingProgressListener);
        } else if ((this.listener.searchView.clearing) && ("STOPPED".equals(this.state.transportState))) {
            this.listener.searchView.clearing = false;
        } else {
            // All other states land here, for example PLAYING on a transport other than ONETIME,
            // or STOPPED while clearing is false.
            this.listener.searchView.clearing = false;
            if (this.listener.searchView.resultList != null) {
                ExpandableSelectableAdapter expandableSelectableAdapter = (ExpandableSelectableAdapter) this.listener.searchView.resultList.getExpandableListAdapter();
                if (expandableSelectableAdapter != null) {
                    // The selection is cleared only when the tag holds no pending Audio start.
                    // Progress listening stops either way.
                    if (this.listener.searchView.resultList.getTag() == null) {
                        expandableSelectableAdapter.setSelectedPostion(-1, -1);
                    }
                    MiSoundManager.getInstance().removeOnPlayingProgressListener(this.listener.searchView.playingProgressListener);
                }
            }
        }
    }
}
