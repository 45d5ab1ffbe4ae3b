/*
 * Starts a share storage scan when the scan button is tapped: shows the global progress bar, which
 * ShowFoundDevicesTask hides once the result arrives.
 */
package com.music.channel.ui.library;

import android.view.View;

import com.music.channel.MiSoundManager;
import com.music.channel.ui.RootScreen;

class FindShareStorageClickListener implements View.OnClickListener {
	final ShareMusicPage page;
	
	FindShareStorageClickListener(ShareMusicPage page) {
		this.page = page;
	}
	
	@Override
	public void onClick(View view) {
		RootScreen.getInstance().showProgressBar();
		MiSoundManager.getInstance().findShareStorage(new FindShareStorageCallback(this));
	}
}
