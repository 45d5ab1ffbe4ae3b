/*
 * Binds search results into the expandable list's rows. Group headers get their title and a more
 * button tagged with the GroupItem. Child rows holding an Audio get an HTML title, a description,
 * a cover, a check toggle and a play button, each tagged with the Audio and wired to the owner
 * page's listeners. The row at the selected position is drawn as the playing row, and its view is
 * stored in audio.itemView for ProgressUpdater.
 */
package com.music.channel.ui.library;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.music.channel.MiSoundActivity;
import com.music.channel.R;
import com.music.channel.data.Audio;
import com.music.channel.data.GroupItem;
import com.music.channel.data.MediaItem;
import com.music.channel.utils.ExpandableSelectableAdapter;
import com.music.channel.utils.ProgressLine;
import com.music.channel.utils.ViewFinder;

class SearchAudioItemRenderer implements ExpandableSelectableAdapter.GroupRenderer {
    final SearchPage owner;

    SearchAudioItemRenderer(SearchPage searchPage) {
        this.owner = searchPage;
    }

    @Override
    public void onRenderGroupView(int groupPosition, int selectedGroupPosition, View rootView, Object data) {
        GroupItem groupItem = (GroupItem) data;
        // A null group leaves the header view unchanged.
        if (groupItem != null) {
            ViewFinder.$(rootView, R.id.title).setText(groupItem.title);
            ViewFinder.$(rootView, R.id.btn_more).setTag(groupItem);
            ViewFinder.$(rootView, R.id.btn_more).setOnClickListener(this.owner.searchClickListener);
        }
    }

    @Override
    public void onRenderChildView(int groupPosition, int selectedGroupPosition, int childPosition, int selectedChildPosition, View rootView, Object data) {
        MediaItem item = (MediaItem) data;
        // Items that are not Audio are left unbound.
        if (item != null && (item instanceof Audio)) {
            Audio audio = (Audio) item;
            // Prefer the highlighted title markup when present
            if (audio.coverUrl != null) {
                ViewFinder.$(rootView, R.id.title).setText(Html.fromHtml(audio.coverUrl));
            } else {
                ViewFinder.$(rootView, R.id.title).setText(Html.fromHtml(audio.path));
            }
            ViewFinder.$(rootView, R.id.desc).setText(audio.title2);
            ViewGroup itemView = (ViewGroup) rootView;
            ImageView imgView = (ImageView) ViewFinder.$(itemView, R.id.image).get();
            // Type codes 1200, 1203 and 1205 each pick their own placeholder; any other type keeps
            // the default.
            int placeholder = R.drawable.list_cover_default;
            if (audio.type == 1200) {
                placeholder = R.drawable.list_cover_xiaomi;
            } else if (audio.type == 1203) {
                placeholder = R.drawable.list_cover_xiami;
            } else if (audio.type == 1205) {
                placeholder = R.drawable.list_cover_kuke;
            }
            ((MiSoundActivity) this.owner.context).imageLoader.loadDrawableByResId(imgView, placeholder);
            // The placeholder loaded just above stays in place when there is no small cover URL,
            // so the image view does not keep an earlier cover.
            if (audio.getCoverUrlSmall() != null && ((MiSoundActivity) this.owner.context).imageLoader != null) {
                ((MiSoundActivity) this.owner.context).imageLoader.loadImage(imgView, audio.getCoverUrlSmall(), false);
            }
            ViewFinder.$(rootView, R.id.btn_check).setSelected(audio.selected);
            ViewFinder.$(rootView, R.id.btn_check).setTag(audio);
            ViewFinder.$(rootView, R.id.btn_check).setOnClickListener(this.owner.audioToggleListener);
            ViewFinder.$(rootView, R.id.btn_paly_pause_container).setTag(audio);
            ViewFinder.$(rootView, R.id.btn_paly_pause_container).setOnClickListener(this.owner.playClickListener);
            // Both the group and child positions must match the selected pair, so at most one
            // child gets the playing look.
            if (groupPosition == selectedGroupPosition && childPosition == selectedChildPosition) {
                ViewFinder.$(rootView, R.id.title).setTextColor(-701644);
                ViewFinder.$(rootView, R.id.title).setSelected(true);
                ViewFinder.$(rootView, R.id.desc).setTextColor(-701644);
                // This reference is how ProgressUpdater reaches this row's progress line between
                // binds.
                audio.itemView = rootView;
                ((ProgressLine) ViewFinder.$(rootView, R.id.progress_line).get()).setBoth(this.owner.playingProgressListener.currentPosition, this.owner.playingProgressListener.currentDuration);
                // The line starts at the progress listener's last recorded position and duration,
                // so a rebind shows the last known progress before the next event arrives.
                ViewFinder.$(rootView, R.id.progress_line).show();
                ViewFinder.$(rootView, R.id.btn_paly_pause).setImageResource(R.drawable.list_item_pause_selector);
            } else {
                ViewFinder.$(rootView, R.id.title).setTextColor(-15066598);
                ViewFinder.$(rootView, R.id.title).setSelected(false);
                ViewFinder.$(rootView, R.id.desc).setTextColor(-15066598);
                // Cleared so this Audio holds no view reference while it is not the selected row.
                audio.itemView = null;
                ViewFinder.$(rootView, R.id.progress_line).gone();
                ViewFinder.$(rootView, R.id.btn_paly_pause).setImageResource(R.drawable.list_item_play_selector);
            }
        }
    }
}
