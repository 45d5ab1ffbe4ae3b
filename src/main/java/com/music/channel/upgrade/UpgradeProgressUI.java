/*
 * Singleton page shown while the sound device upgrades; initInstance must run before getInstance,
 * which throws otherwise. startUpgrade resets the progress text, triggers the upgrade through
 * MiSoundManager and starts the state poll in UpgradeProgressHandler. Poll results return through
 * UpgradeStateCallback and UpgradeProgressUpdateTask. Each state change reaches
 * updateUpgradeState, which appends it to the state text. The back key and the back button show a
 * warning instead of leaving.
 */
package com.music.channel.upgrade;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.music.channel.MiSoundActivity;
import com.music.channel.MiSoundManager;
import com.music.channel.R;
import com.music.channel.utils.BasePage;
import com.music.channel.utils.ViewFinder;

public class UpgradeProgressUI extends BasePage {

	static final String				TAG		= UpgradeProgressUI.class.getSimpleName();

	protected static UpgradeProgressUI	instance	= null;

	/**
	 * Created together with the page; Handler's no-argument constructor binds to the current
	 * thread's looper, so the page must be built on a looper thread.
	 */
	Handler							uiHandler	= new UpgradeProgressHandler(this);

	public static UpgradeProgressUI getInstance() {
		if (UpgradeProgressUI.instance == null) {
				throw new RuntimeException(TAG + ": Must called the initInstance() before to call getInstance().");
		}
		return UpgradeProgressUI.instance;

	}

	public static void initInstance(Context context, boolean shouldLogTrace) {
		UpgradeProgressUI.instance = new UpgradeProgressUI(context, shouldLogTrace);
	}

	protected UpgradeProgressUI(Context context, boolean shouldLogTrace) {
		super(context, shouldLogTrace);
	}

	public ViewGroup onCreateChildUIContainer() {
		return null;
	}

	public ViewGroup onCreateContainer() {
		return (ViewGroup) View.inflate(this.context, R.layout.mi_sound_main_app_setting_hardware_upgrade_progress, null);
	}

	public void onFinalize() {
	}

	/**
	 * Hiding the page stops both polls. A later onShow restarts only the device search; the state
	 * poll restarts through startUpgrade or a state update.
	 */
	public void onHide() {
		this.uiHandler.removeMessages(1);
		this.uiHandler.removeMessages(2);
	}

	public void onInitialize() {
		ViewFinder.$(this.container).setPadding(0, MiSoundActivity.STATUS_BAR_HEIGHT, 0, 0);
		ViewFinder.$(this.container, R.id.title).setText(this.context.getString(R.string.hardware_upgrade));
		ViewFinder.$(this.container, R.id.btn_back).setOnClickListener(new UpgradeCancelClickListener(this));
		ViewFinder.$(this.container, R.id.current_progress).setText("0%");
	}

	/**
	 * The back key opens a non-cancelable warning and is consumed; other keys return false.
	 */
	public boolean onKeyEvent(KeyEvent event) {
		boolean handled = false;
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			new AlertDialog.Builder(this.context).setCancelable(false).setMessage("系统正在升级,请不要退出!").setTitle(R.string.prompt).setPositiveButton(R.string.confirm, new ExitDialogListener(this)).show();

			handled = true;
		}
		return handled;
	}

	/**
	 * Schedules the device search 5 seconds after each show and replaces any pending one; the flag
	 * is ignored.
	 */
	public void onShow(boolean flag) {
		this.uiHandler.removeMessages(2);
		this.uiHandler.sendEmptyMessageDelayed(2, 5000L);
	}

	/**
	 * The first state poll runs after 1 second; after that the handler repeats it every 2 seconds.
	 */
	public void startUpgrade() {
		ViewFinder.$(this.container, R.id.current_progress).setText("0%");
		MiSoundManager.getInstance().executeUpgrade();
		this.uiHandler.removeMessages(1);
		this.uiHandler.sendEmptyMessageDelayed(1, 1000L);
	}

	/**
	 * Hands the state to UpgradeStateUpdateTask through the page's run method.
	 */
	public void updateUpgradeState(String state) {
		run(new UpgradeStateUpdateTask(this, state));
	}
}
