/*
 * Logs a new upgrade state, appends it to the page's state text and adjusts the two polls for that
 * state.
 */
package com.music.channel.upgrade;

import android.util.Log;

import com.music.channel.R;
import com.music.channel.utils.ViewFinder;

class UpgradeStateUpdateTask implements Runnable {
	final UpgradeProgressUI	owner;
	final String			upgradeState;

	UpgradeStateUpdateTask(UpgradeProgressUI owner, String upgradeState) {
		this.owner = owner;
		this.upgradeState = upgradeState;
	}

	public void run() {
		Log.i(UpgradeProgressUI.TAG, "updateUpgradeState========================================upgradeState=" + this.upgradeState);
		// Any state report cancels the pending device search; the two finish states below schedule
		// it again after 5 seconds.
		this.owner.uiHandler.removeMessages(2);
		if ("update_noupdate_state".equals(this.upgradeState))
			return;

		// The view's current text is extended, so the text grows by one line per state, for
		// example "A\n" and then "A\nB\n".
		String str = ViewFinder.$(this.owner.container, R.id.upgrade_state).getText().toString() + this.upgradeState + "\n";
		if ("update_recovery_finish_state".equals(this.upgradeState)) {
			str = str + "正在重启音响,请稍候...\n";
			this.owner.uiHandler.sendEmptyMessageDelayed(2, 5000L);
		}

		// During the recovery or normal upgrade state, the state poll is restarted with a 1-second
		// delay.
		if (("update_recovery_state".equals(this.upgradeState)) || ("update_normal_state".equals(this.upgradeState))) {
			this.owner.uiHandler.removeMessages(1);
			this.owner.uiHandler.sendEmptyMessageDelayed(1, 1000L);
		}

		// A normal finish adds two fixed lines and a recovery finish adds one; both restart the
		// device search after 5 seconds.
		if ("update_normal_finish_state".equals(this.upgradeState)) {
			str = str + "音响升级成功!\n";
			str = str + "正在重启音响,请稍候...\n";
			this.owner.uiHandler.sendEmptyMessageDelayed(2, 5000L);
		}
		ViewFinder.$(this.owner.container, R.id.upgrade_state).setText(str);
	}
}
