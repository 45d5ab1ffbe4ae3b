/*
 * Turns edits in the search box into instant suggestions; only afterTextChanged acts. It skips one
 * change when the page's suppressTextWatcher flag is set, hides both lists and clears suggestions
 * for an empty key, and for a new trimmed key shows the suggestion list and sends a request with a
 * fresh id. lastQuery holds the previous trimmed key so unchanged text sends nothing.
 */
package com.music.channel.ui.library;

import android.text.Editable;
import android.text.TextWatcher;

import com.music.channel.R;
import com.music.channel.source.cp.music.XiaoMiProvider;
import com.music.channel.utils.ViewFinder;

class SearchTextWatcher implements TextWatcher {
    final SearchPage page;
    private String lastQuery;

    SearchTextWatcher(SearchPage searchPage) {
        page = searchPage;
        lastQuery = null;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The flag is cleared here, so it covers only the single change right after it is set.
        if (page.suppressTextWatcher) {
            page.suppressTextWatcher = false;
            return;
        }
        String searchKey = page.searchInput.getText().toString().trim();
        // An empty key hides both lists and clears the suggestions. A key equal to the last after
        // trimming, as going from "abc" to "abc ", leaves the current results shown.
        if (null == searchKey || searchKey.equals("")) {
            ViewFinder.$(page.rootView, R.id.instant_search_list_view)
                    .gone();
            ViewFinder.$(page.rootView, R.id.search_result_layer).gone();
            page.showResults(null);
        } else if (!searchKey.equals(lastQuery)) {
            ViewFinder.$(page.rootView, R.id.btn_cancel).show();
            ViewFinder.$(page.rootView, R.id.btn_complete).gone();
            ViewFinder.$(page.rootView, R.id.instant_search_list_view)
                    .show();
            ViewFinder.$(page.rootView, R.id.search_result_layer).gone();
            // The id is stamped before the request so SearchResultCallback can match the reply to
            // it.
            page.searchRequestId = System.currentTimeMillis();
            XiaoMiProvider.doSearchStereo(page.searchRequestId,
                            page.context,
                            searchKey,
                            0,
                            20,
                            true,
                            new SearchResultCallback(this));
        }
        // Updated on every handled change, empty text included, so clearing the box and retyping
        // the same key sends a new request.
        lastQuery = searchKey;
    }
}
