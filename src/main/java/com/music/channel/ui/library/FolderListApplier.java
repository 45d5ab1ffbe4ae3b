/*
 * Runnable that gives a loaded audio list to the page of the AudioLoadCallback's task. It hides
 * the root screen's progress bar only after the items are set.
 */
package com.music.channel.ui.library;

import java.util.ArrayList;

import com.music.channel.ui.RootScreen;

class FolderListApplier implements Runnable {
    final AudioLoadCallback owner;
    final ArrayList list;

    FolderListApplier(AudioLoadCallback owner, ArrayList list) {
        this.owner = owner;
        this.list = list;
    }

    @Override
    public void run() {
        owner.task.page.setAudioItems(list);
        RootScreen.getInstance().hideProgressBar();
    }
}
