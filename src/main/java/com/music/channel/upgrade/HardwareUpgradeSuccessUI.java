/*
 * Singleton page shown after a hardware upgrade; initInstance must run before getInstance, which
 * throws otherwise. onInitialize sets the title and wires the back and complete buttons, and the
 * back key returns to the upgrade helper page. Each onShow asks MiSoundManager for the hardware
 * version. VersionCallback and VersionUpdateTask then write that version into the current version
 * line.
 */
package com.music.channel.upgrade;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.music.channel.MiSoundActivity;
import com.music.channel.MiSoundManager;
import com.music.channel.R;
import com.music.channel.ui.MainAppScreen;
import com.music.channel.utils.BasePage;
import com.music.channel.utils.ViewFinder;

public class HardwareUpgradeSuccessUI extends BasePage {

	private final static String TAG = HardwareUpgradeSuccessUI.class.getSimpleName();

	protected static HardwareUpgradeSuccessUI	instance	= null;

	public static HardwareUpgradeSuccessUI getInstance() {
		if (HardwareUpgradeSuccessUI.instance == null) {
				throw new RuntimeException(TAG + ": Must called the initInstance() before to call getInstance().");
		}
		return HardwareUpgradeSuccessUI.instance;		

	}

	/**
	 * Each call replaces the stored instance, so a reference taken earlier keeps pointing at the
	 * old page.
	 */
	public static void initInstance(Context context, boolean shouldLogTrace) {
		HardwareUpgradeSuccessUI.instance = new HardwareUpgradeSuccessUI(context, shouldLogTrace);
	}

	protected HardwareUpgradeSuccessUI(Context context, boolean shouldLogTrace) {
		super(context, shouldLogTrace);
	}

	public ViewGroup onCreateChildUIContainer() {
		return null;
	}

	public ViewGroup onCreateContainer() {
		return (ViewGroup) View.inflate(this.context, R.layout.mi_sound_main_app_setting_hardware_upgrade_success, null);
	}

	public void onFinalize() {
	}

	public void onHide() {
	}

	public void onInitialize() {
		ViewFinder.$(this.container).setPadding(0, MiSoundActivity.STATUS_BAR_HEIGHT, 0, 0);
		ViewFinder.$(this.container, R.id.title).setText(this.context.getString(R.string.hardware_upgrade));
		ViewFinder.$(this.container, R.id.btn_back).setOnClickListener(new HardwareUpgradeSuccessBackClickListener(this));
		ViewFinder.$(this.container, R.id.btn_complete).setOnClickListener(new HardwareUpgradeSuccessCompleteClickListener(this));
	}

	/**
	 * Only the back key is consumed; any other key returns false so the caller can handle it.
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

	/**
	 * The flag is ignored; the version is queried again every time the page appears, so the line
	 * reflects the device after each visit.
	 */
	public void onShow(boolean flag) {
		MiSoundManager.getInstance().getHardwareVersion(new VersionCallback(this));
	}
}
