/*
 * Fills one row of the subscribed channel list from an AlbumOrRadio. The row shows its path as the
 * title, a fixed localized update caption, a cover image, and a delete button. A null item leaves
 * the row unchanged.
 */
package com.music.channel.menu;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.music.channel.MiSoundActivity;
import com.music.channel.R;
import com.music.channel.data.AlbumOrRadio;
import com.music.channel.utils.SelectableListAdapter;
import com.music.channel.utils.ViewFinder;

class ChannelItemRenderer implements SelectableListAdapter.ItemRenderer {
    final ChannelCountMenu owner;

    ChannelItemRenderer(ChannelCountMenu owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onRenderView(int resourceId, int position, View itemView, Object data) {
        final AlbumOrRadio channelData = (AlbumOrRadio) data;

        if (channelData != null) {

            ViewFinder.find(itemView, R.id.title).setText(channelData.path);
            ViewFinder.find(itemView, R.id.desc).setText(owner.context.getString(R.string.update_by_time));

            ViewGroup parentView = (ViewGroup) itemView;
            ImageView imageView = (ImageView) ViewFinder.find(parentView, R.id.image).get();
            // The default cover goes in first and stays when there is no small cover URL or no
            // image loader.
            imageView.setImageResource(R.drawable.list_cover_default);

            // owner.context must be a MiSoundActivity, or this cast throws.
            if (channelData.getCoverUrlSmall() != null && ((MiSoundActivity) owner.context).imageLoader != null) {
                ((MiSoundActivity) (owner.context)).imageLoader.loadImage(imageView, channelData.getCoverUrlSmall(), false);
            }

            // Tagging the button with this row's item lets the one shared delete listener tell
            // which channel to remove.
            ViewFinder.find(itemView, R.id.btn_delete).setTag(channelData);
            ViewFinder.find(itemView, R.id.btn_delete).setOnClickListener(owner.deleteClickListener);
        }
    }
}
