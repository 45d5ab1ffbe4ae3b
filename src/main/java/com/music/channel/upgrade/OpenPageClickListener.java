package com.music.channel.upgrade;

import android.view.View;

import com.music.channel.ui.MainAppScreen;

/**
 * Opens another child page when clicked.
 */
class OpenPageClickListener implements View.OnClickListener{

	final AboutPage	outer;

	OpenPageClickListener(AboutPage paramAboutPage) {
		this.outer = paramAboutPage;
	}

	public void onClick(View paramView) {
		MainAppScreen.getInstance().switchChildUI(MainAppScreen.CHILD_ID_FEEDBACK, false);
	}
}
