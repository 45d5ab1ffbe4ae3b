package com.music.channel;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.music.channel.audiolist.edit.ChannelAudioPage;
import com.music.channel.audiolist.edit.ChannelListPage;
import com.music.channel.data.aidl.SoundDevice;
import com.music.channel.database.DeviceDatabase;
import com.music.channel.menu.AlarmRepeatMenu;
import com.music.channel.menu.AudioCountMenu;
import com.music.channel.menu.ChannelCountMenu;
import com.music.channel.menu.ConnectDelayMenu;
import com.music.channel.menu.ConnectionLostMenu;
import com.music.channel.menu.DelayCloseMenu;
import com.music.channel.menu.DeleteDialogMenu;
import com.music.channel.menu.DialogMenu;
import com.music.channel.menu.EditPromptMenu;
import com.music.channel.menu.EmptyMenu;
import com.music.channel.menu.RenameChannelMenu;
import com.music.channel.menu.RenameSoundDeviceMenu;
import com.music.channel.menu.SoundDeviceListMenu;
import com.music.channel.menu.WeekSelectorMenu;
import com.music.channel.menu.WifiMenu;
import com.music.channel.player.ui.AddMusicPage;
import com.music.channel.player.ui.ChannelEditPage;
import com.music.channel.player.ui.EditMusicListPage;
import com.music.channel.player.ui.PlayerPanel;
import com.music.channel.player.ui.PlayingBarPage;
import com.music.channel.player.ui.SettingPage;
import com.music.channel.player.ui.SubscribeChannelPage;
import com.music.channel.radio.search.RadioTopCategoryPage;
import com.music.channel.radio.search.RadioCategoryPage;
import com.music.channel.radio.search.RadioDetailPanel;
import com.music.channel.radio.search.RadioListPage;
import com.music.channel.radio.search.RadioSearchView;
import com.music.channel.radio.search.RadioServiceView;
import com.music.channel.radio.search.SearchResultPage;
import com.music.channel.source.media.LocalMediaSource;
import com.music.channel.ui.MainAppScreen;
import com.music.channel.ui.MenuScreen;
import com.music.channel.ui.RootScreen;
import com.music.channel.ui.SoundConfigScreen;
import com.music.channel.ui.library.AlbumDetailPage;
import com.music.channel.ui.library.AlbumListFragment;
import com.music.channel.ui.library.ArtistSongsPage;
import com.music.channel.ui.library.AudioListPage;
import com.music.channel.ui.library.TopCategoryListPage;
import com.music.channel.ui.library.CategoryListPage;
import com.music.channel.ui.library.LocalMusicPanel;
import com.music.channel.ui.library.MusicServicePage;
import com.music.channel.ui.library.PhoneStoragePage;
import com.music.channel.ui.library.SearchMusicPage;
import com.music.channel.ui.library.SearchPage;
import com.music.channel.ui.library.ShareMusicPage;
import com.music.channel.ui.library.ShareStoragePage;
import com.music.channel.ui.library.StorageShareFragment;
import com.music.channel.ui.library.UsbMusicPage;
import com.music.channel.ui.library.UsbStoragePage;
import com.music.channel.upgrade.AboutPage;
import com.music.channel.upgrade.AlarmChannelSelectPage;
import com.music.channel.upgrade.AlarmEditPage;
import com.music.channel.upgrade.AlarmListPage;
import com.music.channel.upgrade.DeviceManagePage;
import com.music.channel.upgrade.FeedbackPage;
import com.music.channel.upgrade.HardwareResetPage;
import com.music.channel.upgrade.HardwareUpgradeSuccessUI;
import com.music.channel.upgrade.HardwareUpgradeUI;
import com.music.channel.upgrade.RingSelectPage;
import com.music.channel.upgrade.SoftwareUpgradeUI;
import com.music.channel.upgrade.UpgradeHelper;
import com.music.channel.upgrade.UpgradeLogLayer;
import com.music.channel.upgrade.UpgradeProgressUI;
import com.music.channel.upgrade.VolumeSettingLayer;
import com.music.channel.utils.BasePage;
import com.music.channel.utils.ImageLoader;
import com.music.channel.utils.VolumeView2;
import com.music.channel.wifisetup.DiscoveryAndConnection;
import com.music.channel.wifisetup.NoWifiUI;
import com.music.channel.wifisetup.PinYinUtils;
import com.music.channel.wifisetup.ResetSoundDeviceWifiUI;
import com.music.channel.wifisetup.WifiPasswordUI;

