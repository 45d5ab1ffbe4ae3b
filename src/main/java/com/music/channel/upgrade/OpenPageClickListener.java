/*
 * Click handler on the about page. It switches the main screen to the feedback child page, passing
 * false where the back handlers pass true.
 */
package com.music.channel.upgrade;

import android.view.View;

import com.music.channel.ui.MainAppScreen;

class OpenPageClickListener implements View.OnClickListener{

	final AboutPage	outer;

	OpenPageClickListener(AboutPage outer) {
		this.outer = outer;
	}

	public void onClick(View view) {
		MainAppScreen.getInstance().switchChildUI(MainAppScreen.CHILD_ID_FEEDBACK, false);
	}
}
