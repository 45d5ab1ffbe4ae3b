/*
 * The complete button simulates a click on the page's back button, so both buttons leave the
 * success page in exactly the same way.
 */
package com.music.channel.upgrade;

import android.view.View;

import com.music.channel.R;
import com.music.channel.utils.ViewFinder;

class HardwareUpgradeSuccessCompleteClickListener implements View.OnClickListener{

	final HardwareUpgradeSuccessUI	outer;

	HardwareUpgradeSuccessCompleteClickListener(HardwareUpgradeSuccessUI outer) {
		this.outer = outer;
	}

	public void onClick(View view) {
		ViewFinder.$(this.outer.container, R.id.btn_back).performClick();
	}
}
