/*
 * Reloads RadioListPage from its first page by calling loadPage(0).
 */
package com.music.channel.radio.search;

class RefreshRunnable implements Runnable {
    final RadioListPage owner;

    RefreshRunnable(RadioListPage c) {
        owner = c;
    }

    @Override
    public void run() {
        owner.loadPage(0);
    }
}
