/*
 * Returns from the USB music list to the storage child UI that matches the owner's mode, with the
 * push_left_in and push_right_out animations.
 */
package com.music.channel.ui.library;

import android.view.View;

import com.music.channel.R;
import com.music.channel.player.ui.AddMusicPage;

class UsbMusicBackClickListener implements View.OnClickListener {

	final UsbMusicPage owner;
	UsbMusicBackClickListener(UsbMusicPage owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View view) {
		// A mode other than these two does nothing, so the click is ignored.
		if(this.owner.mode == UsbMusicPage.StorageMode.USB_STORAGE) {
			AddMusicPage.getInstance().switchChildUI(AddMusicPage.CHILD_ID_USB_STORAGE, 
					true, 
					R.anim.push_left_in, 
					R.anim.push_right_out);
		} else if(this.owner.mode == UsbMusicPage.StorageMode.SINGLE_USB_STORAGE) {
			AddMusicPage.getInstance().switchChildUI(AddMusicPage.CHILD_ID_SINGLE_USB_STORAGE, 
					true, 
					R.anim.push_left_in, 
					R.anim.push_right_out);
		}
	}

}
