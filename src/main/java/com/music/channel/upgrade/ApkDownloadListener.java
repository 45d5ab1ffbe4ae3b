package com.music.channel.upgrade;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;

import com.music.channel.R;
import com.music.channel.ui.RootScreen;
import com.music.channel.utils.DisplayUtils;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

/**
 * Closes the progress dialog and opens the installer for a downloaded package.
 */
class ApkDownloadListener implements DisplayUtils.DownloadListener{

	final SoftwareUpgradeUI	owner;
	final ProgressDialog	dialog;

	ApkDownloadListener(SoftwareUpgradeUI paramSoftwareUpgradeUI, ProgressDialog paramProgressDialog) {
		this.owner = paramSoftwareUpgradeUI;
		this.dialog = paramProgressDialog;
	}

	public void onCompleted(String paramString) {
		// Dismissing first means the dialog closes whether or not an install starts.
		if (this.dialog.isShowing())
			this.dialog.dismiss();
		if (paramString != null) {
			Intent localIntent = new Intent("android.intent.action.VIEW");
			File localFile = new File(paramString);
			// The install starts only for a non-empty file signed exactly like this app.
			if ((localFile != null) && (localFile.exists()) && (localFile.isFile()) && (localFile.length() > 0L) && hasMatchingSignatures(paramString)) {
				localIntent.setDataAndType(Uri.parse("file://" + paramString), "application/vnd.android.package-archive");
				// Same value as Intent.FLAG_ACTIVITY_NEW_TASK, needed when starting an activity
				// from a non-activity context.
				localIntent.addFlags(268435456);
				try {
					this.owner.context.startActivity(localIntent);
				} catch (Exception localException3) {
					// Called on the download thread; showToast posts to the UI thread.
					RootScreen.getInstance().showToast(R.string.open_installer_failed, true);
				}
			}
		}
	}

	/**
	 * The signer sets are compared as sets, so order does not matter. An empty or unreadable set
	 * on either side gives false.
	 */
	private boolean hasMatchingSignatures(String apkPath) {
		PackageManager pm = this.owner.context.getPackageManager();
		PackageInfo archiveInfo = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
		if (archiveInfo == null || archiveInfo.signatures == null || archiveInfo.signatures.length == 0)
			return false;
		try {
			PackageInfo installedInfo = pm.getPackageInfo(this.owner.context.getPackageName(), PackageManager.GET_SIGNATURES);
			if (installedInfo.signatures == null || installedInfo.signatures.length == 0)
				return false;
			return new HashSet<Signature>(Arrays.asList(installedInfo.signatures)).equals(new HashSet<Signature>(Arrays.asList(archiveInfo.signatures)));
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/**
	 * An error only closes the dialog; no install follows.
	 */
	public void onErroe(int paramInt, String paramString) {
		if (this.dialog.isShowing())
			this.dialog.dismiss();
	}

	public void onProgress(long paramLong) {
	}
}
