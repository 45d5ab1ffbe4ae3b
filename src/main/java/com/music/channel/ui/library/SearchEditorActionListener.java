/*
 * Runs a full search when the keyboard's search action is pressed: it hides the soft keyboard,
 * swaps the suggestion list for the results layer, searches the trimmed input and saves it to
 * history. Only the search action returns true; any other action returns false so it keeps its
 * default handling.
 */
package com.music.channel.ui.library;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.music.channel.R;
import com.music.channel.utils.ViewFinder;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final SearchPage page;

    SearchEditorActionListener(SearchPage searchPage) {
        page = searchPage;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            InputMethodManager imm = (InputMethodManager) page.context
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            // toggleSoftInput toggles instead of only hiding, so it is called only while the input
            // method reports itself active.
            if (imm.isActive()) {
                imm.toggleSoftInput(
                        InputMethodManager.HIDE_IMPLICIT_ONLY,
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
            ViewFinder.$(page.rootView, R.id.instant_search_list_view)
                    .gone();
            ViewFinder.$(page.rootView, R.id.search_result_layer).show();
            String searchKey = page.searchInput.getText().toString().trim();
            // search comes before saveSearchHistory, and history is saved even when search drops
            // the call for coming too soon.
            page.search(searchKey);
            page.saveSearchHistory(searchKey);
            return true;
        }
        return false;
    }
}
