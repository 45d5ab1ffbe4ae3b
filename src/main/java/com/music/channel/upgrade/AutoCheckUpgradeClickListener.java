/*
 * Toggles the automatic upgrade check each time its button is tapped. It keeps the button's
 * selection, the description text (open or close) and the title's enabled state in step, then
 * passes the new value to the owning UpgradeHelper through setAutoCheckUpgrade.
 */
package com.music.channel.upgrade;

import android.view.View;

import com.music.channel.R;
import com.music.channel.utils.ViewFinder;

class AutoCheckUpgradeClickListener implements View.OnClickListener {

	final UpgradeHelper layer;
	
	AutoCheckUpgradeClickListener(UpgradeHelper layer) {
		this.layer = layer;
	}
	
	@Override
	public void onClick(View v) {
		// The new value is the inverse of the button's current selection, so each tap flips it.
		boolean selected = !ViewFinder.$(layer.rootView, R.id.btn_auto_check_upgrade).isSelected(); 
		if (selected) {
			(ViewFinder.$(layer.rootView, R.id.auto_check_upgrade_desc)).setText(layer.context.getString(R.string.open));
		}
		else {
			(ViewFinder.$(layer.rootView, R.id.auto_check_upgrade_desc)).setText(layer.context.getString(R.string.close));
		}
		(ViewFinder.$(layer.rootView, R.id.btn_auto_check_upgrade)).setSelected(selected);
		(ViewFinder.$(layer.rootView, R.id.auto_check_upgrade_title)).setEnabled(selected);
		layer.setAutoCheckUpgrade(selected);
	}
	
}
