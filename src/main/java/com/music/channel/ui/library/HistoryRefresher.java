/*
 * Rebuilds the search history panel from the music_search_history preferences. Each key from
 * music_history1 to music_history4 that holds a value makes its matching slot visible with that
 * text. The container is shown only when at least one key held a value, and hidden otherwise. A
 * slot whose key is missing keeps whatever visibility it already had.
 */
package com.music.channel.ui.library;

import android.content.SharedPreferences;
import android.view.View;

import com.music.channel.R;
import com.music.channel.utils.ViewFinder;

class HistoryRefresher implements Runnable {
    final SearchPage owner;

    HistoryRefresher(SearchPage searchPage) {
        this.owner = searchPage;
    }

    @Override
    public void run() {
        // Turns true on the first stored entry and decides the container's visibility at the end.
        boolean show = false;
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences sp = this.owner.context.getSharedPreferences("music_search_history", 0);
        String his = sp.getString("music_history1", null);
        String history;
        if (his != null) {
            ViewFinder.$(this.owner.rootView, R.id.history_1).setVisibility(View.VISIBLE);
            ViewFinder.$(ViewFinder.$(this.owner.rootView, R.id.history_1).get(), R.id.title).setText(his);
            show = true;
        }
        history = sp.getString("music_history2", null);
        if (history != null) {
            ViewFinder.$(this.owner.rootView, R.id.history_2).setVisibility(View.VISIBLE);
            ViewFinder.$(ViewFinder.$(this.owner.rootView, R.id.history_2).get(), R.id.title).setText(history);
            show = true;
        }
        history = sp.getString("music_history3", null);
        if (history != null) {
            ViewFinder.$(this.owner.rootView, R.id.history_3).setVisibility(View.VISIBLE);
            ViewFinder.$(ViewFinder.$(this.owner.rootView, R.id.history_3).get(), R.id.title).setText(history);
            show = true;
        }
        history = sp.getString("music_history4", null);
        if (history != null) {
            ViewFinder.$(this.owner.rootView, R.id.history_4).setVisibility(View.VISIBLE);
            ViewFinder.$(ViewFinder.$(this.owner.rootView, R.id.history_4).get(), R.id.title).setText(history);
            show = true;
        }
        // Example: if only music_history2 and music_history3 are set, show is true, so the
        // container appears with those two slots filled.
        if (show) {
            ViewFinder.$(this.owner.rootView, R.id.search_histtory_container).show();
        } else {
            ViewFinder.$(this.owner.rootView, R.id.search_histtory_container).gone();
        }
    }
}
