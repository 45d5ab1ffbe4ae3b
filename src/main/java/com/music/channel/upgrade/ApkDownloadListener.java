/*
 * Receives the outcome of the APK download that SoftwareUpgradeUI.downloadApk starts. Each
 * callback first closes the progress dialog that method showed. On success, the saved file is
 * handed to the system installer through a VIEW intent. Before launching, the file must exist, be
 * a non-empty regular file and carry exactly the same signing certificates as the running app. If
 * any check fails, nothing happens and no message is shown. onProgress is left empty, so the
 * dialog shows no byte count.
 */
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

class ApkDownloadListener implements DisplayUtils.DownloadListener{

	final SoftwareUpgradeUI	owner;
	final ProgressDialog	dialog;

	ApkDownloadListener(SoftwareUpgradeUI owner, ProgressDialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	/**
	 * A null path ends the callback right after the dialog is closed.
	 */
	public void onCompleted(String apkPath) {
		if (this.dialog.isShowing())
			this.dialog.dismiss();
		if (apkPath != null) {
			Intent intent = new Intent("android.intent.action.VIEW");
			File file = new File(apkPath);
			// Every condition must hold before the installer opens; for example, a zero-length
			// file or one signed with another certificate is dropped here without notice.
			if ((file != null) && (file.exists()) && (file.isFile()) && (file.length() > 0L) && hasMatchingSignatures(apkPath)) {
				intent.setDataAndType(Uri.parse("file://" + apkPath), "application/vnd.android.package-archive");
				// Needed when starting an activity from a non-activity context.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				try {
					this.owner.context.startActivity(intent);
				} catch (Exception e) {
					// Called on the download thread; showToast posts to the UI thread.
					RootScreen.getInstance().showToast(R.string.open_installer_failed, true);
				}
			}
		}
	}

	/**
	 * Reads the certificates of the archive and of the installed package. It returns false when
	 * either set is missing or empty, or when the installed package can't be found.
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
			// Compared as sets, so order and duplicates don't matter: installed {A,B} matches
			// archive {B,A}, while {A} against {A,B} fails.
			return new HashSet<Signature>(Arrays.asList(installedInfo.signatures)).equals(new HashSet<Signature>(Arrays.asList(archiveInfo.signatures)));
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/**
	 * On failure only the dialog is closed; the code and the message are not used.
	 */
	public void onErroe(int code, String msg) {
		if (this.dialog.isShowing())
			this.dialog.dismiss();
	}

	public void onProgress(long bytes) {
	}
}
