/*
 * Runs a search when the keyboard's search action fires. It hides the soft keyboard if the input
 * method is active, shows the result layer, searches the trimmed input and then saves that input
 * to history.
 */
package com.music.channel.radio.search;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.music.channel.R;
import com.music.channel.utils.ViewFinder;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final RadioSearchView searchView;

    SearchEditorActionListener(RadioSearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public boolean onEditorAction(TextView textview, int actionId, KeyEvent keyevent) {
        boolean flag = false;
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            InputMethodManager inputmethodmanager = (InputMethodManager) searchView.activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            if (inputmethodmanager.isActive()) {
                inputmethodmanager.toggleSoftInput(1, InputMethodManager.HIDE_NOT_ALWAYS);
            }

            ViewFinder.$(searchView.rootView, R.id.search_result_layer).show();

            String search = searchView.searchInput.getText().toString().trim();
            searchView.search(search);
            searchView.saveHistory(search);
            // Returning true only for the search action claims that event; every other action
            // returns false and keeps its default handling.
            flag = true;
        }
        return flag;
    }
}
