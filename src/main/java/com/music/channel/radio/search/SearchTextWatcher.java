/*
 * Reacts to edits of the search box by hiding the result layer until a search is actually run. A
 * programmatic edit flagged by searchPending is skipped once, and the flag is cleared. For any
 * other edit, non-empty text that differs from the previous value also shows the cancel button and
 * hides the complete button.
 */
package com.music.channel.radio.search;

import android.text.Editable;
import android.text.TextWatcher;

import com.music.channel.R;
import com.music.channel.utils.ViewFinder;

class SearchTextWatcher implements TextWatcher {
    private String lastText;
    final RadioSearchView searchView;

    SearchTextWatcher(RadioSearchView searchView) {
        this.searchView = searchView;
        lastText = null;
    }

    @Override
    public void onTextChanged(CharSequence charsequence, int i, int j, int k) {
    }

    @Override
    public void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (searchView.searchPending) {
            searchView.searchPending = false;
        } else {
            String search = searchView.searchInput.getText().toString().trim();
            if (search != null && !search.equals("") && !search.equals(lastText)) {
                ViewFinder.$(searchView.rootView, R.id.btn_cancel).show();
                ViewFinder.$(searchView.rootView, R.id.btn_complete).gone();
                ViewFinder.$(searchView.rootView, R.id.search_result_layer).gone();
            } else {
                ViewFinder.$(searchView.rootView, R.id.search_result_layer).gone();
            }
            // lastText is updated even when the input is empty, so retyping the earlier text after
            // clearing the box counts as new.
            lastText = search;
        }
    }
}
