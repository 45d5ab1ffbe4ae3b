/*
 * Runs a search for a saved history keyword. It fills the input, shows the cancel button and the
 * result layer, hides the instant list and calls the page's search with that keyword.
 */
package com.music.channel.ui.library;

import android.view.View;

import com.music.channel.R;
import com.music.channel.utils.ViewFinder;

class HistoryClickListener implements View.OnClickListener {
    final SearchPage owner;

    HistoryClickListener(SearchPage searchPage) {
        this.owner = searchPage;
    }

    @Override
    public void onClick(View v) {
        // Raised before the input text is changed below.
        this.owner.suppressTextWatcher = true;
        // Reads the title text of the history_1 slot and trims surrounding whitespace before it
        // fills the input and drives the search.
        String histKeyword = ViewFinder.$(ViewFinder.$(this.owner.rootView, R.id.history_1).get(), R.id.title).getText().toString().trim();
        this.owner.searchInput.setText(histKeyword);
        ViewFinder.$(this.owner.rootView, R.id.btn_cancel).show();
        ViewFinder.$(this.owner.rootView, R.id.btn_complete).gone();
        ViewFinder.$(this.owner.rootView, R.id.instant_search_list_view).gone();
        ViewFinder.$(this.owner.rootView, R.id.search_result_layer).show();
        this.owner.search(histKeyword);
    }
}
