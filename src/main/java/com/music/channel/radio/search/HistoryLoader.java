/*
 * Fills the search-history panel from the private preferences file radio_search_history, which
 * holds up to four past queries under the keys radio_history1 to radio_history4. Each stored key
 * makes its slot visible and uses the saved text as that slot's title. A missing key leaves its
 * slot's visibility as it already was. The whole record layer is shown if at least one key exists
 * and hidden otherwise.
 */
package com.music.channel.radio.search;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.music.channel.R;
import com.music.channel.utils.ViewFinder;

class HistoryLoader implements Runnable {
    final RadioSearchView searchView;

    HistoryLoader(RadioSearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public void run() {
        // Becomes true as soon as any slot is filled, and it alone decides whether the record
        // layer is shown.
        boolean flag = false;
        SharedPreferences sharedpreferences = searchView.activity.getSharedPreferences("radio_search_history", Context.MODE_PRIVATE);
        String s;
        // getString yields null only for an absent key, so this test is what marks a slot as
        // missing.
        if ((s = sharedpreferences.getString("radio_history1", null)) != null) {
            ViewFinder.$(searchView.rootView, R.id.history_1).setVisibility(View.VISIBLE);
            ViewFinder.$(ViewFinder.$(searchView.rootView, R.id.history_1).get(), R.id.title).setText(s);
            flag = true;
        }
        if ((s = sharedpreferences.getString("radio_history2", null)) != null) {
            ViewFinder.$(searchView.rootView, R.id.history_2).setVisibility(View.VISIBLE);
            ViewFinder.$(ViewFinder.$(searchView.rootView, R.id.history_2).get(), R.id.title).setText(s);
            flag = true;
        }
        if ((s = sharedpreferences.getString("radio_history3", null)) != null) {
            ViewFinder.$(searchView.rootView, R.id.history_3).setVisibility(View.VISIBLE);
            ViewFinder.$(ViewFinder.$(searchView.rootView, R.id.history_3).get(), R.id.title).setText(s);
            flag = true;
        }
        if ((s = sharedpreferences.getString("radio_history4", null)) != null) {
            ViewFinder.$(searchView.rootView, R.id.history_4).setVisibility(View.VISIBLE);
            ViewFinder.$(ViewFinder.$(searchView.rootView, R.id.history_4).get(), R.id.title).setText(s);
            flag = true;
        }
        if (flag) {
            ViewFinder.$(searchView.rootView, R.id.search_record_layer).show();
        } else {
            ViewFinder.$(searchView.rootView, R.id.search_record_layer).gone();
        }
    }
}
