/*
 * Opens a tapped album from the USB storage page. The add music page switches to its USB storage
 * track list child, and the USB music page gets the storage page's playlist and the album in USB
 * storage mode.
 */
package com.music.channel.ui.library;

import android.view.View;
import android.widget.AdapterView;

import com.music.channel.data.AlbumOrRadio;
import com.music.channel.player.ui.AddMusicPage;

class UsbStorageAlbumClickListener implements AdapterView.OnItemClickListener {
	 final private UsbStoragePage owner;
     UsbStorageAlbumClickListener(UsbStoragePage owner){
    	this.owner = owner; 
    };
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		AlbumOrRadio album = (AlbumOrRadio) parent.getAdapter().getItem(position);
		if(album != null){
			AddMusicPage.getInstance().switchChildUI(AddMusicPage.CHILD_ID_MUSIC_LIST_4_USB_STORAGE,false);
			UsbMusicPage.getInstance().setCurrentPlaylist(owner.playlist);
			UsbMusicPage.getInstance().setData(album,UsbMusicPage.StorageMode.USB_STORAGE);
			
		}
	}

}
