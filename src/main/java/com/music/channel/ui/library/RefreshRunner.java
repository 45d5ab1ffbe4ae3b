/*
 * Runnable that rebuilds the phone-storage page's tabs by calling initAllTabs on the owner when
 * run.
 */
package com.music.channel.ui.library;

class RefreshRunner implements Runnable {

    final PhoneStoragePage owner;

    RefreshRunner(PhoneStoragePage owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.initAllTabs();
    }
}
