package com.music.channel.radio.search;

import android.view.View;
import android.widget.AdapterView;

import com.music.channel.R;

class ProgramItemClickListener implements AdapterView.OnItemClickListener {
	final RadioDetailPanel page;
	
	ProgramItemClickListener(final RadioDetailPanel page) {
		this.page = page;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, final View view, final int position, final long id) {
		// A tap on a programme row does what its play button does; header and footer rows have none.
		View play = view.findViewById(R.id.btn_paly_pause_container);
		if (play != null) {
			play.performClick();
		}
	}
}
