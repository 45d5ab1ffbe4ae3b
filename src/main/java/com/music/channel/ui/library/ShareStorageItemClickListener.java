/*
 * Toggles a track's selection when its row in the share storage list is tapped. The track is added
 * to or removed from the add music page's list, the row's check button is updated, and the owning
 * page's list is redrawn.
 */
package com.music.channel.ui.library;

import android.view.View;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.music.channel.R;
import com.music.channel.data.Audio;
import com.music.channel.player.ui.AddMusicPage;
import com.music.channel.utils.SelectableListAdapter;
import com.music.channel.utils.ViewFinder;

class ShareStorageItemClickListener implements AdapterView.OnItemClickListener {
        final ShareStoragePage owner;
        
        ShareStorageItemClickListener(ShareStoragePage shareStoragePage){
            owner = shareStoragePage;
        }        
        
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, 
                int position, long id) {
            Audio audio = (Audio)adapterView.getAdapter().getItem(position);

            if(audio != null){
                    // The choice between add and remove reads the flag before it is flipped below.
                    if(!audio.selected){
                            AddMusicPage.getInstance().addAudio(audio);
                    }else{
                            AddMusicPage.getInstance().removeAudio(audio);
                    }
                    
                    audio.selected = !audio.selected;

                    ViewFinder.$(view, R.id.btn_check).setSelected(audio.selected);
                    
                    // The list's adapter is a HeaderViewListAdapter, and the SelectableListAdapter
                    // wrapped inside it is the one that gets notified.
                    ListView lv = owner.listView.getRefreshableView();
            HeaderViewListAdapter hAdapter = (HeaderViewListAdapter)lv.getAdapter();
            SelectableListAdapter aAdapter = (SelectableListAdapter)hAdapter.getWrappedAdapter();
                    aAdapter.notifyDataSetChanged();
            }
        }
}
