/*
 * Draws one radio service row, with path as the title and startIndex used as the image's drawable
 * resource id.
 */
package com.music.channel.radio.search;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.music.channel.R;
import com.music.channel.data.IndexedItem;
import com.music.channel.utils.SelectableListAdapter;
import com.music.channel.utils.ViewFinder;

class ServiceRenderer implements SelectableListAdapter.ItemRenderer {
    final RadioServiceView owner;

    ServiceRenderer(RadioServiceView c) {
        owner = c;
    }

    @Override
    public void onRenderView(int position, int selectedPosition, View convertView, Object obj) {
        IndexedItem i = (IndexedItem) obj;
        if (i != null) {
            // selectedPosition is not read, so no row is highlighted; a null item leaves the
            // recycled row as it was.
            ViewFinder.$(convertView, R.id.title).setText(i.path);
            ((ImageView) ViewFinder.$((ViewGroup) convertView, R.id.image).get()).setImageResource(i.startIndex);
        }
    }
}
