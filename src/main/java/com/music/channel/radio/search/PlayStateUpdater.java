/*
 * Applies one player state to RadioListPage's selection; it clears the owner's selectMode in every
 * case and decides whether the highlighted row stays.
 */
package com.music.channel.radio.search;

import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.music.channel.data.aidl.PlayState;
import com.music.channel.utils.SelectableListAdapter;

class PlayStateUpdater implements Runnable {
    final ListPlayStateListener forwarder;
    final PlayState state;

    PlayStateUpdater(ListPlayStateListener c, PlayState s) {
        forwarder = c;
        state = s;
    }

    @Override
    public void run() {
        // A one-time item that is transitioning or playing keeps its highlight; clearing the list
        // view's tag lets a later state change reset the selection.
        if ("ONETIME".equals(state.transport)
                && ("TRANSITIONING".equals(state.transportState) || "PLAYING".equals(state.transportState))) {
            forwarder.owner.selectMode = false;
            forwarder.owner.pullListView.setTag(null);
        } else if (forwarder.owner.selectMode && "STOPPED".equals(state.transportState)) {
            forwarder.owner.selectMode = false;
        } else {
            forwarder.owner.selectMode = false;
            if (forwarder.owner.pullListView != null) {
                HeaderViewListAdapter adapter = (HeaderViewListAdapter) ((ListView) forwarder.owner.pullListView.getRefreshableView()).getAdapter();
                // Any other state drops the highlight, unless pullListView carries a non-null tag
                // or the adapter is missing.
                if (adapter != null && forwarder.owner.pullListView.getTag() == null) {
                    ((SelectableListAdapter) adapter.getWrappedAdapter()).setSelectedPostion(-1);
                }
            }
        }
    }
}
