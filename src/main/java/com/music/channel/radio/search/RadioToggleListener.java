/*
 * Toggles whether the clicked album or radio, read from the view's tag, is subscribed in
 * SubscribeChannelPage, then redraws the list page.
 */
package com.music.channel.radio.search;

import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.music.channel.data.AlbumOrRadio;
import com.music.channel.player.ui.SubscribeChannelPage;
import com.music.channel.utils.SelectableListAdapter;

class RadioToggleListener implements View.OnClickListener {
	final RadioListPage page;
	
	RadioToggleListener(final RadioListPage page) {
		this.page = page;
	}
	
	@Override
	public void onClick(View v) {
		final AlbumOrRadio audio = (AlbumOrRadio) v.getTag();
		if (null != audio) {
			// The add or remove is chosen from the old flag, which is flipped only afterwards;
			// views without a tag are ignored.
			if (!audio.selected) {
				SubscribeChannelPage.getInstance().addRadio(audio);

			} else {
				SubscribeChannelPage.getInstance().removeRadio(audio);
			}

			audio.selected = !audio.selected;
			((SelectableListAdapter)(((HeaderViewListAdapter)(((ListView)page.pullListView.getRefreshableView()).getAdapter())).getWrappedAdapter())).notifyDataSetChanged();
		}
	}
}
