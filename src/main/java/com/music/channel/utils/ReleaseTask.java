package com.music.channel.utils;

/**
 * Drops a page that a switch left, once the code that switched is done: it may still read the
 * views of the page it leaves right after the switch.
 */
final class ReleaseTask implements Runnable {
    final BasePage page;

    ReleaseTask(BasePage page) {
        this.page = page;
    }

    @Override
    public void run() {
        // A page shown again in the meantime is kept.
        if (!page.showing) {
            BasePage.finishHide(page, true);
        }
    }
}
