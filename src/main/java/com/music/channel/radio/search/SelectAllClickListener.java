/*
 * Toggles every loaded radio in RadioListPage between added and removed in SubscribeChannelPage,
 * then redraws the list.
 */
package com.music.channel.radio.search;

import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.music.channel.data.AlbumOrRadio;
import com.music.channel.player.ui.SubscribeChannelPage;
import com.music.channel.utils.SelectableListAdapter;

class SelectAllClickListener implements View.OnClickListener {
    /**
     * Tracks only this listener's own clicks, not the items' flags: it starts false, so the first
     * click selects all, and single changes made in between do not alter it.
     */
    private boolean selectAll;
    final RadioListPage owner;

    SelectAllClickListener(RadioListPage c) {
        owner = c;
        selectAll = false;
    }

    @Override
    public void onClick(View v) {
        if (selectAll) {
            for (AlbumOrRadio radio : owner.radios) {
                if (radio != null) {
                    radio.selected = false;
                    SubscribeChannelPage.getInstance().removeRadio(radio);
                }
            }
            selectAll = false;
        } else {
            for (AlbumOrRadio radio : owner.radios) {
                // Items already selected are skipped so addRadio is not called twice for them;
                // removal in the other branch runs for every non-null item.
                if (radio != null && !radio.selected) {
                    radio.selected = true;
                    SubscribeChannelPage.getInstance().addRadio(radio);
                }
            }
            selectAll = true;
        }

        SelectableListAdapter adapter = (SelectableListAdapter) ((HeaderViewListAdapter) ((ListView) owner.pullListView.getRefreshableView()).getAdapter()).getWrappedAdapter();
        adapter.notifyDataSetChanged();
    }
}
