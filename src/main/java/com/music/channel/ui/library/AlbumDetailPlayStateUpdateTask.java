/*
 * Applies a reported play state to the loading flag, list and progress listener reached through
 * owner.owner. A one-time transport that is transitioning or playing ends loading, clears the
 * list's tag and starts listening for progress. A stop while loading only ends loading. Any other
 * state ends loading, may reset the adapter's selection and stops listening for progress. A null
 * state changes nothing.
 */
package com.music.channel.ui.library;

import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.music.channel.MiSoundManager;
import com.music.channel.data.aidl.PlayState;
import com.music.channel.utils.SelectableListAdapter;

class AlbumDetailPlayStateUpdateTask implements Runnable {
    final PlayStateLogListener owner;
    final PlayState state;

    AlbumDetailPlayStateUpdateTask(PlayStateLogListener owner, PlayState state) {
        this.owner = owner;
        this.state = state;
    }

    public void run() {
        if (this.state != null) {
            // Both the transport and its state must match; a one-time transport that is stopped
            // falls through to the later branches.
            if ("ONETIME".equals(this.state.transport)
                    && ("TRANSITIONING".equals(this.state.transportState)
                    || "PLAYING".equals(this.state.transportState))) {
                // clean up
                this.owner.owner.isLoading = false;
                this.owner.owner.listView.setTag(null);
                MiSoundManager.getInstance().addOnPlayingProgressListener(this.owner.owner.playingProgressListener);
            } else if (this.owner.owner.isLoading
                    && "STOPPED".equals(this.state.transportState)) {
                // a stopped state while loading only ends the loading
                this.owner.owner.isLoading = false;
            } else {
                this.owner.owner.isLoading = false;
                if (this.owner.owner.listView != null) {
                    ListView listView = this.owner.owner.listView
                            .getRefreshableView();
                    if (listView != null) {
                        HeaderViewListAdapter adapter = (HeaderViewListAdapter) listView.getAdapter();
                        SelectableListAdapter innerAdapter = (SelectableListAdapter) adapter.getWrappedAdapter();

                        if (innerAdapter != null) {
                            // A non-null tag keeps the current selection; only a null tag resets
                            // it to -1.
                            if (this.owner.owner.listView.getTag() == null) {
                                // cancel the last
                                innerAdapter.setSelectedPostion(-1);
                            }
                            // Progress updates stop only when the list, its inner ListView and the
                            // wrapped adapter all exist; otherwise the listener stays registered.
                            MiSoundManager.getInstance().removeOnPlayingProgressListener(this.owner.owner.playingProgressListener);
                        }
                    }
                }
            }
        }
    }
}
