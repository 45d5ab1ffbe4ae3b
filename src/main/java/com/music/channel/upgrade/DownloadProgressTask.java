/*
 * Applies one download progress report on the UI: it hides the upgrade marker, writes the percent
 * text and moves the progress line.
 */
package com.music.channel.upgrade;

import com.music.channel.R;
import com.music.channel.utils.ViewFinder;

class DownloadProgressTask implements Runnable {
    final DownloadCallback callback;
    final long progress;

    DownloadProgressTask(DownloadCallback downloadCallback, long progress) {
    	callback = downloadCallback;
        this.progress = progress;
    }

    @Override
    public void run() {
        ViewFinder.$(callback.owner.rootView, R.id.software_has_upgrade).gone();
        ViewFinder.$(callback.owner.rootView, R.id.software_upgrade_percent).setText(callback.owner.softwareProgressLine.getPercent() + "%");
        // The percent text is read before setProgress runs, so it shows the percentage from the
        // line's previous position.
        callback.owner.softwareProgressLine.setProgress((int)progress);
    }
}
