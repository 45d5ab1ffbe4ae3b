package com.music.channel.utils;

/**
 * Ends a switch animation of the owner that has not reported its end by the time it should have
 * run out, as when the views are not drawn.
 */
final class AnimationEndTask implements Runnable {
    final BasePage owner;
    final BasePage showingPage;
    final BasePage hidingPage;

    AnimationEndTask(BasePage owner, BasePage showingPage, BasePage hidingPage) {
        this.owner = owner;
        this.showingPage = showingPage;
        this.hidingPage = hidingPage;
    }

    @Override
    public void run() {
        // Only the switch this task was made for is ended, not a later one.
        if ((showingPage != null && owner.showingPage == showingPage)
                || (hidingPage != null && owner.hidingPage == hidingPage)) {
            owner.finishAnimation();
        }
    }
}
