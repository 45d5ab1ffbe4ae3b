/*
 * Opens the album detail child page for a tapped album, passing the fragment's parentItem and a
 * back target that points to the album list.
 */
package com.music.channel.ui.library;

import android.view.View;
import android.widget.AdapterView;

import com.music.channel.data.AlbumOrRadio;
import com.music.channel.player.ui.AddMusicPage;

class AlbumListItemClickListener implements AdapterView.OnItemClickListener {

	final AlbumListFragment owner;

	AlbumListItemClickListener(AlbumListFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Object object = parent.getAdapter().getItem(position);

		if (object != null) {
			AlbumOrRadio item = (AlbumOrRadio) object;

			// Nothing happens while the fragment has no parentItem. When it has one, the child UI
			// is switched before the detail page receives its data.
			if (this.owner.parentItem != null) {
				AddMusicPage.getInstance().switchChildUI(AddMusicPage.CHILD_ID_ALBUM_DETAIL_4_MUSIC, false);
				AlbumDetailPage.getInstance().setData(item, this.owner.parentItem, AlbumDetailPage.BackTarget.BACK_TARGET_ALBUM_LIST);
			}
		}
	}
}
