/*
 * Runs after a failed single-row delete: marks the row's Audio visible again so it can be deleted
 * anew, and shows a failure toast.
 */
package com.music.channel.audiolist.edit;

import com.music.channel.R;
import com.music.channel.ui.RootScreen;

class DeleteFailedTask implements Runnable {

	final DeleteResultCallback parent;
	
	DeleteFailedTask(DeleteResultCallback parent) {
		this.parent = parent;
	}

	@Override
	public void run() {
		parent.audio.visible = true;
		RootScreen.getInstance().showToast(R.string.delete_music_failed, true);
	}

}
