/*
 * Clears the search bar's history when the view it is attached to is clicked.
 */
package com.music.channel.radio.search;

import android.view.View;

class SearchBackListener implements View.OnClickListener {
    final RadioSearchView searchBar;

    SearchBackListener(RadioSearchView view) {
        searchBar = view;
    }

    public void onClick(View view) {
        searchBar.clearHistory();
    }
}
