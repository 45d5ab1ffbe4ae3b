/*
 * Handles a tap on an instant-search suggestion according to the item's type. An Audio writes its
 * path into the search box and schedules the task that runs the full search 500 ms later; an
 * Artist switches the add-music page to the child UI "15" and hands the artist to the artist songs
 * page. For any non-null item the soft keyboard is then hidden.
 */
package com.music.channel.ui.library;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

import com.music.channel.data.Artist;
import com.music.channel.data.Audio;
import com.music.channel.data.MediaItem;
import com.music.channel.player.ui.AddMusicPage;

class SearchItemClickListener implements AdapterView.OnItemClickListener {
    final SearchPage page;

    SearchItemClickListener(SearchPage searchPage) {
        page = searchPage;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        MediaItem item = (MediaItem) parent.getAdapter().getItem(position);
        if (null != item) {
            if (item instanceof Audio) {
                page.searchInput.setText(item.path);
                // setText fires the text watcher at once; 500 ms later the task hides the
                // suggestions and searches the same text.
                page.runDelayed(new ClearSearchInputTask(this),
                        500);
            } else if (item instanceof Artist) {
                AddMusicPage.getInstance().switchChildUI(
                        "15", false);
                ArtistSongsPage.getInstance().setArtist((Artist) item);
            }
            InputMethodManager imm = (InputMethodManager) page.searchInput
                    .getContext().getSystemService(
                            Context.INPUT_METHOD_SERVICE);
            // Flags 0 hides the keyboard for the search box's window whatever way it was opened.
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(
                        page.searchInput.getApplicationWindowToken(),
                        0);
            }
        }
    }
}
