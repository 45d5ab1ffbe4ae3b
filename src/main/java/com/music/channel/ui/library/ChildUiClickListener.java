/*
 * Returns the add-music page to its USB-storage view when clicked, passing true and a
 * push-left-in, push-right-out animation pair.
 */
package com.music.channel.ui.library;

import android.view.View;

import com.music.channel.R;
import com.music.channel.player.ui.AddMusicPage;

class ChildUiClickListener implements View.OnClickListener {

    final LocalMusicPanel owner;

    ChildUiClickListener(LocalMusicPanel localMusicPanel) {
        this.owner = localMusicPanel;
    }

    @Override
    public void onClick(View view) {
        AddMusicPage.getInstance().switchChildUI(AddMusicPage.CHILD_ID_USB_STORAGE, true, R.anim.push_left_in, R.anim.push_right_out);
    }
}
