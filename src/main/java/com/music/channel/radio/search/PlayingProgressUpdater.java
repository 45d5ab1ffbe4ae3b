/*
 * Applies one progress report to the list. It looks up the adapter's selected child and, if that
 * child is an Audio whose row is currently drawn, sets that row's progress line to the reported
 * position and duration. Every link in the chain is null-checked: result list, adapter, selection,
 * item, row view and progress view. A report that arrives after the selection changed, or after
 * the row was redrawn unselected, is therefore simply dropped.
 */
package com.music.channel.radio.search;

import com.music.channel.R;
import com.music.channel.data.Audio;
import com.music.channel.data.MediaItem;
import com.music.channel.utils.ExpandableSelectableAdapter;
import com.music.channel.utils.ProgressLine;
import com.music.channel.utils.ViewFinder;

class PlayingProgressUpdater implements Runnable {
    final int currentPosition;
    final PlayingProgressForwarder listener;
    final int duration;

    PlayingProgressUpdater(PlayingProgressForwarder listener, int position, int duration) {
        this.listener = listener;
        this.currentPosition = position;
        this.duration = duration;
    }

    @Override
    public void run() {
        if (listener.searchView.resultList != null) {
            ExpandableSelectableAdapter expandableSelectableAdapter = (ExpandableSelectableAdapter) this.listener.searchView.resultList.getExpandableListAdapter();
            if (expandableSelectableAdapter != null) {
                int[] selectedPosition = expandableSelectableAdapter.getSelectedPostion();
                if ((selectedPosition != null) && (selectedPosition.length == 2)) {
                    MediaItem mediaItem = (MediaItem) expandableSelectableAdapter.getChild(selectedPosition[0], selectedPosition[1]);
                    if ((mediaItem != null) && ((mediaItem instanceof Audio))) {
                        Audio audio = (Audio) mediaItem;
                        if ((audio != null) && (audio.itemView != null)) {
                            // SearchListRenderer sets itemView only on the row it draws as
                            // selected and clears it when the row is drawn unselected.
                            ProgressLine progressLine = (ProgressLine) ViewFinder.$(audio.itemView, R.id.progress_line).get();
                            if (progressLine != null) {
                                progressLine.setBoth(this.currentPosition, this.duration);
                            }
                        }
                    }
                }
            }
        }
    }
}
