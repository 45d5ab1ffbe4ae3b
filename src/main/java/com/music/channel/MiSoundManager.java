/*
 * Wraps one bound Android service (MiSoundService2) and one local MiSoundProxy cache behind a
 * single process-wide manager that the app uses to find, connect and control a networked speaker.
 * initInstance must run before getInstance returns anything: it builds the manager and the proxy
 * and starts the proxy's work thread. bindMiSoundService then posts the bind to a handler, and the
 * work happens later. Most commands start a new thread per call that runs a task object, which is
 * given this manager and any callback. The Sync methods instead call the service on the caller's
 * thread and return null or false when unbound or when the call fails. Paging, list state and
 * local edit notices go to the proxy only. Service events come back through SoundServiceListener,
 * which passes many of them to the proxy first and then to per-event listener lists, each list
 * guarded by its own lock.
 */
package com.music.channel;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;

import com.music.channel.cache.LoadCompletedListener;
import com.music.channel.cache.MiSoundProxy;
import com.music.channel.cache.list.AudioListInfo;
import com.music.channel.cache.list.AudioListState;
import com.music.channel.cache.list.ChannelListInfo;
import com.music.channel.data.Audio;
import com.music.channel.data.Playlist;
import com.music.channel.data.aidl.AidlMessage;
import com.music.channel.data.aidl.AlbumOrRadioList;
import com.music.channel.data.aidl.AudioList;
import com.music.channel.data.aidl.PlayState;
import com.music.channel.data.aidl.PlaylistList;
import com.music.channel.data.aidl.SoundDevice;
import com.music.channel.ui.RootScreen;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.simple.JSONValue;

/**
 * 音响管理类
 */
public class MiSoundManager {
    static final String LOG_TAG = MiSoundManager.class.getSimpleName();

    /**
     * Whole-string transport URIs that differ only in their id query value, so a reported
     * transport can be matched against one of them with equals.
     */
    public static final String URI_AVTransport = "x-mi://sys/transport?id=AVT";
    public static final String URI_MiMusicTransport = "x-mi://sys/transport?id=MI-MUSIC";
    public static final String URI_RadioTransport = "x-mi://sys/transport?id=RADIO";
    public static final String URI_InternalTransport = "x-mi://sys/transport?id=INTERNAL";
    public static final String URI_OneTimeTransport = "x-mi://sys/transport?id=ONETIME";
    public static final String URI_AuxTransport = "x-mi://sys/transport?id=AUX";
    public static final String URI_BtTransport = "x-mi://sys/transport?id=BT";
    public static final String URI_AirTransport = "x-mi://sys/transport?id=AIR";

    final static public String URI_PlaylistTransport = "x-mi://sys/playlist?id=";

    /**
     * Null until the first initInstance call, and replaced by a new object on each later
     * initInstance; getInstance simply returns it.
     */
    private static MiSoundManager instance = null;
    /**
     * Created along with the manager; bindMiSoundService posts its bind task here, so the binding
     * runs later on this handler's thread and not inside the caller's call.
     */
    private Handler handler = new ServiceMessageHandler(this);
    /**
     * The context given to initInstance; bindMiSoundService and unbindMiSoundService take their
     * own context argument instead of this one.
     */
    private Context context = null;

    /**
     * The binder to the service, and null means unbound. It is package-private, so classes in this
     * package that hold this manager can read and set it. Every remote call in this class checks
     * it for null before use.
     */
    MiSoundService2 remoteService = null;
    SoundServiceListener serviceListener = null;
    /**
     * The local list cache and worker, attached by initInstance right after construction. Every
     * proxy call below checks it for null and falls back to doing nothing or to an empty result
     * object.
     */
    MiSoundProxy proxy = null;

    /**
     * Set on each bindMiSoundService call, replacing whatever listener the previous call stored.
     */
    ServiceStateListener connectionCallback = null;
    /**
     * One connection object for the manager's lifetime. unbindMiSoundService passes this same
     * object to unbindService, and Android matches unbinds by connection object, so the bind must
     * use it too.
     */
    ServiceConnection serviceConnection = new MiSoundServiceConnection(this);

    /**
     * One list per event kind, and each list is also its own lock: add, remove and clear all
     * synchronize on it. Apart from the progress list, add keeps duplicates, so a listener added
     * twice is called twice and needs two removes.
     */
    private ArrayList<ConnectListener> connectListeners = new ArrayList<>();
    private ArrayList<PlaylistListListener> playlistListListeners = new ArrayList<>();
    private ArrayList<VolumeListener> volumeListeners = new ArrayList<>();
    private ArrayList<UpgradeStateListener> upgradeStateListeners = new ArrayList<>();
    private ArrayList<ChannelListListener> channelListListeners = new ArrayList<>();
    private ArrayList<ChannelListener> channelListeners = new ArrayList<>();
    private ArrayList<PlayStateListener> playStateListeners = new ArrayList<>();
    private ArrayList<MdnsListener> mdnsListeners = new ArrayList<>();
    private ArrayList<QueueListener> queueListeners = new ArrayList<>();
    private ArrayList<UsbStatusListener> usbStatusListeners = new ArrayList<>();
    private ArrayList<AuxStatusListener> auxStatusListeners = new ArrayList<>();
    private ArrayList<DeviceNameListener> deviceNameListeners = new ArrayList<>();
    /**
     * Unlike the others, this list also decides whether the service sends progress at all: each
     * add turns notification on, and removing the last entry turns it off.
     */
    private ArrayList<PlayingProgressCallback> playingProgressListeners = new ArrayList<>();
    /**
     * Last known volume. setVolume sets it at once and the service's onVolumeChanged overwrites
     * it; getCurrentVolume reads it.
     */
    long volume = 0;
    /**
     * Volume scale runs from 0 to 100 in steps of 2, so going from silent to full takes 50 steps.
     */
    public static final int VOLUME_MIN = 0;
    public static final int VOLUME_STEP = 2;
    public static final int VOLUME_MAX = 100;

    /**
     * Gets the raw USB status string after the proxy has already been given the same string.
     */
    public static interface UsbStatusListener {
        abstract void onUsbStatusChanged(String usbStatus);
    }

    /**
     * Gets the raw aux status string after the proxy has been given it.
     */
    public static interface AuxStatusListener {
        abstract void onAuxStatusChanged(String auxStatus);
    }

    /**
     * Gets the queue name and its update counter after the proxy has been given the same pair.
     */
    public static interface QueueListener {
        abstract void onQueueChanged(String queueName, long updateId);
    }

    /**
     * Gets the id sent with an mDNS connection change, after the proxy has been told.
     */
    public static interface MdnsListener {
        abstract void onMdnsChanged(String id);
    }

    /**
     * Delivered to listeners only; the proxy is not told when the device name changes.
     */
    public static interface DeviceNameListener {
        abstract void onDeviceNameChanged(String id, String name);
    }

    /**
     * Gets the PlayState object exactly as sent, null included; the proxy is updated only for
     * non-null states.
     */
    public static interface PlayStateListener {
        abstract void onPlayStateChanged(PlayState playState);
    }

    /**
     * In SoundServiceListener's dispatch, the last two values passed here are the service's
     * duration text and position text, whatever these two parameters are called.
     */
    public static interface PlayingProgressCallback {
        abstract void onPlayingProgress(String audioId, int position, int duration
                , String playlistUri, String playlistName);
    }

    /**
     * Abstract base that keeps the current track id, position and duration in public fields.
     * addOnPlayingProgressListener and removeOnPlayingProgressListener reset those fields to null
     * and zero. It stays abstract because the interface's five-argument method is left for
     * subclasses to write.
     */
    public abstract static class PlayingProgressListener implements PlayingProgressCallback {
        public String currentId = null;
        public int currentPosition = 0;
        public int currentDuration = 0;

        /**
         * Overloads the interface method rather than overriding it: the dispatch calls the
         * five-argument form, so a subclass fills these fields by calling this method from its own
         * callback.
         */
        public void onPlayingProgress(String audioId, int position, int duration) {
            currentId = audioId;
            currentPosition = position;
            currentDuration = duration;
        }
    }

