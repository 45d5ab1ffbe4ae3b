package com.music.channel.upgrade;

import android.content.Context;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.mobeta.android.dslv.SwipeListView;
import com.music.channel.MiSoundActivity;
import com.music.channel.MiSoundManager;
import com.music.channel.R;
import com.music.channel.data.aidl.SoundDevice;
import com.music.channel.database.DeviceDatabase;
import com.music.channel.ui.MainAppScreen;
import com.music.channel.utils.BasePage;
import com.music.channel.utils.DisplayUtils;
import com.music.channel.utils.SelectableListAdapter;
import com.music.channel.utils.ViewFinder;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class DeviceManagePage extends BasePage
{
    private static final String TAG = DeviceManagePage.class.getSimpleName();

    /**
     * Set only by initInstance; getInstance throws until then.
     */
    protected static DeviceManagePage instance = null;

    /**
     * Udn of the device the last discovery reported as selected; reset to null on every show.
     */
    String connectedDeviceId = null;
    /**
     * Never reassigned; the reference given to the adapter in onInitialize is the one cleared and
     * refilled here.
     */
    ArrayList<SoundDevice> devices = new ArrayList<SoundDevice>();
    SwipeListView listView = null;

    View.OnClickListener editClickListener = new EditDeviceClickListener(this);
    View.OnClickListener deleteClickListener = new DeleteDeviceClickListener(this);
    /**
     * Registered in onInitialize and removed in onFinalize.
     */
    private MiSoundManager.DeviceNameListener deviceNameListener = new DeviceNameChangeListener(this);

    
    protected DeviceManagePage(Context context, boolean root)
    {
        super(context, root);
    }
    

    private void showDevices(ArrayList<SoundDevice> deviceList)
    {
        // Clearing first means that showing the page again does not duplicate rows.
        this.devices.clear();
        if ((null != deviceList) && (deviceList.size() > 0))
        {
            SimpleDateFormat formatter = new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss"); 
            for (SoundDevice device : deviceList)
            {
                // Date treats lastTime as milliseconds since the epoch and formats it in the
                // default time zone.
                device.lastConnectedText = formatter.format(new Date(device.lastTime));
                // Every saved device starts offline; only DeviceListUpdater sets online back to
                // true, for devices found on the network.
                device.online = false;
                this.devices.add(device);
            }
        }
        ViewFinder.$(rootView, R.id.list_view).notifyDataSetChanged();
        // The discovery result comes back through DeviceListCallback and is merged by
        // DeviceListUpdater.
        MiSoundManager.getInstance().getFoundSoundDevices(new DeviceListCallback(this));
    }
    
    
    public static DeviceManagePage getInstance()
    {
        if (null == instance)
        {
            throw new RuntimeException(TAG +": Must called the initInstance() before to call getInstance().");
        }
        return instance;
    }
    
    public static void initInstance(Context context, boolean root)
    {
        instance = new DeviceManagePage(context, root);
    }


    /**
     * Redraws the list so its rows show whatever names the devices list now holds.
     */
    public void notifySoundDeviceRename(String deviceName)
    {
        ViewFinder.$(rootView, R.id.list_view).notifyDataSetChanged();
    }

    
    @Override
    public ViewGroup onCreateChildUIContainer()
    {
        return null;
    }

    
    @Override
    public ViewGroup onCreateContainer()
    {
        return (ViewGroup)View.inflate(context, R.layout.mi_sound_main_app_setting_sound_device_manage, null);
    }

    
    @Override
    public void onFinalize()
    {
        MiSoundManager.getInstance().removeOnDeviceNameChangedListener(deviceNameListener);
    }

    
    @Override
    public void onHide()
    {
        // Empties the shared list and notifies the adapter. onShow fills it again.
        devices.clear();
        ViewFinder.$(rootView, R.id.list_view).notifyDataSetChanged();
    }

    
    @Override
    public void onInitialize()
    {
        ViewFinder.$(rootView).setPadding(0, MiSoundActivity.STATUS_BAR_HEIGHT, 0, 0);
        ViewFinder.$(rootView, R.id.title).setText(context.getString(R.string.sound_device_manage));
        ViewFinder.$(rootView, R.id.btn_back).setOnClickListener(new DeviceManageBackClickListener(this));
        ViewFinder.$(rootView, R.id.btn_add_all_music).setOnClickListener(new GoToMainClickListener(this));
        listView = (SwipeListView)ViewFinder.$(rootView, R.id.list_view).get();
        // The width of the view revealed by a swipe is given in dp and converted to pixels, so it
        // scales with screen density.
        listView.setRightViewWidth(DisplayUtils.dip2px(context, 67.0F));
        // DeviceViewRenderer draws each row from an element of this same devices list.
        SelectableListAdapter adapter = new SelectableListAdapter(context, devices, R.layout.list_view_item_4_device_manage, new DeviceViewRenderer(this));
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new DeviceItemClickListener(this));

        MiSoundManager.getInstance().addOnDeviceNameChangedListener(deviceNameListener);
    }

    
    @Override
    public boolean onKeyEvent(KeyEvent keyEvent)
    {
        // Only the back key is consumed; any other key returns false so it can be handled
        // elsewhere.
        boolean handled = true;
        int keyCode = keyEvent.getKeyCode();
        if (KeyEvent.KEYCODE_BACK == keyCode)
        {
            // A swiped-open row is closed first, and only a second back press leaves the page.
            if (listView.isCurentItemShowing())
            {
                listView.hideCurrentItem();
            }
            else
            {
                MainAppScreen.getInstance().switchChildUI(MainAppScreen.CHILD_ID_SETTING, true, R.anim.push_left_in, R.anim.push_right_out);
            }
        }
        else
        {
            handled = false;
        }
        return handled;
    }

    
    @Override
    public void onShow(boolean backward)
    {
        // Cleared so that a device connected on an earlier visit is not shown as connected until
        // discovery reports it again.
        connectedDeviceId = null;

        final File sdCardRootDir = Environment.getExternalStorageDirectory();
        final String dbPath = sdCardRootDir.getAbsolutePath() + "/MiGo_Dir/database";
        DeviceDatabase db = new DeviceDatabase(context, dbPath);
        ArrayList<SoundDevice> deviceList = db.getAllDeviceList();
        db.closeDatabase();

        // With no saved devices, showDevices is skipped, so no discovery request is made and the
        // list keeps what it holds, which is empty after onHide.
        if ((null != deviceList) && (deviceList.size() > 0))
        {
            showDevices(deviceList);
        }
    }


}
