/*
 * Toggles the subscription of the album or radio stored in the clicked view's tag. Unselected
 * entries are added to the subscribe page and selected ones are removed; then the flag is flipped
 * and the list is redrawn.
 */
package com.music.channel.radio.search;

import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.music.channel.data.AlbumOrRadio;
import com.music.channel.player.ui.SubscribeChannelPage;
import com.music.channel.utils.SelectableListAdapter;

class RadioTagClickListener implements View.OnClickListener {
    final SearchResultPage page;

    RadioTagClickListener(SearchResultPage page) {
        this.page = page;
    }

    public void onClick(View view) {
        AlbumOrRadio radio = (AlbumOrRadio) view.getTag();
        // A view with no tag does nothing.
        if (radio != null) {
            if (!radio.selected) {
                SubscribeChannelPage.getInstance().addRadio(radio);
            } else {
                SubscribeChannelPage.getInstance().removeRadio(radio);
            }
            // The flag flips only after the subscribe call, so the branch above acted on the old
            // state.
            radio.selected = !radio.selected;
            ((SelectableListAdapter) ((HeaderViewListAdapter) ((ListView) page.listView.getRefreshableView()).getAdapter()).getWrappedAdapter()).notifyDataSetChanged();
        }
    }
}
