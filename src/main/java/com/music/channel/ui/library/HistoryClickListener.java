package com.music.channel.ui.library;

import android.view.View;

import com.music.channel.R;
import com.music.channel.utils.ViewFinder;

class HistoryClickListener implements View.OnClickListener {
    final SearchPage this$0;

    HistoryClickListener(SearchPage searchPage) {
        this.this$0 = searchPage;
    }

    @Override
    public void onClick(View v) {
        // Set before setText, which fires any text watchers registered on the input.
        this.this$0.suppressTextWatcher = true;
        // The keyword always comes from history_1's title; the clicked view v is never read.
        String histKeyword = ViewFinder.$(ViewFinder.$(this.this$0.rootView, (int) R.id.history_1).get(), (int) R.id.title).getText().toString().trim();
        this.this$0.searchInput.setText(histKeyword);
        ViewFinder.$(this.this$0.rootView, (int) R.id.btn_cancel).show();
        ViewFinder.$(this.this$0.rootView, (int) R.id.btn_complete).gone();
        ViewFinder.$(this.this$0.rootView, (int) R.id.instant_search_list_view).gone();
        ViewFinder.$(this.this$0.rootView, (int) R.id.search_result_layer).show();
        this.this$0.search(histKeyword);
    }
}
