/*
 * Reruns the search held in the second history slot: its trimmed title text fills the input and is
 * searched at once.
 */
package com.music.channel.radio.search;

import android.view.View;

import com.music.channel.R;
import com.music.channel.utils.ViewFinder;

class HistoryItem2ClickListener implements View.OnClickListener {
    final RadioSearchView searchView;

    HistoryItem2ClickListener(RadioSearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public void onClick(View v) {
        // Set before setText so that SearchTextWatcher skips its reset for this programmatic edit
        // and clears the flag itself.
        searchView.searchPending = true;

        String name = ViewFinder.$(ViewFinder.$(searchView.rootView, R.id.history_2).get(), R.id.title).getText().toString().trim();
        searchView.searchInput.setText(name);
        ViewFinder.$(searchView.rootView, R.id.btn_cancel).show();
        ViewFinder.$(searchView.rootView, R.id.btn_complete).gone();
        ViewFinder.$(searchView.rootView, R.id.search_result_layer).show();

        searchView.search(name);
    }
}
