/*
 * Paints one progress update onto the row of the currently selected song.
 */
package com.music.channel.ui.library;

import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.music.channel.R;
import com.music.channel.data.Audio;
import com.music.channel.utils.ProgressLine;
import com.music.channel.utils.SelectableListAdapter;
import com.music.channel.utils.ViewFinder;

class ArtistSongsProgressUpdateRunnable implements Runnable {
final ArtistSongsPlayingProgressListener owner;
final int progress;
final int duration;

ArtistSongsProgressUpdateRunnable(ArtistSongsPlayingProgressListener owner, int progress, int duration) {
    this.owner = owner;
    this.progress = progress;
    this.duration = duration;
}

/**
 * Every link from listView to the wrapped adapter is null-checked, so an update that arrives
 * before the UI exists does nothing.
 */
public void run() {
    if(this.owner.owner.listView != null) {
        ListView list = this.owner.owner.listView.getRefreshableView();
        if(list != null) {
            SelectableListAdapter adapter = (SelectableListAdapter)((HeaderViewListAdapter)list.getAdapter()).getWrappedAdapter();
            if(adapter != null) {
                // The selected position equals the song's Audio.count. The row is reached through
                // Audio.itemView, which SongRenderer sets only while that row is drawn as
                // selected, so an update with no selected row on screen is skipped.
                Audio audio = (Audio)adapter.getItem(adapter.getSelectedPostion());
                if(audio != null && audio.itemView != null) {
                    ProgressLine line = (ProgressLine)ViewFinder.$(audio.itemView, R.id.progress_line).get();
                    if(line != null) {
                        line.setBoth(this.progress, this.duration);
                    }
                }
            }
        }
    }

}
}
