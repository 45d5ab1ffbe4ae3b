package com.music.channel.radio.search;

class RefreshRunnable implements Runnable {
    final RadioListPage owner;

    RefreshRunnable(RadioListPage c) {
        owner = c;
    }

    @Override
    public void run() {
        // Reloads from the start by passing 0 instead of the loaded count.
        RadioListPage.access$2000(owner, 0);
    }
}
