/*
 * Tapping the artist songs page's back button switches the add-music screen to its search-music
 * child, with the push-left-in and push-right-out animations.
 */
package com.music.channel.ui.library;

import android.view.View;

import com.music.channel.R;
import com.music.channel.player.ui.AddMusicPage;

class ArtistSongsBackClickListener implements View.OnClickListener {
final ArtistSongsPage owner;

ArtistSongsBackClickListener(ArtistSongsPage owner) {
    this.owner = owner;
}

/**
 * Keep this in step with the back-key handling in ArtistSongsPage.onKeyEvent.
 */
public void onClick(View view) {
    AddMusicPage.getInstance().switchChildUI(AddMusicPage.CHILD_ID_SEARCH_MUSIC, true, R.anim.push_left_in, R.anim.push_right_out);
}
}
