/*
 * Starts the search scheduled by setSearchInfo. It shows the progress bar, which the search paths
 * hide again. It shows the add-all button only for collapsed groups, sets the title from the path
 * and requests page 0.
 */
package com.music.channel.radio.search;

import com.music.channel.R;
import com.music.channel.ui.RootScreen;
import com.music.channel.utils.ViewFinder;

class ShowSearchRunnable implements Runnable {
    final SearchResultPage page;

    ShowSearchRunnable(SearchResultPage page) {
        this.page = page;
    }

    public void run() {
        RootScreen.getInstance().showProgressBar();
        if (page.searchInfo.collapsed) {
            ViewFinder.$(page.container, R.id.btn_add_all_music).show();
        } else {
            ViewFinder.$(page.container, R.id.btn_add_all_music).gone();
        }
        ViewFinder.$(page.container, R.id.title).setText(page.searchInfo.path);
        page.searchPage(0);
    }
}
