/*
 * Flips the follow-system-volume button and reports the new value to MiSoundManager. The manual
 * volume controls are enabled only when following is switched off.
 */
package com.music.channel.upgrade;

import android.view.View;

import com.music.channel.MiSoundManager;
import com.music.channel.R;
import com.music.channel.utils.ViewFinder;

class SystemVolumeClickListener implements View.OnClickListener {

	final VolumeSettingLayer layer;
	
	SystemVolumeClickListener(VolumeSettingLayer layer) {
		this.layer = layer;
	}

	@Override
	public void onClick(View v) {
		boolean selected = ViewFinder.$(layer.rootView, R.id.btn_by_system_volume).isSelected();
		ViewFinder.$(layer.rootView, R.id.btn_by_system_volume).setSelected(!selected);
		MiSoundManager.getInstance().setTipVoiceVolumeBySystem(!selected);
		// The old value is the inverse of the new one. Example: selected true means following is
		// now off, so the controls are enabled.
		layer.setControlsEnabled(selected);
	}
	
}
