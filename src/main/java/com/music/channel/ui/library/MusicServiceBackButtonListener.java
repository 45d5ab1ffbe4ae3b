/*
 * Returns from the music-source list to the main page with the push-left-in and push-right-out
 * animations, the same switch MusicServicePage makes on the back key.
 */
package com.music.channel.ui.library;

import android.view.View;
import android.view.View.OnClickListener;

import com.music.channel.R;
import com.music.channel.ui.MainAppScreen;

class MusicServiceBackButtonListener implements OnClickListener {
    final MusicServicePage page;

    MusicServiceBackButtonListener(MusicServicePage page) {
        this.page = page;
    }

	@Override
	public void onClick(View v) {
		MainAppScreen.getInstance().switchChildUI(MainAppScreen.CHILD_ID_MAIN_PAGE, true, R.anim.push_left_in, R.anim.push_right_out);				
	}

}
