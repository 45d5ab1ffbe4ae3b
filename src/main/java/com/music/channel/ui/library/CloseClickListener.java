package com.music.channel.ui.library;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final SearchPage this$0;

    CloseClickListener(SearchPage searchPage) {
        this.this$0 = searchPage;
    }

    @Override
    public void onClick(View v) {
        // The clicked view is not used.
        this.this$0.clearSearchHistory();
    }
}
