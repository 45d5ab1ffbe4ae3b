/*
 * Applies a reported play state to the phone-storage page's preview selection. A ONETIME transport
 * in TRANSITIONING or PLAYING confirms the pending selection: the flag and list tag are cleared
 * and the progress listener is attached. A STOPPED state while selecting only clears the flag. Any
 * other state clears the flag and detaches the progress listener, and it drops the adapter
 * selection when the list tag is null.
 */
package com.music.channel.ui.library;

import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.music.channel.MiSoundManager;
import com.music.channel.data.aidl.PlayState;
import com.music.channel.utils.SelectableListAdapter;

class PlayStateUpdater implements Runnable {
    final PhoneStoragePlayStateListener listener;
    final PlayState state;

    PlayStateUpdater(PhoneStoragePlayStateListener listener, PlayState state) {
        this.listener = listener;
        this.state = state;
    }

    @Override
    public void run() {
        if ("ONETIME".equals(state.transport) && ("TRANSITIONING".equals(state.transportState) ||
                "PLAYING".equals(state.transportState))) {
            listener.owner.selecting = false;
            // Clearing the tag here means a later stop or pause resets the selection in the last
            // branch.
            listener.owner.singleMusicList.setTag(null);

            MiSoundManager.getInstance().addOnPlayingProgressListener(listener.owner.playingProgressListener);
        } else if (listener.owner.selecting && "STOPPED".equals(state.transportState)) {
            // the stop that precedes a newly selected preview; keep the selection
            listener.owner.selecting = false;
        } else {
            listener.owner.selecting = false;
            if (listener.owner.singleMusicList != null) {
                ListView listView = listener.owner.singleMusicList.getRefreshableView();
                if (listView != null) {
                    HeaderViewListAdapter headerViewListAdapter = (HeaderViewListAdapter) (listView.getAdapter());
                    SelectableListAdapter adapter = ((SelectableListAdapter) headerViewListAdapter.getWrappedAdapter());
                    if (adapter != null) {
                        // A non-null tag means a row was chosen but its playback is not yet
                        // confirmed, so its highlight is kept.
                        if (listener.owner.singleMusicList.getTag() == null) {
                            adapter.setSelectedPostion(-1);
                        }

                        MiSoundManager.getInstance().removeOnPlayingProgressListener(listener.owner.playingProgressListener);
                    }
                }
            }
        }
    }
}
