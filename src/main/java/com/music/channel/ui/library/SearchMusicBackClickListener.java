/*
 * Handles the back button by asking AddMusicPage to switch to child UI "14" with the push
 * animations, the same action SearchMusicPage.onKeyEvent takes for the back key.
 */
package com.music.channel.ui.library;

import android.view.View;

import com.music.channel.R;
import com.music.channel.player.ui.AddMusicPage;

	class SearchMusicBackClickListener implements View.OnClickListener{
		final SearchMusicPage owner;

		SearchMusicBackClickListener(SearchMusicPage searchMusicPage){
			this.owner = searchMusicPage;
		}

		@Override
		public void onClick(View v) {
			AddMusicPage.getInstance().switchChildUI(
					"14", true,
					R.anim.push_left_in, R.anim.push_right_out);

		}
	}
