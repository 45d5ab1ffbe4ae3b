/*
 * On a tap on a folder row, switches to the USB storage music list child page. It then gives
 * UsbMusicPage the panel's current playlist, followed by the folder in single-USB-storage mode.
 */
package com.music.channel.ui.library;

import android.view.View;
import android.widget.AdapterView;

import com.music.channel.data.Folder;
import com.music.channel.player.ui.AddMusicPage;

class LocalMusicFolderItemClickListener implements AdapterView.OnItemClickListener {

    final LocalMusicPanel owner;

    LocalMusicFolderItemClickListener(LocalMusicPanel localMusicPanel) {
        this.owner = localMusicPanel;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int index, long i) {
        // The item comes from the parent's adapter, so positions line up with any header rows. A
        // null item is ignored.
        Object object = adapterView.getAdapter().getItem(index);
        if (object != null)
        {
            Folder folder = (Folder)object;
            AddMusicPage.getInstance().switchChildUI(AddMusicPage.CHILD_ID_MUSIC_LIST_4_USB_STORAGE, false);
            UsbMusicPage.getInstance().setCurrentPlaylist(owner.currentPlaylist);
            UsbMusicPage.getInstance().setData(folder, UsbMusicPage.StorageMode.SINGLE_USB_STORAGE);
        }
    }
}
