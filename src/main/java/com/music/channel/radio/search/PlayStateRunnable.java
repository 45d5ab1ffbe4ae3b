/*
 * Reacts to a play-state change for a preview started from the result list. It keeps the selected
 * row, the pendingPlay flag and the progress listener in step with the player.
 */
package com.music.channel.radio.search;

import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.music.channel.MiSoundManager;
import com.music.channel.data.aidl.PlayState;
import com.music.channel.utils.SelectableListAdapter;

class PlayStateRunnable implements Runnable {
    final PlayStateChangeHandler handler;
    final PlayState state;

    PlayStateRunnable(PlayStateChangeHandler handler, PlayState state) {
        this.handler = handler;
        this.state = state;
    }

    public void run() {
        // A ONETIME transport that is transitioning or playing means the preview has started. So
        // the pending flag and the list tag are cleared and progress tracking begins.
        if ("ONETIME".equals(state.transport) && ("TRANSITIONING".equals(state.transportState) || "PLAYING".equals(state.transportState))) {
            handler.page.pendingPlay = false;
            handler.page.listView.setTag(null);
            MiSoundManager.getInstance().addOnPlayingProgressListener(handler.page.progressListener);
        } else if (handler.page.pendingPlay && "STOPPED".equals(state.transportState)) {
            // the stop caused by starting a new preview keeps the selection
            handler.page.pendingPlay = false;
        } else {
            handler.page.pendingPlay = false;
            if (handler.page.listView != null) {
                ListView listview = (ListView) handler.page.listView.getRefreshableView();
                if (listview != null) {
                    SelectableListAdapter adapter = (SelectableListAdapter) ((HeaderViewListAdapter) listview.getAdapter()).getWrappedAdapter();
                    if (adapter != null) {
                        // The list tag holds an audio item's count only between its click and the
                        // start of playback; while it is set, the highlighted row is kept.
                        if (handler.page.listView.getTag() == null) {
                            adapter.setSelectedPostion(-1);
                        }
                        // Progress updates stop along with the preview.
                        MiSoundManager.getInstance().removeOnPlayingProgressListener(handler.page.progressListener);
                    }
                }
            }
        }
    }
}
