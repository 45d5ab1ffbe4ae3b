/*
 * Delayed task that selects a lyric line in the list's adapter and smooth-scrolls it to the given
 * offset from the top; PlayerHandler posts it when the line is 800 to 1500 ms ahead.
 */
package com.music.channel.player.ui;

import com.music.channel.lyrics.LyricLine;
import com.music.channel.utils.LyricsListView;
import com.music.channel.utils.SelectableListAdapter;

import java.util.Map;

class ScrollToLyricTask implements Runnable {
	final PlayerHandler owner;
	final Map.Entry e;
	final LyricsListView lyricsListView;
	final int centerY;

	ScrollToLyricTask(PlayerHandler owner, Map.Entry e, LyricsListView lyricsListView, int centerY) {
		this.owner = owner;
		this.e = e;
		this.lyricsListView = lyricsListView;
		this.centerY = centerY;
	}

	@Override
	public void run() {
		// The entry was captured when posted, so this is the line upcoming at that moment; a null
		// line skips both selection and scroll.
		LyricLine line = (LyricLine) e.getValue();
		if (line != null) {
			SelectableListAdapter ha = (SelectableListAdapter) lyricsListView.getAdapter();
			if (ha != null) {
				ha.setSelectedPostion(line.index);
			}
			lyricsListView.smoothScrollToPositionFromTop(line.index, centerY);
		}
	}
}
