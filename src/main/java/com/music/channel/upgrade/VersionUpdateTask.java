/*
 * Writes the version into the current version line of HardwareUpgradeSuccessUI using the
 * current_version format string. It does nothing when the version is null or the page has no
 * container.
 */
package com.music.channel.upgrade;

import com.music.channel.R;
import com.music.channel.utils.ViewFinder;

class VersionUpdateTask implements Runnable{
	final VersionCallback	owner;
	final String			version;

	VersionUpdateTask(VersionCallback owner, String version) {
		this.owner = owner;
		this.version = version;
	}

	public void run() {
		if ((this.version != null) && (this.owner.outer.container != null)) {
			String str = this.owner.outer.context.getString(R.string.current_version, new Object[] { this.version });
			ViewFinder.$(this.owner.outer.container, R.id.current_version_number).setText(str);
		}
	}
}
