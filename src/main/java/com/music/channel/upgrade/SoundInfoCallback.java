/*
 * Receives a string from MiSoundManager and, only when it is not null, posts a SoundInfoRunnable
 * through the helper's run method.
 */
package com.music.channel.upgrade;

import com.music.channel.MiSoundManager;

class SoundInfoCallback implements MiSoundManager.StringCallback {

	final UpgradeHelper layer;
	
	SoundInfoCallback(UpgradeHelper layer) {
		this.layer = layer; 
	}
	
	@Override
	public void onCallback(String data) {
		if (data != null) {
			layer.run(new SoundInfoRunnable(this, data));
		}
	}
	
}
