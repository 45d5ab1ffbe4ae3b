/*
 * Opens a tapped artist from the USB storage page. It switches the add music page to its USB
 * storage track list child, then gives the USB music page the storage page's playlist and the
 * artist in USB storage mode.
 */
package com.music.channel.ui.library;

import android.view.View;
import android.widget.AdapterView;

import com.music.channel.data.Artist;
import com.music.channel.player.ui.AddMusicPage;

class UsbStorageArtistClickListener implements AdapterView.OnItemClickListener {
	final private UsbStoragePage owner;
    UsbStorageArtistClickListener(UsbStoragePage owner){
    	this.owner = owner;
    };
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Artist artist = (Artist) parent.getAdapter().getItem(position);
		if(artist != null){
			AddMusicPage.getInstance().switchChildUI(AddMusicPage.CHILD_ID_MUSIC_LIST_4_USB_STORAGE,false);
			UsbMusicPage.getInstance().setCurrentPlaylist(owner.playlist);
			UsbMusicPage.getInstance().setData(artist,UsbMusicPage.StorageMode.USB_STORAGE);
			
		}
	}

}
