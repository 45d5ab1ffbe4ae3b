/*
 * Stops the pull-to-refresh indicator on RadioListPage's list, reaching the page through the
 * PullUpRefreshListener that created it.
 */
package com.music.channel.radio.search;

class RefreshCompleteRunnable implements Runnable {
    final PullUpRefreshListener loader;

    RefreshCompleteRunnable(PullUpRefreshListener l) {
        loader = l;
    }

    @Override
    public void run() {
        loader.owner.pullListView.onRefreshComplete();
    }
}
