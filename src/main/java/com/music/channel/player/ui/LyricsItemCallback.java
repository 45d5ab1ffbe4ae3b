/*
 * Renders one lyric line into a list row: null text shows as empty, and the row whose index equals
 * the selected index gets a different text color from the others.
 */
package com.music.channel.player.ui;

import android.view.View;

import com.music.channel.R;
import com.music.channel.utils.SelectableListAdapter;
import com.music.channel.utils.ViewFinder;

class LyricsItemCallback implements SelectableListAdapter.ItemRenderer {
	final PlayerPanel page;
	
	LyricsItemCallback(PlayerPanel page) {
		this.page = page;
	}
	
	@Override
	public void onRenderView(int index, int selectedIndex, View view, Object data) {
		String text = (String) data;
		// Both branches set text and color, so a row view that earlier showed another line is
		// fully overwritten.
		if (text != null) {
			ViewFinder.$(view, R.id.text).setText(text);
		} else {
			ViewFinder.$(view, R.id.text).setText("");
		}
		if (selectedIndex == index) {
			ViewFinder.$(view, R.id.text).setTextColor(0xfffc4636);
		} else {
			ViewFinder.$(view, R.id.text).setTextColor(0xff1a1a1a);
		}
	}
}
