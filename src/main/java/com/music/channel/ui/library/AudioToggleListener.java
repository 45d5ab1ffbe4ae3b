/*
 * Toggles a search-result audio in or out of the add-music selection, flips its selected flag and
 * redraws the result list.
 */
package com.music.channel.ui.library;

import android.view.View;

import com.music.channel.R;
import com.music.channel.data.Audio;
import com.music.channel.player.ui.AddMusicPage;
import com.music.channel.utils.ViewFinder;

class AudioToggleListener implements View.OnClickListener {
    final SearchPage page;

    AudioToggleListener(SearchPage searchPage) {
        page = searchPage;
    }

    @Override
    public void onClick(View v) {
        // The clicked view's tag carries the Audio its row renders; an untagged view makes the
        // click do nothing.
        Audio audio = (Audio) v.getTag();
        if (null != audio) {
            if (!audio.selected) {
                AddMusicPage.getInstance().addAudio(audio);
            } else {
                AddMusicPage.getInstance().removeAudio(audio);
            }
            // Flipped after the add or remove call, so the branch above acts on the state from
            // before this click.
            audio.selected = !audio.selected;
            ViewFinder.$(page.rootView, R.id.search_result_list_view)
                    .notifyDataSetChanged();
        }
    }
}
