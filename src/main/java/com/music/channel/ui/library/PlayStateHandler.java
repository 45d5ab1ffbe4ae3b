/*
 * Applies a player state change to the search page. A ONETIME transport that is transitioning or
 * playing clears pendingPlay and the result list's tag, then registers the page's progress
 * listener. STOPPED while a play is pending only clears pendingPlay. Any other state clears
 * pendingPlay, clears the selected row unless the list carries a tag, and unregisters the progress
 * listener.
 */
package com.music.channel.ui.library;

import com.music.channel.MiSoundManager;
import com.music.channel.data.aidl.PlayState;
import com.music.channel.utils.ExpandableSelectableAdapter;

class PlayStateHandler implements Runnable {
    final SearchPlayStateListener owner;
    final PlayState state;

    PlayStateHandler(SearchPlayStateListener owner, PlayState state) {
        this.owner = owner;
        this.state = state;
    }

    @Override
    public void run() {
        if ("ONETIME".equals(this.state.transport) && ("TRANSITIONING".equals(this.state.transportState) || "PLAYING".equals(this.state.transportState))) {
            this.owner.owner.pendingPlay = false;
            this.owner.owner.searchResultListView.setTag(null);
            MiSoundManager.getInstance().addOnPlayingProgressListener(this.owner.owner.playingProgressListener);
        } else if (this.owner.owner.pendingPlay && "STOPPED".equals(this.state.transportState)) {
            this.owner.owner.pendingPlay = false;
        } else {
            this.owner.owner.pendingPlay = false;
            // The null checks on the list and on its adapter skip the reset when the page has no
            // built result list.
            if (this.owner.owner.searchResultListView != null) {
                ExpandableSelectableAdapter adapter = (ExpandableSelectableAdapter) this.owner.owner.searchResultListView.getExpandableListAdapter();
                if (adapter != null) {
                    if (this.owner.owner.searchResultListView.getTag() == null) {
                        adapter.setSelectedPostion(-1, -1);
                    }
                    MiSoundManager.getInstance().removeOnPlayingProgressListener(this.owner.owner.playingProgressListener);
                }
            }
        }
    }
}
