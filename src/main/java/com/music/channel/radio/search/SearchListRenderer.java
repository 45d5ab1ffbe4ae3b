/*
 * Binds search results to the rows of the expandable list. A child row shows an Audio or an
 * AlbumOrRadio. Its title prefers the highlighted HTML that SearchResultsUpdater stored in
 * coverUrl over the plain path. A placeholder cover chosen by type code is loaded before any small
 * cover image, and only album or radio rows get a check button. The row matching the adapter's
 * selected group and child is drawn highlighted with a pause icon, and an Audio in that row also
 * gets its progress line and becomes the target of later progress updates. A group row shows the
 * group's path and tags its more button.
 */
package com.music.channel.radio.search;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.music.channel.MiSoundActivity;
import com.music.channel.R;
import com.music.channel.data.AlbumOrRadio;
import com.music.channel.data.Audio;
import com.music.channel.data.GroupItem;
import com.music.channel.data.MediaItem;
import com.music.channel.utils.ExpandableSelectableAdapter;
import com.music.channel.utils.ProgressLine;
import com.music.channel.utils.ViewFinder;

class SearchListRenderer implements ExpandableSelectableAdapter.GroupRenderer {
    final RadioSearchView searchView;

    SearchListRenderer(RadioSearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public void onRenderChildView(int groupPosition, int selectedGroupPosition, int childPosition, int selectedChildPosition, View childView, Object obj) {
        MediaItem item = (MediaItem) obj;
        if (item != null) {
            if (item instanceof Audio) {
                Audio audio = ((Audio) item);
                // Audio titles go through Html.fromHtml in both branches, so any markup in path is
                // parsed too; album rows set path as plain text.
                if (audio.coverUrl != null) {
                    ViewFinder.$(childView, R.id.title).setText(Html.fromHtml(audio.coverUrl));
                } else {
                    ViewFinder.$(childView, R.id.title).setText(Html.fromHtml(audio.path));
                }
                // Audio rows take their description from title2, while album rows use artist.
                ViewFinder.$(childView, R.id.desc).setText(audio.title2);
                ImageView imageview1 = (ImageView) ViewFinder.$((ViewGroup) childView, R.id.image).get();

                // placeholder cover depends on the content provider type
                int i = R.drawable.list_cover_default;
                // Each known type code picks its own drawable and any other code keeps the
                // default; the same codes are checked again for albums below.
                if (audio.type == 1201) {
                    i = R.drawable.list_cover_lizhi;
                } else if (audio.type == 1202) {
                    i = R.drawable.list_cover_ximalaya;
                } else if (audio.type == 1204) {
                    i = R.drawable.list_cover_qingting;
                } else if (audio.type == 1206) {
                    i = R.drawable.list_cover_kaola;
                } else if (audio.type == 1209) {
                    i = R.drawable.list_cover_fenghuang;
                }
                ((MiSoundActivity) searchView.activity).imageLoader.loadDrawableByResId(imageview1, i);

                // The placeholder goes in first and stays unless a small cover URL exists, in
                // which case loadImage is asked to replace it.
                if (audio.getCoverUrlSmall() != null && ((MiSoundActivity) searchView.activity).imageLoader != null) {
                    ((MiSoundActivity) searchView.activity).imageLoader.loadImage(imageview1, audio.getCoverUrlSmall(), false);
                }
                ViewFinder.$(childView, R.id.btn_check).hide();
            } else
            if (item instanceof AlbumOrRadio) {
                AlbumOrRadio album = ((AlbumOrRadio) item);
                if (album.coverUrl != null) {
                    ViewFinder.$(childView, R.id.title).setText(Html.fromHtml(album.coverUrl));
                } else {
                    ViewFinder.$(childView, R.id.title).setText(album.path);
                }
                ViewFinder.$(childView, R.id.desc).setText(album.artist);
                ImageView imageview = (ImageView) ViewFinder.$((ViewGroup) childView, R.id.image).get();

                int j = R.drawable.list_cover_default;
                if (album.type == 1201) {
                    j = R.drawable.list_cover_lizhi;
                } else if (album.type == 1202) {
                    j = R.drawable.list_cover_ximalaya;
                } else if (album.type == 1204) {
                    j = R.drawable.list_cover_qingting;
                } else if (album.type == 1206) {
                    j = R.drawable.list_cover_kaola;
                } else if (album.type == 1209) {
                    j = R.drawable.list_cover_fenghuang;
                }
                ((MiSoundActivity) searchView.activity).imageLoader.loadDrawableByResId(imageview, j);

                if (album.getCoverUrlSmall() != null && ((MiSoundActivity) searchView.activity).imageLoader != null) {
                    ((MiSoundActivity) searchView.activity).imageLoader.loadImage(imageview, album.getCoverUrlSmall(), false);

                }
                // Only album or radio rows show the check button; it mirrors the item's selected
                // flag and carries the item as its tag, so searchView.itemClickListener gets the
                // tapped item.
                ViewFinder.$(childView, R.id.btn_check).show();
                ViewFinder.$(childView, R.id.btn_check).setSelected(item.selected);
                ViewFinder.$(childView, R.id.btn_check).setTag(item);
                ViewFinder.$(childView, R.id.btn_check).setOnClickListener(searchView.itemClickListener);
            }

            // Every row tags its play/pause container with the item and attaches
            // searchView.historyClickListener to it; this is set again on each bind, so the tag
            // always names the item now shown.
            ViewFinder.$(childView, R.id.btn_paly_pause_container).setTag(item);
            ViewFinder.$(childView, R.id.btn_paly_pause_container).setOnClickListener(searchView.historyClickListener);

            ImageView imgAudioIcon = (ImageView) ViewFinder.$((ViewGroup) childView, R.id.btn_paly_pause).get();
            // Selection is matched by position pair: group 0, child 1 is highlighted only when the
            // adapter reports selected group 0 and selected child 1.
            if (groupPosition == selectedGroupPosition && childPosition == selectedChildPosition) {
                ViewFinder.$(childView, R.id.title).setTextColor(0xfff54b34);
                ViewFinder.$(childView, R.id.title).setSelected(true);
                ViewFinder.$(childView, R.id.desc).setTextColor(0xfff54b34);

                // Storing childView in itemView lets PlayingProgressUpdater and
                // PlayPauseClickListener reach this row. The line starts from the forwarder's last
                // known position and duration, so a redraw does not reset it to zero.
                if (item instanceof Audio) {
                    ((Audio) item).itemView = childView;
                    ((ProgressLine) ViewFinder.$(childView, R.id.progress_line).get()).setBoth(searchView.playingProgressListener.currentPosition, searchView.playingProgressListener.currentDuration);
                    ViewFinder.$(childView, R.id.progress_line).show();
                } else {
                    ViewFinder.$(childView, R.id.progress_line).gone();
                }

                ((MiSoundActivity) searchView.activity).imageLoader.loadDrawableByResId(imgAudioIcon, R.drawable.list_item_pause_selector);
            } else {
                ViewFinder.$(childView, R.id.title).setTextColor(0xff1a1a1a);
                ViewFinder.$(childView, R.id.title).setSelected(false);
                ViewFinder.$(childView, R.id.desc).setTextColor(0xff1a1a1a);

                // Clearing itemView on an unselected bind stops progress updates from drawing into
                // a row that now shows something else.
                if (item instanceof Audio) {
                    ((Audio) item).itemView = null;
                }

                ViewFinder.$(childView, R.id.progress_line).gone();
                ((MiSoundActivity) searchView.activity).imageLoader.loadDrawableByResId(imgAudioIcon, R.drawable.list_item_play_selector);
            }
        }
    }

    @Override
    public void onRenderGroupView(int groupPosition, int groupPosition1, View groupView, Object obj) {
        // The group's more button gets the GroupItem as its tag and searchView.clearClickListener
        // as its handler.
        GroupItem item = (GroupItem) obj;
        if (item != null) {
            ViewFinder.$(groupView, R.id.title).setText(item.path);
            ViewFinder.$(groupView, R.id.btn_more).setTag(item);
            ViewFinder.$(groupView, R.id.btn_more).setOnClickListener(searchView.clearClickListener);
        }
    }
}
