package com.music.channel.radio.search;

import android.view.View;
import android.widget.AdapterView;

class ProgramItemClickListener implements AdapterView.OnItemClickListener {
	final RadioDetailPanel page;
	
	ProgramItemClickListener(final RadioDetailPanel page) {
		this.page = page;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, final View view, final int position, final long id) {}
}
