/*
 * Upgrade settings page, kept as a single instance, that checks for and runs software and hardware
 * upgrades. A check clears upgradeState and starts a device query and an HTTP request in parallel,
 * both tagged with the check time; their callbacks fill upgradeState, and setUpgradeState copies a
 * result in and sets the button, whose tag holds an UpdateButtonState. Starting an upgrade runs
 * the hardware one first, then polls the device through the handler until updateUpgradeState sees
 * an end state, after which any pending software download starts. initInstance must run before
 * getInstance, and onInitialize must have looked up the progress bars before an upgrade starts.
 */
package com.music.channel.upgrade;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.loopj.android.http.AsyncHttpClient;
import com.music.channel.MiSoundActivity;
import com.music.channel.MiSoundManager;
import com.music.channel.R;
import com.music.channel.VersionType;
import com.music.channel.ui.MainAppScreen;
import com.music.channel.ui.MenuScreen;
import com.music.channel.ui.RootScreen;
import com.music.channel.player.ui.SettingPage;
import com.music.channel.audiolist.edit.ChannelListPage;
import com.music.channel.menu.DialogMenu;
import com.music.channel.utils.DisplayUtils;
import com.music.channel.utils.ProgressLine;
import com.music.channel.utils.ViewFinder;

import java.io.File;

public class UpgradeHelper extends com.music.channel.utils.BasePage {
	private final static String TAG = UpgradeHelper.class.getSimpleName();
	
	/**
	 * Message codes handled by UpgradeHandler; the progress and connect codes drive repeating
	 * loops that onHide cancels.
	 */
	protected final static int	MSG_UPGRADE_PROGRESS_INTERVAL		= 0x01;
	protected final static int	MSG_CONNECT_INTERVAL				= 0x02;
	protected final static int	MSG_RETRY_KEY_VALID					= 0x03;
	protected final static int MSG_UPGRADE_SOUNDDEVICE = 0x04;


	/**
	 * Set only by initInstance; getInstance throws until then, and a second initInstance call
	 * replaces the instance.
	 */
	protected static UpgradeHelper instance = null;

	/**
	 * Stored as the tag of btn_check_upgrade; onKeyEvent reads UPDATING from it to ask before
	 * leaving mid-upgrade.
	 */
	enum UpdateButtonState {
		CHECK_UPDATE,
		UPDATE_NOW,
		UPDATING,
	}
	
	public interface UpgradeListener {
		/**
		 * 硬件是否需要升级
		 * @param hardwareVersion
		 */
		public void hardwareHasUpgrade(String hardwareVersion);
		
		/**
		 * 软件是否需要升级
		 * @param version
		 * @param url
		 * @param size
		 * @param etag
		 */
		public void softwareHasUpgrade(String version, String url, long size, String etag);
		
	}
	
	/**
	 * Set once an upgrade's end state is handled; it stops the normal end states from being
	 * handled twice and blocks startRefreshingDevices. Cleared by the recovery and download states
	 * and by onInitialize.
	 */
	private boolean upgradeEnded = false;
	/**
	 * Fields carry meanings set by this code: completed means a hardware upgrade is available,
	 * errorCode holds the server hardware version, cached means a software upgrade is available,
	 * etag is the download source and lastModified the progress maximum.
	 */
	com.music.channel.data.ApiResult upgradeState = new com.music.channel.data.ApiResult();
	/**
	 * Looked up in onInitialize and null before it; they must be set before any upgrade method
	 * runs.
	 */
	ProgressLine softwareProgressLine = null;
	ProgressLine hardwareProgressLine = null;
	
	/**
	 * Cleared to 0 when MSG_RETRY_KEY_VALID is handled.
	 */
	int retryCount = 0;

	/**
	 * A Handler built with no Looper argument binds to the looper of the creating thread, so
	 * initInstance must run on a thread that has one, normally the main thread.
	 */
	Handler handler = new UpgradeHandler(this);

