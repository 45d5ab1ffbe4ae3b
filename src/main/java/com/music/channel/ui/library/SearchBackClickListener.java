/*
 * Back button on the search page; a click switches AddMusicPage to its CHILD_ID_MUSIC_SERVICE
 * child view with the push animations.
 */
package com.music.channel.ui.library;

import android.view.View;

import com.music.channel.R;
import com.music.channel.player.ui.AddMusicPage;

class SearchBackClickListener implements View.OnClickListener {
    final SearchPage owner;

    SearchBackClickListener(SearchPage searchPage) {
        this.owner = searchPage;
    }

    /**
     * Neither the clicked view nor owner changes the target, so repeated clicks repeat the switch.
     */
    @Override
    public void onClick(View v) {
        // The four-argument form makes the switch back to page "1" animated.
        AddMusicPage.getInstance().switchChildUI(AddMusicPage.CHILD_ID_MUSIC_SERVICE, true, R.anim.push_left_in, R.anim.push_right_out);
    }
}
