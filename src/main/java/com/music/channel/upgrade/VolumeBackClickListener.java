/*
 * On tap, switches the main app screen back to the settings child page with push-left-in and
 * push-right-out animations. This matches the volume page's back key handling.
 */
package com.music.channel.upgrade;

import android.view.View;

import com.music.channel.R;
import com.music.channel.ui.MainAppScreen;

class VolumeBackClickListener implements View.OnClickListener {

	final VolumeSettingLayer layer;
	
	VolumeBackClickListener(VolumeSettingLayer layer) {
		this.layer = layer;
	}
	
	@Override
	public void onClick(View v) {
		MainAppScreen.getInstance().switchChildUI(MainAppScreen.CHILD_ID_SETTING, true, R.anim.push_left_in, R.anim.push_right_out);		
	}

}
