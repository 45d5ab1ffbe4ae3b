/*
 * Singleton page for upgrading this app itself; initInstance must run before getInstance, which
 * throws otherwise. onInitialize shows the installed version name from PackageManager and wires
 * the back and upgrade buttons. setVersionInfo later supplies the newest version and the APK URL.
 * The upgrade button calls downloadApk, which shows a spinner dialog, deletes any earlier file at
 * a fixed external storage path and starts DisplayUtils.loadAndSaveFile. ApkDownloadListener then
 * closes the dialog and opens the installer.
 */
package com.music.channel.upgrade;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.music.channel.MiSoundActivity;
import com.music.channel.R;
import com.music.channel.ui.MainAppScreen;
import com.music.channel.utils.BasePage;
import com.music.channel.utils.DisplayUtils;
import com.music.channel.utils.ViewFinder;

import java.io.File;

public class SoftwareUpgradeUI extends BasePage {

	private final static String TAG = SoftwareUpgradeUI.class.getSimpleName();

	protected static SoftwareUpgradeUI		instance	= null;

	/**
	 * Null until setVersionInfo supplies it; SoftwareUpgradeClickListener skips the download while
	 * it is null.
	 */
	String									apkUrl		= null;

	/**
	 * Creates and shows a dialog, so it runs on the UI thread; only ApkDownloadListener dismisses
	 * that dialog.
	 */
	void downloadApk(String url) {
		ProgressDialog dialog = new ProgressDialog(this.context);
		// Style 0 is the ProgressDialog spinner style, so no percentage is displayed.
		dialog.setProgressStyle(0);
		dialog.setTitle(this.context.getString(R.string.progress_bar));
		dialog.setMessage(this.context.getString(R.string.downloading_apk_please_wait));
		dialog.setIcon(android.R.drawable.stat_sys_download);
		// Not cancelable, so the back key can't close the dialog while the download runs.
		dialog.setCancelable(false);
		dialog.show();
		
		File dirFile = Environment.getExternalStorageDirectory();
		if (dirFile == null) {
			return;
		}

		// The file name is fixed, so each download targets the same file in the external storage
		// root.
		String apkFileName = dirFile.getAbsoluteFile() + "/MiGo_DirappUpgrade.apk";

		File apkFile = new File(apkFileName);
	
		// A leftover file from an earlier download is deleted before the new one is written to the
		// same path.
		if (apkFile.isFile() && apkFile.exists()) {
			apkFile.delete();
		}
		
		DisplayUtils.loadAndSaveFile(url, apkFileName, new ApkDownloadListener(this,dialog));
	}

	public static SoftwareUpgradeUI getInstance() {
		if (SoftwareUpgradeUI.instance == null) {
				throw new RuntimeException(TAG + ": Must called the initInstance() before to call getInstance().");
		}
		return SoftwareUpgradeUI.instance;
	}

	public static void initInstance(Context context, boolean shouldLogTrace) {
		SoftwareUpgradeUI.instance = new SoftwareUpgradeUI(context, shouldLogTrace);
	}

	protected SoftwareUpgradeUI(Context context, boolean shouldLogTrace) {
		super(context, shouldLogTrace);
	}

	public ViewGroup onCreateChildUIContainer() {
		return null;
	}

	public ViewGroup onCreateContainer() {
		return (ViewGroup) View.inflate(this.context, R.layout.mi_sound_main_app_setting_software_upgrade, null);
	}

	public void onFinalize() {
	}

	public void onHide() {
	}

	/**
	 * The installed versionName is read with flags 0; if the package lookup throws, the current
	 * version text stays as the layout defines it.
	 */
	public void onInitialize() {
		ViewFinder.$(this.container).setPadding(0, MiSoundActivity.STATUS_BAR_HEIGHT, 0, 0);
		ViewFinder.$(this.container, R.id.title).setText(this.context.getString(R.string.software_upgrade));
		ViewFinder.$(this.container, R.id.btn_back).setOnClickListener(new SoftwareUpgradeBackClickListener(this));
		PackageManager packageManager = this.context.getPackageManager();

		PackageInfo packageInfo = null;
		try {
			packageInfo = packageManager.getPackageInfo(this.context.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		if (packageInfo != null)
			ViewFinder.$(this.container, R.id.current_version_number).setText(this.context.getString(R.string.current_version, new Object[] { packageInfo.versionName }));
		ViewFinder.$(this.container, R.id.btn_upgrade_now).setOnClickListener(new SoftwareUpgradeClickListener(this));
	}

	public boolean onKeyEvent(KeyEvent event) {
		boolean handled = true;
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			MainAppScreen.getInstance().switchChildUI(MainAppScreen.CHILD_ID_UPGRADE_HELPER, handled, R.anim.push_left_in, R.anim.push_right_out);
		}else {
			handled = false;
		}
		return handled;
	}

	public void onShow(boolean flag) {
	}

	/**
	 * apkUrl is stored even when null, which clears an earlier URL and makes the upgrade click do
	 * nothing; a null newestVersion leaves the text unchanged.
	 */
	public void setVersionInfo(String newestVersion, String apkUrl) {
		if (newestVersion != null)
			ViewFinder.$(this.container, R.id.the_newest_version_number).setText(this.context.getString(R.string.the_newest_version, new Object[] { newestVersion }));
		this.apkUrl = apkUrl;
	}
}
