/*
 * Fills one ring list row from a Playlist according to its description. Each row first resets the
 * state a reused view may carry: the title is unselected and the check icon and arrow are hidden.
 * Then only what the type needs is turned on. Alarm and stream rows show the check when
 * selectedUri equals the playlist title. Radio, usb and other playlists show the arrow. The
 * description line shows a type text or a track count. The cover is a fixed icon for usb and aux;
 * otherwise a default cover is set and replaced by playlist.cover when one exists.
 */
package com.music.channel.upgrade;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.music.channel.MiSoundActivity;
import com.music.channel.R;
import com.music.channel.MiSoundManager;
import com.music.channel.data.Playlist;
import com.music.channel.utils.SelectableListAdapter;
import com.music.channel.utils.ViewFinder;

class PlaylistItemRenderer implements SelectableListAdapter.ItemRenderer {
    final AlarmChannelSelectPage outer;

    PlaylistItemRenderer(AlarmChannelSelectPage outer) {
        this.outer = outer;
    }

    @Override
    public void onRenderView(int viewType, int position, View convertView, Object dataItem) {
        Playlist playlist = (Playlist) dataItem;
        if (playlist != null) {
            // path holds the display name; for the default ring entry it is the default ring text.
            ViewFinder.$(convertView, R.id.title).setText(playlist.path);
            // Reset before the type checks so that a recycled row never keeps another row's
            // selection or arrow.
            ViewFinder.$(convertView, R.id.title).setSelected(false);
            ViewFinder.$(convertView, R.id.select_icon).hide();
            ViewFinder.$(convertView, R.id.arrow_right).hide();
            // Only alarm and stream rows can show the check icon, matching the types that a tap
            // sets as the ring directly.
            if ("alarm".equals(playlist.description)) {
                if (outer.selectedUri != null && outer.selectedUri.equals(playlist.title)) {
                    ViewFinder.$(convertView, R.id.select_icon).show();
                    ViewFinder.$(convertView, R.id.title).setSelected(true);
                }
                ViewFinder.$(convertView, R.id.desc).setText(
                        outer.context.getString(R.string.system_ring));

            } else if ("radio".equals(playlist.description)) {
                ViewFinder.$(convertView, R.id.desc).setText(
                        outer.context.getString(R.string.update_by_time));
                ViewFinder.$(convertView, R.id.arrow_right).show();
            } else if ("stream".equals(playlist.description)) {
                ViewFinder.$(convertView, R.id.desc)
                        .setText(outer.context.getString(R.string.live));
                ViewFinder.$(convertView, R.id.arrow_right).hide();
                if (outer.selectedUri != null && outer.selectedUri.equals(playlist.title)) {
                    ViewFinder.$(convertView, R.id.select_icon).show();
                    ViewFinder.$(convertView, R.id.title).setSelected(true);
                }
            } else if ("aux".equals(playlist.description)) {
                ViewFinder.$(convertView, R.id.arrow_right).hide();
                ViewFinder.$(convertView, R.id.desc).setText(
                        outer.context.getString(R.string.aux_input));
            } else if ("usb".equals(playlist.description)) {
                ViewFinder.$(convertView, R.id.arrow_right).show();

                // While the manager reports a USB scan, a wait text replaces the track count.
                if (MiSoundManager.getInstance().isUsbScanningStatus()) {
                    ViewFinder.$(convertView, R.id.desc).setText(
                            outer.context.getString(R.string.scanning_please_wait));
                } else {
                    ViewFinder.$(convertView, R.id.desc).setText(
                            outer.context.getString(R.string.music_total, playlist.type3));
                }
            } else {
                ViewFinder.$(convertView, R.id.arrow_right).show();
                ViewFinder.$(convertView, R.id.desc).setText(
                        outer.context.getString(R.string.music_total, playlist.type3));
            }
            // The cast assumes convertView is a ViewGroup.
            ImageView imageView = (ImageView) ViewFinder.$((ViewGroup) convertView, R.id.image).get();
            if ("usb".equals(playlist.description)) {
                imageView.setImageResource(R.drawable.list_usb);
            } else if ("aux".equals(playlist.description)) {
                imageView.setImageResource(R.drawable.list_aux);
            } else {
                ((MiSoundActivity) outer.context).imageLoader.loadDrawableByResId(imageView,
                        R.drawable.list_cover_default);
                if (playlist.cover != null) {
                    ((MiSoundActivity) outer.context).imageLoader.loadImage(imageView, playlist.cover, false);
                }
            }
        }
    }
}