	/**
	 * Zero-length array used as the monitor guarding the reset of progressValue and totalValue.
	 */
	byte[] lock = new byte[0];
	int progressValue = 0;
	int totalValue = 0;
	/**
	 * Start time of the newest check; callbacks carrying any other time are ignored, so only the
	 * newest check's results apply.
	 */
	long lastCheckTime = 0;
	/**
	 * Time of the last startUpgrade call, kept for its one-second debounce.
	 */
	private long lastStartTime = 0;

	protected UpgradeHelper(Context context, boolean singleton) {
		super(context, singleton);
	}

	/*========================================================================================================================================================*
	*------------------------------------------------------------------Public/Protected-------------------------------------------------------------------*
	*========================================================================================================================================================*/

	public static UpgradeHelper getInstance() {
		// Fails fast with a RuntimeException instead of returning null before initInstance.
		if (instance == null) {
			throw new RuntimeException(TAG + ": Must called the initInstance() before to call getInstance().");
		}

		return instance;
	}

	public static void initInstance(Context context, boolean singleton) {
		instance = new UpgradeHelper(context, singleton);
	}
	
	public void enterHardUpgradeMode(final boolean isNeedUpgrade){
		// Without an inflated view there is nothing to update, so the call does nothing.
		if(rootView == null){
			return;
		}
		
		ViewFinder.$(rootView, R.id.upgrade_state_message).setText(context.getString(R.string.being_upgraded));
		
		// Tagging UPDATING makes the back key ask for confirmation, and disabling the button
		// blocks a second start.
		ViewFinder.$(rootView, R.id.btn_check_upgrade).setTag(UpdateButtonState.UPDATING);
		ViewFinder.$(rootView, R.id.btn_check_upgrade).setText(context.getString(R.string.being_upgraded));
		ViewFinder.$(rootView, R.id.btn_check_upgrade).setBackgroundResource(R.drawable.btn_normal_selector);
		ViewFinder.$(rootView, R.id.btn_check_upgrade).setTextColor(0xFFF54B34);
		ViewFinder.$(rootView, R.id.btn_check_upgrade).setEnabled(false);
		
		ViewFinder.$(rootView, R.id.hardware_has_upgrade).gone();
		ViewFinder.$(rootView, R.id.hardware_upgrade_percent).show();
		ViewFinder.$(rootView, R.id.hardware_upgrade_percent).setText("0%");
		hardwareProgressLine.setVisibility(View.VISIBLE);
		hardwareProgressLine.setMax(100);
		hardwareProgressLine.setProgress(0);
		
		// With false no upgrade command is sent; only the progress display and polling are
		// started.
		if(isNeedUpgrade){
			MiSoundManager.getInstance().executeUpgrade();
		}
		
		// Removing first keeps a single pending poll, and the first one fires after one second.
		this.handler.removeMessages(MSG_UPGRADE_PROGRESS_INTERVAL);
		this.handler.sendEmptyMessageDelayed(MSG_UPGRADE_PROGRESS_INTERVAL, 1000);
		
	}
	
	public boolean hasHardwareUpdate(){
		// completed is reused as the hardware-update flag.
		return upgradeState.completed;
	}
	
	public boolean hasSoftwareUpdate(){
		// cached is reused as the software-update flag.
		return upgradeState.cached;
	}
	
	/*========================================================================================================================================================*
	*------------------------------------------------------------------Override-Methods-------------------------------------------------------------------*
	*========================================================================================================================================================*/

	@Override
	public ViewGroup onCreateChildUIContainer() {
		return null;
	}

	@Override
	public ViewGroup onCreateContainer() {
		return (ViewGroup) View.inflate(context, R.layout.mi_sound_main_app_setting_upgrade_helper, null);
	}

	@Override
	public void onFinalize() {
		// Afterwards hasHardwareUpdate and hasSoftwareUpdate both report false.
		upgradeState.cached = false;
		upgradeState.completed = false;
	}

