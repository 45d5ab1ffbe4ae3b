/*
 * On any click, asks the owning page to clear its search history; the clicked view is not read.
 */
package com.music.channel.ui.library;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final SearchPage owner;

    CloseClickListener(SearchPage searchPage) {
        this.owner = searchPage;
    }

    @Override
    public void onClick(View v) {
        this.owner.clearSearchHistory();
    }
}