    /**
     * Gets the service's system id with each channel-list change, after the proxy has been given
     * it.
     */
    public static interface ChannelListListener {
        abstract void onChannelListChanged(long systemId);
    }

    /**
     * Listeners get the system id first and the playlist second, the reverse of the argument order
     * that the proxy's notifyChannelChanged takes.
     */
    public static interface ChannelListener {
        abstract void onChannelChanged(long systemId, Playlist playlist);
    }

    public static interface PlaylistListListener {
        void onChanged(int total);
    }

    /**
     * Called only after the manager's cached volume has been set to the same value, so
     * getCurrentVolume inside the callback already returns it.
     */
    public static interface VolumeListener {
        void onVolumeChanged(int volume);
    }

    /**
     * Delivered to listeners only; the proxy is not told of upgrade-state changes.
     */
    public static interface UpgradeStateListener {
        void onUpgradeStateChanged(String upgradeState);
    }

    /**
     * All four events are dispatched over a copy of the list, so a listener may add or remove
     * itself while being called. onDisconnect arrives after the proxy reset has been requested.
     */
    public static interface ConnectListener {
        void onConnected(SoundDevice soundDevice, String upgradeState);

        void onDisconnect(String udn, int reason);

        void onConnectedTimeout(String udn);

        void onTryReconnectFailed();
    }

    /**
     * The listener passed to bindMiSoundService, kept in connectionCallback.
     */
    public static interface ServiceStateListener {
        abstract void onServiceConnected();

        abstract void onServiceDisconnected();
    }

    /**
     * The request methods below hand these callbacks unchanged to the task objects they start.
     * getVolume(null) in the connect handler shows that a null callback is also passed through.
     */
    public static interface StringCallback {
        abstract void onCallback(String state);
    }

    public static interface DataCallback {
        abstract void onCallback(AidlMessage msg);
    }

    public static interface LongCallback {
        abstract void onCallback(long l);
    }

    /**
     * Private, so the manager is only built through initInstance. The system property set here
     * applies to the whole process: from then on, a SAX XMLReaderFactory.createXMLReader() call
     * with no arguments builds the xmlpull SAX2 driver, and the setting stays in place after this
     * manager is replaced.
     */
    private MiSoundManager(Context context) {
        this.context = context;
        remoteService = null;
        Log.i(LOG_TAG, "=======================new MiSoundManager!");
        System.setProperty("org.xml.sax.driver", "org.xmlpull.v1.sax2.Driver");
    }

    /**
     * Empties each list under its own lock, one list after another, so the lists are not cleared
     * together as one step. Clearing the progress list also starts a thread that switches progress
     * notification off, because this path bypasses the last-listener check in
     * removeOnPlayingProgressListener.
     */
    private void clearAllListeners() {
        synchronized (connectListeners) {
            connectListeners.clear();
        }
        synchronized (playlistListListeners) {
            playlistListListeners.clear();
        }
        synchronized (volumeListeners) {
            volumeListeners.clear();
        }
        synchronized (upgradeStateListeners) {
            upgradeStateListeners.clear();
        }
        synchronized (channelListListeners) {
            channelListListeners.clear();
        }
        synchronized (playStateListeners) {
            playStateListeners.clear();
        }
        synchronized (channelListeners) {
            channelListeners.clear();
        }
        synchronized (mdnsListeners) {
            mdnsListeners.clear();
        }
        synchronized (queueListeners) {
            queueListeners.clear();
        }
        synchronized (usbStatusListeners) {
            usbStatusListeners.clear();
        }
        synchronized (auxStatusListeners) {
            auxStatusListeners.clear();
        }
        synchronized (deviceNameListeners) {
            deviceNameListeners.clear();
        }
        synchronized (playingProgressListeners) {
            playingProgressListeners.clear();
            disableProgressNotify();
        }
    }

    /**
     * Returns null until initInstance has run. A caller that keeps the result across a later
     * initInstance keeps the old object, whose listeners have been cleared and whose service
     * reference is gone.
     */
    static public MiSoundManager getInstance() {
        return instance;
    }

    /**
     * If a manager already exists, this stops its proxy's work thread, clears its listeners and
     * drops its service reference, then builds a fresh manager and proxy. Listeners on the old
     * object are not carried over, so they must register again on getInstance().
     */
    static public void initInstance(Context context) {
        if (MiSoundManager.instance != null) {
            if (MiSoundManager.instance.proxy != null) {
                MiSoundManager.instance.proxy.stopWorkThread();
            }
            MiSoundManager.instance.clearAllListeners();
            MiSoundManager.instance.remoteService = null;
            MiSoundManager.instance = null;
            Log.i(MiSoundManager.LOG_TAG, "=======================new MiSoundManager 2!");
        }
        // The proxy is attached only after construction, so the constructor never sees it; its
        // work thread starts only once it has been assigned.
        MiSoundManager.instance = new MiSoundManager(context);
        MiSoundManager.instance.proxy = new MiSoundProxy(context);
        MiSoundManager.instance.proxy.startWorkThread();

        Log.i(MiSoundManager.LOG_TAG, "=======================new MiSoundManager 3!");
    }

    /**
     * Stops the proxy's work thread, clears every listener list and drops the service reference,
     * but leaves the static field set, so getInstance still returns this same object afterward. A
     * later initInstance replaces it.
     */
    static public void releaseInstance() {
        if (MiSoundManager.instance != null) {
            MiSoundManager.instance.proxy.stopWorkThread();
            MiSoundManager.instance.clearAllListeners();
            MiSoundManager.instance.remoteService = null;
        }

        Log.i(MiSoundManager.LOG_TAG, "=======================releaseInstance MiSoundManager!");
    }

    /**
     * Appends without checking for duplicates, and logs each add with the listener's toString.
     */
    public void addOnConnectListener(ConnectListener listener) {
        synchronized (connectListeners) {
            Log.i(LOG_TAG, "mOnConnectListener =============================add: " + listener);
            connectListeners.add(listener);
        }
    }

    /**
     * ArrayList.remove(Object) takes out only the first matching entry; a listener that is not in
     * the list is ignored without error.
     */
    public void removeOnConnectListener(ConnectListener listener) {
        synchronized (connectListeners) {
            if (connectListeners.contains(listener)) {
                connectListeners.remove(listener);
                Log.i(LOG_TAG, "mOnConnectListener =============================remove: " + listener);
            }
        }
    }

    /** The connect listeners as they are now, to be called outside their lock. */
    private ArrayList<ConnectListener> copyConnectListeners() {
        // The copy is taken under the lock and the callbacks run without it. A listener that
        // removes itself inside onConnected changes the original list, not the copy being looped
        // over, so no ConcurrentModificationException follows.
        synchronized (connectListeners) {
            return new ArrayList<>(connectListeners);
        }
    }

    /**
     * Same pattern as the other add methods: appends under the list's own lock and keeps
     * duplicates.
     */
    public void addOnPlaylistListChangedListener(PlaylistListListener listener) {
        synchronized (playlistListListeners) {
            playlistListListeners.add(listener);
        }
    }

    public void removeOnPlaylistListChangedListener(PlaylistListListener listener) {
        synchronized (playlistListListeners) {
            if (playlistListListeners.contains(listener)) {
                playlistListListeners.remove(listener);
            }
        }
    }

    public void addOnVolumeChangedListener(VolumeListener listener) {
        synchronized (volumeListeners) {
            volumeListeners.add(listener);
        }
    }

    public void removeOnVolumeChangedListener(VolumeListener listener) {
        synchronized (volumeListeners) {
            if (volumeListeners.contains(listener)) {
                volumeListeners.remove(listener);
            }
        }
    }

    public void addOnUpgradeStateChangedListener(UpgradeStateListener listener) {
        synchronized (upgradeStateListeners) {
            upgradeStateListeners.add(listener);
        }
    }

    public void removeOnUpgradeStateChangedListener(UpgradeStateListener listener) {
        synchronized (upgradeStateListeners) {
            if (upgradeStateListeners.contains(listener)) {
                upgradeStateListeners.remove(listener);
            }
        }
    }

    public void addOnChannelListChangedListener(ChannelListListener listener) {
        synchronized (channelListListeners) {
            channelListListeners.add(listener);
        }
    }

