/*
 * Settings page, kept as one instance made by initInstance, that lists setting entries according
 * to the type of the connected sound device. Each time the page is shown fresh, refreshSettings
 * clears the items, stamps the request with lastShowTime and asks the sound manager for the
 * device, then SoundDeviceCallback and SoundDeviceSettingsRunnable rebuild the items only for the
 * latest stamp. The items list is the one the list adapter holds, so it is changed in place and
 * the list view is told to redraw. The upgradeState object is shared with the row renderer and the
 * click listener, and it is updated in place as well.
 */
package com.music.channel.player.ui;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.music.channel.MiSoundActivity;
import com.music.channel.MiSoundManager;
import com.music.channel.R;
import com.music.channel.data.ApiResult;
import com.music.channel.ui.MainAppScreen;
import com.music.channel.utils.BasePage;
import com.music.channel.utils.SelectableListAdapter;
import com.music.channel.utils.ViewFinder;

import java.util.ArrayList;
import java.util.HashMap;

public class SettingPage extends BasePage {
    private static final String TAG = SettingPage.class.getSimpleName();
    protected static SettingPage instance = null;
    /**
     * The same list the adapter is built on in onInitialize, so it must be cleared and refilled,
     * never replaced.
     */
    ArrayList<HashMap<String, Object>> items = new ArrayList();
    /**
     * Stamp of the latest refresh, compared with each reply's stamp so that replies to older
     * refreshes are dropped.
     */
    long lastShowTime = 0;
    private ListView listView = null;
    /**
     * Read by SettingItemRenderer for the upgrade badge and passed to UpgradeHelper when the
     * upgrade row is clicked.
     */
    ApiResult upgradeState = new ApiResult();

    protected SettingPage(Context context, boolean watchDownloadHistory) {
        super(context, watchDownloadHistory);
    }

    private void refreshSettings(long showTime) {
        this.items.clear();
        // The list shows empty until the device reply refills it, so no rows from an earlier
        // device stay visible.
        ViewFinder.$(this.rootView, R.id.list_view).notifyDataSetChanged();
        MiSoundManager.getInstance().getConnectedSoundDevice(new SoundDeviceCallback(this, showTime));
    }

    /**
     * Throws when called before initInstance, since there is no page to return.
     */
    public static SettingPage getInstance() {
        if (instance != null) {
            return instance;
        }
        throw new RuntimeException(TAG + ": Must called the initInstance() before to call getInstance().");
    }

    public static void initInstance(Context context, boolean watchDownloadHistory) {
        instance = new SettingPage(context, watchDownloadHistory);
    }

    /**
     * Clears completed and errorCode, and redraws the list only while the page is showing.
     */
    public void notifyHardwareUpgradeSuccess() {
        this.upgradeState.completed = false;
        this.upgradeState.errorCode = null;
        if (getInstance().isShowing()) {
            getInstance().run(new NotifyListUpdateRunnable(this));
        }
    }

    @Override
    public ViewGroup onCreateChildUIContainer() {
        // The settings page has no container for child screens.
        return null;
    }

    @Override
    public ViewGroup onCreateContainer() {
        return (ViewGroup) View.inflate(this.context, R.layout.mi_sound_main_app_setting, null);
    }

    @Override
    public void onFinalize() {
        // The adapter is detached before the list view reference is dropped, and the items are
        // cleared too.
        this.listView.setAdapter(null);
        this.items.clear();
        this.listView = null;
    }

    @Override
    public void onHide() {
    }

    @Override
    public void onInitialize() {
        // The top padding equal to the status bar height keeps the content below the status bar.
        ViewFinder.$(this.rootView).setPadding(0, MiSoundActivity.STATUS_BAR_HEIGHT, 0, 0);
        ViewFinder.$(this.rootView, R.id.title).setText(this.context.getString(R.string.setting));
        ViewFinder.$(this.rootView, R.id.btn_back).setOnClickListener(new SettingBackClickListener(this));
        this.listView = (ListView) ViewFinder.$(this.rootView, R.id.list_view).get();
        this.listView.setAdapter(new SelectableListAdapter(this.context, this.items, R.layout.list_view_item_4_setting, new SettingItemRenderer(this)));
        this.listView.setOnItemClickListener(new SettingItemClickListener(this));
    }

    @Override
    public boolean onKeyEvent(KeyEvent event) {
        boolean pressed = true;
        // Only the back key is consumed; it returns to the main page with the same animations as
        // the back button.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            MainAppScreen.getInstance().switchChildUI(MainAppScreen.CHILD_ID_MAIN_PAGE, true, R.anim.push_left_in, R.anim.push_right_out);
        } else {
            pressed = false;
        }
        return pressed;
    }

    @Override
    public void onShow(boolean isReenter) {
        // A re-entry keeps the current items; only a new entry refreshes them with a new stamp.
        if (!isReenter) {
            this.lastShowTime = System.currentTimeMillis();
            refreshSettings(this.lastShowTime);
        }
    }

    /**
     * The fields are copied into the existing object so every holder of upgradeState sees the
     * change; a null state resets every field to false, null or 0.
     */
    public void setUpgradeState(ApiResult newState) {
        if (newState != null) {
            this.upgradeState.completed = newState.completed;
            this.upgradeState.errorCode = newState.errorCode;
            this.upgradeState.cached = newState.cached;
            this.upgradeState.url = newState.url;
            this.upgradeState.etag = newState.etag;
            this.upgradeState.lastModified = newState.lastModified;
            this.upgradeState.body = newState.body;
        } else {
            this.upgradeState.completed = false;
            this.upgradeState.cached = false;
            this.upgradeState.errorCode = null;
            this.upgradeState.url = null;
            this.upgradeState.etag = null;
            this.upgradeState.lastModified = 0;
            this.upgradeState.body = null;
        }
        // The redraw lets the renderer show or hide the upgrade badge from the new state.
        ViewFinder.$(this.rootView, R.id.list_view).notifyDataSetChanged();
    }
}
