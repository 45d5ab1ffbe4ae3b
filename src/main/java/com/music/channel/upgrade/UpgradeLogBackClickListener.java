/*
 * On tap, switches the main app screen back to the upgrade helper child page, using the
 * push-left-in and push-right-out animations.
 */
package com.music.channel.upgrade;

import android.view.View;

import com.music.channel.R;
import com.music.channel.ui.MainAppScreen;

class UpgradeLogBackClickListener implements View.OnClickListener {
	
	final UpgradeLogLayer layer;
	
	UpgradeLogBackClickListener(UpgradeLogLayer layer) {
		this.layer = layer;
	}

	@Override
	public void onClick(View v) {
		MainAppScreen.getInstance().switchChildUI(MainAppScreen.CHILD_ID_UPGRADE_HELPER, true, R.anim.push_left_in, R.anim.push_right_out);
	}

}
