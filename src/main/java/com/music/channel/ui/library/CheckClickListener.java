/*
 * Toggles one audio's selection when its check control is clicked, keeping the AddMusicPage
 * selection and the audio's selected flag in step, then redraws the list.
 */
package com.music.channel.ui.library;

import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.music.channel.data.Audio;
import com.music.channel.player.ui.AddMusicPage;
import com.music.channel.utils.SelectableListAdapter;

class CheckClickListener implements View.OnClickListener {
    final ShareStoragePage owner;

    CheckClickListener(ShareStoragePage shareStoragePage){
        owner = shareStoragePage;
    }

    @Override
    public void onClick(View view){
            // The clicked view carries its Audio as its tag; a view without a tag is ignored.
            Audio audio = (Audio)view.getTag();
            
            if(audio != null){
                    if(!audio.selected){
                            AddMusicPage.getInstance().addAudio(audio);
                    }else{
                            AddMusicPage.getInstance().removeAudio(audio);
                    }
                    
                    // The flag is flipped only after the add or remove call, because that call is
                    // chosen from the old value.
                    audio.selected = !audio.selected; 
            
                    ListView lv = owner.listView.getRefreshableView();
                    HeaderViewListAdapter hAdapter = (HeaderViewListAdapter)lv.getAdapter();
                    SelectableListAdapter aAdapter = (SelectableListAdapter)hAdapter.getWrappedAdapter();
                    aAdapter.notifyDataSetChanged();
            }
    }
}
