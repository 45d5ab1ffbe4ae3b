/*
 * Fills one row of the ring list from an Audio. The path becomes the title, and title2 or the
 * "unknown" string becomes the description. The row gets a default cover, then the small cover if
 * there is one. The check icon shows, and the title is marked selected, when the audio's URL
 * equals the page's selectedUri.
 */
package com.music.channel.upgrade;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.music.channel.MiSoundActivity;
import com.music.channel.R;
import com.music.channel.data.Audio;
import com.music.channel.utils.SelectableListAdapter;
import com.music.channel.utils.ViewQuery;

class RingItemRenderer implements SelectableListAdapter.ItemRenderer {
    final RingSelectPage page;

    RingItemRenderer(RingSelectPage page) {
        this.page = page;
    }

    @Override
    public void onRenderView(int position, int resId, View convertView, Object item) {
        Audio audio = (Audio)item;

        if (audio == null) {
            return;
        }

        ViewQuery.$(convertView, R.id.title).setText(audio.path);
        // The selected state is reset on each render, because a reused row may still carry another
        // audio's mark.
        ViewQuery.$(convertView, R.id.title).setSelected(false);

        if (audio.title2 != null && !audio.title2.equals("")) {
            ViewQuery.$(convertView, R.id.desc).setText(audio.title2);
        } else {
            ViewQuery.$(convertView, R.id.desc).setText(page.context.getString(R.string.unknown));
        }

        // The default drawable is set before any cover load, so a row with no small cover URL
        // keeps the default image.
        ImageView img = (ImageView)ViewQuery.$((ViewGroup)convertView, R.id.image).get();

        ((MiSoundActivity)page.context).imageLoader.loadDrawableByResId(img, R.drawable.list_cover_default);

        if ((audio.getCoverUrlSmall() != null) && (((MiSoundActivity)page.context).imageLoader != null)) {
            ((MiSoundActivity)page.context).imageLoader.loadImage(img, audio.getCoverUrlSmall(), false);
        }

        // Hidden by default, so a reused row never keeps a check mark from an earlier item.
        ViewQuery.$(convertView, R.id.select_icon).gone();

        // This compares against audioUrl, while RingItemClickListener stores getUri(); the mark
        // shows only where those two values are equal.
        if ((page.selectedUri != null) && page.selectedUri.equals(audio.audioUrl)) {
            ViewQuery.$(convertView, R.id.select_icon).show();
            ViewQuery.$(convertView, R.id.title).setSelected(true);
        }
    }
}
