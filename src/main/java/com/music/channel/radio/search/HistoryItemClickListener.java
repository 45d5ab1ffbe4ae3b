/*
 * Runs a search from a history entry. It reads the title of the history_1 view in the search bar's
 * container and fills the input with it. It then shows the cancel button, hides the complete
 * button, shows the result layer and starts the search.
 */
package com.music.channel.radio.search;

import android.view.View;

import com.music.channel.R;
import com.music.channel.utils.ViewFinder;

class HistoryItemClickListener implements View.OnClickListener {
    final RadioSearchView searchBar;

    HistoryItemClickListener(RadioSearchView view) {
        searchBar = view;
    }

    public void onClick(View view) {
        searchBar.searchPending = true;
        View itemview = ViewFinder.$(searchBar.container, R.id.history_1).get();
        // The entry text is trimmed, then used as the query.
        String name = ViewFinder.$(itemview, R.id.title).getText().toString().trim();
        searchBar.searchInput.setText(name);
        ViewFinder.$(searchBar.container, R.id.btn_cancel).show();
        ViewFinder.$(searchBar.container, R.id.btn_complete).gone();
        ViewFinder.$(searchBar.container, R.id.search_result_layer).show();
        searchBar.search(name);
    }
}
