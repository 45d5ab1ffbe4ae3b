/*
 * Parses one poll result of the form progress,state, shows the percentage and forwards a changed
 * state to the page.
 */
package com.music.channel.upgrade;

import com.music.channel.R;
import com.music.channel.utils.ViewFinder;

class UpgradeProgressUpdateTask implements Runnable {
	final UpgradeStateCallback	owner;
	final String				text;

	UpgradeProgressUpdateTask(UpgradeStateCallback owner, String text) {
		this.owner = owner;
		this.text = text;
	}

	public void run() {
		if (this.text == null) {
			return;
		}
		// Exactly two comma-separated parts are required; for example, "45,update_normal_state"
		// yields progress 45 and that state, while "45" or "45,a,b" is ignored.
		String[] progressAndState = this.text.split(",");
		if ((progressAndState == null) || (progressAndState.length != 2)) {
			return;
		}

		if (progressAndState[0] != null) {
			int progress = Integer.parseInt(progressAndState[0]);
			// A progress of 0 or less leaves the previous percentage on screen.
			if (progress > 0) {
				ViewFinder.$(this.owner.owner.owner.container, R.id.current_progress).setText(progress + "%");
			}
		}

		// Only a state that differs from the last one is forwarded, so many polls of the same
		// state add a single line.
		if ((progressAndState[1] != null) && ((this.owner.owner.lastState == null) || (!this.owner.owner.lastState.equals(progressAndState[1])))) {
			this.owner.owner.lastState = progressAndState[1];
			this.owner.owner.owner.updateUpgradeState(progressAndState[1]);
			return;
		}
	}
}
