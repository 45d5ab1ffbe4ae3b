/*
 * Resolves the clicked row of the subscribed channel list to its AlbumOrRadio through the list's
 * adapter, by position.
 */
package com.music.channel.menu;

import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.music.channel.data.AlbumOrRadio;

class ChannelItemClickListener implements AdapterView.OnItemClickListener {
    final ChannelCountMenu owner;

    ChannelItemClickListener(ChannelCountMenu owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Adapter adapter = parent.getAdapter();
        // The cast relies on the adapter holding AlbumOrRadio items, as ChannelCountMenu's adapter
        // does.
        AlbumOrRadio data = (AlbumOrRadio) adapter.getItem(position);
        if (data != null) {

        }
    }
}
