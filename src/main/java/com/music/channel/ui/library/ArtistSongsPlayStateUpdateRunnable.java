/*
 * Applies a play-state change to ArtistSongsPage, following the three states listed on its
 * playStateListener field.
 */
package com.music.channel.ui.library;

import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.music.channel.MiSoundManager;
import com.music.channel.data.aidl.PlayState;
import com.music.channel.utils.SelectableListAdapter;

class ArtistSongsPlayStateUpdateRunnable implements Runnable {
final ArtistSongsPlayStateListener owner;
final PlayState state;

ArtistSongsPlayStateUpdateRunnable(ArtistSongsPlayStateListener owner, PlayState state) {
    this.owner = owner;
    this.state = state;
}

public void run() {
    // A one-time transport that is transitioning or playing means the preview has begun. The tag
    // set by the play click is cleared and progress updates are turned on.
    if("ONETIME".equals(this.state.transport) && ("TRANSITIONING".equals(this.state.transportState) || "PLAYING".equals(this.state.transportState))) {
        this.owner.owner.pendingPlay = false;
        this.owner.owner.listView.setTag(null);
        MiSoundManager.getInstance().addOnPlayingProgressListener(this.owner.owner.playProgressListener);
    } else if(this.owner.owner.pendingPlay && "STOPPED".equals(this.state.transportState)) {
        // A stop while a preview is pending only clears the flag; the selected row and progress
        // listener stay as they are.
        this.owner.owner.pendingPlay = false;
    } else {
        this.owner.owner.pendingPlay = false;
        if(this.owner.owner.listView != null) {
            ListView list = this.owner.owner.listView.getRefreshableView();
            if(list != null) {
                SelectableListAdapter adapter = (SelectableListAdapter)((HeaderViewListAdapter)list.getAdapter()).getWrappedAdapter();
                if(adapter != null) {
                    // A null tag means no play click is waiting for playback, so the highlight is
                    // cleared; while a tag is set, the clicked row stays selected.
                    if(this.owner.owner.listView.getTag() == null) {
                        adapter.setSelectedPostion(-1);
                    }

                    MiSoundManager.getInstance().removeOnPlayingProgressListener(this.owner.owner.playProgressListener);
                }
            }
        }
    }

}
}
