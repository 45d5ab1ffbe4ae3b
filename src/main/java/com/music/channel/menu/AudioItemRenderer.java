/*
 * Fills one row of the added-music list from an Audio. The row shows its path as the title, title2
 * or a localized unknown text as the description, a cover image, and a delete button. A null item
 * leaves the row unchanged.
 */
package com.music.channel.menu;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.music.channel.MiSoundActivity;
import com.music.channel.R;
import com.music.channel.data.Audio;
import com.music.channel.utils.SelectableListAdapter;
import com.music.channel.utils.ViewFinder;

class AudioItemRenderer implements SelectableListAdapter.ItemRenderer {
    final AudioCountMenu owner;

    AudioItemRenderer(AudioCountMenu owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onRenderView(int resourceId, int position, View itemView, Object data) {
        final Audio audio = (Audio) data;

        if (audio != null) {

            ViewFinder.find(itemView, R.id.title).setText(audio.path);

            // A null or empty title2 falls back to the unknown string, so the description is never
            // left blank.
            if (audio.title2 != null && !audio.title2.equals("")) {
                ViewFinder.find(itemView, R.id.desc).setText((audio.title2));
            }
            else {
                ViewFinder.find(itemView, R.id.desc).setText(owner.context.getString(R.string.unknown));
            }

            ViewGroup parentView = (ViewGroup) itemView;
            ImageView imageView = (ImageView) ViewFinder.find(parentView, R.id.image).get();
            // The default cover is set first, so it stays when there is no small cover URL or the
            // activity has no image loader.
            imageView.setImageResource(R.drawable.list_cover_default);

            // owner.context must be a MiSoundActivity, or this cast throws.
            if (audio.getCoverUrlSmall() != null && ((MiSoundActivity) owner.context).imageLoader != null) {
                ((MiSoundActivity) (owner.context)).imageLoader.loadImage(imageView, audio.getCoverUrlSmall(), false);
            }

            // The button is tagged with this row's Audio so the single shared delete listener
            // knows which item to remove.
            ViewFinder.find(itemView, R.id.btn_delete).setTag(audio);
            ViewFinder.find(itemView, R.id.btn_delete).setOnClickListener(owner.deleteClickListener);
        }
    }
}