import java.io.File;
import java.util.ArrayList;

/**
 * The launcher activity: builds the page tree on its main container, binds MiSoundService through
 * MiSoundManager and hands key events to the page that shows.
 */
public class MiSoundActivity extends Activity {
    public static final String TAG = MiSoundActivity.class.getSimpleName();
    public static final String logTag = TAG;
    /**
     * Height of the translucent status bar that the full-screen pages pad their top by; 0 where the
     * status bar is not translucent.
     */
    public static int STATUS_BAR_HEIGHT = 0;
    /**
     * Passed to every page as shouldLogTrace.
     */
    static final boolean LOG_TRACE = false;

    Handler handler = new MainHandler(this);
    /**
     * True for two seconds after a first back on the main page: a second back then exits.
     */
    boolean waiting = false;
    PopupWindow popupWindow = null;
    long lastConnectedTime = 0;
    long lastVolumeChangeTime = 0;

    MiSoundManager.ServiceStateListener serviceListener = new ServiceConnectionListener(this);
    MiSoundManager.ConnectListener connectListener = new SoundDeviceConnectListener(this);
    MiSoundManager.VolumeListener volumeListener = new VolumeChangeListener(this);
    MiSoundManager.UpgradeStateListener upgradeStateListener = new UpgradeStateChangeListener(this);
    NetworkStateReceiver networkStateReceiver = new NetworkStateReceiver(this);

    public ImageLoader imageLoader = null;
    private ViewGroup mainContainor = null;
    /**
     * False when onCreate stopped early (no storage card): then nothing was set up to tear down.
     */
    private boolean started = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(TAG, "MiSoundActivity===========onCreate()");
        Thread.setDefaultUncaughtExceptionHandler(new ActivityCrashHandler(this));
        // Loads the DIDL-Lite parser classes off the UI thread before the first list needs them.
        new Thread(new StartupRunnable(this)).start();

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        initStatusBar();
        mainContainor = (ViewGroup) View.inflate(this, R.layout.mi_sound, null);
        setContentView(mainContainor);

