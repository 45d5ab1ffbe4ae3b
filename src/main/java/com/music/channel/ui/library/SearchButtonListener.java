/*
 * Switches AddMusicPage to its search child, passing no animation ids, then asks SearchPage to
 * load its hot words.
 */
package com.music.channel.ui.library;

import android.view.View;
import android.view.View.OnClickListener;

import com.music.channel.player.ui.AddMusicPage;

class SearchButtonListener implements OnClickListener {
    final MusicServicePage page;

    SearchButtonListener(MusicServicePage page) {
        this.page = page;
	}

	@Override
	public void onClick(View v) {
		AddMusicPage.getInstance().switchChildUI(AddMusicPage.CHILD_ID_SEARCH_MUSIC, false);
		SearchPage.getInstance().loadHotWords();
	}
}
