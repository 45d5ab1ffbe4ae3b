/*
 * Wired to the no-device placeholder, it makes a tap there act as a tap on the title container,
 * running that view's click listener.
 */
package com.music.channel.audiolist.edit;

import android.view.View;

import com.music.channel.R;
import com.music.channel.utils.ViewFinder;

class TitleClickListener implements View.OnClickListener {
	
	final ChannelListPage page;
	
	TitleClickListener(ChannelListPage page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		ViewFinder.$(page.container, R.id.title_container).performClick();
	}

}
