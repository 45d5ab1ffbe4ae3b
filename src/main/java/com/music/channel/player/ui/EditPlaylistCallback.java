/*
 * Receives the result of a playlist edit request. A null result or position -1 counts as failure:
 * it shows a toast and slides back to the main page. Any other result runs an
 * EditPlaylistCompleteTask through the page, which removes the edited audios from the page's list.
 */
package com.music.channel.player.ui;

import com.music.channel.MiSoundManager;
import com.music.channel.R;
import com.music.channel.data.aidl.AidlMessage;
import com.music.channel.data.aidl.LongValue;
import com.music.channel.ui.MainAppScreen;
import com.music.channel.ui.RootScreen;

import java.util.ArrayList;

class EditPlaylistCallback implements MiSoundManager.DataCallback {
    final EditMusicListPage page;
    /**
     * Raw list of the audios this edit removes; EditPlaylistCompleteTask casts its elements to
     * Audio.
     */
    final ArrayList audios;

    EditPlaylistCallback(EditMusicListPage page, ArrayList arrayList) {
        this.page = page;
        this.audios = arrayList;
    }

    @Override
    public void onCallback(AidlMessage msg) {
        LongValue editResult = (LongValue) msg;
        if (editResult == null || editResult.position == -1) {
            RootScreen.getInstance().showToast(R.string.edit_music_list_failed, true);
            MainAppScreen.getInstance().switchChildUI(MainAppScreen.CHILD_ID_MAIN_PAGE, true, R.anim.push_left_in, R.anim.push_right_out);
        } else {
            // The task holds this callback, so it can reach both the page and the removed audios.
            this.page.run(new EditPlaylistCompleteTask(this));
        }
    }
}