    public void removeOnChannelListChangedListener(ChannelListListener listener) {
        synchronized (channelListListeners) {
            if (channelListListeners.contains(listener)) {
                channelListListeners.remove(listener);
            }
        }
    }

    public void addOnPlayStateChangedListener(PlayStateListener listener) {
        synchronized (playStateListeners) {
            playStateListeners.add(listener);
        }
    }

    public void removeOnPlayStateChangedListener(PlayStateListener listener) {
        synchronized (playStateListeners) {
            if (playStateListeners.contains(listener)) {
                playStateListeners.remove(listener);
            }
        }
    }

    public void addOnChannelChangedListener(ChannelListener listener) {
        synchronized (channelListeners) {
            channelListeners.add(listener);
        }
    }

    public void removeOnChannelChangedListener(ChannelListener listener) {
        synchronized (channelListeners) {
            if (channelListeners.contains(listener)) {
                channelListeners.remove(listener);
            }
        }
    }

    public void addOnMdnsChangedListener(MdnsListener listener) {
        synchronized (mdnsListeners) {
            mdnsListeners.add(listener);
        }
    }

    public void removeOnMdnsChangedListener(MdnsListener listener) {
        synchronized (mdnsListeners) {
            if (mdnsListeners.contains(listener)) {
                mdnsListeners.remove(listener);
            }
        }
    }

    public void addOnQueueChangedListener(QueueListener listener) {
        synchronized (queueListeners) {
            queueListeners.add(listener);
        }
    }

    public void removeOnQueueChangedListener(QueueListener listener) {
        synchronized (queueListeners) {
            if (queueListeners.contains(listener)) {
                queueListeners.remove(listener);
            }
        }
    }

    public void addOnUsbStatusChangedListener(UsbStatusListener listener) {
        synchronized (usbStatusListeners) {
            usbStatusListeners.add(listener);
        }
    }

    public void removeOnUsbStatusChangedListener(UsbStatusListener listener) {
        synchronized (usbStatusListeners) {
            if (usbStatusListeners.contains(listener)) {
                usbStatusListeners.remove(listener);
            }
        }
    }

    public void addOnAuxStatusChangedListener(AuxStatusListener listener) {
        synchronized (auxStatusListeners) {
            auxStatusListeners.add(listener);
        }
    }

    public void removeOnAuxStatusChangedListener(AuxStatusListener listener) {
        synchronized (auxStatusListeners) {
            if (auxStatusListeners.contains(listener)) {
                auxStatusListeners.remove(listener);
            }
        }
    }

    public void addOnDeviceNameChangedListener(DeviceNameListener listener) {
        synchronized (deviceNameListeners) {
            deviceNameListeners.add(listener);
        }
    }

    public void removeOnDeviceNameChangedListener(DeviceNameListener listener) {
        synchronized (deviceNameListeners) {
            if (deviceNameListeners.contains(listener)) {
                deviceNameListeners.remove(listener);
            }
        }
    }

    /**
     * Resets a PlayingProgressListener's stored id, position and duration before adding it, and
     * adds any listener at most once: adding the same listener twice leaves one entry. The enable
     * request is still sent on every call, even for a listener that is already present, and each
     * request starts its own thread.
     */
    public void addOnPlayingProgressListener(PlayingProgressCallback listener) {
        if (listener != null && listener instanceof PlayingProgressListener) {
            ((PlayingProgressListener)listener).currentId = null;
            ((PlayingProgressListener)listener).currentPosition = 0;
            ((PlayingProgressListener)listener).currentDuration = 0;
        }
        synchronized (playingProgressListeners) {
            if (playingProgressListeners.contains(listener) == false) {
                playingProgressListeners.add(listener);
            }
        }
        enableProgressNotify();//总是发送Progress通知
    }

    /**
     * Resets the stored fields only when the listener was actually registered. When the last entry
     * goes, progress notification is switched off; with two listeners registered, removing one
     * leaves notification on.
     */
    public void removeOnPlayingProgressListener(PlayingProgressCallback listener) {
        synchronized (playingProgressListeners) {
            if (playingProgressListeners.contains(listener)) {
                playingProgressListeners.remove(listener);
                if (listener != null && listener instanceof PlayingProgressListener) {
                    ((PlayingProgressListener)listener).currentId = null;
                    ((PlayingProgressListener)listener).currentPosition = 0;
                    ((PlayingProgressListener)listener).currentDuration = 0;
                }
                if (playingProgressListeners.size() == 0) {
                    disableProgressNotify();//没有监听时停止发送Progress通知
                }
            }
        }
    }

    /**
     * Drops the current binder at once, so isBindToMiSoundService is false from this call until
     * something sets remoteService again, then stores the listener. The bind itself is posted to
     * the handler and has not happened yet when this method returns.
     */
    public void bindMiSoundService(Context context, ServiceStateListener listener) {
        remoteService = null;
        connectionCallback = listener;

        Intent serviceIntent = new Intent(context, MiSoundService.class);
        handler.post(new BindServiceTask(this, context, serviceIntent));
        Log.i(LOG_TAG, "===========================bindMiSoundService()");
    }

