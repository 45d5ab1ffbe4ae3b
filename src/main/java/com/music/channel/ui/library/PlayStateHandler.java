package com.music.channel.ui.library;

import com.music.channel.MiSoundManager;
import com.music.channel.data.aidl.PlayState;
import com.music.channel.utils.ExpandableSelectableAdapter;

class PlayStateHandler implements Runnable {
    final PlayStateListener4 this$1;
    final PlayState state;

    PlayStateHandler(PlayStateListener4 this1, PlayState state) {
        this.this$1 = this1;
        this.state = state;
    }

    @Override
    public void run() {
        // A one-time play that is starting or playing clears the pending flag and the list tag,
        // then subscribes to progress.
        if ("ONETIME".equals(this.state.transport) && ("TRANSITIONING".equals(this.state.transportState) || "PLAYING".equals(this.state.transportState))) {
            this.this$1.this$0.pendingPlay = false;
            this.this$1.this$0.searchResultListView.setTag(null);
            MiSoundManager.getInstance().addOnPlayingProgressListener(this.this$1.this$0.playingProgressListener);
        } else if (this.this$1.this$0.pendingPlay && "STOPPED".equals(this.state.transportState)) {
            this.this$1.this$0.pendingPlay = false;
        } else {
            this.this$1.this$0.pendingPlay = false;
            if (this.this$1.this$0.searchResultListView != null) {
                ExpandableSelectableAdapter adapter = (ExpandableSelectableAdapter) this.this$1.this$0.searchResultListView.getExpandableListAdapter();
                if (adapter != null) {
                    // A non-null list tag keeps the highlighted row; otherwise the selection is
                    // reset to none (-1, -1).
                    if (this.this$1.this$0.searchResultListView.getTag() == null) {
                        adapter.setSelectedPostion(-1, -1);
                    }
                    MiSoundManager.getInstance().removeOnPlayingProgressListener(this.this$1.this$0.playingProgressListener);
                }
            }
        }
    }
}
