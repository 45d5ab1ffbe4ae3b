/*
 * Runs after a delay once a song suggestion is picked: it swaps the suggestion list for the
 * results layer, then searches the trimmed input and records it in history.
 */
package com.music.channel.ui.library;

import com.music.channel.R;
import com.music.channel.utils.ViewFinder;

class ClearSearchInputTask implements Runnable {
    final SearchItemClickListener listener;

    ClearSearchInputTask(SearchItemClickListener searchItemClickListener) {
        listener = searchItemClickListener;
    }

    @Override
    public void run() {
        ViewFinder.$(listener.page.rootView, R.id.instant_search_list_view)
                .gone();
        ViewFinder.$(listener.page.rootView, R.id.search_result_layer)
                .show();
        // The text is read when the task runs, so it sees the text that was set before the task
        // was scheduled.
        String key = listener.page.searchInput.getText().toString().trim();
        listener.page.search(key);
        listener.page.saveSearchHistory(key);
    }
}
