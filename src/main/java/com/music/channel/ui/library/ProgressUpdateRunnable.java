/*
 * Draws one progress sample onto the row of the selected audio. It finds the selected item through
 * the SelectableListAdapter wrapped by the header adapter, then sets position and duration on that
 * row's progress line.
 */
package com.music.channel.ui.library;

import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.music.channel.R;
import com.music.channel.data.Audio;
import com.music.channel.utils.ProgressLine;
import com.music.channel.utils.SelectableListAdapter;
import com.music.channel.utils.ViewFinder;

class ProgressUpdateRunnable implements Runnable {
        final ProgressUpdateListener owner;
        final int position;
        final int duration;

      ProgressUpdateRunnable(ProgressUpdateListener progressUpdateListener, int position, int duration){
            owner = progressUpdateListener;
            this.position = position;
            this.duration = duration;
        }
        
        @Override
        public void run(){
            if(owner.owner.listView != null){
                ListView lv = owner.owner.listView.getRefreshableView();
                HeaderViewListAdapter hAdapter = (HeaderViewListAdapter)lv.getAdapter();
                SelectableListAdapter baseAdapter = (SelectableListAdapter)hAdapter.getWrappedAdapter();
                if(baseAdapter != null){
                    // The selected position is set by PlayPauseClickListener to the playing
                    // audio's count, or to -1 when nothing plays.
                    Audio playingAudio = (Audio) baseAdapter.getItem(baseAdapter.getSelectedPostion());
                    // An audio without an itemView has no row to draw on, so the sample is
                    // dropped.
                    if(playingAudio != null && playingAudio.itemView != null){
                        ProgressLine progressLine = ViewFinder.$(playingAudio.itemView, R.id.progress_line).get();
                        if(progressLine != null){
                            progressLine.setBoth(position, duration);
                        }
                    }
                }
            }         
        }
}
