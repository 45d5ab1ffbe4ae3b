/*
 * Resets the search bar: it empties the input, hides the cancel button, shows the complete button
 * and hides the result layer, the reverse of a history click.
 */
package com.music.channel.radio.search;

import android.view.View;

import com.music.channel.R;
import com.music.channel.utils.ViewFinder;

class SearchClearListener implements View.OnClickListener {
    final RadioSearchView searchBar;

    SearchClearListener(RadioSearchView view) {
        searchBar = view;
    }

    public void onClick(View view) {
        searchBar.searchInput.setText("");
        ViewFinder.$(searchBar.container,
                R.id.btn_cancel).gone();
        ViewFinder.$(searchBar.container,
                R.id.btn_complete).show();
        ViewFinder.$(searchBar.container,
                R.id.search_result_layer).gone();
    }
}
