/*
 * Ends the list's refresh state for type 1204 searches, whose results come from the search info
 * itself.
 */
package com.music.channel.radio.search;

class RadioSearchRefreshDone implements Runnable {
    final SearchResultPage page;

    RadioSearchRefreshDone(SearchResultPage searchResultPage) {
        this.page = searchResultPage;
    }

    public void run() {
        page.listView.onRefreshComplete();
    }
}
