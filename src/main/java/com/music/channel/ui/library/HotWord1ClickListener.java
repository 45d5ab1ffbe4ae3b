/*
 * Copies the first hot word's title into the search box and runs a full search on it, with the
 * cancel button and the results layer shown.
 */
package com.music.channel.ui.library;

import android.view.View;

import com.music.channel.R;
import com.music.channel.utils.ViewFinder;

class HotWord1ClickListener implements View.OnClickListener {
    final SearchPage page;

    HotWord1ClickListener(SearchPage searchPage) {
        page = searchPage;
    }

    @Override
    public void onClick(View v) {
        // Consumed by the text watcher on the next change, which is the setText below, so no
        // instant suggestion request starts.
        page.suppressTextWatcher = true;
        String hotKey = ViewFinder.$(ViewFinder.$(page.rootView, R.id.hot_1).get(),
                R.id.title).getText().toString().trim();
        page.searchInput.setText(hotKey);
        ViewFinder.$(page.rootView, R.id.btn_cancel).show();
        ViewFinder.$(page.rootView, R.id.btn_complete).gone();
        ViewFinder.$(page.rootView, R.id.instant_search_list_view).gone();
        ViewFinder.$(page.rootView, R.id.search_result_layer).show();
        page.search(hotKey);
    }
}
