/*
 * Upgrade button handler. It starts the APK download only after setVersionInfo has supplied a URL;
 * with none set, a click does nothing.
 */
package com.music.channel.upgrade;

import android.view.View;

class SoftwareUpgradeClickListener implements View.OnClickListener{

	final SoftwareUpgradeUI	outer;

	SoftwareUpgradeClickListener(SoftwareUpgradeUI outer) {
		this.outer = outer;
	}

	public void onClick(View view) {
		if (this.outer.apkUrl != null)
			this.outer.downloadApk(this.outer.apkUrl);
	}
}