        // The work directory (database, image cache, upgrade file) is on the storage card.
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            new AlertDialog.Builder(this).setCancelable(false).setTitle(R.string.prompt)
                    .setMessage(R.string.sdcard_not_available)
                    .setPositiveButton(R.string.confirm, new DismissAndFinishClickListener(this)).show();
            return;
        }
        initImageLoader();

        MiSoundManager.initInstance(this);
        initPages();
        setStatusBarDarkMode(false);

        LocalMediaSource.initInstance(this);
        MiSoundManager.getInstance().addOnConnectListener(connectListener);
        MiSoundManager.getInstance().addOnVolumeChangedListener(volumeListener);
        MiSoundManager.getInstance().addOnUpgradeStateChangedListener(upgradeStateListener);
        MiSoundManager.getInstance().bindMiSoundService(this, serviceListener);

        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiStateChangedReceiver.ACTION_NETWORK_ENABLE);
        filter.addAction(WifiStateChangedReceiver.ACTION_NETWORK_DISABLE);
        // The app's own broadcasts (WifiStateChangedReceiver) only; Android 13 wants this said.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(networkStateReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(networkStateReceiver, filter);
        }

        wakeUpKnownDevices();
        handler.post(new OldVersionCheckTask(this));
        started = true;
    }

    /**
     * Creates the screens and the pages and registers each page under its parent's CHILD_ID (the
     * page tree). A page joins by one initInstance line and one register line.
     */
    private void initPages() {
        RootScreen.initInstance(this, LOG_TRACE);
        MainAppScreen.initInstance(this, LOG_TRACE);
        SoundConfigScreen.initInstance(this, LOG_TRACE);
        PlayingBarPage.initInstance(this, LOG_TRACE);
        ChannelEditPage.initInstance(this, LOG_TRACE);
        EditMusicListPage.initInstance(this, LOG_TRACE);
        PlayerPanel.initInstance(this, LOG_TRACE);
        AddMusicPage.initInstance(this, LOG_TRACE);
        SubscribeChannelPage.initInstance(this, LOG_TRACE);
        SettingPage.initInstance(this, LOG_TRACE);
        AlarmListPage.initInstance(this, LOG_TRACE);
        VolumeSettingLayer.initInstance(this, LOG_TRACE);
        DeviceManagePage.initInstance(this, LOG_TRACE);
        UpgradeHelper.initInstance(this, LOG_TRACE);
        HardwareResetPage.initInstance(this, LOG_TRACE);
        AboutPage.initInstance(this, LOG_TRACE);
        FeedbackPage.initInstance(this, LOG_TRACE);
        SoftwareUpgradeUI.initInstance(this, LOG_TRACE);
        HardwareUpgradeUI.initInstance(this, LOG_TRACE);
        UpgradeProgressUI.initInstance(this, LOG_TRACE);
        HardwareUpgradeSuccessUI.initInstance(this, LOG_TRACE);
        UpgradeLogLayer.initInstance(this, LOG_TRACE);
        AlarmEditPage.initInstance(this, LOG_TRACE);
        AlarmChannelSelectPage.initInstance(this, LOG_TRACE);
        RingSelectPage.initInstance(this, LOG_TRACE);
        ChannelListPage.initInstance(this, LOG_TRACE);
        ChannelAudioPage.initInstance(this, LOG_TRACE);
        MusicServicePage.initInstance(this, LOG_TRACE);
        TopCategoryListPage.initInstance(this, LOG_TRACE);
        CategoryListPage.initInstance(this, LOG_TRACE);
        AlbumListFragment.initInstance(this, LOG_TRACE);
        AlbumDetailPage.initInstance(this, LOG_TRACE);
        PhoneStoragePage.initInstance(this, LOG_TRACE);
        AudioListPage.initInstance(this, LOG_TRACE);
        UsbStoragePage.initInstance(this, LOG_TRACE);
        LocalMusicPanel.initInstance(this, LOG_TRACE);
        UsbMusicPage.initInstance(this, LOG_TRACE);
        ShareMusicPage.initInstance(this, LOG_TRACE);
        StorageShareFragment.initInstance(this, LOG_TRACE);
        ShareStoragePage.initInstance(this, LOG_TRACE);
        SearchPage.initInstance(this, LOG_TRACE);
        ArtistSongsPage.initInstance(this, LOG_TRACE);
        SearchMusicPage.initInstance(this, LOG_TRACE);
        RadioTopCategoryPage.initInstance(this, LOG_TRACE);
        RadioCategoryPage.initInstance(this, LOG_TRACE);
        RadioListPage.initInstance(this, LOG_TRACE);
        RadioDetailPanel.initInstance(this, LOG_TRACE);
        RadioSearchView.initInstance(this, LOG_TRACE);
        SearchResultPage.initInstance(this, LOG_TRACE);
        RadioServiceView.initInstance(this, LOG_TRACE);
        NoWifiUI.initInstance(this, LOG_TRACE);
        DiscoveryAndConnection.initInstance(this, LOG_TRACE);
        PinYinUtils.initInstance(this, LOG_TRACE);
        ResetSoundDeviceWifiUI.initInstance(this, LOG_TRACE);
        WifiPasswordUI.initInstance(this, LOG_TRACE);
        MenuScreen.initInstance(this, LOG_TRACE);
        EmptyMenu.initInstance(this, LOG_TRACE);
        EditPromptMenu.initInstance(this, LOG_TRACE);
        AudioCountMenu.initInstance(this, LOG_TRACE);
        ChannelCountMenu.initInstance(this, LOG_TRACE);
        RenameChannelMenu.initInstance(this, LOG_TRACE);
        DeleteDialogMenu.initInstance(this, LOG_TRACE);
        RenameSoundDeviceMenu.initInstance(this, LOG_TRACE);
        SoundDeviceListMenu.initInstance(this, LOG_TRACE);
        DelayCloseMenu.initInstance(this, LOG_TRACE);
        DialogMenu.initInstance(this, LOG_TRACE);
        ConnectDelayMenu.initInstance(this, LOG_TRACE);
        AlarmRepeatMenu.initInstance(this, LOG_TRACE);
        WeekSelectorMenu.initInstance(this, LOG_TRACE);
        WifiMenu.initInstance(this, LOG_TRACE);
        ConnectionLostMenu.initInstance(this, LOG_TRACE);

        register(RootScreen.getInstance(), RootScreen.CHILD_ID_MAIN_APP, MainAppScreen.getInstance());
        register(RootScreen.getInstance(), RootScreen.CHILD_ID_CONFIG_SOUND, SoundConfigScreen.getInstance());

        register(MainAppScreen.getInstance(), MainAppScreen.CHILD_ID_MAIN_PAGE, PlayingBarPage.getInstance());
        register(MainAppScreen.getInstance(), MainAppScreen.CHILD_ID_EDIT_CHANNEL_LIST, ChannelEditPage.getInstance());
        register(MainAppScreen.getInstance(), MainAppScreen.CHILD_ID_EDIT_MUSIC_LIST_4_CHANEL, EditMusicListPage.getInstance());
        register(MainAppScreen.getInstance(), MainAppScreen.CHILD_ID_PLAYER, PlayerPanel.getInstance());
        register(MainAppScreen.getInstance(), MainAppScreen.CHILD_ID_ADD_MUSIC, AddMusicPage.getInstance());
        register(MainAppScreen.getInstance(), MainAppScreen.CHILD_ID_SUBSCRIBE_CHANNEL, SubscribeChannelPage.getInstance());
        register(MainAppScreen.getInstance(), MainAppScreen.CHILD_ID_SETTING, SettingPage.getInstance());
        register(MainAppScreen.getInstance(), MainAppScreen.CHILD_ID_ALARM_CLOCK, AlarmListPage.getInstance());
        register(MainAppScreen.getInstance(), MainAppScreen.CHILD_ID_VOICE_VOLUME, VolumeSettingLayer.getInstance());
        register(MainAppScreen.getInstance(), MainAppScreen.CHILD_ID_SOUND_DEVICE_MANAGE, DeviceManagePage.getInstance());
        register(MainAppScreen.getInstance(), MainAppScreen.CHILD_ID_UPGRADE_HELPER, UpgradeHelper.getInstance());
        register(MainAppScreen.getInstance(), MainAppScreen.CHILD_ID_HARDWARE_RESET_FACTORY, HardwareResetPage.getInstance());
        register(MainAppScreen.getInstance(), MainAppScreen.CHILD_ID_ABOUT, AboutPage.getInstance());
        register(MainAppScreen.getInstance(), MainAppScreen.CHILD_ID_FEEDBACK, FeedbackPage.getInstance());
        register(MainAppScreen.getInstance(), MainAppScreen.CHILD_ID_SOFTWARE_UPGRADE, SoftwareUpgradeUI.getInstance());
        register(MainAppScreen.getInstance(), MainAppScreen.CHILD_ID_HARDWARE_UPGRADE, HardwareUpgradeUI.getInstance());
        register(MainAppScreen.getInstance(), MainAppScreen.CHILD_ID_HARDWARE_UPGRADE_PROGRESS, UpgradeProgressUI.getInstance());
        register(MainAppScreen.getInstance(), MainAppScreen.CHILD_ID_HARDWARE_UPGRADE_SUCCESS, HardwareUpgradeSuccessUI.getInstance());
        register(MainAppScreen.getInstance(), MainAppScreen.CHILD_ID_UPGRADE_LOG, UpgradeLogLayer.getInstance());
        register(MainAppScreen.getInstance(), MainAppScreen.CHILD_ID_ALARM_EDITOR, AlarmEditPage.getInstance());
        register(MainAppScreen.getInstance(), MainAppScreen.CHILD_ID_ALARM_SELECT_CHANNEL, AlarmChannelSelectPage.getInstance());
        register(MainAppScreen.getInstance(), MainAppScreen.CHILD_ID_ALARM_SELECT_RING, RingSelectPage.getInstance());

        register(PlayingBarPage.getInstance(), PlayingBarPage.CHILD_ID_CHANNEL_LIST, ChannelListPage.getInstance());
        register(PlayingBarPage.getInstance(), PlayingBarPage.CHILD_ID_MUSIC_LIST_4_CHANNEL, ChannelAudioPage.getInstance());

        register(AddMusicPage.getInstance(), AddMusicPage.CHILD_ID_MUSIC_SERVICE, MusicServicePage.getInstance());
        register(AddMusicPage.getInstance(), AddMusicPage.CHILD_ID_TOP_CATEGORY_LIST_4_MUSIC, TopCategoryListPage.getInstance());
        register(AddMusicPage.getInstance(), AddMusicPage.CHILD_ID_CATEGORY_LIST_4_MUSIC, CategoryListPage.getInstance());
        register(AddMusicPage.getInstance(), AddMusicPage.CHILD_ID_ALBUM_LIST_4_MUSIC, AlbumListFragment.getInstance());
        register(AddMusicPage.getInstance(), AddMusicPage.CHILD_ID_ALBUM_DETAIL_4_MUSIC, AlbumDetailPage.getInstance());
        register(AddMusicPage.getInstance(), AddMusicPage.CHILD_ID_PHONE_STORAGE, PhoneStoragePage.getInstance());
        register(AddMusicPage.getInstance(), AddMusicPage.CHILD_ID_MUSIC_LIST_4_PHONE_STORAGE, AudioListPage.getInstance());
        register(AddMusicPage.getInstance(), AddMusicPage.CHILD_ID_USB_STORAGE, UsbStoragePage.getInstance());
        register(AddMusicPage.getInstance(), AddMusicPage.CHILD_ID_SINGLE_USB_STORAGE, LocalMusicPanel.getInstance());
        register(AddMusicPage.getInstance(), AddMusicPage.CHILD_ID_MUSIC_LIST_4_USB_STORAGE, UsbMusicPage.getInstance());
        register(AddMusicPage.getInstance(), AddMusicPage.CHILD_ID_SHARE_STORAGE, ShareMusicPage.getInstance());
        register(AddMusicPage.getInstance(), AddMusicPage.CHILD_ID_SINGLE_SHARE_STORAGE, StorageShareFragment.getInstance());
        register(AddMusicPage.getInstance(), AddMusicPage.CHILD_ID_MUSIC_LIST_4_SHARE_STORAGE, ShareStoragePage.getInstance());
        register(AddMusicPage.getInstance(), AddMusicPage.CHILD_ID_SEARCH_MUSIC, SearchPage.getInstance());
        register(AddMusicPage.getInstance(), AddMusicPage.CHILD_ID_SEARCHED_MUSIC_LIST_4_ARTIST, ArtistSongsPage.getInstance());
        register(AddMusicPage.getInstance(), AddMusicPage.CHILD_ID_SEARCHED_MUSIC_LIST, SearchMusicPage.getInstance());

        register(SubscribeChannelPage.getInstance(), SubscribeChannelPage.CHILD_ID_TOP_CATEGORY_4_RADIO, RadioTopCategoryPage.getInstance());
        register(SubscribeChannelPage.getInstance(), SubscribeChannelPage.CHILD_ID_CATEGORY_4_RADIO, RadioCategoryPage.getInstance());
        register(SubscribeChannelPage.getInstance(), SubscribeChannelPage.CHILD_ID_RADIO_LIST_4_RADIO, RadioListPage.getInstance());
        register(SubscribeChannelPage.getInstance(), SubscribeChannelPage.CHILD_ID_RADIO_DETAIL_4_RADIO, RadioDetailPanel.getInstance());
        register(SubscribeChannelPage.getInstance(), SubscribeChannelPage.CHILD_ID_SEARCH_RADIO, RadioSearchView.getInstance());
        register(SubscribeChannelPage.getInstance(), SubscribeChannelPage.CHILD_ID_SEARCHED_RADIO_LIST, SearchResultPage.getInstance());
        register(SubscribeChannelPage.getInstance(), SubscribeChannelPage.CHILD_ID_RADIO_SERVICE, RadioServiceView.getInstance());

        register(SoundConfigScreen.getInstance(), SoundConfigScreen.CHILD_ID_NO_WIFI_NETWORK, NoWifiUI.getInstance());
        register(SoundConfigScreen.getInstance(), SoundConfigScreen.CHILD_ID_DISCOVERY_AND_CONNECTION, DiscoveryAndConnection.getInstance());
        register(SoundConfigScreen.getInstance(), SoundConfigScreen.CHILD_ID_NOT_FOUND_SOUND_DEVICE, PinYinUtils.getInstance());
        register(SoundConfigScreen.getInstance(), SoundConfigScreen.CHILD_ID_RESET_SOUND_DEVICE_WIFI, ResetSoundDeviceWifiUI.getInstance());
        register(SoundConfigScreen.getInstance(), SoundConfigScreen.CHILD_ID_INPUT_WIFI_PASSWORD, WifiPasswordUI.getInstance());

        register(MenuScreen.getInstance(), MenuScreen.CHILD_ID_MENU_FOR_EMPTY, EmptyMenu.getInstance());
        register(MenuScreen.getInstance(), MenuScreen.CHILD_ID_MENU_FOR_EDIT_PROMPT, EditPromptMenu.getInstance());
        register(MenuScreen.getInstance(), MenuScreen.CHILD_ID_MENU_FOR_SHOW_MUSIC_COUNT, AudioCountMenu.getInstance());
        register(MenuScreen.getInstance(), MenuScreen.CHILD_ID_MENU_FOR_SHOW_CHANNEL_COUNT, ChannelCountMenu.getInstance());
        register(MenuScreen.getInstance(), MenuScreen.CHILD_ID_MENU_FOR_RENAME_CHANNEL_NAME, RenameChannelMenu.getInstance());
        register(MenuScreen.getInstance(), MenuScreen.CHILD_ID_MENU_FOR_DELETE_DIALOG, DeleteDialogMenu.getInstance());
        register(MenuScreen.getInstance(), MenuScreen.CHILD_ID_MENU_FOR_RENMAE_SOUND_DEVICE, RenameSoundDeviceMenu.getInstance());
        register(MenuScreen.getInstance(), MenuScreen.CHILD_ID_MENU_FOR_SOUND_DEVICE_LIST, SoundDeviceListMenu.getInstance());
        register(MenuScreen.getInstance(), MenuScreen.CHILD_ID_MENU_FOR_DELAY_CLOSE, DelayCloseMenu.getInstance());
        register(MenuScreen.getInstance(), MenuScreen.CHILD_ID_MENU_FOR_DIALOG, DialogMenu.getInstance());
        register(MenuScreen.getInstance(), MenuScreen.CHILD_ID_MENU_FOR_DELAY_CONNECT, ConnectDelayMenu.getInstance());
        register(MenuScreen.getInstance(), MenuScreen.CHILD_ID_MENU_FOR_ALARM_REPEAT, AlarmRepeatMenu.getInstance());
        register(MenuScreen.getInstance(), MenuScreen.CHILD_ID_MENU_FOR_WEEK_SELECTOR, WeekSelectorMenu.getInstance());
        register(MenuScreen.getInstance(), MenuScreen.CHILD_ID_MENU_FOR_WIFI_SELECTOR, WifiMenu.getInstance());
        register(MenuScreen.getInstance(), MenuScreen.CHILD_ID_MENU_FOR_CONNECTION_LOST, ConnectionLostMenu.getInstance());

        RootScreen.getInstance().show();
        // MenuScreen lives in the root's menu layer, which stays hidden until a menu opens.
        MenuScreen.getInstance().show();
        MenuScreen.getInstance().hideMenuLayer();
    }

    private static void register(BasePage parent, String childId, BasePage child) {
        parent.addChildUI(childId, child);
    }

    private void initImageLoader() {
        String sdcardDir = Environment.getExternalStorageDirectory().getAbsolutePath();
        if (AppConfig.AUTO_DELETE_OLD_IMAGE_CACHE_DIR) {
            deleteDir(new File(sdcardDir + AppConfig.IMAGE_CACHE_FILE_DIR_old));
            deleteDir(new File(sdcardDir + AppConfig.IMAGE_CACHE_FILE_DIR_old_2));
        }
        String cacheDir = sdcardDir + AppConfig.IMAGE_CACHE_FILE_DIR;
        new File(cacheDir).mkdirs();
        imageLoader = new ImageLoader(this, cacheDir);
        ImageLoader.clearExpiredFileCached(this, cacheDir);
    }

    private static void deleteDir(File dir) {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                deleteDir(f);
            }
        }
        dir.delete();
    }

    /**
     * Sends Wake-on-LAN packets to the speakers saved in the device database.
     */
    private void wakeUpKnownDevices() {
        String dbPath = Environment.getExternalStorageDirectory().getAbsolutePath() + AppConfig.DATABASE_FILE_DIR;
        new File(dbPath).mkdirs();
        DeviceDatabase deviceDb = new DeviceDatabase(this, dbPath);
        ArrayList<SoundDevice> devices = deviceDb.getAllDeviceList();
        deviceDb.closeDatabase();
        if (devices != null && devices.size() > 0) {
            new Thread(new WakeOnLanTask(this, devices)).start();
        }
    }

    private void initStatusBar() {
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            int resId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resId > 0) {
                STATUS_BAR_HEIGHT = getResources().getDimensionPixelSize(resId);
            }
        }
    }

    /**
     * Dark status bar icons (for light pages) or light ones (for dark pages and menus).
     */
    public void setStatusBarDarkMode(boolean dark) {
        if (Build.VERSION.SDK_INT >= 23) {
            View decor = getWindow().getDecorView();
            int flags = decor.getSystemUiVisibility();
            if (dark) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decor.setSystemUiVisibility(flags);
        }
    }

    /**
     * The status bar of the main app pages.
     */
    public void setStatueBarMainAppMode() {
        setStatusBarDarkMode(true);
    }

    public ViewGroup getMainContainor() {
        return mainContainor;
    }

    /**
     * Shows the volume popup for two seconds. A non-zero step changes the speaker's volume by it
     * from the given volume; step 0 only shows the given volume.
     */
    public void updateVolume(int step, int volume) {
        int newVolume = volume + step;
        if (newVolume > MiSoundManager.VOLUME_MAX) {
            newVolume = MiSoundManager.VOLUME_MAX;
        } else if (newVolume < MiSoundManager.VOLUME_MIN) {
            newVolume = MiSoundManager.VOLUME_MIN;
        }
        if (step != 0) {
            MiSoundManager.getInstance().setVolume(newVolume);
        }
        if (popupWindow == null) {
            View view = View.inflate(this, R.layout.mi_sound_volume_popup, null);
            view.setOnClickListener(new DialogCloseClickListener(this));
            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setOnDismissListener(new PopupDismissListener(this));
            popupWindow.showAtLocation(mainContainor, Gravity.CENTER, 0, 0);
        }
        ((VolumeView2) popupWindow.getContentView().findViewById(R.id.volume_view)).setCurrentVolume(newVolume);
        handler.removeMessages(2);
        handler.sendEmptyMessageDelayed(2, 2000);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (started && MiSoundManager.getInstance().isBindToMiSoundService()) {
            MiSoundManager.getInstance().notifyResumed();
            // On the first start the service connection shows the first screen.
            handler.post(new ResumeUiRunnable(this));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (started && MiSoundManager.getInstance().isBindToMiSoundService()) {
            MiSoundManager.getInstance().notifySuspended();
            RootScreen.getInstance().dispatchOnPause();
            if (MenuScreen.getInstance().isShowing()) {
                MenuScreen.getInstance().dispatchOnPause();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (!started) {
            return super.onKeyDown(keyCode, event);
        }
        // The menu layer, when open, lies over the pages and gets the keys first.
        if (MenuScreen.getInstance().isShowing()) {
            if (MenuScreen.getInstance().dispatchKeyEvent(event)) {
                return true;
            }
        } else if (RootScreen.getInstance().dispatchKeyEvent(event)) {
            return true;
        }
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (waiting) {
                    finish();
                } else {
                    waiting = true;
                    RootScreen.getInstance().showToast(R.string.press_back_again_to_exit, false);
                    handler.sendEmptyMessageDelayed(1, 2000);
                }
                return true;
            case KeyEvent.KEYCODE_VOLUME_UP:
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                // On the main app the volume keys set the speaker's volume.
                if (MainAppScreen.getInstance().isShowing()) {
                    int step = keyCode == KeyEvent.KEYCODE_VOLUME_UP ? MiSoundManager.VOLUME_STEP : -MiSoundManager.VOLUME_STEP;
                    updateVolume(step, MiSoundManager.getInstance().getCurrentVolume());
                    return true;
                }
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        Log.i(TAG, "MiSoundActivity===========onDestroy()");
        handler.removeCallbacksAndMessages(null);
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
        if (started) {
            unregisterReceiver(networkStateReceiver);
            MiSoundManager.getInstance().removeOnConnectListener(connectListener);
            MiSoundManager.getInstance().removeOnVolumeChangedListener(volumeListener);
            MiSoundManager.getInstance().removeOnUpgradeStateChangedListener(upgradeStateListener);
            MiSoundManager.getInstance().unbindMiSoundService(this);
            MiSoundManager.releaseInstance();
            imageLoader.release();
        }
        super.onDestroy();
    }
}
