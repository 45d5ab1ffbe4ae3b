/*
 * Applies one play-state change to the page. A ONETIME track that is playing or transitioning ends
 * the pending start and resumes progress updates. A STOPPED state during a pending start is
 * swallowed. Any other state stops progress updates, and clears the selection when no click is
 * awaiting confirmation.
 */
package com.music.channel.ui.library;

import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.music.channel.MiSoundManager;
import com.music.channel.data.aidl.PlayState;
import com.music.channel.utils.SelectableListAdapter;

class PlayStateUpdateRunnable implements Runnable {
        final PlayStateChangeForwarder owner;
        final PlayState state;

        PlayStateUpdateRunnable(PlayStateChangeForwarder stateListener, PlayState playState){
            owner = stateListener;
            state = playState;
        }

        @Override
        public void run(){
            // A ONETIME transport in TRANSITIONING or PLAYING means the clicked track has started.
            // The tag and pendingPlay are cleared and progress listening resumes, while the
            // selected position is kept.
            if("ONETIME".equals(state.transport) &&
                    ("TRANSITIONING".equals(state.transportState) || "PLAYING".equals(state.transportState))){
                owner.owner.pendingPlay = false;
                owner.owner.listView.setTag(null);
                
                MiSoundManager.getInstance().addOnPlayingProgressListener(
                    owner.owner.progressListener);
                
                return;   
            }else if(owner.owner.pendingPlay && "STOPPED".equals(state.transportState)){
                owner.owner.pendingPlay = false;
                return;
            }
            owner.owner.pendingPlay = false;
            
            if(owner.owner.listView != null){
                ListView lv = owner.owner.listView.getRefreshableView();
                if(lv != null){
                    HeaderViewListAdapter adapter = (HeaderViewListAdapter)lv.getAdapter();
                    SelectableListAdapter baseAdapter = (SelectableListAdapter)adapter.getWrappedAdapter();
                    if(baseAdapter != null){
                        // A non-null tag means a clicked row's playback is not yet confirmed, so
                        // its selection is kept. Otherwise no row stays marked as playing.
                        if(owner.owner.listView.getTag() == null){
                            baseAdapter.setSelectedPostion(-1);
                             
                        }        
                        
                        MiSoundManager.getInstance().removeOnPlayingProgressListener(owner.owner.progressListener);
                    }
                }
            }
        }
}
