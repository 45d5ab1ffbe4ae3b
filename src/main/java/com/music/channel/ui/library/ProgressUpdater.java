/*
 * Pushes one playback progress sample into the progress line of the currently selected search
 * result row. SearchPlayingProgressListener builds one for each progress event.
 */
package com.music.channel.ui.library;

import com.music.channel.R;
import com.music.channel.data.Audio;
import com.music.channel.utils.ExpandableSelectableAdapter;
import com.music.channel.utils.ProgressLine;
import com.music.channel.utils.ViewFinder;

class ProgressUpdater implements Runnable {
    final SearchPlayingProgressListener owner;
    final int prog;
    final int total;

     ProgressUpdater(SearchPlayingProgressListener owner, int progress, int totalDuration) {
        this.owner = owner;
        this.prog = progress;
        this.total = totalDuration;
    }

    @Override
    public void run() {
        if (this.owner.owner.searchResultListView != null) {
            ExpandableSelectableAdapter adapter = (ExpandableSelectableAdapter) this.owner.owner.searchResultListView.getExpandableListAdapter();
            if (adapter != null) {
                int[] position = adapter.getSelectedPostion();
                // If any link is missing (list, adapter, a two-element selected position, the
                // child, its itemView or the progress line), nothing is updated.
                if (position != null && position.length == 2) {
                    Audio selectedAudio = (Audio) adapter.getChild(position[0], position[1]);
                    // The renderer sets itemView only on the row it draws as selected and nulls it
                    // on every other row, so an Audio last rendered as unselected is skipped.
                    if (selectedAudio != null && selectedAudio.itemView != null) {
                        ProgressLine line = (ProgressLine) ViewFinder.$(selectedAudio.itemView, R.id.progress_line).get();
                        if (line != null) {
                            line.setBoth(this.prog, this.total);
                        }
                    }
                }
            }
        }
    }
}
