/*
 * Shows the MiSound service state string in a dialog built from the debug layout, only when the
 * manager returns a non-null state.
 */
package com.music.channel.audiolist.edit;

import android.app.AlertDialog;
import android.view.View;

import com.music.channel.MiSoundManager;
import com.music.channel.R;
import com.music.channel.utils.ViewFinder;

class DebugLongClickListener implements View.OnLongClickListener {

	final ChannelAudioPage fragment;
	
	DebugLongClickListener(ChannelAudioPage fragment){
		this.fragment=fragment;
	}
	
	@Override
	public boolean onLongClick(View view) {
		String miSoundServiceState = MiSoundManager.getInstance().getMiSoundServiceState();
		if(miSoundServiceState!=null){
			View contentView = View.inflate(fragment.activity, R.layout.debug, null);
			ViewFinder.$(contentView, R.id.text).setText(miSoundServiceState);
			
			new AlertDialog.Builder(fragment.activity).setTitle("Debug:\u540e\u53f0\u670d\u52a1\u4fe1\u606f").setView(contentView).setPositiveButton("\u786e\u5b9a",null ).show();
		}
		// Returning true consumes the long press even when no dialog was shown, so no ordinary
		// click follows it.
		return true;
	}
}
