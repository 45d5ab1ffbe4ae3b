/*
 * Shows discovered sound devices as a selectable list in a menu layer; initInstance creates the
 * single shared instance and getInstance returns it. onInitialize binds deviceList to the list
 * view, wires the refresh, add-device, cancel and item handlers, and registers a device-name
 * listener that onFinalize removes. Each onShow shows the progress bar and requests the found
 * devices, and onHide empties deviceList. DeviceNameUpdateTask edits entries in place when a
 * device reports a new name.
 */
package com.music.channel.menu;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.music.channel.MiSoundManager;
import com.music.channel.R;
import com.music.channel.data.aidl.SoundDevice;
import com.music.channel.ui.RootScreen;
import com.music.channel.utils.BasePage;
import com.music.channel.utils.SelectableListAdapter;
import com.music.channel.utils.ViewFinder;

import java.util.ArrayList;

public class SoundDeviceListMenu extends BasePage {
    private static final String TAG = SoundDeviceListMenu.class.getSimpleName();
    protected static SoundDeviceListMenu instance = null;

    /**
     * Given to the adapter in onInitialize and also read by DeviceNameUpdateTask, which renames
     * matching entries directly.
     */
    ArrayList<SoundDevice> deviceList = new ArrayList<SoundDevice>();
    ListView listView = null;

    protected SoundDeviceListMenu(Context context, boolean selectable) {
        super(context, selectable);

    }

    /**
     * Wraps the new list and the selected index in a DeviceListRefreshTask and hands it to run.
     */
    final void updateDeviceList(ArrayList<SoundDevice> list, int nowSelectIndex) {
        run(new DeviceListRefreshTask(this, list, nowSelectIndex));
    }

    /**
     * Throws a RuntimeException until initInstance has been called.
     */
    public static SoundDeviceListMenu getInstance() {
        if (instance == null) {
            throw new RuntimeException(TAG + ": Must called the initInstance() before to call "
                    + "getInstance().");
        }
        return instance;
    }

    public static void initInstance(Context context, boolean selectable) {
        instance = new SoundDeviceListMenu(context, selectable);

    }

    @Override
    public ViewGroup onCreateContainer() {
        return (ViewGroup) View.inflate(context, R.layout.menu_4_sound_device_list, null);
    }

    @Override
    public ViewGroup onCreateChildUIContainer() {
        return null;
    }

    @Override
    public void onInitialize() {
        this.listView = (ListView) ViewFinder.find(rootView, R.id.sound_device_list_view).get();

        ViewFinder.find(rootView, R.id.btn_refresh).setOnClickListener(new RefreshDevicesClickListener(this));

        SelectableListAdapter listAdapter = new SelectableListAdapter(this.context, deviceList, R.layout.list_view_item_sound_device,
                new DeviceItemRenderer(this));

        this.listView.setAdapter(listAdapter);

        this.listView.setOnItemClickListener(new DeviceItemClickListener(this));

        ViewFinder.find(rootView, R.id.btn_add_new_device).setOnClickListener(new BackToMainAppClickListener(this));

        ViewFinder.find(rootView, R.id.btn_cancel).setOnClickListener(new SoundDeviceListHideMenuClickListener(this));

        MiSoundManager.getInstance().addOnDeviceNameChangedListener(deviceNameListener);
    }

    /**
     * Shows the progress bar first, then asks MiSoundManager for the devices through a
     * DeviceListCallback bound to this menu.
     */
    @Override
    public void onShow(boolean result) {
        RootScreen.getInstance().showProgressBar();
        MiSoundManager.getInstance().getFoundSoundDevices(new DeviceListCallback(this));
    }

    @Override
    public void onHide() {
        // Once cleared, any later name-change task finds an empty list and returns without doing
        // anything.
        this.deviceList.clear();
    }

    @Override
    public void onFinalize() {

        MiSoundManager.getInstance().removeOnDeviceNameChangedListener(deviceNameListener);
    }

    @Override
    public boolean onKeyEvent(KeyEvent keyEvent) {

        return false;
    }

    /**
     * Field initializers run during construction, so this listener already exists when
     * onInitialize registers it, and onFinalize removes that same object.
     */
    private MiSoundManager.DeviceNameListener deviceNameListener = new DeviceNameChangeListener(this);

}
