/*
 * Opens a tapped folder from the USB storage page. The add music page switches to its USB storage
 * track list child, and the USB music page is given the storage page's playlist and the folder in
 * USB storage mode.
 */
package com.music.channel.ui.library;

import android.view.View;
import android.widget.AdapterView;

import com.music.channel.data.Folder;
import com.music.channel.player.ui.AddMusicPage;

class UsbStorageFolderClickListener implements AdapterView.OnItemClickListener {
	final private UsbStoragePage owner;
    UsbStorageFolderClickListener(UsbStoragePage owner){
    	this.owner = owner;
    };
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Folder folder = (Folder) parent.getAdapter().getItem(position);
		if(folder != null){
			AddMusicPage.getInstance().switchChildUI(AddMusicPage.CHILD_ID_MUSIC_LIST_4_USB_STORAGE,false);
			UsbMusicPage.getInstance().setCurrentPlaylist(owner.playlist);
			UsbMusicPage.getInstance().setData(folder, UsbMusicPage.StorageMode.USB_STORAGE);
		}
	}

}
