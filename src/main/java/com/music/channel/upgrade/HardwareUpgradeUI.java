/*
 * Singleton page offering a hardware upgrade; initInstance must run before getInstance, which
 * throws otherwise. It shows the current and newest version numbers that setVersionInfo pushes in.
 * The back button and the back key return to the upgrade helper page. The upgrade button hands
 * over to UpgradeProgressUI through StartUpgradeClickListener.
 */
package com.music.channel.upgrade;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.music.channel.MiSoundActivity;
import com.music.channel.R;
import com.music.channel.ui.MainAppScreen;
import com.music.channel.utils.BasePage;
import com.music.channel.utils.ViewFinder;

public class HardwareUpgradeUI extends BasePage {

	private final static String TAG = HardwareUpgradeUI.class.getSimpleName();

	protected static HardwareUpgradeUI	instance	= null;


	public static HardwareUpgradeUI getInstance() {
		if (HardwareUpgradeUI.instance == null) {
				throw new RuntimeException(TAG + ": Must called the initInstance() before to call getInstance().");
		}
		return HardwareUpgradeUI.instance;
	}

	/**
	 * Each call builds a new page and replaces the stored one.
	 */
	public static void initInstance(Context context, boolean shouldLogTrace) {
		HardwareUpgradeUI.instance = new HardwareUpgradeUI(context, shouldLogTrace);
	}

	protected HardwareUpgradeUI(Context context, boolean shouldLogTrace) {
		super(context, shouldLogTrace);
	}

	public ViewGroup onCreateChildUIContainer() {
		return null;
	}

	public ViewGroup onCreateContainer() {
		return (ViewGroup) View.inflate(this.context, R.layout.mi_sound_main_app_setting_hardware_upgrade, null);
	}

	public void onFinalize() {
	}

	public void onHide() {
	}

	public void onInitialize() {
		ViewFinder.$(this.container).setPadding(0, MiSoundActivity.STATUS_BAR_HEIGHT, 0, 0);
		ViewFinder.$(this.container, R.id.title).setText(this.context.getString(R.string.hardware_upgrade));
		ViewFinder.$(this.container, R.id.btn_back).setOnClickListener(new HardwareUpgradeBackClickListener(this));
		// Starting the upgrade switches to the progress page first and then calls startUpgrade on
		// that page.
		ViewFinder.$(this.container, R.id.btn_upgrade_now).setOnClickListener(new StartUpgradeClickListener(this));
	}

	/**
	 * Returns true only for the back key, after switching to the upgrade helper page.
	 */
	public boolean onKeyEvent(KeyEvent event) {
		boolean handled = true;
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK){
			MainAppScreen.getInstance().switchChildUI(MainAppScreen.CHILD_ID_UPGRADE_HELPER, handled, R.anim.push_left_in, R.anim.push_right_out);
		}else {
			handled = false;
		}
		return handled;
	}

	public void onShow(boolean flag) {
	}

	/**
	 * A null argument leaves its text view unchanged, so one line can be updated alone; for
	 * example, (null, "2.1") changes only the newest version line.
	 */
	public void setVersionInfo(String currentVersion, String newestVersion) {
		if (currentVersion != null)
			ViewFinder.$(this.container, R.id.current_version_number).setText(this.context.getString(R.string.current_version, new Object[] { currentVersion }));
		if (newestVersion != null)
			ViewFinder.$(this.container, R.id.the_newest_version_number).setText(this.context.getString(R.string.the_newest_version, new Object[] { newestVersion }));
	}
}
