/*
 * Bridges download events to UI tasks: completion, error and progress each become a Runnable
 * handed to UpgradeHelper.run. On completion it first hashes the file and passes along whether the
 * hash matched upgradeState.md5.
 */
package com.music.channel.upgrade;

import com.music.channel.utils.DisplayUtils;

class DownloadCallback implements DisplayUtils.DownloadListener {
    final UpgradeHelper owner;
    
    DownloadCallback(UpgradeHelper helper) {
        this.owner = helper;
    }

    @Override
    public void onCompleted(String filePath) {
        // Verify the downloaded file against the expected MD5 when one is known
        boolean md5Equal = true;
        // With no expected MD5 the check is skipped and the file counts as matching; a null path
        // or a differing or null hash marks it as failed.
        if (this.owner.upgradeState.md5 != null) {
            if (filePath != null) {
                String md5 = DisplayUtils.makeMD5ForFile(filePath);
                if (md5 != null && md5.equals(this.owner.upgradeState.md5)) {
                    md5Equal = true;
                } else {
                    md5Equal = false;
                }
            } else {
                md5Equal = false;
            }
        }
        UpgradeHelper.getInstance().run(new DownloadCompleteTask(this, filePath, md5Equal));
    }

    @Override
    public void onErroe(int code, String message) {
        UpgradeHelper.getInstance().run(new DownloadErrorTask(this));
    }

    @Override
    public void onProgress(long progress) {
        UpgradeHelper.getInstance().run(new DownloadProgressTask(this, progress));
    }
}
