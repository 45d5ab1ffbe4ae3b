/*
 * Runnable that stops the single-music list's pull-to-refresh indicator when an audio pull-up has
 * nothing more to load.
 */
package com.music.channel.ui.library;

class AudioPullUpCompleteTask implements Runnable {

    final AudioPullUpListener task;

    AudioPullUpCompleteTask(AudioPullUpListener audioPullUpListener) {
        this.task = audioPullUpListener;
    }

    @Override
    public void run() {
        this.task.owner.singleMusicListView.onRefreshComplete();
    }
}
