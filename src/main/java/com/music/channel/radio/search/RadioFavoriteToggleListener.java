/*
 * Adds or removes a tapped search result in SubscribeChannelPage, using the item's own selected
 * flag to decide, then flips that flag and asks the search result list to redraw.
 */
package com.music.channel.radio.search;

import android.view.View;

import com.music.channel.R;
import com.music.channel.data.AlbumOrRadio;
import com.music.channel.player.ui.SubscribeChannelPage;
import com.music.channel.utils.ViewFinder;

class RadioFavoriteToggleListener implements View.OnClickListener {
	final RadioSearchView owner;

	RadioFavoriteToggleListener(RadioSearchView c) {
		owner = c;
	}

	@Override
	public void onClick(View v) {
		AlbumOrRadio r = (AlbumOrRadio) v.getTag();
		if (r != null) {
			if (!r.selected) {
				SubscribeChannelPage.getInstance().addRadio(r);
			} else {
				SubscribeChannelPage.getInstance().removeRadio(r);
			}
			// The flag is flipped only after the add or remove call, so it tells the next tap
			// which of the two calls to make.
			r.selected = !r.selected;
			ViewFinder.$(owner.container, R.id.search_result_list_view).notifyDataSetChanged();
		}
	}
}