	@Override
	public void onHide() {
		// Stops both repeating polls and a pending reboot notice; onResume restarts the two polls.
		this.handler.removeMessages(MSG_UPGRADE_PROGRESS_INTERVAL);
		this.handler.removeMessages(MSG_CONNECT_INTERVAL);
		this.handler.removeMessages(MSG_UPGRADE_SOUNDDEVICE);
	}

	@Override
	public void onInitialize() {
		ViewFinder.$(rootView).setPadding(0, MiSoundActivity.STATUS_BAR_HEIGHT, 0, 0);

		ViewFinder.$(rootView, R.id.title).setText(context.getString(R.string.upgrade_helper));
		ViewFinder.$(rootView, R.id.title).setOnClickListener(new PasswordClickListener(this));
		ViewFinder.$(rootView, R.id.btn_back).setOnClickListener(new UpgradeButtonClickListener(this));

		ViewFinder.$(rootView, R.id.btn_auto_check_upgrade).setSelected(false);
		ViewFinder.$(rootView, R.id.btn_auto_check_upgrade).setOnClickListener(new AutoCheckUpgradeClickListener(this));

		PackageManager packageManager = context.getPackageManager();
		try {
			PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
			if (null != packageInfo) {
				String tSoftwareVersionInfo = packageInfo.versionName;
				String versionType = context.getString(R.string.version_type);
				// The version_type resource picks the suffix: release, test or devel append their
				// label to versionName, and any other value leaves versionName alone.
				if (null != versionType) {
					if ("release".equals(versionType)) {
						tSoftwareVersionInfo += context.getString(R.string.release_version);
					} else if ("test".equals(versionType)) {
						tSoftwareVersionInfo += context.getString(R.string.test_version);
					} else if ("devel".equals(versionType)) {
						tSoftwareVersionInfo += context.getString(R.string.develop_version);
					}
				} 

				ViewFinder.$(rootView, R.id.software_upgrade_desc).setText(tSoftwareVersionInfo);
			} else {
				ViewFinder.$(rootView, R.id.software_upgrade_desc).setText(context.getString(R.string.unknown));
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		// Initial button state; setUpgradeState switches it to UPDATE_NOW when an update is found.
		ViewFinder.$(rootView, R.id.btn_check_upgrade).setTag(UpdateButtonState.CHECK_UPDATE);
		ViewFinder.$(rootView, R.id.btn_check_upgrade).setOnClickListener(new CheckUpgradeClickListener(this));

		// The upgrade methods use these bars, so this lookup must come before any upgrade starts.
		softwareProgressLine = (ProgressLine) ViewFinder.$(rootView, R.id.software_progress_line).get();
		hardwareProgressLine = (ProgressLine) ViewFinder.$(rootView, R.id.hardware_progress_line).get();
		
		upgradeEnded = false;
	}

	@Override
	public boolean onKeyEvent(KeyEvent pKeyEvent) {
		if (pKeyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK) {			
			UpdateButtonState updateButtonState = (UpdateButtonState)ViewFinder.$(rootView, R.id.btn_check_upgrade).getTag();
			// Leaving during an upgrade needs confirmation through the dialog menu; the event is
			// consumed either way.
			if(updateButtonState != null && updateButtonState == UpdateButtonState.UPDATING){				
				MenuScreen.getInstance().showMenuLayer();
				MenuScreen.getInstance().switchChildUI(MenuScreen.CHILD_ID_MENU_FOR_DIALOG, true);
				DialogMenu.getInstance().set(context.getString(R.string.prompt), R.drawable.warning, context.getString(R.string.upgraded_warning_sure_to_exit),
						context.getString(R.string.exit), new ExitClickListener(this),
						context.getString(R.string.cancel), new HideMenuClickListener(this));
				return true;
			}
			// Otherwise back returns to the settings screen; only the back key is consumed, and
			// other keys return false.
			MainAppScreen.getInstance().switchChildUI(MainAppScreen.CHILD_ID_SETTING, true, R.anim.push_left_in, R.anim.push_right_out);
			return true;
		}

		return false;
	}

	@Override
	public void onResume() {
		// Both polls fire at once, and pending copies are removed first so resuming does not queue
		// a second copy.
		this.handler.removeMessages(MSG_UPGRADE_PROGRESS_INTERVAL);
		this.handler.sendEmptyMessage(MSG_UPGRADE_PROGRESS_INTERVAL);

		this.handler.removeMessages(MSG_CONNECT_INTERVAL);
		this.handler.sendEmptyMessage(MSG_CONNECT_INTERVAL);
	}

	@Override
	public void onShow(boolean show) {
		// The preference is on when never set; the toggle, its label and the title's enabled state
		// all follow it.
		boolean isAutoCheck = isAutoCheckUpgrade();
		ViewFinder.$(rootView, R.id.btn_auto_check_upgrade).setSelected(isAutoCheck);
		if (isAutoCheck) {
			ViewFinder.$(rootView, R.id.auto_check_upgrade_desc).setText(context.getString(R.string.open));
		} else {
			ViewFinder.$(rootView, R.id.auto_check_upgrade_desc).setText(context.getString(R.string.close));
		}
		ViewFinder.$(rootView, R.id.auto_check_upgrade_title).setEnabled(isAutoCheck);

		// Hardware version and device name arrive later through their callbacks.
		MiSoundManager.getInstance().getHardwareVersion(new HardwareUpgradeCallback(this));
		MiSoundManager.getInstance().getSoundDeviceName(new SoundInfoCallback(this));
	}
	
	/*========================================================================================================================================================*
	*-------------------------------------------------------------------Public-Methods--------------------------------------------------------------------*
	*========================================================================================================================================================*/

	public void setUpgradeState(com.music.channel.data.ApiResult state){
		// A null state leaves upgradeState as it is and only resets the button tag to
		// CHECK_UPDATE.
		if(state != null){			
			this.upgradeState.cached = state.cached;
			this.upgradeState.url = state.url;
			this.upgradeState.etag = state.etag;
			this.upgradeState.lastModified = state.lastModified;
			this.upgradeState.body = state.body;
			
			if(upgradeState.cached){
				ViewFinder.$(rootView, R.id.software_has_upgrade).show();
			}
			
			this.upgradeState.completed = state.completed;
			this.upgradeState.errorCode = state.errorCode;
			
			if(upgradeState.completed){
				ViewFinder.$(rootView, R.id.hardware_has_upgrade).show();				
			}
			
			// Either kind of update turns the button into the highlighted upgrade-now action; with
			// neither, only the tag is reset and the text stays as it was.
			if(upgradeState.cached || upgradeState.completed){
				ViewFinder.$(rootView, R.id.btn_check_upgrade).setText(context.getText(R.string.upgrade_now));
				ViewFinder.$(rootView, R.id.btn_check_upgrade).setBackgroundResource(R.drawable.btn_highlight_selector);
				ViewFinder.$(rootView, R.id.btn_check_upgrade).setTag(UpdateButtonState.UPDATE_NOW);
			}else{				
				ViewFinder.$(rootView, R.id.btn_check_upgrade).setTag(UpdateButtonState.CHECK_UPDATE);
			}
		}else{
			ViewFinder.$(rootView, R.id.btn_check_upgrade).setTag(UpdateButtonState.CHECK_UPDATE);
		}
	}
	
	public void startUpgrade(){
		long now = System.currentTimeMillis();
		// Debounce: a call within 1000 ms of the previous one is dropped and still moves
		// lastStartTime, so taps at 0, 600 and 1200 ms start once, because each later tap comes
		// less than 1000 ms after the one before it.
		if((now - lastStartTime) < 1000){
			lastStartTime = now;
			return;
		}
		lastStartTime = now;
		
		// The button is put into UPDATING first, which makes the back key ask before leaving.
		ViewFinder.$(rootView, R.id.btn_check_upgrade).setTag(UpdateButtonState.UPDATING);
		ViewFinder.$(rootView, R.id.btn_check_upgrade).setText(context.getString(R.string.being_upgraded));
		ViewFinder.$(rootView, R.id.btn_check_upgrade).setBackgroundResource(R.drawable.btn_normal_selector);
		ViewFinder.$(rootView, R.id.btn_check_upgrade).setTextColor(0xFFF54B34);
		ViewFinder.$(rootView, R.id.btn_check_upgrade).setEnabled(false);
		
		ViewFinder.$(rootView, R.id.upgrade_state_message).setText(context.getString(R.string.being_upgraded));
		
		if(upgradeState == null){
			return;
		}
		
		// Hardware goes first and returns; a pending software update is started again from
		// updateUpgradeState once the hardware end state arrives, by which time completed has been
		// cleared.
		if(upgradeState.completed){
			ViewFinder.$(rootView, R.id.hardware_has_upgrade).gone();
			ViewFinder.$(rootView, R.id.hardware_upgrade_percent).show();
			ViewFinder.$(rootView, R.id.hardware_upgrade_percent).setText("0%");
			hardwareProgressLine.setVisibility(View.VISIBLE);
			hardwareProgressLine.setMax(100);
			hardwareProgressLine.setProgress(0);
			
			MiSoundManager.getInstance().executeUpgrade();
			this.handler.removeMessages(MSG_UPGRADE_PROGRESS_INTERVAL);
			this.handler.sendEmptyMessageDelayed(MSG_UPGRADE_PROGRESS_INTERVAL, 1000);
			return;
		}
		
		if(upgradeState.cached){
			// A software update needs a non-empty etag, which is the download source.
			if(upgradeState.etag == null || upgradeState.etag.equals("")){
				return;
			}
				
			ViewFinder.$(rootView, R.id.software_has_upgrade).gone();
			ViewFinder.$(rootView, R.id.software_upgrade_percent).show();
			ViewFinder.$(rootView, R.id.software_upgrade_percent).setText("0%");
			softwareProgressLine.setVisibility(View.VISIBLE);
			// lastModified is the progress maximum; the cast truncates it to int.
			softwareProgressLine.setMax((int)upgradeState.lastModified);
			softwareProgressLine.setProgress(0);
			
			File rootDir = Environment.getExternalStorageDirectory();
			if(rootDir != null){
				// An older file at this fixed path under external storage is deleted before the
				// download to the same path starts.
				String path = rootDir.getAbsoluteFile() + "/MiGo_Dir/appUpgrade.apk";
				File file = new File(path);
				if(file.isFile() && file.exists()){
					file.delete();
				}
				
				DisplayUtils.loadAndSaveFile(upgradeState.etag, path, new DownloadCallback(this));
			}
		}
	}
	
	public void tryCheckUpgrade(final UpgradeListener l){
		// Runs only with the auto-check preference on, and stamps lastCheckTime before the call so
		// the callbacks tagged with it are accepted.
		if(isAutoCheckUpgrade()){				
			lastCheckTime = System.currentTimeMillis();
			checkUpgrade(false, lastCheckTime, l);
		}
	}

	public void updateUpgradeState(String state){
		Log.i(TAG, "UpgradeHelper:   updateUpgradeState==========================upgradeState=" + state);
		// Every state report stops the device search loop before the state is examined.
		this.handler.removeMessages(MSG_CONNECT_INTERVAL);

		// States are plain strings; no-update is ignored, and the recovery state sets the
		// downloading message and then falls through without matching any later case.
		if("update_noupdate_state".equals(state)){
			return;
		}

		if("update_recovery_state".equals(state)){
			upgradeEnded = false;
			ViewFinder.$(rootView, R.id.upgrade_state_message).setText(context.getString(R.string.downloading_upgrade_file));
		}

		// After recovery finishes, MSG_UPGRADE_SOUNDDEVICE fires 6 s later to show the reboot
		// notice, and device searching resumes 5 s after that.
		if("update_recovery_finish_state".equals(state)){
			this.handler.sendEmptyMessageDelayed(MSG_UPGRADE_SOUNDDEVICE, 6000);
			return;
		}

		// The recovery end state is handled every time it arrives, unlike the normal end states
		// below, which upgradeEnded lets through only once.
		if("update_recovery_end_state".equals(state)){
			upgradeEnded = true;
			this.handler.removeMessages(MSG_UPGRADE_PROGRESS_INTERVAL);
			this.handler.removeMessages(MSG_UPGRADE_SOUNDDEVICE);
			MiSoundManager.getInstance().setAutoConnectLastDevice(false);
			MiSoundManager.getInstance().getUpgradeStateAndProgress(null);

			if(rootView != null){
				// errorCode holds the server hardware version, which is now shown as the hardware
				// description.
				ViewFinder.$(rootView, R.id.hardware_upgrade_desc).setText(upgradeState.errorCode);
				ViewFinder.$(rootView, R.id.hardware_upgrade_percent).gone();
			}
			upgradeState.completed = false;
			hardwareProgressLine.setVisibility(View.GONE);

			ChannelListPage.getInstance().notifyHardwareUpgradeSuccess();
			SettingPage.getInstance().notifyHardwareUpgradeSuccess();

			// A pending software update goes on through startUpgrade, which now skips hardware
			// because completed was just cleared; otherwise success is shown and
			// UpgradeSuccessTask runs after 6 s.
			if(upgradeState.cached){
				startUpgrade();
			}else{
				if(rootView != null){
					ViewFinder.$(rootView, R.id.upgrade_state_message).setText(context.getString(R.string.hardware_upgraded_success));
					ViewFinder.$(rootView, R.id.btn_check_upgrade).setText(context.getString(R.string.upgrade_success));
				}
				RootScreen.getInstance().runDelayed(new UpgradeSuccessTask(this), 6000);
			}
			return;
		}

		if("update_normal_state".equals(state) || "update_download_state".equals(state)){
			upgradeEnded = false;
			ViewFinder.$(rootView, R.id.upgrade_state_message).setText(context.getString(R.string.downloading_upgrade_file));
		}

		if("update_normal_finish_state".equals(state) || "update_normal_end_state".equals(state)
				|| "update_finish_state".equals(state) || "update_end_state".equals(state)){
			// Several of these names can arrive for one upgrade, for example a finish state and
			// then an end state; only the first one is acted on.
			if(upgradeEnded){
				return;
			}
			upgradeEnded = true;
			this.handler.removeMessages(MSG_UPGRADE_PROGRESS_INTERVAL);
			this.handler.removeMessages(MSG_CONNECT_INTERVAL);
			MiSoundManager.getInstance().setAutoConnectLastDevice(false);

			if(rootView != null){
				ViewFinder.$(rootView, R.id.hardware_upgrade_desc).setText(upgradeState.errorCode);
				ViewFinder.$(rootView, R.id.hardware_upgrade_percent).gone();
			}
			upgradeState.completed = false;
			hardwareProgressLine.setVisibility(View.GONE);

			ChannelListPage.getInstance().notifyHardwareUpgradeSuccess();
			SettingPage.getInstance().notifyHardwareUpgradeSuccess();

			if(upgradeState.cached){
				startUpgrade();
			}else{
				RootScreen.getInstance().runDelayed(new UpgradeSuccessTask(this), 6000);
			}
			return;
		}

		// Any download or install failure shows a retry dialog; retry goes to
		// HardUpgradeClickListener and dismiss goes to CancelUpgradeListener.
		if("update_recovery_download_failed_state".equals(state) || "update_recovery_failed_state".equals(state)
				|| "update_normal_download_failed_state".equals(state) || "update_normal_failed_state".equals(state)
				|| "update_download_failed_state".equals(state) || "update_failed_state".equals(state)){
			ViewFinder.$(rootView, R.id.upgrade_state_message).setText(context.getString(R.string.download_upgrade_file_failed));
			MenuScreen.getInstance().showMenuLayer();
			MenuScreen.getInstance().switchChildUI(MenuScreen.CHILD_ID_MENU_FOR_DIALOG, true);
			DialogMenu.getInstance().set(context.getString(R.string.prompt), R.drawable.warning, context.getString(R.string.download_update_file_failed_retry),
					context.getString(R.string.retry), new HardUpgradeClickListener(this),
					context.getString(R.string.dismiss), new CancelUpgradeListener(this));
		}
	}

	/*========================================================================================================================================================*
	*------------------------------------------------------------------Private/Protected------------------------------------------------------------------*
	*========================================================================================================================================================*/

	final void startRefreshingDevices() {
		// Once an upgrade has ended, no reconnect loop is started.
		if(upgradeEnded){
			return;
		}
		// Auto-connect to the last device is turned on, and the search loop starts at once instead
		// of after 5 s.
		MiSoundManager.getInstance().setAutoConnectLastDevice(true);

		handler.removeMessages(MSG_CONNECT_INTERVAL);
		handler.sendEmptyMessage(MSG_CONNECT_INTERVAL);
	}
	
	final void setAutoCheckUpgrade(boolean autoCheckUpgrade) {
		SharedPreferences sp = context.getSharedPreferences("UpgradeHelper", Context.MODE_PRIVATE);
		// commit writes synchronously, and the file and key match the ones isAutoCheckUpgrade
		// reads.
		sp.edit().putBoolean("auto_check_upgrade", autoCheckUpgrade).commit();
	}
	
	/**
	 * Callers must store checkTime in lastCheckTime first, as tryCheckUpgrade does, because the
	 * device callback compares its tag with it and drops the reply on a mismatch.
	 */
	final void checkUpgrade(final boolean showTips, final long checkTime, final UpgradeListener l) {
		synchronized (lock) {
			progressValue = 0;
			totalValue = 0;
		}
		
		// Clearing every field keeps the results of an earlier check from marking an update as
		// available.
		upgradeState.completed = false;
		upgradeState.errorCode = null;
		upgradeState.cached = false;
		upgradeState.url = null;
		upgradeState.etag = null;
		upgradeState.lastModified = 0;
		upgradeState.body = null;

		// Hardware and software checks run in parallel: the device query leads to the version
		// comparison, and the HTTP request asks the update server about the build type passed as
		// pt.
		MiSoundManager.getInstance().getConnectedSoundDevice(new DeviceCheckCallback(this, checkTime, l, showTips));

		String type = VersionType.getVersionType(context);
		String url = String.format("http://upgrade.example/upgrade/miguoapp?pt=%s", type);
		AsyncHttpClient httpClient = new AsyncHttpClient();
		httpClient.get(url, new CheckUpgradeResponseHandler(this, checkTime, showTips, type, l));
	}
	
	private boolean isAutoCheckUpgrade() {
		SharedPreferences sp = context.getSharedPreferences("UpgradeHelper", Context.MODE_PRIVATE);
		// Defaults to true when the preference was never written.
		return sp.getBoolean("auto_check_upgrade", true);
	}
	
	final void showVersionTypeDialog() {
		View v = View.inflate(context, R.layout.menu_4_version_type, null);

		String type = VersionType.getVersionType(context);
		// The radio for the current build type is preselected; an unknown type leaves none
		// checked.
		if ("devel".equals(type)) {
			ViewFinder.$(v, R.id.software_version_develop).setChecked(true);
		} else if ("test".equals(type)) {
			ViewFinder.$(v, R.id.software_version_test).setChecked(true);
		} else if ("release".equals(type)) {
			ViewFinder.$(v, R.id.software_version_release).setChecked(true);
		}

		// The hardware type and mode controls are filled in by their callbacks, possibly after the
		// dialog is shown; saving goes to VersionConfirmListener.
		MiSoundManager.getInstance().getUpdateType(new HardwareVersionTypeCallback(this, v));
		MiSoundManager.getInstance().getUpdateMode(new UpgradeModeCallback(this, v));

		(new AlertDialog.Builder(context)).setTitle("版本类型配置").setView(v)
			.setPositiveButton("保存", new VersionConfirmListener(this, v)).setNegativeButton(R.string.cancel, null).show();
	}
}
