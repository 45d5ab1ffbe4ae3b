/*
 * Fills one row of the RadioListPage list from an AlbumOrRadio: title and description text, a
 * cover image, the check button and the play/pause control. The check button and play control
 * carry the item as their tag and share the owner's toggleListener and playClickListener, which
 * can read that tag on click. The row whose position equals the adapter's selected position is
 * drawn highlighted with a pause icon; every other row gets the plain color and a play icon.
 */
package com.music.channel.radio.search;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.music.channel.MiSoundActivity;
import com.music.channel.R;
import com.music.channel.data.AlbumOrRadio;
import com.music.channel.utils.SelectableListAdapter;
import com.music.channel.utils.ViewFinder;

class AlbumRenderer implements SelectableListAdapter.ItemRenderer {
    final RadioListPage owner;

    AlbumRenderer(RadioListPage c) {
        owner = c;
    }

    @Override
    public void onRenderView(int position, int selectedPosition, View convertView, Object obj) {
        AlbumOrRadio i = (AlbumOrRadio) obj;
        if (i != null) {
            ViewFinder.$(convertView, R.id.title).setText(i.path);
            // The description shows the artist, or subtitle2 when artist is null.
            if (i.artist != null) {
                ViewFinder.$(convertView, R.id.desc).setText(i.artist);
            } else {
                ViewFinder.$(convertView, R.id.desc).setText(i.subtitle2);
            }
            ImageView player = (ImageView) ViewFinder.$((ViewGroup) convertView, R.id.image).get();
            int source_resId;

            // A placeholder cover chosen by type is drawn first. Types not listed get
            // list_category.
            if (i.type == 1201) {
                source_resId = R.drawable.list_cover_lizhi;
            } else if (i.type == 1202) {
                source_resId = R.drawable.list_cover_ximalaya;
            } else if (i.type == 1204) {
                source_resId = R.drawable.list_cover_qingting;
            } else if (i.type == 1206) {
                source_resId = R.drawable.list_cover_kaola;
            } else if (i.type == 1209) {
                source_resId = R.drawable.list_cover_fenghuang;
            } else {
                source_resId = R.drawable.list_category;
            }
            ((MiSoundActivity) owner.context).imageLoader.loadDrawableByResId(
                    player,
                    source_resId);

            // The small cover is loaded over the placeholder only when the item has a URL and the
            // activity's imageLoader exists.
            if (i.getCoverUrlSmall() != null && ((MiSoundActivity) owner.context).imageLoader != null) {
                ((MiSoundActivity) owner.context).imageLoader.loadImage(player, i.getCoverUrlSmall(), false);
            }

            // The check state mirrors i.selected, and the tag lets the shared owner.toggleListener
            // find the item that was tapped.
            ViewFinder.$(convertView, R.id.btn_check).setSelected(i.selected);
            ViewFinder.$(convertView, R.id.btn_check).setTag(i);
            ViewFinder.$(convertView, R.id.btn_check).setOnClickListener(owner.toggleListener);

            // The same item is tagged on the play container, which is how AlbumPlayToggleListener
            // gets its sortOrder and URI.
            ViewFinder.$(convertView, R.id.btn_paly_pause_container).setTag(i);
            ViewFinder.$(convertView, R.id.btn_paly_pause_container).setOnClickListener(owner.playClickListener);

            ImageView btnPlayPause = (ImageView) ViewFinder.$((ViewGroup) convertView, R.id.btn_paly_pause).get();

            // Rows are recycled through convertView, so both branches set the text colors, the
            // title's selected state and the button icon; leaving one out would let a reused row
            // keep the previous row's look.
            if (selectedPosition == position) {
                ViewFinder.$(convertView, R.id.title).setTextColor(0xfff54b34);
                ViewFinder.$(convertView, R.id.title).setSelected(true);
                ViewFinder.$(convertView, R.id.desc).setTextColor(0xfff54b34);

                ((MiSoundActivity) owner.context).imageLoader.loadDrawableByResId(
                        btnPlayPause,
                        R.drawable.list_item_pause_selector);
            } else {
                ViewFinder.$(convertView, R.id.title).setTextColor(0xff1a1a1a);
                ViewFinder.$(convertView, R.id.title).setSelected(false);
                ViewFinder.$(convertView, R.id.desc).setTextColor(0xff1a1a1a);

                ((MiSoundActivity) owner.context).imageLoader.loadDrawableByResId(
                        btnPlayPause,
                        R.drawable.list_item_play_selector);
            }
        }
    }
}
