/*
 * Singleton page showing the app version on the upgrade log screen. onInitialize pads the page
 * below the status bar, sets the title and back button, then fills the version view. That view
 * holds the package versionName plus a suffix chosen by the version_type string. The back key and
 * the back button both return to the upgrade helper page, and setUpgradeLog later replaces the
 * same view's text while the page is showing.
 */
package com.music.channel.upgrade;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.music.channel.MiSoundActivity;
import com.music.channel.R;
import com.music.channel.ui.MainAppScreen;
import com.music.channel.utils.BasePage;
import com.music.channel.utils.ViewFinder;

public class UpgradeLogLayer extends BasePage {

	private static final String TAG = UpgradeLogLayer.class.getSimpleName();
	/**
	 * Holds the single instance; it is set only by initInstance, and each call replaces the
	 * earlier one.
	 */
	protected static UpgradeLogLayer instance = null;

	protected UpgradeLogLayer(Context context, boolean showBack) {
		super(context, showBack);
	}
	
	/**
	 * Get the singleton UpgradeLogLayer instance.
	 * @return Return the singleton UpgradeLogLayer instance.
	 */
	public static UpgradeLogLayer getInstance() {
		// Throws instead of creating an instance, so initInstance must run before any caller asks
		// for it.
		if (instance == null) {
			throw new RuntimeException(TAG + ": Must called the initInstance() before to call getInstance().");
		}
		return instance;
	}
	
	/**
	 * Initialize the singleton UpgradeLogLayer instance.
	 */
	public static void initInstance(Context context, boolean showBack) {
		instance = new UpgradeLogLayer(context, showBack);
	}

	@Override
	public ViewGroup onCreateContainer() {
		return (ViewGroup) View.inflate(context, R.layout.mi_sound_main_app_setting_upgrade_helper_log, null);
	}

	@Override
	public ViewGroup onCreateChildUIContainer() {
		// Returns null, so this page provides no child container.
		return null;
	}

	@Override
	public void onInitialize() {
		// Top padding equals the status bar height, so content starts below it.
		ViewFinder.$(rootView).setPadding(0, MiSoundActivity.STATUS_BAR_HEIGHT, 0, 0);
		ViewFinder.$(rootView, R.id.title).setText(context.getString(R.string.upgrade_log));
		ViewFinder.$(rootView, R.id.btn_back).setOnClickListener(new UpgradeLogBackClickListener(this));
		PackageManager manager = context.getPackageManager();
		PackageInfo info = null;
		try {
			// Flag 0 asks for no extra package details; only versionName is read.
			info = manager.getPackageInfo(context.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e1) {
			e1.printStackTrace();
		}
		// If the package lookup fails, the version view is left untouched.
		if (info != null) {
			String versionInfo = info.versionName;
			String versionUsage = context.getString(R.string.version_type);
			// Example: versionName 1.2 with version_type test shows 1.2 followed by the
			// test_version string. Any other version_type value adds no suffix.
			if (versionUsage != null) {
				if ("release".equals(versionUsage)) {
					versionInfo += context.getString(R.string.release_version);
				}
				else if ("test".equals(versionUsage)){
					versionInfo += context.getString(R.string.test_version);
				}
				else if ("devel".equals(versionUsage)) {
					versionInfo += context.getString(R.string.develop_version);
				}
			}
			ViewFinder.$(rootView, R.id.version_number).setText(versionInfo);
		}
	}
	
	@Override
	public void onFinalize() {
		
	}

	@Override
	public void onShow(boolean firstTime) {

	}

	@Override
	public void onHide() {

	}

	@Override
	public boolean onKeyEvent(KeyEvent event) {
		boolean result = true;
		// The back key is consumed (true) after switching pages; every other key returns false.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			MainAppScreen.getInstance().switchChildUI(MainAppScreen.CHILD_ID_UPGRADE_HELPER, true, R.anim.push_left_in, R.anim.push_right_out);
		}
		else {
			result = false;
		}
		return result;
	}

	public void setUpgradeLog(String log) {
		// The visibility check goes through getInstance, which throws if initInstance never ran.
		// The text goes into version_number, the same view onInitialize fills.
		if (getInstance().isShowing() && rootView != null) {
			ViewFinder.$(rootView, R.id.version_number).setText(log);
		}
	}

}