    /**
     * Does nothing while no binder is held. Otherwise it first detaches the callback listener so
     * the service stops calling in, then clears remoteService, then unbinds. A RemoteException
     * from the detach is printed and the unbind still goes ahead. Android throws
     * IllegalArgumentException if serviceConnection is not bound in the given context.
     */
    public void unbindMiSoundService(Context context) {
        if (remoteService != null) {
            try {
                remoteService.setMiSoundServiceListener(null);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            remoteService = null;
            context.unbindService(serviceConnection);
        }
        Log.i(LOG_TAG, "===========================unbindMiSoundService()");
    }

    /**
     * Direct remote calls like this one run on the caller's thread and do nothing when unbound. A
     * RemoteException is printed and swallowed, so the caller gets no sign that the call failed.
     */
    public void startSearchSoundDevice() {
        if (remoteService != null) {
            try {
                remoteService.startSearchSoundDevice();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public void stopSearchSoundDevice() {
        if (remoteService != null) {
            try {
                remoteService.stopSearchSoundDevice();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Each request of this shape starts a new thread for a single task, so two requests made one
     * after the other may reach the service in either order.
     */
    public void getFoundSoundDevices(final DataCallback callback) {
        new Thread(new GetFoundSoundDeviceListTask(this, callback)).start();
    }

    public void setAutoConnectLastDevice(final boolean enable) {
        new Thread(new SetAutoConnectLastDeviceTask(this, enable)).start();
    }

    public void cancelConnectTask() {
        if (remoteService != null) {
            try {
                remoteService.cancelConnectTask();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * manually is passed through to the service unchanged; like the other direct calls, this does
     * nothing while unbound.
     */
    public void connectSoundDevice(String udn, boolean manually) {
        if (remoteService != null) {
            try {
                remoteService.connectSoundDevice(udn, manually);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Asks the proxy to reset before asking the service to disconnect, and it does so even when
     * unbound, so the local cache is dropped either way. When the service reports the disconnect,
     * onDisonnectFromSoundDevice requests the reset once more.
     */
    public void disconnectSoundDevice() {
        if (proxy != null) {
            proxy.notifyResetProxy();
        }
        if (remoteService != null) {
            try {
                remoteService.disconnectSoundDevice();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The same proxy reset as in disconnectSoundDevice, but the connection is left as it is.
     */
    public void resetProxy() {
        if (proxy != null) {
            proxy.notifyResetProxy();
        }
    }

    public void getUpgradeState(final StringCallback callback) {
        new Thread(new GetUpgradeStateTask(this, callback)).start();
    }

    public void getUpgradeStateAndProgress(final StringCallback callback) {
        new Thread(new GetUpgradeStateAndProgressTask(this, callback)).start();
    }

    public void getLastConnectedSoundDeviceUdn(final StringCallback callback) {
        new Thread(new GetLastConnectedDeviceTask(this, callback)).start();
    }

    /**
     * Stores the value before the thread starts, so getCurrentVolume reflects it at once:
     * setVolume(40) followed by getCurrentVolume() gives 40 before the service has answered. A
     * later onVolumeChanged from the service overwrites the stored value.
     */
    public void setVolume(final long volume) {
        this.volume = volume;
        new Thread(new SetVolumeTask(this, volume)).start();
    }

    /**
     * The callback is passed unchanged to the task, including null, as the connect handler does.
     */
    public void getVolume(final LongCallback callback) {
        new Thread(new GetVolumeTask(this, callback)).start();
    }

    /**
     * up picks the direction of the change; the callback goes to the task unchanged.
     */
    public void updateVolume(final boolean up, final LongCallback callback) {
        new Thread(new AdjustVolumeTask(this, up, callback)).start();
    }

    /**
     * True only while a binder is held; bindMiSoundService and unbindMiSoundService both clear it.
     */
    public boolean isBindToMiSoundService() {
        return remoteService != null;
    }

    public void getSoundDeviceName(final StringCallback callback) {
        new Thread(new FetchDeviceNameTask(this, callback)).start();
    }

    public void getUsbStorageDeviceList(final DataCallback callback) {
        new Thread(new GetUsbStorageDeviceListTask(this, callback)).start();
    }

    public void getShareStorageDeviceList(final DataCallback callback) {
        new Thread(new GetShareStorageDeviceListTask(this, callback)).start();
    }

    public void getPlaylistList(final int sortType, final DataCallback callback) {
        new Thread(new GetPlaylistListTask(this, sortType, callback)).start();
    }

    public void getPlaylistListState(final DataCallback callback) {
        new Thread(new GetPlaylistListStateTask(this, callback)).start();
    }

    /**
     * Blocks the calling thread for the remote call. It returns null both when unbound and when
     * the call fails, and the caller cannot tell those two cases apart.
     */
    public PlaylistList getPlaylistListSync(final int sortType, final int index) {
        PlaylistList ret = null;
        if (remoteService != null) {
            try {
                ret = remoteService.getPlaylistList(sortType, index);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return ret;
    }

    public void getPreloadedChannelList(final DataCallback callback) {
        new Thread(new GetPreloadedChannelListTask(this, callback)).start();
    }

    public void findShareStorage(final DataCallback callback) {
        new Thread(new FindShareStorageTask(this, callback)).start();
    }

    public void addShareStorage(final String uri, final String username, final String password
            , final DataCallback callback) {
        new Thread(new AddShareStorageTask(this, uri, username, password, callback)).start();
    }

    public void removeShareStorage(final String uri, final DataCallback callback) {
        new Thread(new RemoveShareStorageTask(this, uri, callback)).start();
    }

    /**
     * Name, audio list string, uuid and callback are passed to the task as given; this method
     * checks none of them.
     */
    public void createPlaylist(final String name, final String audios, final String uuid
            , final DataCallback callback) {
        new Thread(new CreatePlaylistTask(this, name, audios, uuid, callback)).start();
    }

    public void createAndAddToPlaylistBatch(final String p
            , final AudioList audios, final DataCallback callback) {
        new Thread(new CreateAndAddToPlaylistBatchTask(this, p, audios, callback)).start();
    }

    public void createPlaylistBatch_unused(final List<String> names, final List<String> audios
        , final List<String> uuids, final DataCallback callback) {
        new Thread(new CreatePlaylistBatchTask(this, names, audios, uuids, callback)).start();
    }

    public void createPlaylistBatch2(final AlbumOrRadioList albumOrRadioList
            , final DataCallback callback) {
        new Thread(new CreatePlaylistBatch2Task(this, albumOrRadioList, callback)).start();
    }

    public void addToPlaylist(final String name, final String audios, final String uuid
            , final int sortType, final DataCallback callback) {
        new Thread(new AddToPlaylistTask(this, name, audios, uuid, sortType, callback)).start();
    }

    public void addToPlaylistBatch(final String playlists, final String audios, final String uuid
            , final DataCallback callback) {
        new Thread(new AddToPlaylistBatchTask(this, playlists, audios, uuid, callback)).start();
    }

    public void addToPlaylistBatch2(final String name, final AudioList audios
            , final DataCallback callback) {
        new Thread(new AddToPlaylistBatch2Task(this, name, audios, callback)).start();
    }

    /**
     * There is no callback, so the caller is not told when the removal finishes.
     */
    public void removePlaylist(final String uuid) {
        new Thread(new RemovePlaylistTask(this, uuid)).start();
    }

    public void removePlaylists(final ArrayList<String> uuids) {
        new Thread(new RemovePlaylistsTask(this, uuids)).start();
    }

    /**
     * Same contract as getPlaylistListSync: it blocks the caller and returns null when unbound or
     * when the call fails.
     */
    public Playlist getPlaylistSync(final String uuid) {
        Playlist ret = null;
        if (remoteService != null) {
            try {
                ret = remoteService.getPlaylist(uuid);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return ret;
    }

    public void getPlaylist(final String uuid, final DataCallback callback) {
        new Thread(new GetPlaylistTask(this, uuid, callback)).start();
    }

    /**
     * Takes a sort type, unlike the threaded getAudiosInPlaylist, which passes only the uuid and
     * the page index.
     */
    public AudioList getAudiosInPlaylistSync(final String uuid, final int sortType
            , final int index) {
        AudioList ret = null;
        if (remoteService != null) {
            try {
                ret = remoteService.getAudiosInPlaylist(uuid, sortType, index);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return ret;
    }

    public void getAudiosInPlaylist(final String uuid, final int index, final DataCallback callback) {
        new Thread(new GetAudiosInPlaylistTask(this, uuid, index, callback)).start();
    }

    /**
     * The queue counterpart of getAudiosInPlaylistSync, with the same null result when unbound or
     * when the call fails.
     */
    public AudioList getAudiosInQueueSync(final String uuid, final int sortType
            , final int index) {
        AudioList ret = null;
        if (remoteService != null) {
            try {
                ret = remoteService.getAudiosInQueue(uuid, sortType, index);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return ret;
    }

    public void getAudiosInQueue(final String uuid, final int index, final DataCallback callback) {
        new Thread(new GetAudiosInQueueTask(this, uuid, index, callback)).start();
    }

    /**
     * Removes by position within the playlist; removeAudiosFromPlaylist below takes a string of
     * uuids instead.
     */
    public void removeAudioFromPlaylist(final String uuid, final int index, final DataCallback callback) {
        new Thread(new RemoveAudioFromPlaylistTask(this, uuid, index, callback)).start();
    }

    public void removeAudiosFromPlaylist(final String uuid, final String uuids, final DataCallback callback) {
        new Thread(new RemoveAudiosFromPlaylistTask(this, uuid, uuids, callback)).start();
    }

    public void renamePlaylist(final String oldName, final String newName
            , final DataCallback callback) {
        new Thread(new RenamePlaylistTask(this, oldName, newName, callback)).start();
    }

    public void sortAudiosInPlaylist(final String uuid, final String field, final String order, final DataCallback callback) {
        new Thread(new SortAudiosInPlaylistTask(this, uuid, field, order, callback)).start();
    }

    public void reorderPlaylist(final String uuid, final String field, final DataCallback callback) {
        new Thread(new ReorderPlaylistTask(this, uuid, field, callback)).start();
    }

    /**
     * The five storage-device browsers share one shape: a device or container id, a sort type, a
     * page index and a callback, each run on its own thread.
     */
    public void getAudiosByContainerInStorageDevice(final String id, int sortType, int index
            , final DataCallback callback) {
        new Thread(new GetAudiosByContainerInStorageDeviceTask(this, id, sortType, index, callback)).start();
    }

    public void getAudiosInStorageDevice(final String id, int sortType, int index
            , final DataCallback callback) {
        new Thread(new GetAudiosInStorageDeviceTask(this, id, sortType, index, callback)).start();
    }

    public void getAlbumsInStorageDevice(final String id, int sortType, int index
            , final DataCallback callback) {
        new Thread(new GetAlbumsInStorageDeviceTask(this, id, sortType, index, callback)).start();
    }

    public void getArtistsInStorageDevice(final String id, int sortType, int index
            , final DataCallback callback) {
        new Thread(new GetArtistsInStorageDeviceTask(this, id, sortType, index, callback)).start();
    }

    public void getFoldersInStorageDevice(final String id, int sortType, int index
            , final DataCallback callback) {
        new Thread(new GetFoldersInStorageDeviceTask(this, id, sortType, index, callback)).start();
    }

    /**
     * Narrows the cached long to an int; values on the 0 to 100 scale pass through unchanged.
     */
    public int getCurrentVolume() {
        return (int)volume;
    }

    /**
     * The transport commands take no callback, and the methods themselves report nothing back to
     * the caller.
     */
    public void play() {
        new Thread(new PlayTask(this)).start();
    }

    public void pause() {
        new Thread(new PauseTask(this)).start();
    }

    public void stop() {
        new Thread(new StopTask(this)).start();
    }

    public void next() {
        new Thread(new NextTask(this)).start();
    }

    public void previous() {
        new Thread(new PreviousTask(this)).start();
    }

    public void getPlayMode(final StringCallback callback) {
        new Thread(new GetPlayModeTask(this, callback)).start();
    }

    public void setPlayMode(final String playMode) {
        new Thread(new SetPlayModeTask(this, playMode)).start();
    }

    public void getPlayingProgress(final DataCallback callback) {
        new Thread(new GetPlayingProgressTask(this, callback)).start();
    }

    public void getPlayingState(final StringCallback callback) {
        new Thread(new GetPlayingStateTask(this, callback)).start();
    }

    public void isPlaying(final DataCallback callback) {
        new Thread(new GetPlayingStateFlagTask(this, callback)).start();
    }

    /**
     * seek reports nothing back, while skipTo below takes a callback for its result.
     */
    public void seek(final long position) {
        new Thread(new SeekTask(this, position)).start();
    }

    public void skipTo(final long position, final DataCallback callback) {
        new Thread(new SkipToTask(this, position, callback)).start();
    }

    public void isTipVoiceVolumeBySystem(final DataCallback callback) {
        new Thread(new IsTipVoiceVolumeBySystemTask(this, callback)).start();
    }

    public void getTipVoiceVolume(final LongCallback callback) {
        new Thread(new GetTipVoiceVolumeTask(this, callback)).start();
    }

    /**
     * maxVolume and useTipVoice go to the task together as one request.
     */
    public void setTipVoiceVolume(final int maxVolume, final boolean useTipVoice) {
        new Thread(new SetTipVoiceVolumeTask(this, maxVolume, useTipVoice)).start();
    }

    public void setTipVoiceVolumeBySystem(final boolean useSystem) {
        new Thread(new SetTipVoiceVolumeBySystemTask(this, useSystem)).start();
    }

    public void getSystemState(final DataCallback callback) {
        new Thread(new GetSystemStateTask(this, callback)).start();
    }

    public void getSystemStatus(final DataCallback callback) {
        new Thread(new GetSystemStatusTask(this, callback)).start();
    }

    /**
     * Reads the proxy's cached state without any remote call, and returns false when there is no
     * proxy. getUsbScanStatusSync asks the service instead.
     */
    public boolean isUsbScanningStatus() {
        return proxy != null ? proxy.isUsbScanningStatus() : false;
    }

    /**
     * Blocks the caller; null when unbound or when the remote call fails.
     */
    public String getUsbScanStatusSync() {
        String ret = null;
        if (remoteService != null) {
            try {
                ret = remoteService.getUsbScanStatus();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return ret;
    }

    public void getUsbScanStatus(final StringCallback callback) {
        new Thread(new GetUsbScanStatusTask(this, callback)).start();
    }

    public void getUsbStatus(final StringCallback callback) {
        new Thread(new GetUsbStatusTask(this, callback)).start();
    }

    public void setSoundDeviceName(String name) {
        new Thread(new SetDeviceNameTask(this, name)).start();
    }

    /**
     * Every value is passed straight to the task; only creation takes a callback.
     */
    public void createAlarm(final String name, final String audioUri, final long time
            , final boolean repeat, final String audioId, final String source, final String playlist
            , final int volume, final DataCallback callback) {
        new Thread(new CreateAlarmTask(this, name, audioUri, time, repeat, audioId, source, playlist, volume, callback)).start();
    }

    /**
     * The same fields as createAlarm plus the alarm id, with no callback.
     */
    public void updateAlarm(final long id, final String name, final String audioUri, final long time
            , final boolean repeat, final String audioId, final String source, final String playlist
            , final int volume) {
        new Thread(new UpdateAlarmTask(this, id, name, audioUri, time, repeat, audioId, source, playlist, volume)).start();
    }

    public void deleteAlarm(final long id) {
        new Thread(new DeleteAlarmTask(this, id)).start();
    }

    public void getAlarmList(final DataCallback callback) {
        new Thread(new GetAlarmListTask(this, callback)).start();
    }

    /**
     * The minute count goes to the task unchanged.
     */
    public void delayToStop(int minute) {
        new Thread(new DelayToStopTask(this, minute)).start();
    }

    public void getDelayToStop(final StringCallback callback) {
        new Thread(new GetDelayToStopTask(this, callback)).start();
    }

    public void setAVTransportURI(final String playlistUri, final String playlistName
            , final DataCallback callback) {
        new Thread(new SetAvTransportUriTask(this, playlistUri, playlistName, callback)).start();
    }

    public void resetSystem() {
        new Thread(new ResetSystemTask(this)).start();
    }

    public void notifyResumed() {
        new Thread(new NotifyResumedTask(this)).start();
    }

    public void notifySuspended() {
        new Thread(new NotifySuspendedTask(this)).start();
    }

    public void getHardwareVersion(final StringCallback callback) {
        new Thread(new GetHardwareVersionTask(this, callback)).start();
    }

    public void getBothHardwareVersion(final StringCallback callback) {
        new Thread(new GetBothHardwareVersionTask(this, callback)).start();
    }

    public void getTheNewestHardwareVersion(final StringCallback callback) {
        new Thread(new GetTheNewestHardwareVersionTask(this, callback)).start();
    }

    public void getConnectedSoundDevice(final DataCallback callback) {
        new Thread(new GetConnectedSoundDeviceTask(this, callback)).start();
    }

    /**
     * Called from addOnPlayingProgressListener on every add, so each add starts one extra thread.
     */
    public void enableProgressNotify() {
        new Thread(new EnableProgressNotifyTask(this)).start();
    }

    /**
     * Called from clearAllListeners and when the last progress listener is removed.
     */
    public void disableProgressNotify() {
        new Thread(new DisableProgressNotifyTask(this)).start();
    }

    public void executeUpgrade() {
        new Thread(new ExecuteUpgradeTask(this)).start();
    }

    public void terminateUpgrade() {
        new Thread(new TerminateUpgradeTask(this)).start();
    }

    public void getUpdateType(final StringCallback callback) {
        new Thread(new GetUpdateTypeTask(this, callback)).start();
    }

    public void getUpdateMode(final StringCallback callback) {
        new Thread(new GetUpdateModeTask(this, callback)).start();
    }

    public void setUpdateMode(String section) {
        new Thread(new SetUpdateModeTask(this, section)).start();
    }

    public void setUpdateType(String type) {
        new Thread(new SetUpdateTypeTask(this, type)).start();
    }

    /**
     * Catches any Exception from the call as well as RemoteException, so a runtime failure in the
     * stub is printed instead of reaching the caller.
     */
    public void enableOhNetFullLogMode() {
        if (remoteService != null) {
            try {
                remoteService.enableOhNetFullLogMode();
            } catch (RemoteException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Turns the service's JSON state string into a readable multi-line report. It returns an empty
     * string when unbound, when the service returns null, or when the text does not parse, since
     * json-simple's JSONValue.parse gives null for text it cannot parse.
     */
    public String getMiSoundServiceState() {
        String ret = "";
        if (remoteService != null) {
            try {
                String s = remoteService.getMiSoundServiceState();
                if (s != null) {
                    // json-simple returns a JSONObject, which is a HashMap, for a JSON object. A
                    // different top-level JSON value would fail this cast, and only
                    // RemoteException is caught below.
                    HashMap hm = (HashMap)JSONValue.parse(s);
                    if (hm != null) {
                        // A missing key prints as "null", because the map lookup returns null and
                        // string concatenation writes it out that way.
                        ret = ret + "mRemoteManager: " + (String)hm.get("mRemoteManager") + "\n";
                        // Every line after the first comes from this nested object; when it is
                        // absent, the report holds only the mRemoteManager line.
                        HashMap info = (HashMap)hm.get("RemoteManager");
                        if (info != null) {
                            ret = ret + "mTargetSoundDevice: " + (String)info.get("mTargetSoundDevice") + "\n";
                            ret = ret + "mEnable: " + (Boolean)info.get("mEnable") + "\n";
                            ret = ret + "mIMiSoundServiceListener: " + (String)info.get("mIMiSoundServiceListener") + "\n";
                            ret = ret + "\n\n";
                            ret = ret + "mSystemProperity: " + (String)info.get("mSystemProperity") + "\n";
                            ret = ret + "mXiaomiComNetworkShare: " + (String)info.get("mXiaomiComNetworkShare") + "\n";
                            ret = ret + "mTargetSoundDevice: " + (String)info.get("mTargetSoundDevice") + "\n";
                            ret = ret + "mUpnpRenderingControl: " + (String)info.get("mUpnpRenderingControl") + "\n";
                            ret = ret + "mXiaomiComQueue: " + (String)info.get("mXiaomiComQueue") + "\n";
                            ret = ret + "mXiaomiComPlaylist: " + (String)info.get("mXiaomiComPlaylist") + "\n";
                            ret = ret + "mXiaomiComFavorites: " + (String)info.get("mXiaomiComFavorites") + "\n";
                            ret = ret + "mUpnpAVTransport: " + (String)info.get("mUpnpAVTransport") + "\n";
                            ret = ret + "mUpnpContentDirectory: " + (String)info.get("mUpnpContentDirectory") + "\n";
                            ret = ret + "\n\n";
                            // One clock reading is shared by every age line, so all ages are
                            // measured from the same instant.
                            long now = System.currentTimeMillis();
                            // json-simple parses JSON integers as Long, which is why the id and
                            // every timestamp are cast to Long.
                            ret = ret + "onSystemUpdateIDChanged: " + (Long)info.get("onSystemUpdateIDChanged") + "\n";
                            Long time = (Long)info.get("onSystemUpdateIDChanged_time");
                            // Age in whole seconds. A timestamp 125500 ms before now prints 125,
                            // since integer division drops the fraction. A missing timestamp falls
                            // back to now itself and prints 0.
                            ret = ret + "onSystemUpdateIDChanged_time: " + (now - (time == null ? now : time.longValue())) / 1000 + "\n";
                            ret = ret + "\n";
                            ret = ret + "onContainerUpdateIDsChanged: " + (String)info.get("onContainerUpdateIDsChanged") + "\n";
                            time = (Long)info.get("onContainerUpdateIDsChanged_time");
                            ret = ret + "onContainerUpdateIDsChanged_time: " + (now - (time == null ? now : time.longValue())) / 1000 + "\n";
                            ret = ret + "\n";
                            ret = ret + "onLastChangeChanged: " + (String)info.get("onLastChangeChanged") + "\n";
                            time = (Long)info.get("onLastChangeChanged_time");
                            ret = ret + "onLastChangeChanged_time: " + (now - (time == null ? now : time.longValue())) / 1000 + "\n";
                            ret = ret + "\n";
                            ret = ret + "onVolumeChanged: " + (String)info.get("onVolumeChanged") + "\n";
                            time = (Long)info.get("onVolumeChanged_time");
                            ret = ret + "onVolumeChanged_time: " + (now - (time == null ? now : time.longValue())) / 1000 + "\n";
                            ret = ret + "\n\n";
                            // The device added and removed events follow the same pattern: a value
                            // line, then an age line in seconds.
                            ret = ret + "onZonePlayerDeviceAdded: " + (String)info.get("onZonePlayerDeviceAdded") + "\n";
                            time = (Long)info.get("onZonePlayerDeviceAdded_time");
                            ret = ret + "onZonePlayerDeviceAdded_time: " + (now - (time == null ? now : time.longValue())) / 1000 + "\n";
                            ret = ret + "onZonePlayerDeviceRemoved: " + (String)info.get("onZonePlayerDeviceRemoved") + "\n";
                            time = (Long)info.get("onZonePlayerDeviceRemoved_time");
                            ret = ret + "onZonePlayerDeviceRemoved_time: " + (now - (time == null ? now : time.longValue())) / 1000 + "\n";
                            ret = ret + "\n";
                            ret = ret + "onMediaRenderDeviceAdded: " + (String)info.get("onMediaRenderDeviceAdded") + "\n";
                            time = (Long)info.get("onMediaRenderDeviceAdded_time");
                            ret = ret + "onMediaRenderDeviceAdded_time: " + (now - (time == null ? now : time.longValue())) / 1000 + "\n";
                            ret = ret + "onMediaRenderDeviceRemoved: " + (String)info.get("onMediaRenderDeviceRemoved") + "\n";
                            time = (Long)info.get("onMediaRenderDeviceRemoved_time");
                            ret = ret + "onMediaRenderDeviceRemoved_time: " + (now - (time == null ? now : time.longValue())) / 1000 + "\n";
                            ret = ret + "\n";
                            ret = ret + "onMediaServerDeviceAdded: " + (String)info.get("onMediaServerDeviceAdded") + "\n";
                            time = (Long)info.get("onMediaServerDeviceAdded_time");
                            ret = ret + "onMediaServerDeviceAdded_time: " + (now - (time == null ? now : time.longValue())) / 1000 + "\n";
                            ret = ret + "onMediaServerDeviceRemoved: " + (String)info.get("onMediaServerDeviceRemoved") + "\n";
                            time = (Long)info.get("onMediaServerDeviceRemoved_time");
                            ret = ret + "onMediaServerDeviceRemoved_time: " + (now - (time == null ? now : time.longValue())) / 1000 + "\n";
                        }
                    }
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return ret;
    }

    public void execInnerCommand(String command, String subCommand) {
        new Thread(new ExecInnerCommandTask(this, command, subCommand)).start();
    }

    public void execGetInnerCommand(String command, final StringCallback callback) {
        new Thread(new ExecGetInnerCommandTask(this, command, callback)).start();
    }

    /**
     * Like enableOhNetFullLogMode, this prints and swallows any exception from the call.
     */
    public void notifyDestory() {
        if (remoteService != null) {
            try {
                remoteService.notifyDestory();
            } catch (RemoteException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Gives false both when unbound and when the remote call fails, the same value as a real
     * report that no device is connected.
     */
    public boolean isConnectedSoundDevice() {
        boolean ret = false;
        if (remoteService != null) {
            try {
                ret = remoteService.isConnectedSoundDevice();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return ret;
    }

    public void refreshSearchUpnpDevice() {
        new Thread(new RefreshSearchUpnpDeviceTask(this)).start();
    }

    /**
     * Channel-list paging goes to the proxy, which receives cb. With no proxy nothing is loaded
     * and cb is never called, so a caller waiting on cb waits forever.
     */
    public void getChannelListFromEnd(int count, LoadCompletedListener cb) {
        if (proxy != null) {
            proxy.notifyLoadChannelListFromEnd(count, cb);
        }
    }

    public void getChannelListByOffset(int offset, boolean reverse, LoadCompletedListener cb) {
        if (proxy != null) {
            proxy.notifyLoadChannelListByOffset(offset, reverse, cb);
        }
    }

    public void getChannelListNextPage(LoadCompletedListener cb) {
        if (proxy != null) {
            proxy.notifyLoadChannelListNextPage(cb);
        }
    }

    public void getChannelListPrevPage(LoadCompletedListener cb) {
        if (proxy != null) {
            proxy.notifyLoadChannelListPrevPage(cb);
        }
    }

    /**
     * With no proxy this returns a new empty ChannelListInfo rather than null.
     */
    public ChannelListInfo getChannelListInfo() {
        ChannelListInfo ret = null;
        if (proxy != null) {
            ret = proxy.getChannelListInfo();
        } else {
            ret = new ChannelListInfo();
        }
        return ret;
    }

    /**
     * The first visible row index goes to the proxy as is; with no proxy it is dropped.
     */
    public void notifyFirstVisibleItemInChannelListViewChanged(int firstVisibleItem) {
        if (proxy != null) {
            proxy.notifyFirstVisibleItemInChannelListViewChanged(firstVisibleItem);
        }
    }

    /**
     * Can be called before the timed unlock fires; the already scheduled unlock still runs later
     * and unlocks again.
     */
    public void unlockChannelListUpdate() {
        if (proxy != null) {
            proxy.unlockChannelListUpdate();
        }
    }

    // The lock is released again automatically after 10 seconds
    public void lockChannelListUpdate() {
        if (proxy != null) {
            proxy.lockChannelListUpdate();
            // Each lock schedules its own unlock task 10 * 1000 = 10000 ms later through
            // RootScreen. Locking twice, 4 seconds apart, therefore unlocks 10 seconds after the
            // first call, with the second lock 6 seconds short of its own interval.
            // RootScreen.getInstance() must not be null when a proxy exists.
            RootScreen.getInstance().runDelayed(new UnlockChannelListUpdateTask(this), 10 * 1000);
        }
    }

    public void resetChannelList() {
        if (proxy != null) {
            proxy.notifyResetChannelList();
        }
    }

    /**
     * Browsing-list paging mirrors the channel list, keyed by the audio list URI plus the playlist
     * URI and name. With no proxy nothing loads and cb is never called.
     */
    public void getBrowsingAudioListEndPage(String audListUri, String playlistUri
            , String playlistName, LoadCompletedListener cb) {
        if (proxy != null) {
            proxy.notifyLoadBrowsingAudioListEndPage(audListUri, playlistUri, playlistName, cb);
        }
    }

    public void getBrowsingAudioListNextPage(String audListUri, String playlistUri
            , String playlistName, LoadCompletedListener cb) {
        if (proxy != null) {
            proxy.notifyLoadBrowsingAudioListNextPage(audListUri, playlistUri
                    , playlistName, cb);
        }
    }

    public void getBrowsingAudioListPrevPage(String audListUri, String playlistUri
            , String playlistName, LoadCompletedListener cb) {
        if (proxy != null) {
            proxy.notifyLoadBrowsingAudioListPrevPage(audListUri, playlistUri
                    , playlistName, cb);
        }
    }

    public void getBrowsingAudioListByOffset(String audListUri, String playlistUri
            , String playlistName, int offset, boolean reverse, LoadCompletedListener cb) {
        if (proxy != null) {
            proxy.notifyLoadBrowsingAudioListByOffset(audListUri, playlistUri
                    , playlistName, offset, reverse, cb);
        }
    }

    /**
     * With no proxy this returns a new empty AudioListInfo rather than null.
     */
    public AudioListInfo getBrowsingAudioListInfo() {
        AudioListInfo ret = null;
        if (proxy != null) {
            ret = proxy.getBrowsingAudioListInfo();
        } else {
            ret = new AudioListInfo();
        }
        return ret;
    }

    public void notifyFirstVisibleItemInBrowsingAudioListViewChanged(int firstVisibleItem) {
        if (proxy != null) {
            proxy.notifyFirstVisibleItemInBrowsingAudioListViewChanged(firstVisibleItem);
        }
    }

    public void unlockBrowsingAudioListUpdate() {
        if (proxy != null) {
            proxy.unlockBrowsingAudioListUpdate();
        }
    }

    // The lock is released again automatically after 10 seconds
    public void lockBrowsingAudioListUpdate() {
        if (proxy != null) {
            proxy.lockBrowsingAudioListUpdate();
            // Same timing as lockChannelListUpdate: a separate unlock task is scheduled 10000 ms
            // after each call.
            RootScreen.getInstance().runDelayed(new UnlockBrowsingAudioListUpdateTask(this), 10 * 1000);
        }
    }

    public void resetBrowsingAudioList() {
        if (proxy != null) {
            proxy.notifyResetBrowsingAudioList();
        }
    }

    /**
     * The playing list keeps its own first visible row, separate from the browsing list's.
     */
    public void notifyFirstVisibleItemInPlayingAudioListViewChanged(int firstVisibleItem) {
        if (proxy != null) {
            proxy.notifyFirstVisibleItemInPlayingAudioListViewChanged(firstVisibleItem);
        }
    }

    /**
     * With no proxy this returns a new empty AudioListState rather than null.
     */
    public AudioListState getPlayingInfo() {
        AudioListState ret = null;
        if (proxy != null) {
            ret = proxy.getPlayingInfo();
        } else {
            ret = new AudioListState();
        }
        return ret;
    }

    /**
     * Takes the same arguments as the browsing-list paging but fills the proxy's separate playing
     * list.
     */
    public void getPlayingAudioListEndPage(String audListUri, String playlistUri
            , String playlistName, LoadCompletedListener cb) {
        if (proxy != null) {
            proxy.notifyLoadPlayingAudioListEndPage(audListUri, playlistUri
                    , playlistName, cb);
        }
    }

    public void getPlayingAudioListNextPage(String audListUri, String playlistUri
            , String playlistName, LoadCompletedListener cb) {
        if (proxy != null) {
            proxy.notifyLoadPlayingAudioListNextPage(audListUri, playlistUri
                    , playlistName, cb);
        }
    }

    public void getPlayingAudioListPrevPage(String audListUri, String playlistUri
            , String playlistName, LoadCompletedListener cb) {
        if (proxy != null) {
            proxy.notifyLoadPlayingAudioListPrevPage(audListUri, playlistUri
                    , playlistName, cb);
        }
    }

    public void getPlayingAudioListByOffset(String audListUri, String playlistUri
            , String playlistName, int offset, boolean reverse, LoadCompletedListener cb) {
        if (proxy != null) {
            proxy.notifyLoadPlayingAudioListByOffset(audListUri, playlistUri
                    , playlistName, offset, reverse, cb);
        }
    }

    public void resetPlayingAudioList() {
        if (proxy != null) {
            proxy.notifyResetPlayingAudioList();
        }
    }

    /**
     * Unlike the info getters, this returns null rather than an empty object when there is no
     * proxy, so callers must check for null.
     */
    public String getPlayingState() {
        return proxy != null ? proxy.getPlayingState() : null;
    }

    public AudioListInfo getPlayingAudioListInfo() {
        AudioListInfo ret = null;
        if (proxy != null) {
            ret = proxy.getPlayingAudioListInfo();
        } else {
            ret = new AudioListInfo();
        }
        return ret;
    }

    /**
     * Null with no proxy, like getPlayingState.
     */
    public String getCurrentTransport() {
        return proxy != null ? proxy.getCurrentTransport() : null;
    }

    /**
     * Local edit notices carry a change id and go only to the proxy cache; nothing here contacts
     * the service.
     */
    public void notifyDeleteOneChannel(Playlist p, long changeId) {
        if (proxy != null) {
            proxy.notifyDeleteOneChannel(p, changeId);
        }
    }

    public void notifyDeleteOrSortChannels(ArrayList<Playlist> playlists, long changeId) {
        if (proxy != null) {
            proxy.notifyDeleteOrSortChannels(playlists, changeId);
        }
    }

    public void notifyRenameChannel(Playlist p) {
        if (proxy != null) {
            proxy.notifyRenameChannel(p);
        }
    }

    /**
     * The audio edit notices take the playlist URI that the audios belong to, plus the change id.
     */
    public void notifyDeleteOneAudio(String playlistUri, Audio audio, long changeId) {
        if (proxy != null) {
            proxy.notifyDeleteOneAudio(playlistUri, audio, changeId);
        }
    }

    public void notifyDeleteOrSortAudios(String playlistUri, ArrayList<Audio> audios, long changeId) {
        if (proxy != null) {
            proxy.notifyDeleteOrSortAudios(playlistUri, audios, changeId);
        }
    }

    /**
     * Receives the callbacks of the remote service and forwards them to the proxy and the listeners
     */
    class SoundServiceListener extends IMiSoundServiceListener.Stub {
        public SoundServiceListener() {
        }

        /**
         * When the service runs in another process, these methods run on a Binder thread, so
         * listener code doing UI work needs to post to the main thread. Here the proxy is told
         * first, then each non-null listener in list order.
         */
        @Override
        public void onAuxStatusChanged(String auxStatus) {
            if (MiSoundManager.this.proxy != null) {
                MiSoundManager.this.proxy.notifyAuxStatusChanged(auxStatus);
            }
            for (AuxStatusListener listener : MiSoundManager.this.auxStatusListeners) {
                if (listener != null) {
                    listener.onAuxStatusChanged(auxStatus);
                }
            }
        }

        /**
         * The proxy takes the playlist first and the system id second, while listeners get the
         * reverse order.
         */
        @Override
        public void onChannelChanged(long systemId, Playlist playlist) {
            if (MiSoundManager.this.proxy != null) {
                MiSoundManager.this.proxy.notifyChannelChanged(playlist, systemId);
            }
            for (ChannelListener listener : MiSoundManager.this.channelListeners) {
                if (listener != null) {
                    listener.onChannelChanged(systemId, playlist);
                }
            }
        }

        @Override
        public void onChannelListChanged(long systemId) {
            if (MiSoundManager.this.proxy != null) {
                MiSoundManager.this.proxy.notifyChannelListChanged(systemId);
            }
            for (ChannelListListener listener : MiSoundManager.this.channelListListeners) {
                if (listener != null) {
                    listener.onChannelListChanged(systemId);
                }
            }
        }

        /**
         * Logs only when a device object came with the event; listeners are still called when the
         * device is null.
         */
        @Override
        public void onConnectToSoundDevice(SoundDevice soundDevice, String upgradeState) {
            if (soundDevice != null) {
                Log.i(LOG_TAG,
                        "onConnectToSoundDevice:  =======================================udn=" + soundDevice.udn
                        + ",upgradeState=" + upgradeState);
            }
            for (ConnectListener listener : copyConnectListeners()) {
                if (listener != null) {
                    listener.onConnected(soundDevice, upgradeState);
                }
            }
            // After the listeners have run, asks the newly connected device for its volume. The
            // null callback means no caller gets the answer from here.
            MiSoundManager.this.getVolume(null);
        }

        @Override
        public void onConnectToSoundDeviceTimeout(String udn) {
            Log.i(LOG_TAG, "onConnectToSoundDeviceTimeout:  =======================================");
            for (ConnectListener listener : copyConnectListeners()) {
                if (listener != null) {
                    listener.onConnectedTimeout(udn);
                }
            }
        }

        @Override
        public void onDeviceNameChanged(String id, String name) {
            for (DeviceNameListener listener : MiSoundManager.this.deviceNameListeners) {
                if (listener != null) {
                    listener.onDeviceNameChanged(id, name);
                }
            }
        }

        /**
         * The proxy reset is requested before any listener hears of the disconnect.
         */
        @Override
        public void onDisonnectFromSoundDevice(String udn, int reason) {
            Log.i(LOG_TAG, "onDisonnectFromSoundDevice:  =======================================");
            if (MiSoundManager.this.proxy != null) {
                MiSoundManager.this.proxy.notifyResetProxy();
            }
            for (ConnectListener listener : copyConnectListeners()) {
                if (listener != null) {
                    listener.onDisconnect(udn, reason);
                }
            }
        }

        @Override
        public void onMdnsConnectionChanged(String id) {
            if (MiSoundManager.this.proxy != null) {
                MiSoundManager.this.proxy.notifyMdnsConnectionChanged(id);
            }
            for (MdnsListener listener : MiSoundManager.this.mdnsListeners) {
                if (listener != null) {
                    listener.onMdnsChanged(id);
                }
            }
        }

        /**
         * Listeners receive every state, including null, while the proxy is skipped when the state
         * is null.
         */
        @Override
        public void onPlayStateChanged(PlayState playState) {
            if (MiSoundManager.this.proxy != null && playState != null) {
                // The proxy's names run the other way: its "index" is the number of tracks, its
                // "total" the current track, its "position" the duration and its "duration" the
                // elapsed time, as the pages read them.
                MiSoundManager.this.proxy.notifyLastChange(playState.transport, playState.playlistTransportUri
                        , playState.numberOfTracks, playState.currentTrack, playState.transportState
                        , playState.currentPlayMode, playState.currentAudio, playState.currentTrackDuration
                        , playState.relativeTimePosition);
            }
            for (PlayStateListener listener : MiSoundManager.this.playStateListeners) {
                if (listener != null) {
                    listener.onPlayStateChanged(playState);
                }
            }
        }

        @Override
        public boolean onPlayingProgress(String audioId, int duration, int position
                , String durationText, String positionText) {
            // As with the play state, the proxy's "position" and the listeners' second value are
            // the duration, and the third the elapsed time, as the pages read them.
            if (MiSoundManager.this.proxy != null) {
                MiSoundManager.this.proxy.notifyPlayingProgressChanged(duration, position);
            }
            boolean handled;
            ArrayList<PlayingProgressCallback> listeners;
            // The copy is taken under the lock and the calls run without it, so a listener that
            // removes itself mid-call changes only the original list and causes no
            // ConcurrentModificationException.
            synchronized (MiSoundManager.this.playingProgressListeners) {
                listeners = new ArrayList<>(MiSoundManager.this.playingProgressListeners);
            }
            // True whenever the copy was non-empty, even if every entry in it was null and no
            // callback actually ran. With no listeners it returns false.
            if (listeners.size() > 0) {
                for (PlayingProgressCallback listener : listeners) {
                    if (listener != null) {
                        listener.onPlayingProgress(audioId, duration, position, durationText, positionText);
                    }
                }
                handled = true;
            } else {
                handled = false;
            }
            return handled;
        }

        @Override
        public void onQueueChanged(String queueName, long updateId) {
            if (MiSoundManager.this.proxy != null) {
                MiSoundManager.this.proxy.notifyQueueChanged(queueName, updateId);
            }
            for (QueueListener listener : MiSoundManager.this.queueListeners) {
                if (listener != null) {
                    listener.onQueueChanged(queueName, updateId);
                }
            }
        }

        /**
         * Only logged; neither the proxy nor any listener hears of it.
         */
        @Override
        public void onSystemUpdateIDChanged(long systemUpdateId) {
            Log.i(LOG_TAG, "MiSoundServiceListenerStub: onSystemUpdateIDChanged====================systemUpdateId=" + systemUpdateId);
        }

        @Override
        public void onTryReconnectFailed() {
            Log.i(LOG_TAG, "onTryReconnectFailed:  =======================================");
            for (ConnectListener listener : copyConnectListeners()) {
                if (listener != null) {
                    listener.onTryReconnectFailed();
                }
            }
        }

        @Override
        public void onUpgradeStateChanged(String upgradeState) {
            for (UpgradeStateListener listener : MiSoundManager.this.upgradeStateListeners) {
                if (listener != null) {
                    listener.onUpgradeStateChanged(upgradeState);
                }
            }
        }

        /**
         * Proxy only; there is no listener list for USB connection changes.
         */
        @Override
        public void onUsbConnectionChanged(String usbConnection) {
            if (MiSoundManager.this.proxy != null) {
                MiSoundManager.this.proxy.notifyUsbConnectionChanged(usbConnection);
            }
        }

        @Override
        public void onUsbStatusChanged(String usbStatus) {
            if (MiSoundManager.this.proxy != null) {
                MiSoundManager.this.proxy.notifyUsbStatusChanged(usbStatus);
            }
            for (UsbStatusListener listener : MiSoundManager.this.usbStatusListeners) {
                if (listener != null) {
                    listener.onUsbStatusChanged(usbStatus);
                }
            }
        }

        @Override
        public void onVolumeChanged(int volume) {
            // The cache is updated before the loop, so listeners that read getCurrentVolume see
            // the new value.
            MiSoundManager.this.volume = volume;
            for (VolumeListener listener : MiSoundManager.this.volumeListeners) {
                if (listener != null) {
                    listener.onVolumeChanged(volume);
                }
            }
        }
    }
}
