/*
 * Singleton page for the tip voice volume setting. onInitialize wires a 0 to 100 seek bar, step
 * buttons of 2 and a follow-system-volume toggle to their listener classes. On every show after
 * the first, onShow queries MiSoundManager, and the answers arrive through SystemVolumeCallback
 * and VolumeCallback. Seek bar changes reach MiSoundManager through the debounced handler. onHide
 * and onPause send the seek bar value with false when the toggle is off.
 */
package com.music.channel.upgrade;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.music.channel.MiSoundActivity;
import com.music.channel.MiSoundManager;
import com.music.channel.R;
import com.music.channel.ui.MainAppScreen;
import com.music.channel.utils.BasePage;
import com.music.channel.utils.MyVolumeSeekBar;
import com.music.channel.utils.ViewFinder;

public class VolumeSettingLayer extends BasePage {

	private static final String TAG = VolumeSettingLayer.class.getSimpleName();
	/**
	 * Holds the single instance; it is set only by initInstance, and each call replaces the
	 * earlier one.
	 */
	protected static VolumeSettingLayer instance = null;
	/**
	 * Receives the code-1 volume messages that VolumeProgressListener posts. It is created with
	 * the page, so it uses the Looper of the thread that constructs the page.
	 */
	Handler handler = new VolumeHandler(this);

	protected VolumeSettingLayer(Context context, boolean showBack) {
		super(context, showBack);
	}
	
	/**
	 * Get the singleton VolumeSettingLayer instance.
	 * @return Return the singleton VolumeSettingLayer instance.
	 */
	public static VolumeSettingLayer getInstance() {
		// Throws instead of creating an instance, so initInstance must run before any callback or
		// runnable calls this.
		if (instance == null) {
			throw new RuntimeException(TAG + ": Must called the initInstance() before to call getInstance().");
		}
		return instance;
	}
	
	/**
	 * Initialize the singleton VolumeSettingLayer instance.
	 */
	public static void initInstance(Context context, boolean showBack) {
		instance = new VolumeSettingLayer(context, showBack);
	}

	@Override
	public ViewGroup onCreateContainer() {
		return (ViewGroup) View.inflate(context, R.layout.mi_sound_main_app_setting_voice_volume, null);
	}

	@Override
	public ViewGroup onCreateChildUIContainer() {
		return null;
	}

	@Override
	public void onInitialize() {
		ViewFinder.$(rootView).setPadding(0, MiSoundActivity.STATUS_BAR_HEIGHT, 0, 0);
		ViewFinder.$(rootView, R.id.btn_back).setOnClickListener(new VolumeBackClickListener(this));
		// The toggle starts unselected. From the second onShow on, SystemVolumeRunnable sets it
		// from MiSoundManager.
		boolean forceUpgrade = false;
		ViewFinder.$(rootView, R.id.btn_by_system_volume).setSelected(forceUpgrade);
		ViewFinder.$(rootView, R.id.btn_by_system_volume).setOnClickListener(new SystemVolumeClickListener(this));
		MyVolumeSeekBar seekBar = (MyVolumeSeekBar) ViewFinder.$(rootView, R.id.volume_seek_bar).get();
        seekBar.setmTrackColor(0xffe5e5e5);
        seekBar.setmTrackHeightInDip(2);
        // The range is 0 to 100 with a start of 0; the step buttons clamp to the same bounds.
        seekBar.setMax(100);
        seekBar.setProgress(0);
        Resources res = context.getResources();
        seekBar.setThumbImage(BitmapFactory.decodeResource(res, R.drawable.volume_n),
        		BitmapFactory.decodeResource(res, R.drawable.volume_p),
        		BitmapFactory.decodeResource(res, R.drawable.volume_mute_n), 
        		BitmapFactory.decodeResource(res, R.drawable.volume_mute_p));
		seekBar.setOnProgressChangedListener(new VolumeProgressListener(this));
		ViewFinder.$(rootView, R.id.btn_descrease).setOnClickListener(new VolumeDecreaseClickListener(this));
		ViewFinder.$(rootView, R.id.btn_increase).setOnClickListener(new VolumeIncreaseClickListener(this));
	}
	
	@Override
	public void onFinalize() {

	}

	@Override
	public void onShow(boolean firstTime) {
		// The first show skips both queries, so the seek bar shows 0 and the toggle stays off
		// until the page is shown again.
		if (!firstTime) {
			MiSoundManager.getInstance().isTipVoiceVolumeBySystem(new SystemVolumeCallback(this));
			MiSoundManager.getInstance().getTipVoiceVolume(new VolumeCallback(this));
		}
	}

	@Override
	public void onHide() {
		// The seek bar value is sent only when volume does not follow the system, with false as
		// the second argument, unlike the click and handler paths.
		if (!ViewFinder.$(rootView, R.id.btn_by_system_volume).isSelected()) {
			MyVolumeSeekBar seekBar = (MyVolumeSeekBar) ViewFinder.$(rootView, R.id.volume_seek_bar).get();
			if (seekBar != null) {
				int progress = seekBar.getProgress();
				MiSoundManager.getInstance().setTipVoiceVolume(progress, false);
			}
		}
	}

	@Override
	public boolean onKeyEvent(KeyEvent event) {
		boolean result = true;
		// The back key returns to the settings page and is consumed; other keys return false.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			MainAppScreen.getInstance().switchChildUI(MainAppScreen.CHILD_ID_SETTING, true, R.anim.push_left_in, R.anim.push_right_out);
		}
		else {
			result = false;
		}
		return result;
	}
	
	@Override
	public void onPause() {
		// Performs the same save as onHide, so the value is also sent when the page pauses.
		if (!ViewFinder.$(rootView, R.id.btn_by_system_volume).isSelected()) {
			MyVolumeSeekBar seekBar = (MyVolumeSeekBar) ViewFinder.$(rootView, R.id.volume_seek_bar).get();
			if (seekBar != null) {
				int progress = seekBar.getProgress();
				MiSoundManager.getInstance().setTipVoiceVolume(progress, false);
			}
		}				
	}

	/**
	 * Enables or disables both step buttons and the seek bar together; the toggle button itself is
	 * not changed.
	 */
	final void setControlsEnabled(boolean enabled) {
		ViewFinder.$(rootView, R.id.btn_increase).setEnabled(enabled);
		ViewFinder.$(rootView, R.id.btn_descrease).setEnabled(enabled);
		ViewFinder.$(rootView, R.id.volume_seek_bar).setEnabled(enabled);
	}
	
}
