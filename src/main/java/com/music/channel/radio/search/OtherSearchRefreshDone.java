/*
 * Ends the list's refresh state when the search type has no matching search, leaving the list
 * unchanged.
 */
package com.music.channel.radio.search;

class OtherSearchRefreshDone implements Runnable {
    final SearchResultPage page;

    OtherSearchRefreshDone(SearchResultPage searchResultPage) {
        this.page = searchResultPage;
    }

    public void run() {
        page.listView.onRefreshComplete();
    }
}
