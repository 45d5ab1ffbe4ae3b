/*
 * Moves the progress line on the currently selected track's row to the reported position and
 * duration. It finds the track through the single-music list's wrapped SelectableListAdapter and
 * that adapter's selected position. It returns quietly when the list, adapter, track, stored item
 * view or progress line is missing.
 */
package com.music.channel.ui.library;

import android.widget.HeaderViewListAdapter;

import com.music.channel.R;
import com.music.channel.data.Audio;
import com.music.channel.utils.ProgressLine;
import com.music.channel.utils.SelectableListAdapter;
import com.music.channel.utils.ViewFinder;

class PlayProgressUpdater implements Runnable {
    final PlayProgressListener listener;
    final int position;
    final int duration;

    PlayProgressUpdater(PlayProgressListener listener, int position, int duration) {
        this.listener = listener;
        this.position = position;
        this.duration = duration;
    }

    @Override
    public void run() {
        if (listener.owner.singleMusicList != null) {
            SelectableListAdapter adapter = (SelectableListAdapter) ((HeaderViewListAdapter) (listener.owner.singleMusicList.getRefreshableView().getAdapter())).getWrappedAdapter();
            if (adapter != null) {
                // The selected position is the row AudioPlayClickListener stored when the preview
                // started, so only that row's line moves.
                Audio audio = (Audio) adapter.getItem(adapter.getSelectedPostion());
                if (audio != null && audio.itemView != null) {
                    ProgressLine progressLine = (ProgressLine) ViewFinder.$(audio.itemView, R.id.progress_line).get();
                    if (progressLine != null) {
                        progressLine.setBoth(position, duration);
                    }
                }
            }
        }
    }
}
