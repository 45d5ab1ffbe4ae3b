/*
 * Completes a successful edit: it removes each audio in the edit list from the page's list,
 * refreshes the list view, then clears the page's list and slides back to the main page.
 */
package com.music.channel.player.ui;

import com.music.channel.R;
import com.music.channel.data.Audio;
import com.music.channel.ui.MainAppScreen;
import com.music.channel.utils.ViewFinder;

import java.util.ArrayList;

class EditPlaylistCompleteTask implements Runnable {
    final EditPlaylistCallback callback;

    EditPlaylistCompleteTask(EditPlaylistCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // With no audios removed, the list view is not refreshed, but the page's list is still
        // cleared below.
        if (this.callback.audios.size() > 0) {
            for (Audio tempAudio : (ArrayList<Audio>) this.callback.audios) {
                // remove matches by equals and drops only the first equal audio each time.
                this.callback.page.audios.remove(tempAudio);
            }

            ViewFinder.$(this.callback.page.container, R.id.music_list_view).notifyDataSetChanged();
        }

        // Clears the page's list even after the removals, so the page holds no audios after
        // returning to the main page.
        this.callback.page.audios.clear();
        MainAppScreen.getInstance().switchChildUI(MainAppScreen.CHILD_ID_MAIN_PAGE, true, R.anim.push_left_in, R.anim.push_right_out);
    }
}
