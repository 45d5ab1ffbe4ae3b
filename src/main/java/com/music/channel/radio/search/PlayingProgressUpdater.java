package com.music.channel.radio.search;

import com.music.channel.R;
import com.music.channel.data.Audio;
import com.music.channel.data.MediaItem;
import com.music.channel.utils.ExpandableSelectableAdapter;
import com.music.channel.utils.ProgressLine;
import com.music.channel.utils.ViewFinder;

/**
 * Moves the selected row's progress line to the reported position and duration.
 */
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
        // Any missing link (list, adapter, two-element selection, Audio child, bound row view or
        // progress line) means nothing is drawn.
        if (listener.searchView.resultList != null) {
            ExpandableSelectableAdapter localExpandableSelectableAdapter = (ExpandableSelectableAdapter) this.listener.searchView.resultList.getExpandableListAdapter();
            if (localExpandableSelectableAdapter != null) {
                int[] selectedPosition = localExpandableSelectableAdapter.getSelectedPostion();
                if ((selectedPosition != null) && (selectedPosition.length == 2)) {
                    MediaItem localMediaItem = (MediaItem) localExpandableSelectableAdapter.getChild(selectedPosition[0], selectedPosition[1]);
                    if ((localMediaItem != null) && ((localMediaItem instanceof Audio))) {
                        Audio localAudio = (Audio) localMediaItem;
                        // itemView is set only while the row is rendered as selected, so progress
                        // never reaches a row showing another item.
                        if ((localAudio != null) && (localAudio.itemView != null)) {
                            ProgressLine localProgressLine = (ProgressLine) ViewFinder.$(localAudio.itemView, R.id.progress_line).get();
                            if (localProgressLine != null) {
                                localProgressLine.setBoth(this.currentPosition, this.duration);
                            }
                        }
                    }
                }
            }
        }
    }
}
