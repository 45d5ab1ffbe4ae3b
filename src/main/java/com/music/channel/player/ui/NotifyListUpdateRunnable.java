/*
 * Runnable that asks the settings page's list view to redraw its rows from the current items and
 * upgrade state, used when the page is showing.
 */
package com.music.channel.player.ui;

import com.music.channel.R;
import com.music.channel.utils.ViewFinder;

class NotifyListUpdateRunnable implements Runnable {
    final SettingPage page;

    NotifyListUpdateRunnable(SettingPage source) {
        this.page = source;
    }

    @Override
    public void run() {
        ViewFinder.$(this.page.rootView, R.id.list_view).notifyDataSetChanged();
    }
}
