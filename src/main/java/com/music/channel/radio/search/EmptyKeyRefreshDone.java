/*
 * Ends the list's pull-to-refresh state after a search was refused for an empty keyword.
 */
package com.music.channel.radio.search;

class EmptyKeyRefreshDone implements Runnable {

    final SearchResultPage page;

    EmptyKeyRefreshDone(SearchResultPage searchResultPage) {
        this.page = searchResultPage;
    }

    public void run() {
        page.listView.onRefreshComplete();
    }
}
