/*
 * Handles pulls on StorageShareFragment's audio list, where pulling down does nothing and pulling
 * up either loads the next page or just ends the refresh.
 */
package com.music.channel.ui.library;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class AudioListRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
	final StorageShareFragment panel;

	AudioListRefreshListener(final StorageShareFragment instance) {
		panel = instance;
	}

	@Override
	public void onPullDownToRefresh(final PullToRefreshBase<ListView> base) {
	}

	@Override
	public void onPullUpToRefresh(final PullToRefreshBase<ListView> base) {
		// For example, 40 loaded audios gives 40 % 20 == 0, so loading resumes at offset 40, while
		// 45 leaves a remainder, so only the refresh state is reset.
		int size = panel.audios.size();
		if (size % 20 > 0) {
			panel.run(new AudioRefreshCompleteTask(this));
		} else {
			panel.loadAudios(size);
		}
	}
}
