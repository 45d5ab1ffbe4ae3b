/*
 * Resets the search page when the clear control is tapped: it empties the input, swaps the cancel
 * button for the complete button, hides both result panels and passes null to showResults.
 */
package com.music.channel.ui.library;

import android.view.View;

import com.music.channel.R;
import com.music.channel.utils.ViewFinder;

class ClearClickListener implements View.OnClickListener {
    final SearchPage owner;

    ClearClickListener(SearchPage searchPage) {
        this.owner = searchPage;
    }

    @Override
    public void onClick(View v) {
        this.owner.searchInput.setText("");
        ViewFinder.$(this.owner.rootView, R.id.btn_cancel).gone();
        ViewFinder.$(this.owner.rootView, R.id.btn_complete).show();
        ViewFinder.$(this.owner.rootView, R.id.instant_search_list_view).gone();
        ViewFinder.$(this.owner.rootView, R.id.search_result_layer).gone();
        this.owner.showResults(null);
    }
}
