/*
 * Puts the fourth history entry's title into the search box and searches it, swapping the
 * suggestion list for the results layer; the history order is not changed.
 */
package com.music.channel.ui.library;

import android.view.View;

import com.music.channel.R;
import com.music.channel.utils.ViewFinder;

class HistoryItem4ClickListener implements View.OnClickListener {
    final SearchPage page;

    HistoryItem4ClickListener(SearchPage searchPage) {
        page = searchPage;
    }

    @Override
    public void onClick(View v) {
        // Makes the text watcher ignore the programmatic setText below, so only the full search
        // runs.
        page.suppressTextWatcher = true;
        String searchKey = ViewFinder
                .$(ViewFinder.$(page.rootView, R.id.history_4).get(),
                        R.id.title).getText().toString().trim();
        page.searchInput.setText(searchKey);
        ViewFinder.$(page.rootView, R.id.btn_cancel).show();
        ViewFinder.$(page.rootView, R.id.btn_complete).gone();
        ViewFinder.$(page.rootView, R.id.instant_search_list_view).gone();
        ViewFinder.$(page.rootView, R.id.search_result_layer).show();
        page.search(searchKey);
    }
}
