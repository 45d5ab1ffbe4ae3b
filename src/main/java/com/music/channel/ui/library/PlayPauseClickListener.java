/*
 * Toggles playback of a clicked track. A click on the row already playing pauses it and clears the
 * selection. A click on any other row marks that row selected, resets its progress bar and sends
 * its URI to MiSoundManager. The progress listener is detached first, and PlayStateUpdateRunnable
 * attaches it again once the new track reports playing. The list is redrawn at the end in both
 * cases.
 */
package com.music.channel.ui.library;

import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.music.channel.MiSoundManager;
import com.music.channel.R;
import com.music.channel.data.Audio;
import com.music.channel.data.aidl.DidlXml;
import com.music.channel.utils.ProgressLine;
import com.music.channel.utils.SelectableListAdapter;
import com.music.channel.utils.ViewFinder;

class PlayPauseClickListener implements View.OnClickListener {
    final ShareStoragePage owner;

    PlayPauseClickListener(ShareStoragePage shareStoragePage){
        owner = shareStoragePage;

    }

    @Override
    public void onClick(View view){
        Audio audio = (Audio)view.getTag();
        if(audio != null){
            ListView lv = owner.listView.getRefreshableView();
            HeaderViewListAdapter adapter = 
                (HeaderViewListAdapter)lv.getAdapter();
            
            // Detaching here keeps progress samples from being drawn onto a row while the
            // selection changes.
            MiSoundManager.getInstance().removeOnPlayingProgressListener(
                owner.progressListener);
            
            // The selected position holds the playing audio's count, its index in the list. A
            // match therefore means the user clicked the playing row.
            if(((SelectableListAdapter)adapter.getWrappedAdapter()).getSelectedPostion() == audio.count){
                // A null tag lets PlayStateUpdateRunnable clear the selection on the next
                // non-playing state.
                owner.listView.setTag(null);
                ((SelectableListAdapter)adapter.getWrappedAdapter()).setSelectedPostion(-1); 
                
                MiSoundManager.getInstance().pause();
            }else{
                // while set, the STOPPED state caused by switching tracks is ignored
                owner.pendingPlay = true;
                
                // The tag holds the pending index until the device reports a ONETIME track
                // playing, at which point PlayStateUpdateRunnable clears it.
                owner.listView.setTag(audio.count);
            
                ((SelectableListAdapter)adapter.getWrappedAdapter()).setSelectedPostion(audio.count);
                
                // The URI is sent with a "#onetime" suffix and DIDL metadata built from the audio.
                // The state handler then waits for a ONETIME transport.
                MiSoundManager.getInstance().setAVTransportURI(audio.getUri() + "#onetime", 
                        DidlXml.createMetaDataXml(null, audio), null);
                
                // Zeroes the row's progress bar so no stale progress shows before new samples
                // arrive.
                if(audio.itemView != null){
                    ProgressLine progressLine = ViewFinder.$(audio.itemView, R.id.progress_line).get();
                    progressLine.setBoth(0, 0);
                }
                }                       
            
            SelectableListAdapter baseAdapter = (SelectableListAdapter)adapter.getWrappedAdapter();
            baseAdapter.notifyDataSetChanged();
        }                                       
    }
}
