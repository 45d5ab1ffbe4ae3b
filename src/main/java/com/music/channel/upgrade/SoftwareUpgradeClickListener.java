package com.music.channel.upgrade;

import android.view.View;

/**
 * Starts the download only after setVersionInfo has supplied an address.
 */
class SoftwareUpgradeClickListener implements View.OnClickListener{

	final SoftwareUpgradeUI	outer;

	SoftwareUpgradeClickListener(SoftwareUpgradeUI paramSoftwareUpgradeUI) {
		this.outer = paramSoftwareUpgradeUI;
	}

	public void onClick(View paramView) {
		if (this.outer.apkUrl != null)
			this.outer.downloadApk(this.outer.apkUrl);
	}
}
