/*
 * Binds one instant-search suggestion row. The title comes from the item's coverUrl field parsed
 * as HTML, so markup in it shows as styled text. An Artist row gets the artist icon, its genre and
 * a right arrow; an Audio row gets the song icon and title2 with no arrow. A null item blanks
 * every field and hides the arrow, while an item of any other type sets only the title and keeps
 * the image, desc and arrow left in the reused view.
 */
package com.music.channel.ui.library;

import android.text.Html;
import android.view.View;

import com.music.channel.R;
import com.music.channel.data.Artist;
import com.music.channel.data.Audio;
import com.music.channel.data.MediaItem;
import com.music.channel.utils.SelectableListAdapter;
import com.music.channel.utils.ViewFinder;

class SearchRenderCallback implements SelectableListAdapter.ItemRenderer {
    final SearchPage page;

    SearchRenderCallback(SearchPage searchPage) {
        page = searchPage;
    }

    @Override
    public void onRenderView(int position, int index, View convertView,
            Object data) {
        MediaItem item = (MediaItem) data;
        if (null != item) {
            ViewFinder.$(convertView, R.id.title).setText(
                    Html.fromHtml(item.coverUrl));
            if (item instanceof Artist) {
                ViewFinder.$(convertView, R.id.image).setImageResource(
                        R.drawable.search_result_artist);
                Artist artist = (Artist) item;
                ViewFinder.$(convertView, R.id.desc).setText(
                        artist.genre);
                ViewFinder.$(convertView, R.id.right_arrow).show();
            } else if (item instanceof Audio) {
                ViewFinder.$(convertView, R.id.image).setImageResource(
                        R.drawable.search_result_song);
                Audio audio = (Audio) item;
                ViewFinder.$(convertView, R.id.desc).setText(
                        audio.title2);
                ViewFinder.$(convertView, R.id.right_arrow).gone();
            }
        } else {
            // convertView is reused between positions, so each field is reset to keep an earlier
            // item's content from showing.
            ViewFinder.$(convertView, R.id.title).setText("");
            ViewFinder.$(convertView, R.id.image).setImageDrawable(null);
            ViewFinder.$(convertView, R.id.desc).setText("");
            ViewFinder.$(convertView, R.id.right_arrow).gone();
        }
    }
}
