/*
 * Connects the app to one networked speaker as a UPnP control point. startUpnpProxy starts the
 * library stack, discovery fills rootDeviceMap, and connectToUpnpDevice2 builds proxies for the
 * chosen device's system, renderer and media-server services. Public calls wrap those proxies
 * synchronously; most return null, 0, -1 or nothing when disconnected or on failure, and send
 * failures to handleProxyError. Scheduling runs through a main-looper Handler keyed by integer
 * codes. PropertyChangeThread turns queued event codes into client callbacks and records the
 * update ids and times that handleHeartBeat checks. Playlist update ids are cached per container
 * under playlistLock and sent back with each edit.
 */
package com.music.channel;

import android.content.SharedPreferences;
import android.os.Environment;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;

import com.music.channel.data.Alarm;
import com.music.channel.data.AlbumOrRadio;
import com.music.channel.data.Artist;
import com.music.channel.data.Audio;
import com.music.channel.data.Folder;
import com.music.channel.data.Playlist;
import com.music.channel.data.StorageDevice;
import com.music.channel.data.aidl.AddToPlaylist;
import com.music.channel.data.aidl.AlarmList;
import com.music.channel.data.aidl.AlbumOrRadioList;
import com.music.channel.data.aidl.ArtistList;
import com.music.channel.data.aidl.AudioList;
import com.music.channel.data.aidl.DidlXml;
import com.music.channel.data.aidl.FolderList;
import com.music.channel.data.aidl.HeartBeat;
import com.music.channel.data.aidl.NewPlaylist;
import com.music.channel.data.aidl.PlayState;
import com.music.channel.data.aidl.PlayingProgress;
import com.music.channel.data.aidl.PlaylistList;
import com.music.channel.data.aidl.PlaylistListState;
import com.music.channel.data.aidl.SoundDevice;
import com.music.channel.data.aidl.SoundDeviceList;
import com.music.channel.data.aidl.StorageDeviceList;
import com.music.channel.data.aidl.SystemState;
import com.music.channel.data.aidl.SystemStatus;
import com.music.channel.database.DeviceDatabase;
import com.music.channel.utils.DisplayUtils;
import com.music.channel.utils.UpnpDeviceUtils;
import com.music.channel.utils.XmlNode;
import com.music.channel.data.aidl.SpeakerDIDLParser;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.Inet4Address;
import java.net.URI;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.Semaphore;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.json.simple.JSONArray;
import org.json.simple.JSONValue;
import org.solnonix.net.controlpoint.CpDevice;
import org.solnonix.net.controlpoint.CpDeviceListUpnpDeviceType;
import org.solnonix.net.controlpoint.CpProxy;
import org.solnonix.net.controlpoint.IPropertyChangeListener;
import org.solnonix.net.controlpoint.ProxyError;
import org.solnonix.net.controlpoint.proxies.CpProxyUpnpOrgAVTransport1;
import org.solnonix.net.controlpoint.proxies.CpProxyUpnpOrgContentDirectory1;
import org.solnonix.net.controlpoint.proxies.CpProxyUpnpOrgRenderingControl1;
import org.solnonix.net.controlpoint.proxies.CpProxyXiaomiComAlarmClock1;
import org.solnonix.net.controlpoint.proxies.CpProxyXiaomiComNetworkShare1;
import org.solnonix.net.controlpoint.proxies.CpProxyXiaomiComPlaylist1;
import org.solnonix.net.controlpoint.proxies.CpProxyXiaomiComQueue1;
import org.solnonix.net.controlpoint.proxies.CpProxyXiaomiComSystemProperties1;
import org.solnonix.net.core.ControlPointStack;
import org.solnonix.net.core.DebugLevel;
import org.solnonix.net.core.InitParams;
import org.solnonix.net.core.Library;
import org.solnonix.net.core.NetworkAdapter;
import org.solnonix.net.core.PropertyError;
import org.solnonix.net.core.SubnetList;
import org.jupnp.support.model.DIDLContent;
import org.jupnp.support.model.DIDLObject;
import org.jupnp.support.model.PersonWithRole;
import org.jupnp.support.model.Res;
import org.jupnp.support.model.container.Container;
import org.jupnp.support.model.item.Item;
import org.jupnp.support.model.item.MusicTrack;
import org.jupnp.xml.ParserException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class RemoteManager {
    /**
     * Device-type URNs in the standard urn:schemas-upnp-org:device:<type>:<version> form.
     * Discovery in startSearchUpnpDevice passes domain, type and version as separate arguments
     * instead of using these strings, so within this class editing them does not change what is
     * searched for.
     */
    public static final String DEVICE_TYPE_MEDIA_RENDERER = "urn:schemas-upnp-org:device:MediaRenderer:1";
    public static final String DEVICE_TYPE_MEDIA_RENDERERE = "urn:schemas-upnp-org:device:MediaRenderere:1";
    public static final String DEVICE_TYPE_MEDIA_SERVER = "urn:schemas-upnp-org:device:MediaServer:1";
    public static final String DEVICE_TYPE_MEDIA_SERVERE = "urn:schemas-upnp-org:device:MediaServere:1";
    public static final String DEVICE_TYPE_UMI = "urn:schemas-upnp-org:device:UmiSystem:1";
    /**
     * Upgrade-state strings compared against upgradeState. UPDATE_NOUPDATE_STATE is the idle
     * value: isConnectedSoundDevice and notifyResumed require it, and connectToUpnpDevice2 takes
     * its full-connect path only with it. Any value beginning with update_reset makes
     * connectToUpnpDevice2 release the system proxies and return false. Every other value gives
     * the system-only connection.
     */
    public static final String UPDATE_DOWNLOAD_FAILED_STATE = "update_download_failed_state";
    public static final String UPDATE_DOWNLOAD_STATE = "update_download_state";
    public static final String UPDATE_END_STATE = "update_end_state";
    public static final String UPDATE_FAILED_STATE = "update_failed_state";
    public static final String UPDATE_FINISH_STATE = "update_finish_state";
    public static final String UPDATE_NORMAL_DOWNLOAD_FAILED_STATE = "update_normal_download_failed_state";
    public static final String UPDATE_NORMAL_END_STATE = "update_normal_end_state";
    public static final String UPDATE_NORMAL_FAILED_STATE = "update_normal_failed_state";
    public static final String UPDATE_NORMAL_FINISH_STATE = "update_normal_finish_state";
    public static final String UPDATE_NORMAL_STATE = "update_normal_state";
    public static final String UPDATE_NORMAL_SUCCESS_STATE = "update_normal_success_state";
    public static final String UPDATE_NOUPDATE_STATE = "update_noupdate_state";
    public static final String UPDATE_RECOVERY_DOWNLOAD_FAILED_STATE = "update_recovery_download_failed_state";
    public static final String UPDATE_RECOVERY_END_STATE = "update_recovery_end_state";
    public static final String UPDATE_RECOVERY_FAILED_STATE = "update_recovery_failed_state";
    public static final String UPDATE_RECOVERY_FINISH_STATE = "update_recovery_finish_state";
    public static final String UPDATE_RECOVERY_STATE = "update_recovery_state";
    public static final String UPDATE_RECOVERY_SUCCESS_STATE = "update_recovery_success_state";
    public static final String UPDATE_RESET_END_STATE = "update_reset_end_state";
    public static final String UPDATE_RESET_FINISH_STATE = "update_reset_finish_state";
    public static final String UPDATE_RESET_STATE = "update_reset_state";
    public static final String UPDATE_RESET_SUCCESS_STATE = "update_reset_success_state";
    /**
     * Update-mode strings. getBothHardwareVersion substitutes UPGRADE_NORMAL when the device
     * reports a null or empty UpdateMode, so the joined version string always ends in a mode.
     */
    public static final String UPGRADE_FORCE_ALL = "force";
    public static final String UPGRADE_FORCE_NORMAL = "force_normal";
    public static final String UPGRADE_FORCE_RECOVERY = "force_recovery";
    public static final String UPGRADE_NORMAL = "normal";
    /**
     * The class simple name serves both as the log tag and, through PREFS_NAME, as the
     * SharedPreferences file that holds last-device choices. Renaming the class therefore starts a
     * new, empty preferences file and loses the remembered devices.
     */
    static final String TAG = RemoteManager.class.getSimpleName();
    private static final String PREFS_NAME = TAG;
    /**
     * Owning service, set once in the constructor. It supplies the main looper, string resources,
     * SharedPreferences, the context for the Wi-Fi helpers, and the put() store that dump and the
     * event handlers write diagnostics into.
     */
    MiSoundService service = null;
    /**
     * Set by connectToUpnpDevice2 once proxies exist, and cleared last in disconnectUpnpDevice.
     * Most public calls test it together with the proxy they need, so both must hold before any
     * network call is made.
     */
    public boolean connected = false;

    /**
     * Client callback, replaced through setIMiSoundServiceListener and possibly null. Every call
     * site checks it for null and prints any RemoteException raised when the client process has
     * gone, so a dead client never stops the manager.
     */
    IMiSoundServiceListener listener = null;

    // Stack lifetime
    Library library = null;
    /**
     * Control-point stack returned by library.startCp for the first subnet. It is kept while the
     * library lives and set to null in stopUpnpProxy.
     */
    private ControlPointStack controlPointStack = null;

    /**
     * True from startSearchUpnpDevice until stopSearchUpnpDevice. It keeps a second start from
     * replacing the live device list.
     */
    private boolean searching = false;
    /**
     * Last known device UpdateState. umiSystemCreate, getUpgradeState, getUpgradeStateAndProgress
     * and UpdateState events write it. startUpnpProxy and disconnectUpnpDevice reset it to
     * UPDATE_NOUPDATE_STATE.
     */
    String upgradeState = UPDATE_NOUPDATE_STATE;

    /**
     * Written by setAutoConnectLastDevice, and set to false by each successful connect in
     * connectToUpnpDevice2.
     */
    boolean autoConnectLastDevice = false;
    /**
     * Zero-length byte arrays here and below serve only as monitor objects for synchronized
     * blocks; they carry no data.
     */
    byte[] deviceMapLock = new byte[0];
    /**
     * Discovered speakers keyed by udn, read under deviceMapLock. Entries share their TargetDevice
     * objects with targetSoundDevice, so releasing the entries also empties the device fields of
     * the connected target.
     */
    HashMap<String, TargetDevice> rootDeviceMap = new HashMap<String, TargetDevice>();
    /**
     * Active discovery list, or null when no search is running. refresh() asks it to search again
     * without creating a new list.
     */
    private CpDeviceListUpnpDeviceType deviceList = null;
    /**
     * Guards reads and swaps of targetSoundDevice. When both locks are needed, this class takes
     * deviceMapLock first and targetLock inside it; keep that order to avoid deadlock.
     */
    private byte[] targetLock = new byte[0];
    /**
     * Device chosen by the last connect, or null when disconnected. Heartbeat repair and
     * rebuildProxy work from a local snapshot taken under targetLock.
     */
    private TargetDevice targetSoundDevice = null;
    /**
     * Proxies of the connected speaker, null when not built. Queue, playlist, AVTransport and
     * rendering control are built on the renderer device. Content directory is built on the media
     * server. System properties, alarm clock and network share are built on the system device.
     */
    private CpProxyXiaomiComQueue1 queueProxy = null;
    CpProxyXiaomiComPlaylist1 playlistProxy = null;
    private CpProxyXiaomiComNetworkShare1 networkShareProxy = null;
    CpProxyUpnpOrgAVTransport1 avTransportProxy = null;
    private CpProxyUpnpOrgRenderingControl1 renderingControlProxy = null;
    private CpProxyUpnpOrgContentDirectory1 contentDirectoryProxy = null;
    public CpProxyXiaomiComSystemProperties1 systemPropertiesProxy = null;
    public CpProxyXiaomiComAlarmClock1 alarmClockProxy = null;

    /**
     * Maps container id to update id. Every playlist edit sends the cached value and stores the id
     * the reply returns, and events and browses also refresh it. The key PL: holds the id of the
     * playlist list itself, which reorderPlaylist sends.
     */
    private HashMap<String, Long> playlistUpdateIds = new HashMap<String, Long>();

    /**
     * Listeners are created once per manager and reattached to every new proxy, so rebuilding a
     * proxy keeps the same listener objects.
     */
    private IPropertyChangeListener systemPropertyListener = new SystemPropertyListener(this);
    private IPropertyChangeListener avTransportListener = new AvTransportChangeListener(this);
    private IPropertyChangeListener contentDirectoryListener = new ContentDirectoryChangeListener(this);
    private IPropertyChangeListener containerUpdateIdsListener = new ContainerUpdateIdsChangeListener(this);
    private IPropertyChangeListener systemUpdateIdListener = new SystemUpdateIdChangeListener(this);
    private IPropertyChangeListener transferIdsListener = new TransferIdChangeListener(this);
    private IPropertyChangeListener networkShareListener = new NetworkShareChangeListener(this);
    private IPropertyChangeListener lastChangeListener = new LastChangeListener(this);
    private IPropertyChangeListener renderingListener = new RenderingControlChangeListener(this);

    /**
     * Shared pool that bounds concurrent DIDL parsing. Every borrow in this class is returned in a
     * finally block.
     */
    private DidlParserPool didlParserPool = null;

    /**
     * Latest update id from each service's events, and the wall-clock ms when it arrived.
     * handleHeartBeat compares them with heartbeat values and ages. Connect and disconnect zero
     * all six; notifyResumed refreshes only the three times.
     */
    private long avTransportUpdateId = 0;
    private long avTransportUpdateTime = 0;
    private long contentDirectoryUpdateId = 0;
    private long contentDirectoryUpdateTime = 0;
    private long systemPropertyUpdateId = 0;
    private long systemPropertyUpdateTime = 0;

    /**
     * Handler on the service's main looper. All delayed work in this class is an integer message
     * code posted here and handled by RemoteHandler.
     */
    Handler handler = null;
    /**
     * Worker that processes property-change event codes. It is created unstarted in the
     * constructor.
     */
    PropertyChangeThread propertyThread = null;

    /**
     * Counter of counted heartbeat repairs. It starts at 1. Repairs run while it is at most 2,
     * reconnection happens once it reaches 3, and a healthy heartbeat or a reconnect resets it to
     * 1.
     */
    private int heartBeatErrorTimes = 1;
    /**
     * Guards playlistUpdateIds, which is written from the handler, the event worker and upload
     * threads.
     */
    private byte[] playlistLock = new byte[0];

    /**
     * Only wires helpers together. No network activity starts until startUpnpProxy and a search
     * are requested.
     */
    public RemoteManager(MiSoundService service) {
        Log.i(TAG, "MiSoundService RemoteManager==================================onCreate");
        this.service = service;
        // Sets a process-wide system property naming the XmlPull SAX2 driver. SAX XMLReaderFactory
        // lookups anywhere in this process will then pick that driver.
        System.setProperty("org.xml.sax.driver", "org.xmlpull.v1.sax2.Driver");
        didlParserPool = new DidlParserPool();
        // The thread object is created here but started later, by resetThread, startThread or the
        // first sendMessage.
        propertyThread = new PropertyChangeThread("MessageHandleThread");
        // RemoteHandler receives this manager and the main looper, so handler messages run on the
        // main thread.
        handler = new RemoteHandler(this, service.getMainLooper());
    }


    /**
     * <b>function:</b> 获取指定播放列表的更新ID值
     *
     * @param param 指定播放列表的ID
     * @return 返回播放列表的更新ID值，如果找不到更新ID返回0
     */
    long getPlaylistUpdateId(String param) {
        // A null id and an id that was never cached both give 0, and that 0 is then sent to the
        // device as the expected update id.
        long updateId = 0;
        if (param != null) {
            synchronized (playlistLock) {
                Long longId = playlistUpdateIds.get(param);
                if (longId == null) {
                    return 0;
                }
                updateId = longId.longValue();
            }
        }
        return updateId;
    }


    /**
     * <b>function:</b> 重新刷新搜索，次数用完后通知客户端重连失败
     *
     * @param attempts 表示尝试的次数
     */
    void retrySearch(int attempts) {
        Log.i(TAG, "MiSoundService refreshSearchUpnpDevice=========================2");
        // Removing a pending message 13 first keeps a single countdown chain, even when
        // retrySearch is started again in the middle of a count.
        handler.removeMessages(13);
        if (deviceList != null) {
            deviceList.refresh();
        }
        // Example: called with 3, it refreshes, decrements to 2 and posts message 13 with arg1 2
        // for 5 s later. A call with 1 decrements to 0 and instead reports onTryReconnectFailed to
        // the client.
        attempts--;
        if (attempts > 0) {
            handler.sendMessageDelayed(handler.obtainMessage(13, attempts, 0), 5000);
        } else if (listener != null) {
            try {
                listener.onTryReconnectFailed();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Turns one heartbeat sample into an error code and acts on it. A null heartbeat gives -1.
     * Otherwise three checks run in order: system properties against sequence, AVTransport against
     * sentAt, and content directory against receivedAt. Each check fires only when the stored
     * update id is below the heartbeat value. It then sets a soft code if the last event is more
     * than 20 s and at most 60 s old, or a hard code if it is older than 60 s. A check that fires
     * overwrites the code set by an earlier one.
     */
    void handleHeartBeat(HeartBeat heartBeat) {
        Log.i(TAG, "RemoteManager HeartBeat-----------------------------------------mHeartBeatErrorTimes=" +
                heartBeatErrorTimes + ",heartBeat=" + heartBeat);
        //心跳初始化
        int errorCode = 0;

        //如果得不到更新ID, 必然有问题
        if (heartBeat == null) {
            errorCode = -1;
        } else {
            // One timestamp serves all three age checks, so they are measured against the same
            // moment.
            long nowTime = System.currentTimeMillis();

            //系统状态心跳
            Log.i(TAG, "RemoteManager HeartBeat------------------------------------------mLastSysPropSystemUpdateId=" +
                    systemPropertyUpdateId + ";state.mSysPropUpdateId=" + heartBeat.sequence);
            // Example: stored id 5, sequence 7, last event 45 s ago. 45000 lies in (20000, 60000],
            // so the code is -22; at 90 s it would be -2, and at 10 s nothing is set. If the
            // stored id is already 7 or more, no code is set however old the event is.
            if (systemPropertyUpdateId < heartBeat.sequence) {
                long time = nowTime - systemPropertyUpdateTime;
                if (time > 20000 && time <= 60000) {
                    errorCode = -22;
                } else if (time > 60000) {
                    errorCode = -2;
                }
            }

            //播放状态心跳
            Log.i(TAG, "RemoteManager HeartBeat------------------------------------------mLastAvtSystemUpdateId=" +
                    avTransportUpdateId + ";state.mAVTUpdateId=" + heartBeat.sentAt);
            // Same rule for AVTransport events, giving -33 or -3. When this check fires it
            // replaces any system-property code.
            if (avTransportUpdateId < heartBeat.sentAt) {
                long time = nowTime - avTransportUpdateTime;
                if (time > 20000 && time <= 60000) {
                    errorCode = -33;
                } else if (time > 60000) {
                    errorCode = -3;
                }
            }

            //内容目录心跳
            Log.i(TAG, "RemoteManager HeartBeat------------------------------------------mLastCdsSystemUpdateId=" +
                    contentDirectoryUpdateId + ";state.mCDSUpdateId=" + heartBeat.receivedAt);
            // Same rule for content-directory events, giving -44 or -4. As the last check, its
            // code is the one acted on whenever it fires.
            if (contentDirectoryUpdateId < heartBeat.receivedAt) {
                long time = nowTime - contentDirectoryUpdateTime;
                if (time > 20000 && time <= 60000) {
                    errorCode = -44;
                } else if (time > 60000) {
                    errorCode = -4;
                }
            }
        }

        Log.i(TAG, "RemoteManager HeartBeat---------------------------------heartBeat=" +
                heartBeat + ",errorCode=" + errorCode);
        // A non-zero code takes one of three paths. Repair runs while the counter is at most 2, a
        // target exists and Wi-Fi is usable. A full reconnect runs when the counter has reached 3
        // or there is no target. Otherwise only a quicker recheck is scheduled.
        if (errorCode != 0) {
            TargetDevice targetDevice = null;
            // Snapshot taken under targetLock. The repair below uses this local reference even if
            // another thread swaps the target meanwhile.
            synchronized (targetLock) {
                targetDevice = targetSoundDevice;
            }

            //错误次数未超限且WiFi可用时，尝试重建代理修复错误
            if (heartBeatErrorTimes <= 2 && targetDevice != null && DisplayUtils.isWifiNetwork(service) && DisplayUtils.isWifiNetworkAvailable(service)) {
                // Repair path. The soft codes -22, -33 and -44 rebuild the matching service group
                // without advancing the counter, unless that device is missing. -1 and the hard
                // codes -2, -3 and -4 always advance it. Starting from 1, two counted repairs
                // bring the counter to 3, and the next failing heartbeat reconnects. -1 is set
                // only for a null heartbeat, and here it rebuilds and resubscribes just the
                // system-properties proxy, leaving alarm clock and network share untouched.
                if (errorCode == -1) {
                    heartBeatErrorTimes++;

                    //尝试恢复系统属性代理
                    if (targetDevice.systemDevice != null) {
                        if (systemPropertiesProxy != null) {
                            // Teardown order used throughout this class: detach the listener,
                            // unsubscribe, then dispose.
                            systemPropertiesProxy.setPropertyChanged(null);
                            systemPropertiesProxy.unsubscribe();
                            systemPropertiesProxy.dispose();
                        }
                        systemPropertiesProxy = null;
                        if (targetDevice.systemDevice != null) {
                            systemPropertiesProxy = new CpProxyXiaomiComSystemProperties1(targetDevice.systemDevice);
                            systemPropertiesProxy.setPropertyChanged(systemPropertyListener);
                            systemPropertiesProxy.subscribe();
                        }
                    }
                } else if (errorCode == -22) {
                    // Rebuilds the whole system group. umiSystemCreate also re-reads UpdateState
                    // into upgradeState as a side effect.
                    if (targetDevice.systemDevice != null) {
                        umiSystemRelease();
                        umiSystemCreate(targetDevice.systemDevice);
                    } else {
                        heartBeatErrorTimes++;
                    }
                } else if (errorCode == -33) {
                    // Rebuilds the renderer group: queue, playlist, AVTransport and rendering
                    // control.
                    if (targetDevice.mediaRenderDevice != null) {
                        mediaRenderRelease();
                        mediaRenderCreate(targetDevice.mediaRenderDevice);
                    } else {
                        heartBeatErrorTimes++;
                    }
                } else if (errorCode == -44) {
                    // Rebuilds the content-directory proxy with all four of its listeners.
                    if (targetDevice.mediaServerDevice != null) {
                        mediaServerRelease();
                        mediaServerCreate(targetDevice.mediaServerDevice);
                    } else {
                        heartBeatErrorTimes++;
                    }
                } else if (errorCode == -2) {
                    // Hard codes count the attempt before trying, so a missing device still moves
                    // the counter toward reconnection.
                    heartBeatErrorTimes++;
                    if (targetDevice.systemDevice != null) {
                        umiSystemRelease();
                        umiSystemCreate(targetDevice.systemDevice);
                    }
                } else if (errorCode == -3) {
                    heartBeatErrorTimes++;
                    if (targetDevice.mediaRenderDevice != null) {
                        mediaRenderRelease();
                        mediaRenderCreate(targetDevice.mediaRenderDevice);
                    }
                } else if (errorCode == -4) {
                    heartBeatErrorTimes++;
                    if (targetDevice.mediaServerDevice != null) {
                        mediaServerRelease();
                        mediaServerCreate(targetDevice.mediaServerDevice);
                    }
                }

                // After a repair the next heartbeat comes in 5 s instead of the normal 20 s, so a
                // repair that did not help is noticed quickly.
                handler.removeMessages(14);
                handler.removeMessages(15);
                //发送心跳消息
                handler.sendEmptyMessageDelayed(14, 5000);
                Log.i(TAG, "RemoteManager HeartBeat------------------------------------------End, ===========Failed and Repair");
            } else if (heartBeatErrorTimes >= 3 || targetDevice == null) {
                //修复失败，断开后重新搜索并连接
                heartBeatErrorTimes = 1;
                // Reconnect path. The counter is reset to 1. Pending messages 1, 2, 14 and 15 and
                // any queued events are then dropped, so nothing scheduled for the old proxies
                // runs during teardown.
                handler.removeMessages(2);
                handler.removeMessages(1);
                handler.removeMessages(14);
                handler.removeMessages(15);
                propertyThread.resetThread();

                // These calls mostly post handler messages: 7, then 5, then 4, then 8 or 10. They
                // run in posting order. Only retrySearch acts at once, refreshing the device list
                // synchronously and scheduling its countdown.
                disconnectSoundDevice(true, errorCode);
                stopSearchSoundDevice();
                startSearchSoundDevice();
                retrySearch(10);
                // Reconnects to the device remembered for the current Wi-Fi SSID. With no
                // remembered device, connectToSoundDevice takes its no-udn path instead.
                String udn = getLastSoundDevice();
                if (udn != null) {
                    connectToSoundDevice(udn, true);
                } else {
                    connectToSoundDevice(null, true);
                }
                Log.i(TAG, "RemoteManager HeartBeat------------------------------------------End, ===========Failed and Reconnect!");
            } else {
                // Reached only with a target, a counter of at most 2, and Wi-Fi unavailable.
                // Nothing is rebuilt, and the heartbeat is retried in 5 s.
                handler.removeMessages(14);
                handler.removeMessages(15);
                //发送心跳消息
                handler.sendEmptyMessageDelayed(14, 5000);
            }

        } else {
            // Healthy heartbeat: the counter returns to 1 and the normal 20 s cadence resumes.
            heartBeatErrorTimes = 1;
            handler.removeMessages(14);
            handler.removeMessages(15);
            //发送心跳消息
            handler.sendEmptyMessageDelayed(14, 20000);
            Log.i(TAG, "RemoteManager HeartBeat------------------------------------------End   ^_^");
        }
    }

    /**
     * Notifies the client first, then pushes this phone's mDNS endpoint to the device.
     * notifyDeviceMdnsState needs connected to be true and a system-properties proxy to exist, so
     * callers set connected before calling this.
     */
    private void notifyClientConnectSuccess(SoundDevice device, String upgradeState) {
        //通知客户端连接情况
        if (listener != null) {
            try {
                //回调客户端IListener接口
                listener.onConnectToSoundDevice(device, upgradeState);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        //通知连接MDNS
        String mdns = AppConfig.MDNS_SERVER_DOMAIN_NAME + ".local:" + DisplayUtils.getConnectedWifiIP(service) + ":9905";
        // The endpoint string has the shape <domain>.local:<phone Wi-Fi IP>:9905. It is built from
        // AppConfig and the current Wi-Fi address.
        notifyDeviceMdnsState(mdns);
        Log.i(TAG, "MiSoundService notifyClientConnectSuccess   ConnectSuccess=====================udn=" +
                device.udn + ",upgradeState=" + upgradeState);
    }

    /**
     * Only informs the client; proxies and state are left to the caller.
     */
    void notifyClientDisconnect(String udn, int errorCode) {
        if (listener != null) {
            try {
                listener.onDisonnectFromSoundDevice(udn, errorCode);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        Log.i(TAG, "MiSoundService notifyClientDisconnect   Disconnect=====================udn=" + udn);
    }

    /**
     * Last writer wins. Event handling, browse results and edit replies all store here, and
     * whichever runs last sets the id sent with the next edit.
     */
    void savePlaylistUpdateId(String playlistId, long updateId){
        synchronized (playlistLock){
            playlistUpdateIds.put(playlistId, updateId);
        }
    }

    /**
     * Stores id pairs by index, as many as the shorter list holds, and skips pairs with a null
     * side. Example: ids [PL:1, PL:2, PL:3] and update ids [4, 9] store PL:1→4 and PL:2→9. A
     * non-numeric update id makes Long.parseLong throw out of this method after the earlier pairs
     * were already stored.
     */
    private void savePlaylistUpdateIds(ArrayList<String> playlistIds, ArrayList<String> updateIds){
        int realCount = 0;
        if(playlistIds != null && updateIds != null){
            if(playlistIds.size() < updateIds.size()){
                realCount = playlistIds.size();
            }else{
                realCount = updateIds.size();
            }
            if(realCount > 0){
                synchronized (playlistLock){
                    String id = null;
                    String updateId = null;
                    for(int i = 0; i < realCount; i++){
                        id = playlistIds.get(i);
                        updateId = updateIds.get(i);
                        if(id != null && updateId !=null){
                            playlistUpdateIds.put(id, Long.parseLong(updateId));
                        }
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the one proxy whose class matches obj, taking its device from the current target.
     * obj is used only as a type tag and is never reused. Subscribing proxies get their listener
     * attached before subscribe, so the first event already has a receiver.
     */
    void rebuildProxy(CpProxy obj) {
        // Skipped when disconnected, so a rebuild request that arrives after disconnectUpnpDevice
        // cannot recreate released proxies.
        if (obj == null || !connected) {
            return;
        }

        TargetDevice targetDevice = null;
        synchronized (targetLock) {
            targetDevice = targetSoundDevice;
        }
        // Also skipped without a target or usable Wi-Fi, which leaves the old proxy in place.
        if (targetDevice == null || !DisplayUtils.isWifiNetwork(service) || !DisplayUtils.isWifiNetworkAvailable(service)) {
            return;
        }

        // Queue, playlist and alarm-clock proxies have no subscription, so they are only disposed
        // and recreated. If the needed device is null, the field stays null and later calls return
        // their not-connected values.
        if(obj instanceof CpProxyXiaomiComQueue1){
            if(queueProxy != null){
                queueProxy.dispose();
            }
            queueProxy = null;
            if(targetDevice.mediaRenderDevice != null){
                queueProxy = new CpProxyXiaomiComQueue1(targetDevice.mediaRenderDevice);
            }
        }else if(obj instanceof CpProxyXiaomiComPlaylist1){
            if(playlistProxy != null){
                playlistProxy.dispose();
            }
            playlistProxy = null;
            if(targetDevice.mediaRenderDevice != null){
                playlistProxy = new CpProxyXiaomiComPlaylist1(targetDevice.mediaRenderDevice);
            }
        }else if(obj instanceof CpProxyXiaomiComNetworkShare1){
            if(networkShareProxy != null){
                networkShareProxy.setPropertyChanged(null);
                networkShareProxy.unsubscribe();
                networkShareProxy.dispose();
            }
            networkShareProxy = null;
            if(targetDevice.systemDevice != null){
                networkShareProxy = new CpProxyXiaomiComNetworkShare1(targetDevice.systemDevice);
                networkShareProxy.setPropertyChanged(networkShareListener);
                networkShareProxy.subscribe();
            }
        }else if(obj instanceof CpProxyUpnpOrgAVTransport1){
            // AVTransport has two listeners, the general one and the LastChange one. Both are
            // detached before unsubscribing, and both are reattached on the new proxy.
            if(avTransportProxy != null){
                avTransportProxy.setPropertyChanged(null);
                avTransportProxy.setPropertyLastChangeChanged(null);
                avTransportProxy.unsubscribe();
                avTransportProxy.dispose();
            }
            avTransportProxy = null;
            if(targetDevice.mediaRenderDevice != null){
                avTransportProxy = new CpProxyUpnpOrgAVTransport1(targetDevice.mediaRenderDevice);
                avTransportProxy.setPropertyChanged(avTransportListener);
                avTransportProxy.setPropertyLastChangeChanged(lastChangeListener);
                avTransportProxy.subscribe();
            }
        }else if(obj instanceof CpProxyUpnpOrgRenderingControl1){
            if(renderingControlProxy != null){
                renderingControlProxy.setPropertyChanged(null);
                renderingControlProxy.unsubscribe();
                renderingControlProxy.dispose();
            }
            renderingControlProxy = null;
            if(targetDevice.mediaRenderDevice != null){
                renderingControlProxy = new CpProxyUpnpOrgRenderingControl1(targetDevice.mediaRenderDevice);
                renderingControlProxy.setPropertyChanged(renderingListener);
                renderingControlProxy.subscribe();
            }
        }else if(obj instanceof CpProxyUpnpOrgContentDirectory1) {
            // The content directory carries four listeners. Each must be reattached, or that event
            // kind stops arriving after a rebuild.
            if (contentDirectoryProxy != null) {
                contentDirectoryProxy.setPropertyChanged(null);
                contentDirectoryProxy.setPropertyContainerUpdateIDsChanged(null);
                contentDirectoryProxy.setPropertySystemUpdateIDChanged(null);
                contentDirectoryProxy.setPropertyTransferIDsChanged(null);
                contentDirectoryProxy.unsubscribe();
                contentDirectoryProxy.dispose();
            }
            contentDirectoryProxy = null;
            if(targetDevice.mediaServerDevice != null){
                contentDirectoryProxy = new CpProxyUpnpOrgContentDirectory1(targetDevice.mediaServerDevice);
                contentDirectoryProxy.setPropertyChanged(contentDirectoryListener);
                contentDirectoryProxy.setPropertyContainerUpdateIDsChanged(containerUpdateIdsListener);
                contentDirectoryProxy.setPropertySystemUpdateIDChanged(systemUpdateIdListener);
                contentDirectoryProxy.setPropertyTransferIDsChanged(transferIdsListener);
                contentDirectoryProxy.subscribe();
            }
        }else if(obj instanceof CpProxyXiaomiComSystemProperties1){
            if(systemPropertiesProxy != null){
                systemPropertiesProxy.setPropertyChanged(null);
                systemPropertiesProxy.unsubscribe();
                systemPropertiesProxy.dispose();
            }
            systemPropertiesProxy = null;
            if(targetDevice.systemDevice != null){
                systemPropertiesProxy = new CpProxyXiaomiComSystemProperties1(targetDevice.systemDevice);
                systemPropertiesProxy.setPropertyChanged(systemPropertyListener);
                systemPropertiesProxy.subscribe();
            }
        }else if(obj instanceof CpProxyXiaomiComAlarmClock1){
            if(alarmClockProxy != null){
                alarmClockProxy.dispose();
            }
            alarmClockProxy = null;
            if(targetDevice.systemDevice != null){
                alarmClockProxy = new CpProxyXiaomiComAlarmClock1(targetDevice.systemDevice);
            }
        }

    }


    /**
     * Common handler for proxy-call failures. A null obj is only logged. With a non-null obj, a
     * null exception or a connection timeout posts message 2 carrying obj, so the rebuild happens
     * later on the handler instead of inside the failing call. Any other exception is only
     * printed.
     */
    void handleProxyError(CpProxy obj, Exception ex){
        if (obj == null) {
            Log.e(TAG, "RemoteManager=============handlerProxyObjectRebuild:===obj: null");
        }else{
            Log.e(TAG, "RemoteManager=============handlerProxyObjectRebuild:===obj: " + obj.getClass().getSimpleName());
            if(ex != null){
                if(ex instanceof ProxyError){
                    ProxyError pE = (ProxyError) ex;
                    // A ProxyError qualifies only with error code 2 and the exact message
                    // Connection timed out. Either mismatch prints the exception and returns
                    // without a rebuild.
                    if(pE.getErrorCode() != 2 || !"Connection timed out".equals(ex.getMessage())){
                        ex.printStackTrace();
                        return;
                    }
                    pE.printStackTrace();
                }else if(ex instanceof PropertyError){
                    // A PropertyError qualifies on the message alone.
                    PropertyError pE = (PropertyError) ex;
                    if(!"Connection timed out".equals(ex.getMessage())){
                        ex.printStackTrace();
                        return;
                    }
                    pE.printStackTrace();
                }else{
                    ex.printStackTrace();
                    return;
                }
            }
            //连接超时或无异常时重建代理对象
            handler.sendMessage(handler.obtainMessage(2, obj));
        }

    }

    /**
     * Synchronous connect. It finds udn among discovered devices, makes it the target, builds the
     * system proxies, then branches on the UpdateState just read. It returns true only after the
     * client was told of success. A null or unknown udn, a missing system device, a reset state or
     * missing proxies all return false.
     */
    boolean connectToUpnpDevice2(String udn, boolean startWhenConnected) {
        Log.i(TAG, "MiSoundService connectToUpnpDevice()=======targetUdn=" + udn);
        TargetDevice targetDevice = null;
        if (udn != null) {
            // Before switching devices, pending rebuild, progress and heartbeat messages are
            // dropped and the event queue is cleared, so nothing scheduled for the previous device
            // acts on the new proxies.
            handler.removeMessages(2);
            handler.removeMessages(1);
            handler.removeMessages(14);
            handler.removeMessages(15);
            propertyThread.resetThread();

            // Holds deviceMapLock for the whole connect, including the network calls, so device
            // listing and search release wait until it ends. Only the system device is required to
            // continue; renderer and server may be null and decide the branch below.
            synchronized (deviceMapLock) {
                if (rootDeviceMap.containsKey(udn)) {
                    targetDevice = rootDeviceMap.get(udn);
                }

                //验证服务是否完成
                if (targetDevice == null || targetDevice.systemDevice == null) {
                    return false;
                }
                // With the bookkeeping zeroed, the first heartbeat 20 s later treats any service
                // that has sent no event as lagging. Its age is then measured from the epoch, well
                // over 60 s, so it gets a hard code; an event arriving before the heartbeat avoids
                // this.
                avTransportUpdateId = 0;
                contentDirectoryUpdateId = 0;
                contentDirectoryUpdateTime = 0;
                systemPropertyUpdateId = 0;
                avTransportUpdateTime = 0;
                systemPropertyUpdateTime = 0;
                // Saved before subscribing, so the new speaker's first events (its name) apply to it.
                synchronized (targetLock) {
                    this.targetSoundDevice = targetDevice;
                }
                // Returns the UpdateState just read. It returns update_noupdate_state if that
                // value was null or empty, and the previous upgradeState if the read threw.
                String state = umiSystemCreate(targetDevice.systemDevice);
                Log.i(TAG, "MiSoundService connectToUpnpDevice()=======upgradeState=" + state);

                // Full path: no pending update, and both renderer and server are present. Success
                // also needs the system, AVTransport and content-directory proxies to exist after
                // creation.
                if (state.equals(UPDATE_NOUPDATE_STATE) && targetDevice.mediaRenderDevice != null && targetDevice.mediaServerDevice != null) {
                    mediaRenderCreate(targetDevice.mediaRenderDevice);
                    mediaServerCreate(targetDevice.mediaServerDevice);

                    connected = true;
                    autoConnectLastDevice = false;
                    if(systemPropertiesProxy != null && avTransportProxy != null && contentDirectoryProxy != null){

                        // Cancels the delayed message 9 that connectToSoundDevice posted, since
                        // this attempt got through.
                        handler.removeMessages(9);
                        // Remembered per Wi-Fi SSID for the heartbeat reconnect and for later
                        // sessions.
                        writeLastSoundDevice(targetDevice.systemDevice.getUdn());
                        // The name comes from the discovered TargetDevice, which DeviceName events
                        // keep current.
                        SoundDevice soundDevice = UpnpDeviceUtils.CpDevice2SoundDevice(targetDevice.systemDevice, true);
                        if (soundDevice != null) {
                            soundDevice.name = targetDevice.name;
                            // The device-database update is best effort. Any failure, including
                            // missing external storage, is swallowed, so the connect still reports
                            // success.
                            try {
                                File sdcardDir = Environment.getExternalStorageDirectory();
                                DeviceDatabase deviceDb = new DeviceDatabase(service, sdcardDir.getAbsolutePath()
                                        + "/MiGo_Dir/database");
                                deviceDb.updateDevice(soundDevice.udn, soundDevice.name,
                                        soundDevice.type, soundDevice.mac, soundDevice.wk, soundDevice.wol);
                                deviceDb.closeDatabase();
                            } catch (Exception e) {
                            }
                        }

                        //通知客户端连接情况
                        notifyClientConnectSuccess(soundDevice, state);
                        Log.i(TAG, "MiSoundService = connectToUpnpDevice()===================== ConnectSuccess="
                                + targetDevice.name);
                        //启动心跳
                        handler.removeMessages(14);
                        handler.removeMessages(15);
                        // The first heartbeat runs 20 s after connecting.
                        handler.sendEmptyMessageDelayed(14, 20000);
                        return true;
                    }
                } else if (state.startsWith("update_reset")) {
                    handler.removeMessages(2);
                    handler.removeMessages(1);
                    handler.removeMessages(14);
                    handler.removeMessages(15);
                    propertyThread.resetThread();
                    umiSystemRelease();
                } else{
                    connected = true;
                    autoConnectLastDevice = false;
                    if(systemPropertiesProxy != null){

                        //自动连接成功后，不需要发送再次连接尝试消息
                        handler.removeMessages(9);
                        writeLastSoundDevice(targetDevice.systemDevice.getUdn());
                        SoundDevice soundDevice = UpnpDeviceUtils.CpDevice2SoundDevice(targetDevice.systemDevice, true);
                        if (soundDevice != null) {
                            soundDevice.name = targetDevice.name;
                            try {
                                File sdcardDir = Environment.getExternalStorageDirectory();
                                DeviceDatabase deviceDb = new DeviceDatabase(service, sdcardDir.getAbsolutePath()
                                        + "/MiGo_Dir/database");
                                deviceDb.updateDevice(soundDevice.udn, soundDevice.name,
                                        soundDevice.type, soundDevice.mac, soundDevice.wk, soundDevice.wol);
                                deviceDb.closeDatabase();
                            } catch (Exception e) {
                            }
                        }

                        //通知客户端连接情况
                        notifyClientConnectSuccess(soundDevice, state);
                        Log.i(TAG, "MiSoundService = connectToUpnpDevice()===================== ConnectSuccess="
                                + targetDevice.name);
                        handler.removeMessages(1);
                        handler.removeMessages(14);
                        handler.removeMessages(15);
                        return true;
                    }
                }
            }
        }
        return false;
    }


    /**
     * Dropping the entry means a later edit of the same container id sends 0 as its expected
     * update id.
     */
    final void removePlaylistUpdateId(String playlistId){
        synchronized (playlistLock){
            if(playlistUpdateIds.containsKey(playlistId)){
                playlistUpdateIds.remove(playlistId);
            }
        }
    }


    /**
     * Static form of getPlaylistUpdateId for callers that hold a manager reference; it returns the
     * same result.
     */
    static long getPlaylistUpdateIdValue(RemoteManager manager, String param){
        return manager.getPlaylistUpdateId(param);
    }

    /**
     * Saves udn under the current SSID and under last_udn, but only when the SSID's entry changes;
     * with no SSID nothing is saved. Example: network A is paired with X, then B with Y, then A
     * with X again. A's entry already equals X, so last_udn stays Y.
     */
    private void writeLastSoundDevice(String udn) {
        Log.i(RemoteManager.TAG, "MiSoundService writeLastSoundDevice========================newUdn=" + udn);
        if (service != null) {
            SharedPreferences settings = service.getSharedPreferences(PREFS_NAME, 0);
            //根据ssid存储上次Udn
            String ssid = DisplayUtils.getConnectedWifiSSID(service);
            if (ssid != null) {
                Log.i(TAG, "MiSoundService writeLastSoundDevice========================ssid=" +
                        ssid + ",newUdn=" + udn);
                String lastUdn = settings.getString(ssid, null);
                if (lastUdn == null || !lastUdn.equals(udn)) {
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putString(ssid, udn);
                    editor.putString("last_udn", udn);
                    // commit() writes synchronously, so the preferences file is updated before
                    // this method returns.
                    editor.commit();
                }
            }
        }
    }


    /**
     * Creates the discovery list once per search session. Calls while searching do nothing, so a
     * new session needs stopSearchUpnpDevice first.
     */
    final void startSearchUpnpDevice() {
        Log.i(TAG, "MiSoundService startSearchUpnpDevice=========================Start");

        if (!searching) {
            searching = true;
            // Any leftover list from an earlier session is destroyed before it is replaced.
            if (deviceList != null) {//防止重复创建
                deviceList.destroy();
            }
            // Searches domain upnp.org, type UmiSystem, version 1. Device callbacks go to a
            // DeviceListListener that holds this manager.
            deviceList = new CpDeviceListUpnpDeviceType("upnp.org", "UmiSystem", 1, new DeviceListListener(this));
        }
    }

    /**
     * Drops this manager's reference on each CpDevice, nulls every TargetDevice field in place and
     * empties the map. Because targetSoundDevice shares these objects, the connected target's
     * device fields become null as well.
     */
    private void releaseAllFoundSoundDevice() {
        //回收已添加的音响设备，并清空列表
        synchronized (deviceMapLock) {
            Collection<TargetDevice> deviceList = rootDeviceMap.values();
            TargetDevice device = null;
            if (deviceList != null && deviceList.size() > 0) {
                Iterator<TargetDevice> it = deviceList.iterator();
                while (it.hasNext()) {
                    device = it.next();
                    if (device != null) {
                        if (device.systemDevice != null) {
                            device.systemDevice.removeRef();
                        }
                        device.systemDevice = null;
                        device.name = null;
                        if (device.mediaRenderDevice != null) {
                            device.mediaRenderDevice.removeRef();
                        }
                        device.mediaRenderDevice = null;

                        if (device.mediaServerDevice != null) {
                            device.mediaServerDevice.removeRef();
                        }
                        device.mediaServerDevice = null;
                    }
                }
                rootDeviceMap.clear();
            }
        }
        Log.i(TAG, "MiSoundService releaseAllFoundSoundDevice------------------------------------------");
    }

    /**
     * Each call starts another thread running a HeartBeatTask built with this manager.
     */
    final void startWorkerThread(){
        new Thread(new HeartBeatTask(this)).start();
    }

    private void clearPlaylistUpdateIds() {
        synchronized (playlistLock) {
            playlistUpdateIds.clear();
        }
    }


    /**
     * Reads TipVoiceVolume as an integer. It returns 0 when disconnected, when the value is null,
     * or after any failure. A non-numeric value throws NumberFormatException, which
     * handleProxyError only prints.
     */
    int getTipVoiceVolume() {
        if (!connected || systemPropertiesProxy == null) {
            return 0;
        }
        int vol = 0;
        try {
            String volStr = systemPropertiesProxy.syncGetString("TipVoiceVolume");
            if (volStr != null) {
                vol = Integer.parseInt(volStr);
            }
        } catch (Exception e) {
            handleProxyError(systemPropertiesProxy, e);
        }

        return vol;
    }

    /**
     * A preview writes TipVoiceVolumeTest and a normal set writes TipVoiceVolume. The value is
     * sent as its decimal string.
     */
    void setTipVoiceVolume(int volume, boolean preview) {
        if (!connected || systemPropertiesProxy == null) {
            return;
        }
        if (preview) {
            try {
                systemPropertiesProxy.syncSetString("TipVoiceVolumeTest", String.valueOf(volume));
            } catch (Exception e) {
                handleProxyError(systemPropertiesProxy, e);
            }
        } else {
            try {
                systemPropertiesProxy.syncSetString("TipVoiceVolume", String.valueOf(volume));
            } catch (Exception e) {
                handleProxyError(systemPropertiesProxy, e);
            }
        }
    }

    /**
     * Stored as on or off, the same two strings isTipVoiceVolumeBySystem reads back.
     */
    void setTipVoiceVolumeBySystem(boolean followSystem) {
        if (!connected || systemPropertiesProxy == null) {
            return;
        }
        try {
            systemPropertiesProxy.syncSetString("TipVoiceVolumeBySystem", followSystem ? "on" : "off");
        } catch (Exception e) {
            handleProxyError(systemPropertiesProxy, e);
        }
    }


    /**
     * Returns the device's own result, or false when disconnected or when the call throws.
     */
    public boolean addShareStorage(String shareName, String shareUser, String sharePwd) {
        if (!connected || networkShareProxy == null) {
            return false;
        }
        boolean result = false;
        try {
            result = networkShareProxy.syncAdd(shareName, shareUser, sharePwd);
        } catch (Exception e) {
            handleProxyError(networkShareProxy, e);
        }

        return result;
    }

    /**
     * Adds one URI to container param1 with the cached update id; a null param2 is sent as an
     * empty string. On success the reply's new update id replaces the cache. AddToPlaylist fields
     * are reused: sourceId carries the tracks added, targetId the new length, and position the new
     * update id. Null means disconnected or failed.
     */
    public AddToPlaylist addToPlaylist(String param1, String param2, String param3, int param4) {
        if (!connected || playlistProxy == null) {
            return null;
        }

        long updateId = 0;
        updateId = getPlaylistUpdateId(param1);

        if (param2 == null) {
            param2 = "";
        }

        CpProxyXiaomiComPlaylist1.AddURI result = null;
        try {
            result = playlistProxy.syncAddURI(0, param1, updateId, param2, param3, param4);
        } catch (Exception e) {
            handleProxyError(playlistProxy, e);
        }

        if (result != null) {
            long numTracksAdded = result.getNumTracksAdded();
            long newLength = result.getNewLength();
            updateId = result.getNewUpdateID();

            AddToPlaylist addToPlaylist = new AddToPlaylist();
            addToPlaylist.sourceId = numTracksAdded;
            addToPlaylist.targetId = newLength;
            addToPlaylist.position = updateId;
            savePlaylistUpdateId(param1, updateId);

            return addToPlaylist;
        }
        return null;
    }

    /**
     * Batch form of the same AddURI call, with -1 as the last argument. It returns nothing, aborts
     * on a null playlist id or param3, and passes param2 as given.
     */
    public void addToPlaylistBatch(String param1, String param2, String param3) {
        if (param1 == null || param3 == null) {
            return;
        }
        if (!connected || playlistProxy == null) {
            return;
        }

        long updateId = getPlaylistUpdateId(param1);
        CpProxyXiaomiComPlaylist1.AddURI result = null;
        try {
            result = playlistProxy.syncAddURI(0, param1, updateId, param2, param3, -1);
        } catch (Exception ex) {
            handleProxyError(playlistProxy, ex);
        }
        if (result != null) {
            updateId = result.getNewUpdateID();
            savePlaylistUpdateId(param1, updateId);
        }
    }

    /**
     * Uploads the tracks on a new PlaylistUploader thread and returns at once. A null or empty
     * track list starts nothing.
     */
    public void addToPlaylistBatch2(String param1, AudioList param2) {
        if (param1 == null || param2 == null) {
            return;
        }

        if(param2.tracks == null || param2.tracks.size() <= 0){
            return;
        }
        new Thread(new PlaylistUploader(this, param2, param1)).start();
    }

    /**
     * Only the exact string on gives true. Null, any other text, or a failure all give false.
     */
    boolean isTipVoiceVolumeBySystem() {
        if (!connected || systemPropertiesProxy == null) {
            return false;
        }
        boolean isFollowSystem = false;
        try {
            String followStr = systemPropertiesProxy.syncGetString("TipVoiceVolumeBySystem");
            if ("on".equals(followStr)) {
                isFollowSystem = true;
            }
        } catch (Exception e) {
            handleProxyError(systemPropertiesProxy, e);
        }

        return isFollowSystem;
    }

    /**
     * Removes the messages connectToSoundDevice posts (8, 9, 10 and 11). An established connection
     * is not affected.
     */
    public void cancelConnectTask() {
        Log.i(TAG, "MiSoundService cancelConnectTask()..............................................");
        handler.removeMessages(10);
        handler.removeMessages(11);
        handler.removeMessages(8);
        handler.removeMessages(9);
    }

    /**
     * Remove-then-send collapses repeated calls into a single pending message 3.
     */
    public void closeUpnpProxy() {
        handler.removeMessages(3);
        handler.sendEmptyMessage(3);
    }

    /**
     * Asynchronous: queues an immediate attempt and a 30 s follow-up, then always returns false.
     * With a udn, message 8 carries it now, and message 9 carries it later with startWhenConnected
     * as arg1 (1 or 0). Without a udn, messages 10 and 11 are used. Pending attempts are removed
     * first, so only the latest request remains.
     */
    public boolean connectToSoundDevice(String udn, boolean startWhenConnected) {
        handler.removeMessages(10);
        handler.removeMessages(11);
        handler.removeMessages(8);
        handler.removeMessages(9);
        if (udn == null) {
            handler.sendEmptyMessageDelayed(11, 30000);
            handler.sendEmptyMessage(10);
        } else {
            handler.sendMessageDelayed(handler.obtainMessage(9,
                    startWhenConnected ? 1 : 0, 0, udn), 30000);
            handler.sendMessage(handler.obtainMessage(8, udn));
        }

        return false;
    }

    /**
     * Returns syncCreateAlarm's long result, or -1 when disconnected or on failure.
     */
    public long createAlarm(String name, String content, long time, boolean repeat,
                            String alarmId, String alarmURI, String playMode, int volume) {
        if (!connected || alarmClockProxy == null) {
            return -1;
        }

        try {
            return alarmClockProxy.syncCreateAlarm(name, content, time, repeat, alarmId, alarmURI, playMode, volume);
        } catch (Exception e) {
            handleProxyError(alarmClockProxy, e);
        }

        return -1;
    }

    /**
     * Creates a playlist named param1. When tracks were given, it uploads them on a
     * DelayedPlaylistUploader thread into the container id the device assigned. The playlist is
     * returned before the upload finishes.
     */
    public NewPlaylist createAndAddToPlaylistBatch(String param1, AudioList param2) {
        if (param1 == null) {
            return null;
        }
        CpProxyXiaomiComPlaylist1.Create result = null;
        try {
            result = playlistProxy.syncCreate(0L, param1, "", "");
        } catch (Exception e) {
            handleProxyError(playlistProxy, e);
        }
        if (result == null) {
            return null;
        }
        long numTracksAdded = result.getNumTracksAdded();
        long newLength = result.getNewLength();
        String assignedObjectID = result.getAssignedObjectID();
        long newUpdateID = result.getNewUpdateID();

        NewPlaylist playlist = new NewPlaylist();
        playlist.numTracksAdded = numTracksAdded;
        playlist.newLength = newLength;
        // NewPlaylist fields are reused: name holds the assigned container id and createTime the
        // new update id. That id is also cached under the container id, so the upload's first edit
        // sends it.
        playlist.name = assignedObjectID;
        playlist.createTime = newUpdateID;
        savePlaylistUpdateId(playlist.name, playlist.createTime);

        if (assignedObjectID != null && param2 != null && param2.tracks != null && param2.tracks.size() > 0) {
            new Thread(new DelayedPlaylistUploader(RemoteManager.this, param2, assignedObjectID)).start();
        }

        return playlist;
    }

    /**
     * Creates a playlist, sending a null second or third argument as an empty string. It caches
     * and returns the assigned id and update id the same way as the batch form.
     */
    public NewPlaylist createPlaylist(String param1, String param2, String param3) {
        if (!connected || playlistProxy == null) {
            return null;
        }

        if (param2 == null) {
            param2 = "";
        }

        if (param3 == null) {
            param3 = "";
        }

        CpProxyXiaomiComPlaylist1.Create result = null;
        try {
            result = playlistProxy.syncCreate(0, param1, param2, param3);
        } catch (Exception e) {
            handleProxyError(playlistProxy, e);
        }

        if (result != null) {
            long numTracksAdded = result.getNumTracksAdded();
            long newLength = result.getNewLength();
            String assignedObjectID = result.getAssignedObjectID();
            long newUpdateID = result.getNewUpdateID();

            NewPlaylist playlist = new NewPlaylist();
            playlist.numTracksAdded = numTracksAdded;
            playlist.newLength = newLength;
            playlist.name = assignedObjectID;
            playlist.createTime = newUpdateID;
            savePlaylistUpdateId(playlist.name, playlist.createTime);
            return playlist;
        }
        return null;
    }

    /**
     * Requires the first and second lists to be non-empty and of equal length before starting a
     * CreateItemsTask thread; param3 is handed over unchecked.
     */
    public void createPlaylistBatch(List<String> param1, List<String> param2, List<String> param3) {
        if ((param1 == null) || (param1.size() <= 0)) {
            return;
        }
        if ((param2 == null) || (param2.size() <= 0)) {
            return;
        }
        if (param1.size() != param2.size()) {
            return;
        }
        new Thread(new CreateItemsTask(RemoteManager.this, param1, param2, param3)).start();
    }

    /**
     * Starts an AlbumListUploadTask thread when the list has at least one item.
     */
    public void createPlaylistBatch2(AlbumOrRadioList param1) {
        if ((param1 == null) || (param1.items == null) || (param1.items.size() <= 0)) {
            return;
        }
        new Thread(new AlbumListUploadTask(this, param1)).start();
    }

    /**
     * Sends the delay as a decimal string under delay_stop; getDelayToStop reads the same key.
     */
    public void delayToStop(int param1) {
        if (!connected || systemPropertiesProxy == null) {
            return;
        }
        try {
            systemPropertiesProxy.syncSetString("delay_stop", String.valueOf(param1));
        } catch (Exception e) {
            handleProxyError(systemPropertiesProxy, e);
        }
    }

    /**
     * Destroys the alarm with the given id on the device.
     */
    public void deleteAlarm(long id) {
        if (!connected || alarmClockProxy == null) {
            return;
        }
        try {
            alarmClockProxy.syncDestroyAlarm(id);
        } catch (Exception e) {
            handleProxyError(alarmClockProxy, e);
        }
    }

    /**
     * Cancels a pending message 1. enableProgressNotify, notifyResumed and PLAYING events post it
     * again.
     */
    public void disableProgressNotify() {
        handler.removeMessages(1);
    }

    /**
     * Only posts message 7, with userWantIt as arg1 (1 or 0) and errorCode as arg2. Teardown
     * happens when the handler processes it.
     */
    public void disconnectSoundDevice(boolean userWantIt, int errorCode) {
        handler.removeMessages(7);
        handler.sendMessage(handler.obtainMessage(7, userWantIt ? 1 : 0, errorCode));
    }

    /**
     * Synchronous teardown that does nothing when not connected. It cancels messages and queued
     * events, clears the target, releases all three proxy groups, empties the playlist-id cache,
     * zeroes the heartbeat bookkeeping and clears connected last. With userWantIt set, message 12
     * carrying errorCode and the old udn follows after 1 s.
     */
    public void disconnectUpnpDevice(boolean userWantIt , int errorCode) {
        String udn = null;
        if (this.connected) {
            handler.removeMessages(2);
            handler.removeMessages(1);
            handler.removeMessages(14);
            handler.removeMessages(15);
            propertyThread.resetThread();

            synchronized (targetLock) {
                if (this.targetSoundDevice != null) {
                    if (this.targetSoundDevice.systemDevice != null) {
                        udn = this.targetSoundDevice.systemDevice.getUdn();
                    }
                }
                // The udn is captured before the target is cleared, so message 12 can name the
                // device that was dropped.
                this.targetSoundDevice = null;
            }

            this.upgradeState = UPDATE_NOUPDATE_STATE;
            umiSystemRelease();
            mediaRenderRelease();
            mediaServerRelease();

            clearPlaylistUpdateIds();

            contentDirectoryUpdateId = 0;
            contentDirectoryUpdateTime = 0;
            systemPropertyUpdateId = 0;
            systemPropertyUpdateTime = 0;
            avTransportUpdateTime = 0;
            avTransportUpdateId = 0;

            this.connected = false;
            if (userWantIt) {
                handler.sendMessageDelayed(handler.obtainMessage(12, errorCode, 0, udn), 1000);
            }
        }
    }


    /**
     * Writes presence flags and connected into the service's diagnostic store. The fields are read
     * without taking any lock.
     */
    public void dump() {
        service.put(RemoteManager.class.getSimpleName(), "mIMiSoundServiceListener", listener != null ? "yes" : "no");
        service.put(RemoteManager.class.getSimpleName(), "mConnected", connected);
        service.put(RemoteManager.class.getSimpleName(), "mTargetSoundDevice", targetSoundDevice != null ? "yes" : "no");
        service.put(RemoteManager.class.getSimpleName(), "mXiaomiComQueue", queueProxy != null ? "yes" : "no");
        service.put(RemoteManager.class.getSimpleName(), "mXiaomiComPlaylist", playlistProxy != null ? "yes" : "no");
        service.put(RemoteManager.class.getSimpleName(), "mXiaomiComNetworkShare", networkShareProxy != null ? "yes" : "no");
        service.put(RemoteManager.class.getSimpleName(), "mUpnpAVTransport", avTransportProxy != null ? "yes" : "no");
        service.put(RemoteManager.class.getSimpleName(), "mUpnpRenderingControl", renderingControlProxy != null ? "yes" : "no");
        service.put(RemoteManager.class.getSimpleName(), "mUpnpContentDirectory", contentDirectoryProxy != null ? "yes" : "no");
        service.put(RemoteManager.class.getSimpleName(), "mSystemProperity", systemPropertiesProxy != null ? "yes" : "no");
    }

    /**
     * Widens library logging by OR-ing the bits for errors, events, network, HTTP and both SSDP
     * kinds. startUpnpProxy sets Error alone.
     */
    public void enableOhNetFullLogMode() {
        if (library != null) {
            int dumpInt = DebugLevel.Error.intValue() | DebugLevel.Event.intValue() |
                    DebugLevel.Network.intValue() | DebugLevel.Http.intValue() |
                    DebugLevel.SsdpMulticast.intValue() | DebugLevel.SsdpUnicast.intValue();
            library.setDebugLevel(dumpInt);
        }
    }

    /**
     * Restarts message 1 one second out; repeated calls keep a single pending message.
     */
    public void enableProgressNotify() {
        handler.removeMessages(1);
        handler.sendEmptyMessageDelayed(1, 1000);
    }

    /**
     * Reads any system property by name, passed straight through. Returns null when disconnected
     * or on failure.
     */
    public String execGetInnerCommand(String param) {
        if (!connected || systemPropertiesProxy == null) {
            return null;
        }
        try {
            return systemPropertiesProxy.syncGetString(param);
        } catch (Exception ex) {
            handleProxyError(systemPropertiesProxy, ex);
        }

        return null;
    }

    /**
     * Writes any system property by name, with no check of the key or value.
     */
    public void execInnerCommand(String cmd, String param) {
        if (!connected || systemPropertiesProxy == null) {
            return;
        }
        try {
            systemPropertiesProxy.syncSetString(cmd, param);
        } catch (Exception ex) {
            handleProxyError(systemPropertiesProxy, ex);
        }
    }

    /**
     * Cancels message 1, then writes update to the Update property.
     */
    public void executeUpgrade() {
        if (!connected || systemPropertiesProxy == null) {
            return;
        }
        handler.removeMessages(1);
        try {
            systemPropertiesProxy.syncSetString("Update", "update");
        } catch (Exception er) {
            handleProxyError(systemPropertiesProxy, er);
        }
    }

    /**
     * Returns the device's share list string, or null when disconnected or on failure.
     */
    public String findShareStorage() {
        if (!connected || networkShareProxy == null) {
            return null;
        }
        String shareStorage = null;
        try {
            shareStorage = networkShareProxy.syncFind();
        } catch (Exception e) {
            handleProxyError(networkShareProxy, e);
        }

        return shareStorage;
    }

    /**
     * Lists alarms and parses the returned XML into Alarm objects. Device attributes land in
     * differently named fields: StartTime in time, Duration in repeat, Repeat (as a long) in
     * triggerTime, ProgramURI in label, ProgramMetaData in ringtone, PlayMode in sound. Any
     * failure goes to handleProxyError, and the list built so far is returned.
     */
    public AlarmList getAlarmList() {
        if (!connected || alarmClockProxy == null) {
            return null;
        }

        AlarmList alarmList = null;
        try {
            CpProxyXiaomiComAlarmClock1.ListAlarms result = alarmClockProxy.syncListAlarms();
            if (result != null) {
                alarmList = new AlarmList();
                // name carries the alarm list version string.
                alarmList.name = result.getCurrentAlarmListVersion();

                String alarmsXml = result.getCurrentAlarmList();
                // An empty XML string leaves alarms unset, with only the version filled in.
                if (alarmsXml != null && !alarmsXml.equals("")) {
                    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                    DocumentBuilder builder = factory.newDocumentBuilder();
                    // getBytes uses the platform default charset, which is UTF-8 on Android.
                    InputStream in = new ByteArrayInputStream(alarmsXml.getBytes());
                    Document alarmsDoc = builder.parse(in);
                    if (alarmsDoc != null) {
                        XmlNode root = XmlNode.parse(alarmsDoc);
                        if (root != null) {
                            // Walks AlarmList/Alarm. With no Alarm elements, alarms is not
                            // assigned.
                            ArrayList<XmlNode> alarmNodes = root.get("AlarmList").get("Alarm").getGroup();
                            if (alarmNodes != null && alarmNodes.size() > 0) {
                                alarmList.alarms = new ArrayList<Alarm>();
                                String value = null;
                                for (XmlNode node : alarmNodes) {
                                    if (node != null) {
                                        Alarm alarm = new Alarm();
                                        value = node.attr("ID");
                                        if (value != null) {
                                            // A non-numeric ID throws and ends parsing; alarms
                                            // already added are kept in the returned list.
                                            alarm.alarmId = Long.parseLong(value);
                                        }
                                        value = node.attr("StartTime");
                                        alarm.time = value;
                                        value = node.attr("Duration");
                                        alarm.repeat = value;
                                        value = node.attr("Repeat");
                                        if (value != null) {
                                            alarm.triggerTime = Long.parseLong(value);
                                        }
                                        value = node.attr("Enabled");
                                        if (value != null) {
                                            // Any non-zero Enabled value counts as enabled.
                                            alarm.enabled = Integer.parseInt(value) == 0 ? false : true;
                                        }
                                        value = node.attr("ProgramURI");
                                        alarm.label = value;
                                        value = node.attr("ProgramMetaData");
                                        alarm.ringtone = value;
                                        value = node.attr("PlayMode");
                                        alarm.sound = value;
                                        value = node.attr("Volume");
                                        if (value != null) {
                                            alarm.volume = Integer.parseInt(value);
                                        }

                                        alarmList.alarms.add(alarm);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {
            handleProxyError(alarmClockProxy, ex);
        }

        return alarmList;
    }

    /**
     * Browses A:/ALBUM|<param1> from offset param2 for up to param3 children. List fields are
     * reused: offset holds NumberReturned, limit TotalMatches, and total the UpdateID. Returns
     * null only when disconnected or the browse failed. Missing or unparsable DIDL returns the
     * counts without items being assigned here.
     */
    public AlbumOrRadioList getAlbumsInStorageDevice(String param1, int param2, int param3) {
        if (!connected || contentDirectoryProxy == null) {
            return null;
        }

        CpProxyUpnpOrgContentDirectory1.Browse result = null;
        try {
            result = contentDirectoryProxy.syncBrowse("A:/ALBUM|" + param1, "BrowseDirectChildren", "*", param2, param3, "");
        } catch (Exception e) {
            handleProxyError(contentDirectoryProxy, e);
        }

        if (result != null) {
            long numberReturned = result.getNumberReturned();
            long totalMatches = result.getTotalMatches();
            long updateID = result.getUpdateID();
            String didl = result.getResult();


            AlbumOrRadioList albumList = new AlbumOrRadioList();
            albumList.offset = numberReturned;
            albumList.limit = totalMatches;
            albumList.total = updateID;

            if (didl == null) {
                return albumList;
            }
            // The borrowed parser is returned in finally whatever parse does. A null parser means
            // the wait for one was interrupted.
            SpeakerDIDLParser didlParser = didlParserPool.getDIDLParser();
            if (didlParser == null) {
                return albumList;
            }

            DIDLContent metadata = null;
            try {
                metadata = didlParser.parse(didl);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                didlParserPool.putDIDLParser(didlParser);
            }

            if (metadata == null) {
                return albumList;
            }

            // Containers are the albums; DIDL items are ignored here.
            List<Container> containers = metadata.getContainers();
            if (containers != null) {
                Container container = null;
                albumList.items = new ArrayList<AlbumOrRadio>();
                AlbumOrRadio album = null;
                Iterator<Container> iterator = containers.iterator();
                while (iterator.hasNext()) {
                    container = iterator.next();
                    if (container == null) {
                        continue;
                    }

                    // AlbumOrRadio fields are reused: title takes the container id, extraInfo the
                    // parent id, path the display title, and updateTime the first countTrack
                    // property.
                    album = new AlbumOrRadio();
                    album.title = container.getId();
                    album.extraInfo = container.getParentID();
                    album.path = container.getTitle();

                    List<DIDLObject.Property<?>> properties = container.getProperties();
                    DIDLObject.Property property = null;
                    if (properties != null && properties.size() > 0) {
                        Iterator<DIDLObject.Property<?>> piter = properties.iterator();
                        while (piter.hasNext()) {
                            property = piter.next();
                            if ("countTrack".equals(property.getDescriptorName())) {
                                album.updateTime = (Integer) property.getValue();
                                break;
                            }
                        }
                    }
                    albumList.items.add(album);
                }
            }

            return albumList;
        }
        return null;
    }

    /**
     * Same browse and mapping as the album list, under A:/ARTIST|<param1>. avatarUrl receives the
     * parent id and albumCount the countTrack value.
     */
    public ArtistList getArtistsInStorageDevice(String param1, int param2, int param3) {
        if (!connected || contentDirectoryProxy == null) {
            return null;
        }

        CpProxyUpnpOrgContentDirectory1.Browse result = null;
        try {
            result = contentDirectoryProxy.syncBrowse("A:/ARTIST|"+param1, "BrowseDirectChildren", "*", param2, param3, "");
        } catch (Exception e) {
            handleProxyError(contentDirectoryProxy, e);
        }

        if (result != null) {
            long numberReturned = result.getNumberReturned();
            long totalMatches = result.getTotalMatches();
            long updateID = result.getUpdateID();
            String didl = result.getResult();

            ArtistList artistList = new ArtistList();
            artistList.offset = numberReturned;
            artistList.limit = totalMatches;
            artistList.total = updateID;

            if (didl == null) {
                return artistList;
            }
            SpeakerDIDLParser didlParser = didlParserPool.getDIDLParser();
            if (didlParser == null) {
                return artistList;
            }

            DIDLContent metadata = null;
            try {
                metadata = didlParser.parse(didl);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                didlParserPool.putDIDLParser(didlParser);
            }

            if (metadata == null) {
                return artistList;
            }
            List<Container> containers = metadata.getContainers();
            if (containers != null) {
                Container container = null;
                artistList.artists = new ArrayList<Artist>();
                Artist artist = null;
                Iterator<Container> iterator = containers.iterator();
                while (iterator.hasNext()) {
                    container = iterator.next();
                    if (container == null) {
                        continue;
                    }

                    artist = new Artist();
                    artist.title = container.getId();
                    artist.avatarUrl = container.getParentID();
                    artist.path = container.getTitle();

                    List<DIDLObject.Property<?>> properties = container.getProperties();
                    DIDLObject.Property property = null;
                    if (properties != null && properties.size() > 0) {
                        Iterator<DIDLObject.Property<?>> piter = properties.iterator();
                        while (piter.hasNext()) {
                            property = piter.next();
                            if ("countTrack".equals(property.getDescriptorName())) {
                                artist.albumCount = (Integer) property.getValue();
                                break;
                            }
                        }
                    }
                    artistList.artists.add(artist);
                }
            }

            return artistList;
        }
        return null;


    }


    /**
     * Browses param1 as given. title2 starts as the item's creator. For music tracks it becomes
     * the comma-joined artist names, or the album when that is empty.
     */
    public AudioList getAudiosByContainerInStorageDevice(String param1, int param2, int param3) {
        if (!connected || contentDirectoryProxy == null) {
            return null;
        }

        CpProxyUpnpOrgContentDirectory1.Browse result = null;
        try {
            result = contentDirectoryProxy.syncBrowse(param1, "BrowseDirectChildren", "*", param2, param3, "");
        } catch (Exception e) {
            handleProxyError(contentDirectoryProxy, e);
        }

        if (result != null) {
            long numberReturned = result.getNumberReturned();
            long totalMatches = result.getTotalMatches();
            long updateID = result.getUpdateID();
            String didl = result.getResult();

            AudioList audioList = new AudioList();
            audioList.offset = numberReturned;
            audioList.limit = totalMatches;
            audioList.total = updateID;

            if (didl == null) {
                return audioList;
            }
            SpeakerDIDLParser didlParser = didlParserPool.getDIDLParser();
            if (didlParser == null) {
                return audioList;
            }

            DIDLContent metadata = null;
            try {
                metadata = didlParser.parse(didl);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                didlParserPool.putDIDLParser(didlParser);
            }

            if (metadata == null) {
                return audioList;
            }

            List<Item> items = metadata.getItems();
            if (items != null && items.size() > 0) {
                audioList.tracks = new ArrayList<Audio>();
                Audio audio = null;
                Item item = null;
                Iterator<Item> it = items.iterator();
                while (it.hasNext()) {
                    item = it.next();
                    if (item == null) {
                        continue;
                    }

                    audio = new Audio();
                    audio.title = item.getId();
                    audio.path = item.getTitle();
                    audio.title2 = item.getCreator();

                    if (item instanceof MusicTrack) {
                        MusicTrack musicItem = (MusicTrack) item;
                        PersonWithRole[] artists = musicItem.getArtists();
                        if (artists != null && artists.length > 0) {
                            // Each name is followed by a comma, then the final comma is cut: names
                            // A and B first build A,B, and then become A,B.
                            audio.title2 = "";
                            for (PersonWithRole artist : artists) {
                                audio.title2 += artist.getName() + ",";
                            }
                            if (audio.title2.length() > 0) {
                                audio.title2 = audio.title2.substring(0, audio.title2.length() - 1);
                            }
                        }
                        if (audio.title2 == null || audio.title2.equals("")) {
                            audio.title2 = musicItem.getAlbum();
                        }
                    }

                    List<DIDLObject.Property<?>> properties = item.getProperties();
                    if (properties != null && properties.size() > 0) {
                        for (DIDLObject.Property property : properties) {
                            String descName = property.getDescriptorName();
                            // The labeled block acts as a switch on the property name: albumArtURI
                            // appends a cover URL, lyricsURI goes to artistName, and album goes to
                            // itemCode. Other properties are ignored.
                            internalCatch:
                            {
                                if ("albumArtURI".equals(descName)) {
                                    URI uri = null;
                                    uri = (URI) property.getValue();
                                    if (uri != null) {
                                        audio.coverUrls.add(uri.toString());
                                    }
                                } else if ("lyricsURI".equals(descName)) {
                                    URI uri = null;
                                    uri = (URI) property.getValue();
                                    if (uri != null) {
                                        audio.artistName = uri.toString();
                                    }
                                } else {
                                    if ("album".equals(descName)) {
                                        audio.itemCode = (String) property.getValue();
                                        break internalCatch;
                                    }
                                }
                            }
                        }
                    }
                    List<Res> resources = item.getResources();
                    if (resources != null && resources.size() > 0) {
                        // Only the first resource becomes audioUrl; any further resources are
                        // ignored.
                        Res resource = resources.get(0);
                        if (resource != null) {
                            audio.audioUrl = resource.getValue();
                        }
                    }
                    audioList.tracks.add(audio);
                }
            }

            return audioList;
        }
        return null;
    }

    /**
     * Like the container browse, but it rejects a null or empty id and labels music tracks without
     * artists with the localized unknown string. It also reads status, and caches the UpdateID for
     * this container when the DIDL is non-empty.
     */
    public AudioList getAudiosInPlaylist(String param1, int param2, int param3) {
        if (param1 == null || param1.equals("")) {
            return null;
        }
        if (!connected || contentDirectoryProxy == null) {
            return null;
        }

        CpProxyUpnpOrgContentDirectory1.Browse result = null;
        try {
            result = contentDirectoryProxy.syncBrowse(param1, "BrowseDirectChildren", "*", param2, param3, "");
        } catch (Exception e) {
            handleProxyError(contentDirectoryProxy, e);
        }
        if (result != null) {
            long numberReturned = result.getNumberReturned();
            long totalMatches = result.getTotalMatches();
            long updateID = result.getUpdateID();
            String didl = result.getResult();

            AudioList outParam = new AudioList();
            outParam.offset = numberReturned;
            outParam.limit = totalMatches;
            outParam.total = updateID;

            if (didl != null && !didl.equals("")) {
                DIDLContent metadata = null;
                SpeakerDIDLParser didlParser = didlParserPool.getDIDLParser();
                if (didlParser != null) {
                    try {
                        metadata = didlParser.parse(didl);
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        didlParserPool.putDIDLParser(didlParser);
                    }
                    if (metadata != null) {
                        List<Item> items = metadata.getItems();
                        if (items != null && items.size() > 0) {
                            outParam.tracks = new ArrayList<Audio>();
                            Audio audio = null;
                            Item item = null;
                            Iterator<Item> it = items.iterator();
                            while (it.hasNext()) {
                                item = it.next();
                                if (item == null) {
                                    continue;
                                }

                                item.getTitle();

                                audio = new Audio();
                                audio.path = item.getTitle();
                                audio.title = item.getId();
                                if (item instanceof MusicTrack) {
                                    MusicTrack musicItem = (MusicTrack) item;
                                    PersonWithRole[] artists = musicItem.getArtists();
                                    if (artists != null && artists.length > 0) {
                                        audio.title2 = "";
                                        for (PersonWithRole artist : artists) {
                                            audio.title2 += artist.getName() + ",";
                                        }
                                        if (audio.title2.length() > 0) {
                                            audio.title2 = audio.title2.substring(0, audio.title2.length() - 1);
                                        }
                                    } else {
                                        // Because the unknown label is non-empty, the album
                                        // fallback below applies only when the artist names join
                                        // to an empty string.
                                        audio.title2 = service.getString(R.string.unknown);
                                    }
                                    if (audio.title2 == null || audio.title2.equals("")) {
                                        audio.title2 = musicItem.getAlbum();
                                    }
                                }

                                List<DIDLObject.Property<?>> properties = item.getProperties();
                                if (properties != null && properties.size() > 0) {
                                    Iterator<DIDLObject.Property<?>> pIterator = properties.iterator();
                                    DIDLObject.Property property = null;
                                    while (pIterator.hasNext()) {
                                        property = pIterator.next();
                                        String descName = property.getDescriptorName();

                                        internalCatch:
                                        {
                                            if ("albumArtURI".equals(descName)) {
                                                URI uri = null;
                                                uri = (URI) property.getValue();
                                                if (uri != null) {
                                                    audio.coverUrls.add(uri.toString());
                                                }
                                            } else if ("lyricsURI".equals(descName)) {
                                                URI uri = null;
                                                uri = (URI) property.getValue();
                                                if (uri != null) {
                                                    audio.artistName = uri.toString();
                                                }
                                            } else {
                                                if ("album".equals(descName)) {
                                                    audio.itemCode = (String) property.getValue();
                                                    break internalCatch;
                                                }
                                                if ("status".equals(descName)) {
                                                    audio.status = (String) property.getValue();
                                                    break internalCatch;
                                                }
                                            }
                                        }
                                    }
                                }

                                List<Res> resources = item.getResources();
                                if (resources != null && resources.size() > 0) {
                                    Res resource = resources.get(0);
                                    if (resource != null) {
                                        audio.audioUrl = resource.getValue();
                                    }
                                }
                                outParam.tracks.add(audio);
                            }
                        }

                    }

                }
                // Cached so the next edit of this playlist sends the id that matches this listing.
                savePlaylistUpdateId(param1, outParam.total);
            }
            return outParam;
        }
        return null;
    }

    /**
     * Queue variant. Any id is accepted, tracks is assigned even when the DIDL has no items, and
     * the UpdateID is cached for param1 whenever the browse returned, with or without DIDL.
     */
    public AudioList getAudiosInQueue(String param1, int param2, int param3) {
        if (!connected || contentDirectoryProxy == null) {
            return null;
        }

        CpProxyUpnpOrgContentDirectory1.Browse result = null;
        try {
            result = contentDirectoryProxy.syncBrowse(param1, "BrowseDirectChildren", "*", param2, param3, "");
        } catch (Exception e) {
            handleProxyError(contentDirectoryProxy, e);
        }
        if (result != null) {
            long numberReturned = result.getNumberReturned();
            long totalMatches = result.getTotalMatches();
            long updateID = result.getUpdateID();
            String didl = result.getResult();

            AudioList audioList = new AudioList();
            audioList.offset = numberReturned;
            audioList.limit = totalMatches;
            audioList.total = updateID;

            if (didl != null) {
                SpeakerDIDLParser didlParser = didlParserPool.getDIDLParser();
                if (didlParser != null) {
                    DIDLContent metadata = null;
                    try {
                        metadata = didlParser.parse(didl);
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        didlParserPool.putDIDLParser(didlParser);
                    }

                    if (metadata != null) {
                        List<Item> items = metadata.getItems();
                        if (items != null) {
                            audioList.tracks = new ArrayList<Audio>();
                            Audio audio = null;
                            Item item = null;
                            Iterator<Item> iterator = items.iterator();
                            while (iterator.hasNext()) {
                                item = iterator.next();
                                if (item == null) {
                                    continue;
                                }

                                audio = new Audio();
                                String trackTitle = item.getTitle();
                                audio.title = item.getId();
                                audio.path = trackTitle;

                                if (item instanceof MusicTrack) {
                                    MusicTrack musicItem = (MusicTrack) item;
                                    PersonWithRole[] artists = musicItem.getArtists();
                                    if (artists != null && artists.length > 0) {
                                        audio.title2 = "";
                                        for (PersonWithRole artist : artists) {
                                            audio.title2 += artist.getName() + ",";
                                        }
                                        if (audio.title2.length() > 0) {
                                            audio.title2 = audio.title2.substring(0, audio.title2.length() - 1);
                                        }
                                    } else {
                                        audio.title2 = service.getString(R.string.unknown);
                                    }
                                    if (audio.title2 == null || audio.title2.equals("")) {
                                        audio.title2 = musicItem.getAlbum();
                                    }
                                }

                                List<DIDLObject.Property<?>> properties = item.getProperties();
                                if (properties != null && properties.size() > 0) {
                                    for (DIDLObject.Property property : properties) {
                                        String descName = property.getDescriptorName();
                                        internalCatch:
                                        {
                                            if ("albumArtURI".equals(descName)) {
                                                URI uri = null;
                                                uri = (URI) property.getValue();
                                                if (uri != null) {
                                                    audio.coverUrls.add(uri.toString());
                                                }
                                            } else if ("lyricsURI".equals(descName)) {
                                                URI uri = null;
                                                uri = (URI) property.getValue();
                                                if (uri != null) {
                                                    audio.artistName = uri.toString();
                                                }
                                            } else {
                                                if ("album".equals(descName)) {
                                                    audio.itemCode = (String) property.getValue();
                                                    break internalCatch;
                                                }
                                            }
                                        }
                                    }
                                }
                                List<Res> resources = item.getResources();
                                if (resources != null && resources.size() > 0) {
                                    Res resource = resources.get(0);
                                    if (resource != null) {
                                        audio.audioUrl = resource.getValue();
                                    }
                                }
                                audioList.tracks.add(audio);
                            }

                        }
                    }
                }
            }
            savePlaylistUpdateId(param1, audioList.total);
            return audioList;
        }
        return null;
    }

    /**
     * Browses A:/TRACKS|<param1>. Unlike the container browse, title2 stays unset for items that
     * are not music tracks.
     */
    public AudioList getAudiosInStorageDevice(String param1, int param2, int param3) {
        if (!connected || contentDirectoryProxy == null) {
            return null;
        }

        CpProxyUpnpOrgContentDirectory1.Browse result = null;
        try {
            result = contentDirectoryProxy.syncBrowse("A:/TRACKS|" + param1, "BrowseDirectChildren", "*", param2, param3, "");
        } catch (Exception e) {
            handleProxyError(contentDirectoryProxy, e);
        }
        if (result != null) {
            long numberReturned = result.getNumberReturned();
            long totalMatches = result.getTotalMatches();
            long updateID = result.getUpdateID();
            String didl = result.getResult();

            AudioList audioList = new AudioList();
            audioList.offset = numberReturned;
            audioList.limit = totalMatches;
            audioList.total = updateID;

            if (didl == null) {
                return audioList;
            }

            SpeakerDIDLParser didlParser = null;
            didlParser = didlParserPool.getDIDLParser();
            if (didlParser == null) {
                return audioList;
            }
            DIDLContent metadata = null;
            try {
                metadata = didlParser.parse(didl);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                didlParserPool.putDIDLParser(didlParser);
            }

            if (metadata == null) {
                return audioList;
            }

            List<Item> items = metadata.getItems();
            if (items != null && items.size() > 0) {
                audioList.tracks = new ArrayList<Audio>();
                Audio audio = null;
                Item item = null;
                Iterator<Item> iterator = items.iterator();
                while (iterator.hasNext()) {
                    item = iterator.next();
                    if (item == null) {
                        continue;
                    }

                    audio = new Audio();
                    audio.title = item.getId();
                    audio.path = item.getTitle();

                    if (item instanceof MusicTrack) {
                        MusicTrack musicItem = (MusicTrack) item;
                        PersonWithRole[] artists = musicItem.getArtists();
                        if (artists != null && artists.length > 0) {
                            audio.title2 = "";
                            for (PersonWithRole artist : artists) {
                                audio.title2 += artist.getName() + ",";
                            }
                            if (audio.title2.length() > 0) {
                                audio.title2 = audio.title2.substring(0, audio.title2.length() - 1);
                            }
                        }
                        if (audio.title2 == null || audio.title2.equals("")) {
                            audio.title2 = musicItem.getAlbum();
                        }
                    }

                    List<DIDLObject.Property<?>> properties = item.getProperties();
                    if (properties != null && properties.size() > 0) {
                        for (DIDLObject.Property property : properties) {
                            String descName = property.getDescriptorName();
                            internalCatch:
                            {
                                if ("albumArtURI".equals(descName)) {
                                    URI uri = null;
                                    uri = (URI) property.getValue();
                                    if (uri != null) {
                                        audio.coverUrls.add(uri.toString());
                                    }
                                } else if ("lyricsURI".equals(descName)) {
                                    URI uri = null;
                                    uri = (URI) property.getValue();
                                    if (uri != null) {
                                        audio.artistName = uri.toString();
                                    }
                                } else {
                                    if ("album".equals(descName)) {
                                        audio.itemCode = (String) property.getValue();
                                        break internalCatch;
                                    }
                                }
                            }
                        }
                    }
                    List<Res> resources = item.getResources();
                    if (resources != null && resources.size() > 0) {
                        Res resource = resources.get(0);
                        if (resource != null) {
                            audio.audioUrl = resource.getValue();
                        }
                    }
                    audioList.tracks.add(audio);
                }
            }

            return audioList;
        }
        return null;
    }

    /**
     * Three reads joined as current&new&mode, for example 1.2&1.3&normal when UpdateMode is empty.
     * Any read failure returns null, and a null current or new version is joined as the text null.
     */
    public String getBothHardwareVersion() {
        //读取音响系统版本
        if (!connected || systemPropertiesProxy == null) {
            return null;
        }
        String verInfo = null;
        try {
            String curStr = systemPropertiesProxy.syncGetString("CurrentVersion");
            String newStr = systemPropertiesProxy.syncGetString("NewVersion");
            String upMode = systemPropertiesProxy.syncGetString("UpdateMode");
            if (upMode == null || upMode.equals("")) {
                upMode = UPGRADE_NORMAL;
            }

            verInfo = curStr + "&" + newStr + "&" + upMode;
        } catch (Exception er) {
            handleProxyError(systemPropertiesProxy, er);
        }

        return verInfo;

    }

    /**
     * Builds a fresh SoundDevice from the target's system device, using the cached name. Returns
     * null unless connected with a target, a system device, and AVTransport and content-directory
     * proxies.
     */
    public SoundDevice getConnectedSoundDevice() {
        Log.i(TAG, "MiSoundService getConnectedUpnpDevice=============================mTargetSoundDevice=" + targetSoundDevice);
        if(targetSoundDevice != null && targetSoundDevice.systemDevice != null){
            Log.i(TAG, "MiSoundService getConnectedUpnpDevice=============================mTargetSoundDevice="
                    + targetSoundDevice.systemDevice.getUdn());
        }
        SoundDevice soundDevice = null;
        synchronized (targetLock) {
            if (!connected || targetSoundDevice == null || targetSoundDevice.systemDevice == null
                    || avTransportProxy == null || contentDirectoryProxy == null) {
                return null;
            }
            // Passes false as the second argument, where the connect paths pass true.
            soundDevice = UpnpDeviceUtils.CpDevice2SoundDevice(targetSoundDevice.systemDevice, false);
            if (soundDevice != null) {
                soundDevice.name = targetSoundDevice.name;
            }
        }
        return soundDevice;
    }

    /**
     * Reads delay_stop as written by delayToStop.
     */
    public String getDelayToStop() {
        if (!connected || systemPropertiesProxy == null) {
            return null;
        }
        String delay = null;
        try {
            delay = systemPropertiesProxy.syncGetString("delay_stop");
        } catch (Exception e) {
            handleProxyError(systemPropertiesProxy, e);
        }

        return delay;
    }

    /**
     * Browses A:/DIRS|<param1>. A folder's title is the id, path2 the parent id, path the display
     * title, and audioCount the countTrack value.
     */
    public FolderList getFoldersInStorageDevice(String param1, int param2, int param3) {
        if (!connected || contentDirectoryProxy == null) {
            return null;
        }

        CpProxyUpnpOrgContentDirectory1.Browse result = null;
        try {
            result = contentDirectoryProxy.syncBrowse("A:/DIRS|" + param1, "BrowseDirectChildren", "*", param2, param3, "");
        } catch (Exception e) {
            handleProxyError(contentDirectoryProxy, e);
        }

        if (result != null) {
            long numberReturned = result.getNumberReturned();
            long totalMatches = result.getTotalMatches();
            long updateID = result.getUpdateID();
            String didl = result.getResult();


            FolderList folderList = new FolderList();
            folderList.offset = numberReturned;
            folderList.limit = totalMatches;
            folderList.total = updateID;

            if (didl == null) {
                return folderList;
            }
            SpeakerDIDLParser didlParser = didlParserPool.getDIDLParser();
            if (didlParser == null) {
                return folderList;
            }

            DIDLContent metadata = null;
            try {
                metadata = didlParser.parse(didl);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                didlParserPool.putDIDLParser(didlParser);
            }


            if (metadata == null) {
                return folderList;
            }
            List<Container> containers = metadata.getContainers();
            if (containers != null) {
                Container container = null;
                folderList.folders = new ArrayList<Folder>();
                Folder folder = null;
                Iterator<Container> iterator = containers.iterator();
                while (iterator.hasNext()) {
                    container = iterator.next();
                    if (container == null) {
                        continue;
                    }
                    folder = new Folder();
                    folder.title = container.getId();
                    folder.path2 = container.getParentID();
                    folder.path = container.getTitle();

                    List<DIDLObject.Property<?>> properties = container.getProperties();
                    DIDLObject.Property property = null;
                    if (properties != null && properties.size() > 0) {
                        Iterator<DIDLObject.Property<?>> piter = properties.iterator();
                        while (piter.hasNext()) {
                            property = piter.next();
                            if ("countTrack".equals(property.getDescriptorName())) {
                                folder.audioCount = (Integer) property.getValue();
                                break;
                            }
                        }
                    }
                    folderList.folders.add(folder);
                }
            }

            return folderList;
        }
        return null;
    }

    /**
     * Reads CurrentVersion only; getBothHardwareVersion adds the new version and mode.
     */
    public String getHardwareVersion() {
        //读取音响系统版本
        if (!connected || systemPropertiesProxy == null) {
            return null;
        }
        String version = null;
        try {
            version = systemPropertiesProxy.syncGetString("CurrentVersion");
        } catch (Exception er) {
            handleProxyError(systemPropertiesProxy, er);
        }

        return version;

    }

    /**
     * Looks up the udn saved for the current SSID. Returns null without a service, an SSID or a
     * saved entry.
     */
    public String getLastSoundDevice() {
        String lastUdn = null;

        if (service != null) {
            String ssid = DisplayUtils.getConnectedWifiSSID(service);
            if(ssid != null) {
                SharedPreferences settings = service.getSharedPreferences(PREFS_NAME, 0);
                lastUdn = settings.getString(ssid, null);
                Log.i(TAG, "MiSoundService getLastSoundDevice========================ssid=" +
                        ssid + ",lastUdn=" + lastUdn);
            }
        }

        Log.i(TAG, "MiSoundService getLastSoundDevice========================lastUdn=" + lastUdn);

        return lastUdn;
    }

    /**
     * Returns last_udn, the most recently saved device on any network, without checking the
     * current SSID.
     */
    public String getLastSoundDevice2() {
        String lastUdn = null;

        if (service != null) {
            SharedPreferences settings = service.getSharedPreferences(PREFS_NAME, 0);
            lastUdn = settings.getString("last_udn", null);
        }
        Log.i(TAG, "MiSoundService getLastSoundDevice========================lastUdn=" + lastUdn);

        return lastUdn;
    }

    /**
     * Reads the play mode of AVTransport instance 0, the only instance this class addresses.
     */
    public String getPlayMode() {
        //获取播放模式
        if (!connected || avTransportProxy == null) {
            return null;
        }

        String playMode = null;

        try {
            CpProxyUpnpOrgAVTransport1.GetTransportSettings result = null;
            result = avTransportProxy.syncGetTransportSettings(0L);
            if (result != null) {
                playMode = result.getPlayMode();
            }
        } catch (Exception ex) {
            handleProxyError(avTransportProxy, ex);
        }
        Log.i(TAG, "PlayMode=======================================getPlayMode=" + playMode);
        return playMode;
    }

    /**
     * Converts TrackDuration and RelTime from H:MM:SS, with an optional fraction, to whole
     * seconds. Example: 0:03:25.500 gives 0*3600 + 3*60 + 25 = 205. A value not split into three
     * parts leaves its field untouched. A non-numeric part throws into handleProxyError, and the
     * partly filled object is returned.
     */
    public PlayingProgress getPlayingProgress() {
        //GetPositionInfo请求
        if (!connected || avTransportProxy == null) {
            return null;
        }
        PlayingProgress playingProgress = null;
        try {
            CpProxyUpnpOrgAVTransport1.GetPositionInfo result = null;
            result = avTransportProxy.syncGetPositionInfo(0L);

            if (result != null) {
                playingProgress = new PlayingProgress();
                String duration = result.getTrackDuration();
                if (duration != null) {
                    String[] times = duration.split(":");
                    if (times != null && times.length == 3) {
                        int hour = Integer.parseInt(times[0]);
                        int minute = Integer.parseInt(times[1]);
                        playingProgress.duration = (int) (hour * 3600 + minute * 60 + Integer.parseInt(times[2].split("\\.")[0]));
                    }

                }

                String position = result.getRelTime();
                if (position != null) {
                    String[] times = position.split(":");
                    if (times != null && times.length == 3) {
                        int hour = Integer.parseInt(times[0]);
                        int minute = Integer.parseInt(times[1]);
                        playingProgress.position = (int) (hour * 3600 + minute * 60 + Integer.parseInt(times[2].split("\\.")[0]));
                    }
                }
            }


        } catch (Exception ex) {
            handleProxyError(avTransportProxy, ex);
        }
        return playingProgress;
    }

    /**
     * Returns CurrentTransportState as the device sends it, such as PLAYING or STOPPED.
     */
    public String getPlayingState() {
        //获取播放状态
        if (!connected || avTransportProxy == null) {
            return null;
        }
        String state = null;
        try {
            CpProxyUpnpOrgAVTransport1.GetTransportInfo result = null;
            result = avTransportProxy.syncGetTransportInfo(0L);
            if (result != null) {
                state = result.getCurrentTransportState();
            }
        } catch (Exception ex) {
            handleProxyError(avTransportProxy, ex);
        }

        return state;
    }

    /**
     * Fetches one container's own metadata and maps the first container not titled Attributes.
     * Fields are reused: title is the id, path the title, cover comes from albumArtURI, createTime
     * from containerUpdateID, type3 from countTrack, description from playlistType, owner from
     * cpType, and ownerName from cpID.
     */
    public Playlist getPlaylist(String param) {
        //获取指定播放列表的信息
        if (!connected || contentDirectoryProxy == null) {
            return null;
        }


        CpProxyUpnpOrgContentDirectory1.Browse result = null;
        try {
            // BrowseMetadata with start 0 and count 1 asks for the object itself rather than its
            // children.
            result = contentDirectoryProxy.syncBrowse(param, "BrowseMetadata", "*", 0, 1, "");
        } catch (Exception e) {
            handleProxyError(contentDirectoryProxy, e);
        }

        if (result != null) {
            String didl = result.getResult();

            if (didl != null) {
                SpeakerDIDLParser didlParser = didlParserPool.getDIDLParser();
                if (didlParser == null) {
                    return null;
                }
                DIDLContent metadata = null;
                try {
                    metadata = didlParser.parse(didl);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    didlParserPool.putDIDLParser(didlParser);
                }
                if (metadata != null) {
                    List<Container> containers = metadata.getContainers();

                    if (containers != null && containers.size() > 0) {
                        Playlist playlist = null;
                        for (Container container : containers) {
                            if (container == null) {
                                continue;
                            }
                            playlist = new Playlist();
                            playlist.title = container.getId();
                            playlist.path = container.getTitle();
                            //只获取有效信息
                            if ("Attributes".equals(playlist.path)) {
                                continue;
                            }

                            List<DIDLObject.Property<?>> properties = container.getProperties();

                            if (properties != null && properties.size() > 0) {
                                for (DIDLObject.Property property : properties) {
                                    if ("albumArtURI".equals(property.getDescriptorName())) {
                                        URI tmpUri = (URI) property.getValue();
                                        if (tmpUri != null) {
                                            playlist.cover = tmpUri.toString();
                                        }
                                    } else if ("containerUpdateID".equals(property.getDescriptorName())) {
                                        playlist.createTime = (Integer) property.getValue();
                                    } else if ("countTrack".equals(property.getDescriptorName())) {
                                        playlist.type3 = (Integer) property.getValue();
                                    } else if ("playlistType".equals(property.getDescriptorName())) {
                                        playlist.description = (String) property.getValue();
                                    } else if ("cpType".equals(property.getDescriptorName())) {
                                        playlist.owner = (String) property.getValue();
                                    } else if ("cpID".equals(property.getDescriptorName())) {
                                        playlist.ownerName = (String) property.getValue();
                                    }
                                }
                            }
                            // Playlists of type usb or aux show a localized name instead of the
                            // device's title.
                            if ("usb".equals(playlist.description)) {
                                playlist.path = service.getString(R.string.usb_device2);
                            }
                            if ("aux".equals(playlist.description)) {
                                playlist.path = service.getString(R.string.aux);
                            }
                            break;
                        }
                        return playlist;

                    }
                }
            }
        }
        return null;
    }

    /**
     * Browses the playlist root PL: and maps each container the way getPlaylist does, skipping
     * Attributes. Each playlist's containerUpdateID is cached under its id, and the root's
     * UpdateID under PL:, for reorderPlaylist.
     */
    public PlaylistList getPlaylistList(int param1, int param2) {
        //请求音响内的播放列表信息（列表的名称）
        if (!connected || contentDirectoryProxy == null) {
            return null;
        }

        CpProxyUpnpOrgContentDirectory1.Browse result = null;
        try {
            result = contentDirectoryProxy.syncBrowse("PL:", "BrowseDirectChildren", "*", param1, param2, "");
        } catch (Exception e) {
            handleProxyError(contentDirectoryProxy, e);
        }

        if (result != null) {
            long numberReturned = result.getNumberReturned();
            long totalMatches = result.getTotalMatches();
            long updateID = result.getUpdateID();
            String didl = result.getResult();

            PlaylistList playlistList = new PlaylistList();
            playlistList.offset = numberReturned;
            playlistList.limit = totalMatches;
            playlistList.total = updateID;

            if (didl == null || didl.equals("")) {
                return playlistList;
            }

            SpeakerDIDLParser didlParser = didlParserPool.getDIDLParser();
            if (didlParser != null) {
                DIDLContent metadata = null;
                try {
                    metadata = didlParser.parse(didl);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    didlParserPool.putDIDLParser(didlParser);
                }

                if (metadata != null) {
                    List<Container> containers = metadata.getContainers();
                    if (containers != null && containers.size() > 0) {
                        playlistList.playlists = new ArrayList<Playlist>();

                        ArrayList<String> playlistIds = new ArrayList<String>();
                        ArrayList<String> updateIds = new ArrayList<String>();

                        Playlist playlist = null;
                        String title = null;
                        Iterator<Container> iterator = containers.iterator();
                        while (iterator.hasNext()) {
                            Container container = iterator.next();
                            if (container == null) {
                                continue;
                            }
                            title = container.getTitle();
                            //只获取有效信息
                            if ("Attributes".equals(title)) {
                                continue;
                            }

                            playlist = new Playlist();
                            playlist.path = title;
                            playlist.title = container.getId();

                            List<DIDLObject.Property<?>> properties = container.getProperties();
                            if (properties != null && properties.size() > 0) {
                                Iterator<DIDLObject.Property<?>> pIterator = properties.iterator();
                                DIDLObject.Property property = null;
                                while (pIterator.hasNext()) {
                                    property = pIterator.next();
                                    if ("albumArtURI".equals(property.getDescriptorName())) {
                                        URI tmpUri = (URI) property.getValue();
                                        if (tmpUri != null) {
                                            playlist.cover = tmpUri.toString();
                                        }
                                    } else if ("containerUpdateID".equals(property.getDescriptorName())) {
                                        playlist.createTime = (Integer) property.getValue();
                                    } else if ("countTrack".equals(property.getDescriptorName())) {
                                        playlist.type3 = (Integer) property.getValue();
                                    } else if ("playlistType".equals(property.getDescriptorName())) {
                                        playlist.description = (String) property.getValue();
                                    } else if ("cpType".equals(property.getDescriptorName())) {
                                        playlist.owner = (String) property.getValue();
                                    } else if ("cpID".equals(property.getDescriptorName())) {
                                        playlist.ownerName = (String) property.getValue();
                                    }
                                }
                            }
                            if ("usb".equals(playlist.description)) {
                                playlist.path = service.getString(R.string.usb_device2);
                            }
                            if ("aux".equals(playlist.description)) {
                                playlist.path = service.getString(R.string.aux);
                            }
                            playlistList.playlists.add(playlist);

                            playlistIds.add(playlist.title);
                            // The int createTime goes through a string because
                            // savePlaylistUpdateIds takes string lists and parses them back.
                            updateIds.add(String.valueOf(playlist.createTime));
                        }

                        savePlaylistUpdateIds(playlistIds, updateIds);
                    }
                }
            }
            // The root id is cached whenever the browse returned, even with empty DIDL.
            savePlaylistUpdateId("PL:", playlistList.total);
            return playlistList;
        }
        return null;
    }

    /**
     * Parses the JSON reply to fastCall?command=state_playlists. json-simple returns Long for
     * integers, hence the Long casts, and a missing count or index becomes 0. A reply that is not
     * a JSON object fails the HashMap cast and goes to handleProxyError.
     */
    public PlaylistListState getPlaylistListState() {
        //播放列表中播放详细信息
        if (!connected || systemPropertiesProxy == null) {
            return null;
        }

        PlaylistListState playlist = null;

        try {
            String encoded = systemPropertiesProxy.syncGetString("fastCall?command=state_playlists");
            if (encoded != null) {
                HashMap decoded = (HashMap) JSONValue.parse(encoded);
                if (decoded != null) {
                    playlist = new PlaylistListState();
                    Long l = (Long) decoded.get("count");
                    if (l != null) {
                        playlist.count = l;
                    } else {
                        playlist.count = 0L;
                    }
                    l = (Long) decoded.get("index");
                    if (l != null) {
                        playlist.currentIndex = l;
                    } else {
                        playlist.currentIndex = 0L;
                    }
                    playlist.playlistTransportUri = (String) decoded.get("playlist_transport_uri");
                }
            }
        } catch (Exception e) {
            handleProxyError(systemPropertiesProxy, e);
        }

        return playlist;
    }


    /**
     * Parses the JSON in playlists_exchange. count fills both offset and limit, total is 0, and
     * only the first 8 non-null channels are kept.
     */
    public AlbumOrRadioList getPreloadedChannelList() {
        //获取预加载的播放列表
        if (!connected || systemPropertiesProxy == null) {
            return null;
        }
        String encoded = null;
        try {
            // A failed read leaves encoded null, and the method returns null.
            encoded = systemPropertiesProxy.syncGetString("playlists_exchange");
        } catch (Exception ex) {
            handleProxyError(systemPropertiesProxy, ex);
        }
        if (encoded == null) {
            return null;
        }

        HashMap decoded = (HashMap) JSONValue.parse(encoded);
        if (decoded == null) {
            return null;
        }

        ArrayList<HashMap> chanList = (ArrayList<HashMap>) decoded.get("playlists");
        if (chanList == null) {
            return null;
        }

        AlbumOrRadioList albumOrRadioList = new AlbumOrRadioList();
        albumOrRadioList.offset = (Long) decoded.get("count");
        albumOrRadioList.limit = albumOrRadioList.offset;
        albumOrRadioList.total = 0L;

        int count = 0;
        String tmp = null;
        for (HashMap chanEntry : chanList) {
            if (chanEntry != null) {
                // Example: 10 channels give 8 items. Null entries are skipped without using up the
                // limit.
                if (count < 8) {
                    AlbumOrRadio albumOrRadio = new AlbumOrRadio();
                    albumOrRadio.path = (String) chanEntry.get("title");
                    tmp = (String) chanEntry.get("picture");
                    // Three cover slots are always added, null entries included, so positions 0, 1
                    // and 2 match picture, picture1 and picture2.
                    albumOrRadio.coverUrls.add(tmp);
                    tmp = (String) chanEntry.get("picture1");
                    albumOrRadio.coverUrls.add(tmp);
                    tmp = (String) chanEntry.get("picture2");
                    albumOrRadio.coverUrls.add(tmp);

                    albumOrRadio.kind = (String) chanEntry.get("type");
                    albumOrRadio.url = (String) chanEntry.get("uri");
                    albumOrRadio.artist = service.getString(R.string.system_recommand);
                    // Every channel gets the fixed type 1003 and the localized recommendation
                    // label; its tracks get type 1003 as well.
                    albumOrRadio.type = 1003;

                    ArrayList<HashMap> trackEntryList = (ArrayList<HashMap>) chanEntry.get("tracks");
                    if (trackEntryList != null) {
                        // updateTime counts every track entry, null ones included, while only
                        // non-null entries become Audio objects.
                        albumOrRadio.updateTime = trackEntryList.size();
                        for (HashMap trackEntry : trackEntryList) {
                            if (trackEntry != null) {
                                Audio audio = new Audio();
                                audio.subtitle = null;
                                audio.path = (String) trackEntry.get("title");
                                audio.title2 = (String) trackEntry.get("artist");
                                audio.itemCode = (String) trackEntry.get("album");
                                audio.artistName = (String) trackEntry.get("lyrics");
                                audio.type = 1003;

                                tmp = (String) trackEntry.get("picture");
                                audio.coverUrls.add(tmp);
                                tmp = (String) trackEntry.get("picture1");
                                audio.coverUrls.add(tmp);
                                tmp = (String) trackEntry.get("picture2");
                                audio.coverUrls.add(tmp);

                                audio.audioUrl = (String) trackEntry.get("uri");
                                albumOrRadio.audios.add(audio);
                            }
                        }
                    }
                    albumOrRadioList.items.add(albumOrRadio);
                    ++count;
                }
            }
        }
        return albumOrRadioList;
    }

    /**
     * Refreshes discovery, then lists the devices known at this moment. Each entry with a system
     * device becomes a fresh SoundDevice with its cached name, and selectedIndex marks the
     * connected target's position.
     */
    public SoundDeviceList getSearchedSoundDevice() {
        SoundDeviceList soundDeviceList = new SoundDeviceList();
        soundDeviceList.devices = new ArrayList<SoundDevice>();

        //重新刷新列表
        refreshSearchUpnpDevice();
        synchronized (deviceMapLock) {
            Log.i(TAG, "MiSoundService getSearchedUpnpDevice======================mRootDeviceMap=" +
                    rootDeviceMap);
            Collection<TargetDevice> deviceList = rootDeviceMap.values();
            if (deviceList != null && deviceList.size() > 0) {
                TargetDevice targetDevice = null;
                SoundDevice soundDevice = null;
                Iterator<TargetDevice> iterator = deviceList.iterator();
                File sdcardDir = Environment.getExternalStorageDirectory();
                DeviceDatabase deviceDb = new DeviceDatabase(service, sdcardDir.getAbsolutePath() + "/MiGo_Dir/database");
                String lastUdn = null;
                // targetLock is taken inside deviceMapLock, the same nesting as in
                // connectToUpnpDevice2, keeping one lock order across the class.
                synchronized (targetLock) {
                    if (targetSoundDevice != null && targetSoundDevice.systemDevice != null) {
                        lastUdn = targetSoundDevice.systemDevice.getUdn();
                    }
                }
                while (iterator.hasNext()) {
                    targetDevice = iterator.next();
                    if (targetDevice != null && targetDevice.systemDevice != null) {
                        String udn = targetDevice.systemDevice.getUdn();
                        soundDevice = UpnpDeviceUtils.CpDevice2SoundDevice(targetDevice.systemDevice, false);
                        soundDevice.name = targetDevice.name;

                        if (udn != null) {
                            if (udn.equals(lastUdn)) {
                                // The list size before the add is the index the device is about to
                                // occupy.
                                soundDeviceList.selectedIndex = soundDeviceList.devices.size();
                            }
                        }
                        soundDeviceList.devices.add(soundDevice);
                    }
                }
                deviceDb.closeDatabase();
            }
        }

        Log.i(TAG, "MiSoundService getSearchedUpnpDevice======================soundDeviceList.mSoundDeviceList.size()=" +
                soundDeviceList.devices.size());
        return soundDeviceList;
    }

    /**
     * Browses S: with count Integer.MAX_VALUE to list every network share in one call.
     */
    public StorageDeviceList getShareStorageDeviceList() {
        //获取局域网共享存储设备列表
        if (!connected || contentDirectoryProxy == null) {
            return null;
        }

        CpProxyUpnpOrgContentDirectory1.Browse result = null;
        try {
            result = contentDirectoryProxy.syncBrowse("S:", "BrowseDirectChildren", "*", 0, Integer.MAX_VALUE, "");
        } catch (Exception er) {
            handleProxyError(contentDirectoryProxy, er);
        }
        if (result != null) {
            String didl = result.getResult();

            StorageDeviceList storageList = new StorageDeviceList();
            storageList.offset = result.getNumberReturned();
            storageList.limit = result.getTotalMatches();
            storageList.total = result.getUpdateID();

            if (didl != null) {
                //解析Didl
                SpeakerDIDLParser didlParser = didlParserPool.getDIDLParser();
                if (didlParser != null) {
                    DIDLContent metadata = null;
                    try {
                        metadata = didlParser.parse(didl);
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        didlParserPool.putDIDLParser(didlParser);
                    }

                    if (metadata != null) {
                        List<Container> containers = metadata.getContainers();
                        if (containers != null) {
                            Container container = null;
                            StorageDevice storageDevice = null;
                            storageList.storageDevices = new ArrayList<StorageDevice>();
                            Iterator<Container> it = containers.iterator();
                            while (it.hasNext()) {
                                container = it.next();
                                if (container == null) {
                                    continue;
                                }

                                storageDevice = new StorageDevice();
                                storageDevice.title = container.getId();
                                storageDevice.label = container.getParentID();

                                // When the id holds an encoded slash after its first character,
                                // the text after the last one is appended to the title. For
                                // example, id share%2Fmusic with title Disk gives Disk/music.
                                int idx = storageDevice.title.lastIndexOf("%2F");
                                if (idx > 0) {
                                    storageDevice.path = container.getTitle() + "/" + storageDevice.title.substring(idx + 3);
                                } else {
                                    storageDevice.path = container.getTitle();
                                }

                                // Decoded twice, so doubly encoded text resolves fully: %2520
                                // becomes %20 and then a space. Each pass also turns + into a
                                // space.
                                try {
                                    storageDevice.path = URLDecoder.decode(storageDevice.path, "utf-8");
                                    storageDevice.path = URLDecoder.decode(storageDevice.path, "utf-8");
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                }

                                List<DIDLObject.Property<?>> properties = container.getProperties();
                                DIDLObject.Property property = null;
                                if (properties != null && properties.size() > 0) {
                                    Iterator<DIDLObject.Property<?>> pIterator = properties.iterator();
                                    while (pIterator.hasNext()) {
                                        property = pIterator.next();
                                        if ("countTrack".equals(property.getDescriptorName())) {
                                            storageDevice.type4 = (Integer) property.getValue();
                                            break;
                                        }
                                    }
                                }
                                storageList.storageDevices.add(storageDevice);
                            }
                        }
                    }
                }
            }

            return storageList;
        }
        return null;
    }

    /**
     * Reads DeviceName directly from the device, not the cached target name.
     */
    public String getSoundDeviceName() {
        //获取音响设备名称
        if (!connected || systemPropertiesProxy == null) {
            return null;
        }
        String deviceName = null;
        try {
            deviceName = systemPropertiesProxy.syncGetString("DeviceName");
        } catch (Exception e) {
            handleProxyError(systemPropertiesProxy, e);
        }

        return deviceName;
    }

    /**
     * Parses the JSON reply to fastCall?command=state. track_idx and track_number arrive as
     * strings. rel_time and track_duration must be H:MM:SS with whole seconds; a fraction such as
     * 05.5 throws and leaves only the fields set so far.
     */
    public SystemState getSystemState() {
        //获取系统状态（单次请求音响所处状态，如本地播放列表的播放状态等）
        if (!connected || systemPropertiesProxy == null) {
            return null;
        }

        SystemState systemState = null;

        try {
            String encoded = systemPropertiesProxy.syncGetString("fastCall?command=state");
            if (encoded != null) {
                HashMap decoded = (HashMap) JSONValue.parse(encoded);
                if (decoded != null) {
                    systemState = new SystemState();
                    systemState.currentState = (String) decoded.get("current_state");
                    systemState.playMode = (String) decoded.get("play_mode");
                    systemState.transportChannel = (String) decoded.get("transport_channel");
                    systemState.playlistSyncIndex = (String) decoded.get("playlist_sync_index");
                    systemState.playlistTransportUri = (String) decoded.get("playlist_transport_uri");
                    String tmp = (String) decoded.get("track_idx");
                    if (tmp != null) {
                        systemState.trackIndex = Long.parseLong(tmp);
                    }
                    tmp = (String) decoded.get("track_number");
                    if (tmp != null) {
                        systemState.trackNumber = Long.parseLong(tmp);
                    }
                    systemState.trackUri = (String) decoded.get("track_uri");
                    tmp = (String) decoded.get("rel_time");
                    if (tmp != null) {
                        String[] times = tmp.split(":");
                        if (times != null && times.length == 3) {
                            int hour = Integer.parseInt(times[0]);
                            int minute = Integer.parseInt(times[1]);
                            systemState.relTime = (int) (hour * 3600 + minute * 60 + Integer.parseInt(times[2]));
                        }
                    }
                    tmp = (String) decoded.get("track_duration");
                    if (tmp != null) {
                        String[] times = tmp.split(":");
                        if (times != null && times.length == 3) {
                            int hour = Integer.parseInt(times[0]);
                            int minute = Integer.parseInt(times[1]);
                            systemState.trackDuration = (int) (hour * 3600 + minute * 60 + Integer.parseInt(times[2]));
                        }
                    }
                    systemState.auxStatus = (String) decoded.get("aux_status");
                    systemState.usbStatus = (String) decoded.get("usb_status");
                }
            }
        } catch (Exception e) {
            handleProxyError(systemPropertiesProxy, e);
        }
        return systemState;
    }

    /**
     * Keys must match the device's spelling exactly, including softward_version and
     * hardward_version.
     */
    public SystemStatus getSystemStatus() {
        //获取系统状态（详细）
        if (!connected || systemPropertiesProxy == null) {
            return null;
        }

        SystemStatus systemStatus = null;

        try {
            String encoded = systemPropertiesProxy.syncGetString("fastCall?command=status");
            if (encoded != null) {
                HashMap decoded = (HashMap) JSONValue.parse(encoded);
                if (decoded != null) {
                    systemStatus = new SystemStatus();
                    systemStatus.deviceName = (String) decoded.get("DeviceName");
                    systemStatus.fmFunction = (String) decoded.get("fm_function");
                    systemStatus.usbFunction = (String) decoded.get("usb_function");
                    systemStatus.commitVersion = (String) decoded.get("commit_version");
                    systemStatus.softwareVersion = (String) decoded.get("softward_version");
                    systemStatus.deviceRegisterStatus = (String) decoded.get("device_register_status");
                    systemStatus.hardwareVersion = (String) decoded.get("hardward_version");
                }
            }
        } catch (Exception e) {
            handleProxyError(systemPropertiesProxy, e);
        }
        return systemStatus;
    }

    /**
     * Reads NewVersion, the version the device reports as available.
     */
    public String getTheNewestHardwareVersion() {
        //读取音响最新系统版本
        if (!connected || systemPropertiesProxy == null) {
            return null;
        }
        String version = null;
        try {
            version = systemPropertiesProxy.syncGetString("NewVersion");
        } catch (Exception er) {
            handleProxyError(systemPropertiesProxy, er);
        }

        return version;
    }

    public String getUpdateMode() {
        //获取系统更新模式
        if (!connected || systemPropertiesProxy == null) {
            return null;
        }
        String updateMode = null;

        try {
            updateMode = systemPropertiesProxy.syncGetString("UpdateMode");
        } catch (Exception e) {
            handleProxyError(systemPropertiesProxy, e);
        }

        return updateMode;
    }

    public String getUpdateType() {
        //获取系统更新类型
        if (!connected || systemPropertiesProxy == null) {
            return null;
        }
        String updateMode = null;

        try {
            updateMode = systemPropertiesProxy.syncGetString("UpdateType");
        } catch (Exception e) {
            handleProxyError(systemPropertiesProxy, e);
        }

        return updateMode;

    }

    /**
     * Returns UpdateState and stores it in upgradeState. When disconnected or on failure,
     * upgradeState becomes null, so isConnectedSoundDevice reports false until a state is read
     * again.
     */
    public String getUpgradeState() {
        //获取升级状态
        String updateState = null;

        if (connected && systemPropertiesProxy != null) {
            try {
                updateState = systemPropertiesProxy.syncGetString("UpdateState");
            } catch (Exception e) {
                handleProxyError(systemPropertiesProxy, e);
            }
        }

        this.upgradeState = updateState;
        return updateState;
    }

    /**
     * Expects two comma-separated parts. The second becomes upgradeState, and the whole string is
     * returned. Example: x,update_download_state sets upgradeState to update_download_state. A
     * value with any other number of parts leaves upgradeState alone.
     */
    public String getUpgradeStateAndProgress() {
        String value = null;

        if (connected && systemPropertiesProxy != null) {
            try {
                value = systemPropertiesProxy.syncGetString("UpdateStateProgress");
            } catch (Exception e) {
                handleProxyError(systemPropertiesProxy, e);
            }
        }

        if (value != null) {
            String[] info = value.split(",");
            if (info != null && info.length == 2) {
                if (info[1] != null) {
                    upgradeState = info[1];
                }
            }
        }

        return value;
    }

    /**
     * Reads usb_scan_status as a raw string.
     */
    public String getUsbScanStatus() {
        //读取USB扫描状态
        if (!connected || systemPropertiesProxy == null) {
            return null;
        }
        String updateState = null;

        try {
            updateState = systemPropertiesProxy.syncGetString("usb_scan_status");
        } catch (Exception e) {
            handleProxyError(systemPropertiesProxy, e);
        }

        return updateState;
    }

    public String getUsbStatus() {
        //读取usb状态
        if (!connected || systemPropertiesProxy == null) {
            return null;
        }
        String updateState = null;
        try {
            updateState = systemPropertiesProxy.syncGetString("usb_status");
        } catch (Exception e) {
            handleProxyError(systemPropertiesProxy, e);
        }
        return updateState;
    }

    /**
     * Browses MS: for all children. Titles are used as paths without the decoding done for network
     * shares.
     */
    public StorageDeviceList getUsbStorageDeviceList() {
        //获取USB存储设备列表
        if (!connected || contentDirectoryProxy == null) {
            return null;
        }

        CpProxyUpnpOrgContentDirectory1.Browse result = null;
        try {
            result = contentDirectoryProxy.syncBrowse("MS:", "BrowseDirectChildren", "*", 0, Integer.MAX_VALUE, "");
        } catch (Exception e) {
            handleProxyError(contentDirectoryProxy, e);
        }
        if (result != null) {
            String didl = result.getResult();

            SpeakerDIDLParser didlParser = null;
            StorageDeviceList storageList = new StorageDeviceList();
            storageList.offset = result.getNumberReturned();
            storageList.limit = result.getTotalMatches();
            storageList.total = result.getUpdateID();

            if (didl == null) {
                return storageList;
            }

            didlParser = didlParserPool.getDIDLParser();
            if (didlParser == null) {
                return storageList;
            }
            DIDLContent metadata = null;
            try {
                metadata = didlParser.parse(didl);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                didlParserPool.putDIDLParser(didlParser);
            }

            if (metadata == null) {
                return storageList;
            }
            List<Container> containers = metadata.getContainers();
            if (containers == null) {
                return storageList;
            }
            Container container = null;
            StorageDevice storageDevice = null;
            storageList.storageDevices = new ArrayList<StorageDevice>();
            Iterator<Container> it = containers.iterator();
            while (it.hasNext()) {
                container = it.next();
                if (container == null) {
                    continue;
                }
                storageDevice = new StorageDevice();
                storageDevice.title = container.getId();
                storageDevice.label = container.getParentID();
                storageDevice.path = container.getTitle();

                List<DIDLObject.Property<?>> properties = container.getProperties();
                DIDLObject.Property property = null;
                if (properties != null && properties.size() > 0) {
                    Iterator<DIDLObject.Property<?>> pIterator = properties.iterator();
                    while (pIterator.hasNext()) {
                        property = pIterator.next();
                        if ("countTrack".equals(property.getDescriptorName())) {
                            storageDevice.type4 = (Integer) property.getValue();
                            break;
                        }
                    }
                }
                storageList.storageDevices.add(storageDevice);
            }

            return storageList;
        }
        return null;
    }

    /**
     * Reads the Master channel of instance 0. A return of 0 can mean silence or failure.
     */
    public long getVolume() {
        //获取音量
        if (!connected || renderingControlProxy == null) {
            return 0;
        }
        long currentVolume = 0;
        try {
            currentVolume = renderingControlProxy.syncGetVolume(0L, "Master");
        } catch (Exception e) {
            handleProxyError(renderingControlProxy, e);
        }

        return currentVolume;
    }

    /**
     * Stricter than connected: it also needs a target, the system, AVTransport and
     * content-directory proxies, and no pending update. During an update, connectToUpnpDevice2
     * reports success while this still returns false.
     */
    public boolean isConnectedSoundDevice() {
        Log.i(TAG, "MiSoundService isConnectedUpnpDevice=============================mConnected=" + connected);
        Log.i(TAG, "MiSoundService isConnectedUpnpDevice=============================mSystemProperity=" + systemPropertiesProxy);
        Log.i(TAG, "MiSoundService isConnectedUpnpDevice=============================mTargetSoundDevice=" + targetSoundDevice);
        Log.i(TAG, "MiSoundService isConnectedUpnpDevice=============================mUpnpAVTransport=" + avTransportProxy);
        Log.i(TAG, "MiSoundService isConnectedUpnpDevice=============================mUpnpContentDirectory=" + contentDirectoryProxy);
        Log.i(TAG, "MiSoundService isConnectedUpnpDevice=============================mUpgradeState=" + upgradeState);

        synchronized (targetLock) {
            if (!connected || targetSoundDevice == null || systemPropertiesProxy == null ||
                    avTransportProxy == null || contentDirectoryProxy == null) {
                Log.i(TAG, "MiSoundService isConnectedUpnpDevice=============================false");
                return false;
            }
            if (UPDATE_NOUPDATE_STATE.equals(upgradeState)) {
                Log.i(TAG, "MiSoundService isConnectedUpnpDevice=============================true");
                return true;
            }
        }

        Log.i(TAG, "MiSoundService isConnectedUpnpDevice=============================false");
        return false;
    }

    public boolean isSearchingUpnpDevice() {
        return searching;
    }

    /**
     * Builds the four renderer proxies; only AVTransport and rendering control subscribe. Existing
     * proxies are replaced by plain assignment. handleHeartBeat calls mediaRenderRelease before
     * this.
     */
    public void mediaRenderCreate(CpDevice device) {
        if (device != null) {
            queueProxy = new CpProxyXiaomiComQueue1(device);//创建代理
            playlistProxy = new CpProxyXiaomiComPlaylist1(device);//创建代理
            avTransportProxy = new CpProxyUpnpOrgAVTransport1(device);//创建代理
            avTransportProxy.setPropertyChanged(avTransportListener);
            avTransportProxy.setPropertyLastChangeChanged(lastChangeListener);
            avTransportProxy.subscribe();

            renderingControlProxy = new CpProxyUpnpOrgRenderingControl1(device);
            renderingControlProxy.setPropertyChanged(renderingListener);
            renderingControlProxy.subscribe();
        }
    }

    /**
     * Tolerates null fields. Each field ends null, so later calls see not-connected values.
     */
    public void mediaRenderRelease() {
        if (queueProxy != null) {
            queueProxy.dispose();
        }
        queueProxy = null;
        if (playlistProxy != null) {
            playlistProxy.dispose();
        }
        playlistProxy = null;

        if (avTransportProxy != null) {
            avTransportProxy.setPropertyChanged(null);
            avTransportProxy.setPropertyLastChangeChanged(null);
            avTransportProxy.unsubscribe();
            avTransportProxy.dispose();
        }
        avTransportProxy = null;
        if (renderingControlProxy != null) {
            renderingControlProxy.setPropertyChanged(null);
            renderingControlProxy.unsubscribe();
            renderingControlProxy.dispose();
        }
        renderingControlProxy = null;
    }

    /**
     * Content-directory proxy with all four listeners attached before subscribe.
     */
    public void mediaServerCreate(CpDevice device) {
        if (device != null) {
            contentDirectoryProxy = new CpProxyUpnpOrgContentDirectory1(device);
            contentDirectoryProxy.setPropertyChanged(contentDirectoryListener);
            contentDirectoryProxy.setPropertyContainerUpdateIDsChanged(containerUpdateIdsListener);
            contentDirectoryProxy.setPropertySystemUpdateIDChanged(systemUpdateIdListener);
            contentDirectoryProxy.setPropertyTransferIDsChanged(transferIdsListener);
            contentDirectoryProxy.subscribe();
        }
    }

    /**
     * Detaches all four listeners, unsubscribes, disposes, and nulls the field.
     */
    public void mediaServerRelease() {
        if (contentDirectoryProxy != null) {
            contentDirectoryProxy.setPropertyChanged(null);
            contentDirectoryProxy.setPropertyContainerUpdateIDsChanged(null);
            contentDirectoryProxy.setPropertySystemUpdateIDChanged(null);
            contentDirectoryProxy.setPropertyTransferIDsChanged(null);
            contentDirectoryProxy.unsubscribe();
            contentDirectoryProxy.dispose();
        }
        contentDirectoryProxy = null;
    }

    /**
     * Skips to the next track on instance 0.
     */
    public void next() {
        //播放下一条
        if (!connected || avTransportProxy == null) {
            return;
        }
        try {
            avTransportProxy.syncNext(0L);
        } catch (Exception e) {
            handleProxyError(avTransportProxy, e);
        }
    }

    /**
     * Sends the endpoint under mdns_connection. Incoming mdns_connection events are passed on to
     * the client by the event worker.
     */
    public void notifyDeviceMdnsState(String param) {
        if (!connected || systemPropertiesProxy == null) {
            return;
        }
        try {
            systemPropertiesProxy.syncSetString("mdns_connection", param);
        } catch (Exception ex) {
            handleProxyError(systemPropertiesProxy, ex);
        }
    }

    /**
     * Stamps all three event times with now, so the first heartbeat after resuming does not read
     * the suspended gap as more than 60 s of silence. The heartbeat restarts at once only when
     * connected, with a target and no pending update; message 1 restarts after 1 s.
     */
    public void notifyResumed() {
        long nowTime = System.currentTimeMillis();
        avTransportUpdateTime = nowTime;
        systemPropertyUpdateTime = nowTime;
        contentDirectoryUpdateTime = nowTime;
        if (library != null) {
            library.notifyResumed();
        }

        handler.removeMessages(14);
        handler.removeMessages(15);
        if (connected && this.targetSoundDevice != null && UPDATE_NOUPDATE_STATE.equals(upgradeState)) {
            handler.sendEmptyMessage(14);
        }
        handler.removeMessages(1);
        handler.sendEmptyMessageDelayed(1, 1000);
        Log.i(TAG, "MiSoundService notifyResumed==============================");
    }

    /**
     * Stops progress and heartbeat messages before suspending the library, so none of them fires
     * while suspended.
     */
    public void notifySuspended() {
        Log.i(TAG, "MiSoundService notifySuspended==============================");
        handler.removeMessages(1);
        handler.removeMessages(14);
        handler.removeMessages(15);
        if (library != null) {
            library.notifySuspended();
        }
    }

    public void onNetworkDisable() {
        Log.i(TAG, "MiSoundService onNetworkDisable()..............................................");
    }

    public void onNetworkEnable() {
        Log.i(TAG, "MiSoundService onNetworkEnable()..............................................");
    }

    public void pause() {
        //播放暂停
        if (!connected || avTransportProxy == null) {
            return;
        }
        try {
            avTransportProxy.syncPause(0L);
        } catch (Exception e) {
            handleProxyError(avTransportProxy, e);
        }
    }

    /**
     * Play speed 1 is normal speed in AVTransport.
     */
    public void play() {
        //开始播放
        if (!connected || avTransportProxy == null) {
            return;
        }
        try {
            avTransportProxy.syncPlay(0L, "1");
        } catch (Exception e) {
            handleProxyError(avTransportProxy, e);
        }
    }

    public void previous() {
        //播放上一条
        if (!connected || avTransportProxy == null) {
            return;
        }
        try {
            avTransportProxy.syncPrevious(0L);
        } catch (Exception e) {
            handleProxyError(avTransportProxy, e);
        }
    }

    /**
     * No-op when no search is running.
     */
    public void refreshSearchUpnpDevice() {
        Log.i(TAG, "MiSoundService refreshSearchUpnpDevice=========================1");
        if (deviceList != null) {
            deviceList.refresh();
        }
    }

    /**
     * Calls Reorder on param1 with index param2 as the source and an empty destination, sending
     * the cached update id. Returns and caches the new update id, or returns -1.
     */
    public long removeAudioFromPlaylist(String param1, int param2) {
        if (!connected || playlistProxy == null) {
            return -1;
        }
        long updateId = 0;
        updateId = getPlaylistUpdateId(param1);
        try {
            CpProxyXiaomiComPlaylist1.Reorder result = playlistProxy.syncReorder(0L, param1, updateId, String.valueOf(param2), new String());
            if (result != null) {
                long newUpdateID = result.getNewUpdateID();
                savePlaylistUpdateId(param1, newUpdateID);
                return newUpdateID;
            }
        } catch (Exception e) {
            handleProxyError(playlistProxy, e);
        }

        return -1;
    }

    /**
     * Same Reorder call with param2 passed as given, so it can name several positions.
     */
    public long removeAudiosFromPlaylist(String param1, String param2) {
        if (!connected || playlistProxy == null) {
            return -1;
        }
        long updateId = 0;

        updateId = getPlaylistUpdateId(param1);
        try {
            CpProxyXiaomiComPlaylist1.Reorder result = playlistProxy.syncReorder(0L, param1, updateId, param2, new String());
            if (result != null) {
                long newUpdateID = result.getNewUpdateID();

                savePlaylistUpdateId(param1, newUpdateID);
                return newUpdateID;
            }
        } catch (Exception e) {
            handleProxyError(playlistProxy, e);
        }
        return -1;
    }

    /**
     * The cached id is dropped even when the delete call failed.
     */
    public void removePlaylist(String param) {
        //删除播放列表
        if (!connected || playlistProxy == null) {
            return;
        }
        try {
            playlistProxy.syncDelete(0L, param);
        } catch (Exception er) {
            handleProxyError(playlistProxy, er);
        }

        removePlaylistUpdateId(param);

    }

    //批量删除
    public void removePlaylists(List<String> param) {
        // Deletion runs on a DeleteItemsTask thread; the list is not checked here.
        new Thread(new DeleteItemsTask(RemoteManager.this, param)).start();
    }

    public void removeShareStorage(String param) {
        if (!connected || networkShareProxy == null) {
            return;
        }

        try {
            networkShareProxy.syncRemove(param);
        } catch (Exception e) {
            handleProxyError(networkShareProxy, e);
        }
    }

    /**
     * The rename reply is itself the new update id and is cached. A failure returns -1 and leaves
     * the cache alone.
     */
    public long renamePlaylist(String param1, String param2) {
        if (!connected || playlistProxy == null || param1 == null || param2 == null) {
            return -1;
        }
        long updateId = 0;
        updateId = getPlaylistUpdateId(param1);
        try {
            updateId = playlistProxy.syncRename(0L, param1, param2, updateId);
            savePlaylistUpdateId(param1, updateId);
        } catch (Exception e) {
            handleProxyError(playlistProxy, e);
            updateId = -1;
        }

        return updateId;
    }

    /**
     * Reorders playlists inside PL:, sending the root id cached by getPlaylistList and caching the
     * id in the reply.
     */
    public long reorderPlaylist(String param1, String param2) {
        if (!connected || playlistProxy == null) {
            return -1;
        }
        long updateId = 0;
        updateId = getPlaylistUpdateId("PL:");
        CpProxyXiaomiComPlaylist1.ReorderPlaylists result = null;
        try {
            result = playlistProxy.syncReorderPlaylists(0L, "PL:", updateId, param1, param2);
        } catch (Exception e) {
            handleProxyError(playlistProxy, e);
        }

        if (result != null) {
            long newUpdateID = result.getNewUpdateID();
            savePlaylistUpdateId("PL:", newUpdateID);
            return newUpdateID;
        }
        return -1;
    }

    /**
     * Rebuild, progress and heartbeat messages are cancelled before writing reset, so none of them
     * runs against the device while it resets.
     */
    public void resetSystem() {
        //重设系统
        if (!connected || systemPropertiesProxy == null) {
            return;
        }

        handler.removeMessages(2);
        handler.removeMessages(1);
        handler.removeMessages(14);
        handler.removeMessages(15);
        try {
            systemPropertiesProxy.syncSetString("Update", "reset");
        } catch (Exception er) {
            handleProxyError(systemPropertiesProxy, er);
        }
    }

    /**
     * Formats seconds as hour:minute:second with DisplayUtils.formatNumber2 and seeks in ABS_TIME.
     * Example: 3725 gives 3725/3600 = 1, (3725 % 3600)/60 = 2 and 3725 % 60 = 5. The int casts
     * apply to param before dividing.
     */
    public void seek(long param) {
        //播放seek设置
        if (!connected || avTransportProxy == null) {
            return;
        }

        String hour = DisplayUtils.formatNumber2((int) param / 3600);
        String minute = DisplayUtils.formatNumber2((int) (param % 3600L) / 60);
        String second = DisplayUtils.formatNumber2((int) param % 60);
        try {
            avTransportProxy.syncSeek(0L, "ABS_TIME", hour + ":" + minute + ":" + second);
        } catch (Exception e) {
            handleProxyError(avTransportProxy, e);
        }
    }

    /**
     * Sets the URI and its metadata on instance 0.
     */
    public void setAVTransportURI(String param1, String param2) {
        //设置播放URI及元数据
        if (!connected || avTransportProxy == null) {
            return;
        }

        try {
            avTransportProxy.syncSetAVTransportURI(0L, param1, param2);
        } catch (Exception ex) {
            handleProxyError(avTransportProxy, ex);
        }
    }

    public void setAutoConnectLastDevice(boolean isAutoContect) {
        this.autoConnectLastDevice = isAutoContect;
    }

    public void setIMiSoundServiceListener(IMiSoundServiceListener param) {
        this.listener = param;
    }

    /**
     * Writes the play mode string as given; getPlayMode reads it back.
     */
    public void setPlayMode(String param) {
        Log.i(TAG, "PlayMode=======================================setPlayMode=" + param);
        if (!connected || avTransportProxy == null) {
            return;
        }
        try {
            avTransportProxy.syncSetPlayMode(0L, param);
        } catch (Exception e) {
            handleProxyError(avTransportProxy, e);
        }

    }

    /**
     * The cached target name changes only after the device accepted the write. A later DeviceName
     * event updates the same field.
     */
    public void setSoundDeviceName(String param) {
        //设置音响设备名称
        if (!connected || systemPropertiesProxy == null) {
            return;
        }

        try {
            systemPropertiesProxy.syncSetString("DeviceName", param);
            synchronized (targetLock) {
                if (targetSoundDevice != null) {
                    targetSoundDevice.name = param;
                }
            }
        } catch (Exception e) {
            handleProxyError(systemPropertiesProxy, e);
        }
    }

    public void setUpdateMode(String param) {
        //设置系统更新模式
        if (!connected || systemPropertiesProxy == null) {
            return;
        }
        try {
            systemPropertiesProxy.syncSetString("UpdateMode", param);
        } catch (Exception e) {
            handleProxyError(systemPropertiesProxy, e);
        }
    }

    /**
     * Writes UpdateType; getUpdateType reads it back.
     */
    public void setUpdateType(String param) {
        try {
            systemPropertiesProxy.syncSetString("UpdateType", param);
        } catch (Exception e) {
            handleProxyError(systemPropertiesProxy, e);
        }
    }

    /**
     * Sets the Master channel volume of instance 0.
     */
    public void setVolume(long param) {
        //设置音量
        if (!connected || renderingControlProxy == null) {
            return;
        }
        try {
            renderingControlProxy.syncSetVolume(0L, "Master", param);
        } catch (Exception e) {
            handleProxyError(renderingControlProxy, e);
        }
    }

    /**
     * Seeks by track number (TRACK_NR) instead of by time.
     */
    public void skipTo(long param) {
        if (!connected || avTransportProxy == null) {
            return;
        }

        try {
            avTransportProxy.syncSeek(0L, "TRACK_NR", String.valueOf(param));
        } catch (Exception e) {
            handleProxyError(avTransportProxy, e);
        }
    }

    /**
     * Reorder with caller-given source and destination, sending the cached update id and then
     * storing the new one.
     */
    public long sortAudiosInPlaylist(String param1, String param2, String param3) {
        if (!connected || playlistProxy == null) {
            return -1;
        }
        long updateId = 0;

        updateId = getPlaylistUpdateId(param1);
        try {
            CpProxyXiaomiComPlaylist1.Reorder result = playlistProxy.syncReorder(0L, param1, updateId, param2, param3);
            if (result != null) {
                long newUpdateID = result.getNewUpdateID();

                savePlaylistUpdateId(param1, newUpdateID);
                return newUpdateID;
            }
        } catch (Exception e) {
            handleProxyError(playlistProxy, e);
        }
        return -1;
    }

    /**
     * Starts the event worker if it exists; startThread itself ignores a second start.
     */
    public void startPropertyChangeHandleThread() {
        if (propertyThread == null) {
            return;
        }
        propertyThread.startThread();
    }

    /**
     * Posts message 4 after dropping any pending one; the search starts when the handler processes
     * it.
     */
    public void startSearchSoundDevice() {
        handler.removeMessages(4);
        handler.sendEmptyMessage(4);
    }

    /**
     * Creates a fresh library, closing any previous one. It resets upgrade state, proxy references
     * and the playlist cache, then starts the control point on the first subnet. Returns false and
     * closes the library when there is no subnet or address.
     */
    public boolean startUpnpProxy() {
        Log.i(TAG, "MiSoundService startUpnpProxy==============================start ");
        InitParams initParams = new InitParams();
        // 5 s TCP connect timeout; M-SEARCH waits 5 s with a multicast TTL of 2.
        initParams.setTcpConnectTimeoutMs(5000);
        initParams.setMsearchTimeSecs(5);
        initParams.setMsearchTtl(2);
        initParams.setFatalErrorHandler(new ErrorMessageListener(this));
        initParams.setLogOutput(new LogMessageListener(this));
        initParams.setSubnetAddedListener(new AdapterChangeListener(this));
        initParams.setSubnetRemovedListener(new EmptyAdapterListener(this));

        if (library != null) {
            library.close();
        }
        library = new Library();
        library.initialise(initParams);
        // Logging starts at Error only; the full-log method widens it.
        library.setDebugLevel(DebugLevel.Error.intValue());

        this.upgradeState = UPDATE_NOUPDATE_STATE;
        // Old proxy references are dropped here without dispose.
        this.systemPropertiesProxy = null;

        this.alarmClockProxy = null;

        this.queueProxy = null;
        this.playlistProxy = null;
        this.networkShareProxy = null;
        this.avTransportProxy = null;
        this.renderingControlProxy = null;
        this.contentDirectoryProxy = null;

        clearPlaylistUpdateIds();

        SubnetList subnetList = new SubnetList();
        // Only subnet index 0 is used, so with several adapters the first one listed wins.
        NetworkAdapter subnetAdapters = subnetList.getSubnet(0);
        boolean bResult = false;
        if (subnetAdapters != null) {
            Inet4Address subnet = subnetAdapters.getSubnet();
            subnetList.destroy();
            if (subnet != null) {
                controlPointStack = library.startCp(subnet);
                Log.i(TAG, "MiSoundService startUpnpProxy==============================end ");
                bResult = true;
            } else {
                library.close();
            }
        } else {
            library.close();
        }
        return bResult;
    }

    public void stop() {
        //播放停止
        if (!connected || avTransportProxy == null) {
            return;
        }

        try {
            avTransportProxy.syncStop(0L);
        } catch (Exception e) {
            handleProxyError(avTransportProxy, e);
        }
    }

    public void stopPropertyChangeHandleThread() {
        if (propertyThread == null) {
            return;
        } else {
            propertyThread.stopThread();
        }
    }

    /**
     * Cancels progress and heartbeat messages and clears queued events, then posts message 5.
     */
    public void stopSearchSoundDevice() {
        handler.removeMessages(1);
        handler.removeMessages(14);
        handler.removeMessages(15);
        propertyThread.resetThread();

        handler.removeMessages(5);
        handler.sendEmptyMessage(5);
    }

    /**
     * Releases the found devices both before and after destroying the list, so the map is empty
     * when searching becomes false.
     */
    public void stopSearchUpnpDevice() {
        //结束对upnp设备的搜索
        Log.i(TAG, "MiSoundService stopSearchUpnpDevice=========================START");
        //回收已添加的音响设备，并清空列表
        releaseAllFoundSoundDevice();

        if (deviceList != null) {
            deviceList.destroy();
        }
        deviceList = null;

        releaseAllFoundSoundDevice();
        searching = false;
        Log.i(TAG, "MiSoundService stopSearchUpnpDevice=========================END");
    }

    /**
     * Drops the stack reference, then resumes and closes the library. Proxies and the device list
     * are left as they are.
     */
    public void stopUpnpProxy() {
        Log.i(TAG, "MiSoundService stopUpnpProxy==============================start");

        controlPointStack = null;

        if (library != null) {
            library.notifyResumed();
            library.close();
            library = null;
        }

        Log.i(TAG, "MiSoundService stopUpnpProxy==============================end");
    }

    /**
     * Writes an empty value to UpdateEnterNormal.
     */
    public void terminateUpgrade() {
        if (!connected || systemPropertiesProxy == null) {
            return;
        }
        try {
            systemPropertiesProxy.syncSetString("UpdateEnterNormal", "");
        } catch (Exception ex) {
            handleProxyError(systemPropertiesProxy, ex);
        }
    }

    /**
     * Builds the system-device proxies and reads UpdateState synchronously; properties and network
     * share subscribe, the alarm clock does not. Returns update_noupdate_state for a null device
     * or an empty state, and the state read otherwise. If the read throws, the earlier
     * upgradeState is returned.
     */
    public String umiSystemCreate(CpDevice device) {
        String upgradeInfo = UPDATE_NOUPDATE_STATE;

        if (device != null) {
            systemPropertiesProxy = new CpProxyXiaomiComSystemProperties1(device);
            systemPropertiesProxy.setPropertyChanged(systemPropertyListener);
            systemPropertiesProxy.subscribe();

            alarmClockProxy = new CpProxyXiaomiComAlarmClock1(device);

            networkShareProxy = new CpProxyXiaomiComNetworkShare1(device);
            networkShareProxy.setPropertyChanged(networkShareListener);
            networkShareProxy.subscribe();

            try {
                upgradeState = systemPropertiesProxy.syncGetString("UpdateState");
                if (upgradeState == null || upgradeState.equals("")) {
                    upgradeState = UPDATE_NOUPDATE_STATE;
                }
            } catch (Exception er) {
                Log.e(TAG, "RemoteManager===========mSystemProperity.syncGetString(\"UpdateState\")");
                er.printStackTrace();
            }
            upgradeInfo = upgradeState;

        }

        return upgradeInfo;
    }

    /**
     * Tolerates null fields, and uses the same detach, unsubscribe, dispose order for the evented
     * proxies.
     */
    public void umiSystemRelease(){
        if(systemPropertiesProxy != null){
            systemPropertiesProxy.setPropertyChanged(null);
            systemPropertiesProxy.unsubscribe();
            systemPropertiesProxy.dispose();
        }
        systemPropertiesProxy = null;

        if(alarmClockProxy != null){
            alarmClockProxy.dispose();
        }
        alarmClockProxy = null;
        if(networkShareProxy != null){
            networkShareProxy.setPropertyChanged(null);
            networkShareProxy.unsubscribe();
            networkShareProxy.dispose();
        }
        networkShareProxy = null;
    }


    /**
     * Passes all alarm fields to syncUpdateAlarm in order.
     */
    public void updateAlarm(long id, String param1, String param2, long param3, boolean param4,
                            String param5, String param6, String param7, int param8) {
        if (!connected || alarmClockProxy == null) {
            return;
        }
        try {
            alarmClockProxy.syncUpdateAlarm(id, param1, param2, param3, param4, param5, param6, param7, param8);
        } catch (Exception ex) {
            handleProxyError(alarmClockProxy, ex);
        }
    }

    /**
     * Casts to ArrayList, so callers must pass ArrayList instances or get a ClassCastException.
     */
    public void updatePlaylistsUpdateId(List<String> param1, List<String> param2) {
        savePlaylistUpdateIds((ArrayList<String>) param1, (ArrayList<String>) param2);
    }

    /**
     * One discovered speaker: its root system device, its renderer and media-server devices
     * (either may be null) and a display name. Instances are shared between rootDeviceMap and
     * targetSoundDevice and are changed in place.
     */
    class TargetDevice{
        public CpDevice systemDevice = null;
        public CpDevice mediaRenderDevice = null;
        public CpDevice mediaServerDevice = null;
        public String name = null;
    }

    /**
     * Fixed pool of 10 parsers. A fair semaphore counts free parsers, and the synchronized scan
     * hands out the first free slot, so after acquire a slot is always free. A permit is given
     * back only when the parser was marked in use, so returning a parser twice, or a foreign one,
     * cannot push the count above 10.
     */
    private static class DidlParserPool {
        private SpeakerDIDLParser[] parserSlots = new SpeakerDIDLParser[10];
        private boolean[] parserInUse = new boolean[10];
        private final Semaphore parserPermits = new Semaphore(10, true);

        public DidlParserPool() {
            for (int i = 0; i < 10; i++) {
                parserSlots[i] = new SpeakerDIDLParser();
                parserInUse[i] = false;
            }
        }

        private synchronized SpeakerDIDLParser takeFreeParser() {
            SpeakerDIDLParser foundParser = null;
            for (int i = 0; i < 10; i++) {
                if (!parserInUse[i]) {
                    parserInUse[i] = true;
                    foundParser = parserSlots[i];
                    break;
                }
            }
            return foundParser;
        }

        private synchronized boolean markParserFree(SpeakerDIDLParser parser) {
            boolean released = false;
            for (int i = 0; i < 10; i++) {
                if (parserSlots[i] == parser) {
                    if (parserInUse[i]) {
                        parserInUse[i] = false;
                        released = true;
                    }
                    break;
                }
            }
            return released;
        }

        /**
         * Aquires a free instance of DIDLParser.
         *
         * @return a DIDLParser instance
         */
        public SpeakerDIDLParser getDIDLParser() {
            // Blocks while all 10 are borrowed, and returns null only when interrupted while
            // waiting.
            SpeakerDIDLParser parser = null;
            try {
                parserPermits.acquire();
                parser = takeFreeParser();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            return parser;
        }

        /**
         * Release a previously aquired DIDLParser instance.
         *
         * @param parser the previously aquired DIDLParser instance to
         *               release
         */
        public void putDIDLParser(SpeakerDIDLParser parser) {
            // Marks the slot free first and releases a permit only on success, which keeps permits
            // equal to free slots.
            if (markParserFree(parser)) {
                parserPermits.release();
            }
        }
    }

    /**
     * Single consumer for event codes. sendMessage enqueues an integer, and run handles 16
     * (container update ids), 17 (system-property change), 18 (content-directory update id), 19
     * (AVTransport change) and 20 (volume change). running, guarded by stateLock, gates the loop,
     * and stopThread enqueues -1 to wake a blocked take. Proxy and listener calls happen on this
     * worker, not on the main thread.
     */
    class PropertyChangeThread extends Thread{
        private byte[] stateLock = new byte[0];
        private boolean running = false;
        /**
         * Starts as this object. startThread replaces it with a new Thread wrapping this Runnable
         * once it has terminated, because a Java thread cannot be started twice.
         */
        private Thread worker = this;
        /**
         * Unbounded queue, so put never blocks producers.
         */
        private LinkedBlockingQueue<Integer> messageQueue = new LinkedBlockingQueue<Integer>();
        public PropertyChangeThread(String threadName) {
            super(threadName);
        }

        public boolean isThreadRunning() {
            synchronized (stateLock) {
                return running;
            }
        }

        /**
         * Clears queued codes. When not running, it also marks running and starts this Thread
         * object if it is not alive.
         */
        public void resetThread() {
            Log.i(TAG, "PropertyChangeHandleThread->resetPropertyChangeHandleThread========================Start");
            synchronized (stateLock) {
                Log.i(TAG, "PropertyChangeHandleThread->resetPropertyChangeHandleThread: mThreadRunning=" + running);
                if (running) {
                    messageQueue.clear();
                } else {
                    running = true;
                    messageQueue.clear();
                    try {
                        if (!isAlive()) {
                            start();
                        }
                    } catch (IllegalThreadStateException ex) {
                        ex.printStackTrace();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
            Log.i(TAG, "PropertyChangeHandleThread->resetPropertyChangeHandleThread========================End");
        }

        @Override
        public void run() {
            Log.i(TAG, "PropertyChangeHandleThread->run()=========start work!");
            // running is checked before every take. A take blocked on an empty queue is woken by
            // the -1 that stopThread puts.
            while (true) {
                synchronized (stateLock) {
                    if (!running) {
                        Log.i(TAG, "PropertyChangeHandleThread->run(): mThreadRunning=" + running + " and Exit");
                        break;
                    }
                }

                if (messageQueue != null) {
                    // An interrupted take leaves -1, which falls to the default case.
                    int message = -1;
                    try {
                        message = messageQueue.take();
                    } catch (InterruptedException ex) {
                        ex.printStackTrace();
                    }

                    Log.i(TAG, "PropertyChangeHandleThread->run()========Handle Msg: " +
                            message);
                    internalCatch:
                    {
                        switch (message) {
                            // Container update ids arrive as a flat comma list of id,updateId
                            // pairs, and each pair is cached. Q: ids fire onQueueChanged, and the
                            // bare PL: root fires onChannelListChanged. PL:x reloads that playlist
                            // through getPlaylist and fires onChannelChanged.
                            case 16: {
                                //容器更新ID变化
                                if (listener != null && contentDirectoryProxy != null) {
                                    String containerUpdateIds = null;
                                    try {
                                        containerUpdateIds = contentDirectoryProxy.getPropertyContainerUpdateIDs();
                                    } catch (Exception ex) {
                                        handleProxyError(contentDirectoryProxy, ex);
                                    }
                                    service.put(RemoteManager.class.getSimpleName(), "onContainerUpdateIDsChanged", containerUpdateIds);
                                    Log.i(TAG, "MiSoundService onContainerUpdateIDsChanged===============================containerUpdateIds=" + containerUpdateIds);

                                    if (containerUpdateIds == null || containerUpdateIds.equals("")) {
                                        break internalCatch;
                                    }
                                    String[] splitIds = containerUpdateIds.split(",");
                                    if (splitIds == null || splitIds.length < 2) {
                                        break internalCatch;
                                    }
                                    // Example: Q:0,12,PL:,5,PL:3,7 caches Q:0→12, PL:→5 and
                                    // PL:3→7. Splitting PL: on the colon gives one part, and
                                    // splitting PL:3 gives two.
                                    for (int index = 0; index < splitIds.length; index += 2) {
                                        String playlistId = splitIds[index].trim();
                                        String playlistUpdateId = splitIds[index + 1].trim();
                                        if (playlistId == null || playlistId.equals("") || playlistUpdateId == null || playlistUpdateId.equals("")) {
                                            continue;
                                        }

                                        long updateId = Long.parseLong(playlistUpdateId);
                                        savePlaylistUpdateId(playlistId, updateId);
                                        //判断是播放列表还是正在播放列表内容
                                        if (playlistId.startsWith("Q:")) {
                                            //正在播放列表
                                            if (listener != null) {
                                                try {
                                                    listener.onQueueChanged(playlistId, updateId);
                                                } catch (RemoteException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        } else if (playlistId.startsWith("PL:")) {
                                            //播放列表
                                            String[] playlistError = playlistId.split(":");
                                            if (playlistError != null) {
                                                if (playlistError.length == 1) {
                                                    //列表表
                                                    if (listener != null) {
                                                        try {
                                                            listener.onChannelListChanged(updateId);
                                                        } catch (RemoteException e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                } else if (playlistError.length == 2 && listener != null && playlistId != null) {
                                                    //具体某个列表有变动
                                                    Log.i(TAG, "PropertyChangeHandleThread->run()========================containerId=" +
                                                            playlistId);
                                                    Playlist playlist = getPlaylist(playlistId);
                                                    if (playlist != null) {
                                                        // Keeps the newer id. Event 9 with fetched 7 reports
                                                        // 9 and stores it in the playlist; event 5 with
                                                        // fetched 7 reports 7.
                                                        if (updateId >= playlist.createTime) {
                                                            playlist.createTime = updateId;
                                                        } else {
                                                            updateId = playlist.createTime;
                                                        }
                                                        try {
                                                            listener.onChannelChanged(updateId, playlist);
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                break internalCatch;
                            }
                            // Parses system-property LastChange XML. Event/mi:SystemUpdateId
                            // refreshes the heartbeat id and time, and one SystemProperty
                            // Name/Value pair is dispatched to the matching client callback.
                            case 17: {
                                //系统属性变化
                                if (systemPropertiesProxy != null) {
                                    String lastChange = null;
                                    try {
                                        lastChange = systemPropertiesProxy.getPropertyLastChange();
                                    } catch (Exception ex) {
                                        handleProxyError(systemPropertiesProxy, ex);
                                        break internalCatch;
                                    }

                                    if (lastChange != null) {
                                        if (lastChange.length() > 0) {
                                            try {
                                                DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                                                DocumentBuilder builder = factory.newDocumentBuilder();
                                                InputStream in = new ByteArrayInputStream(lastChange.getBytes());
                                                Document doc = builder.parse(in);
                                                if (doc != null) {
                                                    XmlNode root = XmlNode.parse(doc);
                                                    if (root != null) {
                                                        XmlNode eventNode = root.get("Event");
                                                        //获取系统版本
                                                        String systemId = eventNode.get("mi:SystemUpdateId").attr("Value");
                                                        if (systemId != null) {
                                                            systemPropertyUpdateId = Long.parseLong(systemId);
                                                            systemPropertyUpdateTime = System.currentTimeMillis();
                                                        }

                                                        XmlNode systemPNode = eventNode.get("SystemProperty");
                                                        if (systemPNode != null) {
                                                            String value = systemPNode.attr("Name");
                                                            if ("UpdateState".equals(value)) {
                                                                value = systemPNode.attr("Value");
                                                                // upgradeState is updated even with no listener or a
                                                                // null value.
                                                                upgradeState = value;
                                                                if (value != null && listener != null) {
                                                                    try {
                                                                        listener.onUpgradeStateChanged(value);
                                                                    } catch (RemoteException e) {
                                                                        e.printStackTrace();
                                                                    }
                                                                }
                                                            } else if ("mdns_connection".equals(value)) {
                                                                value = systemPNode.attr("Value");
                                                                Log.i(TAG, "MiSoundService mSystemPropertyChangeListener.notifyChange()===============================mdnsList=" + value);
                                                                if (value != null && listener != null) {
                                                                    try {
                                                                        listener.onMdnsConnectionChanged(value);
                                                                    } catch (RemoteException e) {
                                                                        e.printStackTrace();
                                                                    }
                                                                }
                                                            } else if ("usb_status".equals(value)) {
                                                                value = systemPNode.attr("Value");
                                                                Log.i(TAG, "MiSoundService mSystemPropertyChangeListener.notifyChange()===============================usbStatus=" + value);

                                                                if (value != null && listener != null) {
                                                                    try {
                                                                        listener.onUsbStatusChanged(value);
                                                                    } catch (RemoteException e) {
                                                                        e.printStackTrace();
                                                                    }
                                                                }
                                                            } else if ("usb_connection".equals(value)) {
                                                                value = systemPNode.attr("Value");
                                                                Log.i(TAG, "MiSoundService mSystemPropertyChangeListener.notifyChange()===============================usbList=" + value);
                                                                if (value != null && listener != null) {
                                                                    try {
                                                                        listener.onUsbConnectionChanged(value);
                                                                    } catch (RemoteException e) {
                                                                        e.printStackTrace();
                                                                    }
                                                                }
                                                            } else if ("aux_status".equals(value)) {
                                                                value = systemPNode.attr("Value");
                                                                Log.i(TAG, "MiSoundService mSystemPropertyChangeListener.notifyChange()===============================auxStatus=" + value);
                                                                if (value != null && listener != null) {
                                                                    try {
                                                                        listener.onAuxStatusChanged(value);
                                                                    } catch (RemoteException e) {
                                                                        e.printStackTrace();
                                                                    }
                                                                }
                                                            } else if ("DeviceName".equals(value)) {
                                                                // Updates the target name under targetLock, then
                                                                // notifies the client and updates the device
                                                                // database on a best-effort basis, as the connect
                                                                // path does.
                                                                value = systemPNode.attr("Value");
                                                                Log.i(TAG, "MiSoundService mSystemPropertyChangeListener.notifyChange()===============================deviceName=" + value);
                                                                if (value == null) {
                                                                    break internalCatch;
                                                                }

                                                                CpDevice targetDevice = null;
                                                                synchronized (targetLock) {
                                                                    if (targetSoundDevice != null) {
                                                                        targetSoundDevice.name = value;
                                                                        targetDevice = targetSoundDevice.systemDevice;
                                                                    }
                                                                }


                                                                if (targetDevice == null) {
                                                                    break internalCatch;
                                                                }

                                                                if (listener != null) {
                                                                    String lastUdn = targetDevice.getUdn();
                                                                    try {
                                                                        listener.onDeviceNameChanged(lastUdn, value);
                                                                    } catch (RemoteException e) {
                                                                        e.printStackTrace();
                                                                    }
                                                                }

                                                                SoundDevice soundDevice = UpnpDeviceUtils.CpDevice2SoundDevice(targetDevice, true);
                                                                if (soundDevice == null) {
                                                                    break internalCatch;
                                                                } else {
                                                                    soundDevice.name = value;
                                                                    try {
                                                                        File sdcardDir = Environment.getExternalStorageDirectory();
                                                                        DeviceDatabase deviceDb = new DeviceDatabase(service, sdcardDir.getAbsolutePath()
                                                                                + "/MiGo_Dir/database");
                                                                        deviceDb.updateDevice(soundDevice.udn, soundDevice.name,
                                                                                soundDevice.type, soundDevice.mac, soundDevice.wk, soundDevice.wol);
                                                                        deviceDb.closeDatabase();
                                                                    } catch (Exception e) {
                                                                    }
                                                                }

                                                            }
                                                        }
                                                    }

                                                }
                                            } catch (SAXException e) {
                                                e.printStackTrace();
                                                break internalCatch;
                                            } catch (IOException e) {
                                                e.printStackTrace();
                                                break internalCatch;
                                            } catch (ParserConfigurationException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }

                                }
                                break internalCatch;
                            }
                            // Records SystemUpdateID and its time for the content-directory
                            // heartbeat check, but only while a listener is set. A failed read
                            // stores 0.
                            case 18: {
                                //内容目录系统更新ID变化
                                if (listener != null && contentDirectoryProxy != null) {
                                    long updateId = 0;
                                    try {
                                        updateId = contentDirectoryProxy.getPropertySystemUpdateID();
                                    } catch (Exception ex) {
                                        handleProxyError(contentDirectoryProxy, ex);
                                    }

                                    contentDirectoryUpdateId = updateId;
                                    contentDirectoryUpdateTime = System.currentTimeMillis();

                                    service.put(RemoteManager.class.getSimpleName(), "onSystemUpdateIDChanged", updateId);

                                    try {
                                        listener.onSystemUpdateIDChanged(updateId);
                                    } catch (RemoteException e) {
                                        e.printStackTrace();
                                    }
                                }
                                break internalCatch;
                            }
                            // Builds a PlayState from AVTransport LastChange under
                            // Event/InstanceID and reports it. The update id read here also feeds
                            // the AVTransport heartbeat check.
                            case 19: {
                                //播放状态变化
                                if (listener != null && avTransportProxy != null) {
                                    String lastChange = null;
                                    try {
                                        lastChange = avTransportProxy.getPropertyLastChange();
                                    } catch (Exception ex) {
                                        handleProxyError(avTransportProxy, ex);
                                        break internalCatch;
                                    }

                                    PlayState playState = null;
                                    if (lastChange != null) {
                                        if (lastChange.length() > 0) {
                                            playState = new PlayState();
                                            try {
                                                DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                                                DocumentBuilder builder = factory.newDocumentBuilder();
                                                InputStream in = new ByteArrayInputStream(lastChange.getBytes());
                                                Document avDoc = builder.parse(in);
                                                if (avDoc != null) {
                                                    XmlNode root = XmlNode.parse(avDoc);
                                                    if (root != null) {
                                                        XmlNode eventNode = root.get("Event");
                                                        XmlNode instanceNode = eventNode.get("InstanceID");
                                                        //获取播放状态
                                                        playState.transportState = instanceNode.get("TransportState").attr("val");
                                                        //根据播放状态实现播放进度心跳
                                                        if (playState != null) {
                                                            // Transport state drives message 1. Paused or
                                                            // stopped cancels it, playing or transitioning
                                                            // restarts it 1 s out, and other states leave it as
                                                            // it is.
                                                            if ("PAUSED_PLAYBACK".equals(playState.transportState) || "STOPPED".equals(playState.transportState)) {
                                                                handler.removeMessages(1);
                                                            } else if ("PLAYING".equals(playState.transportState) || "TRANSITIONING".equals(playState.transportState)) {
                                                                handler.removeMessages(1);
                                                                handler.sendEmptyMessageDelayed(1, 1000);
                                                            }
                                                        }
                                                        //播放模式
                                                        playState.currentPlayMode = instanceNode.get("CurrentPlayMode").attr("val");
                                                        //音频列表总数
                                                        String radiantStr = instanceNode.get("NumberOfTracks").attr("val");
                                                        // Values above Integer.MAX_VALUE are clamped instead
                                                        // of wrapping on the cast; for example, 4294967296
                                                        // becomes 2147483647.
                                                        long val = Long.parseLong(radiantStr);
                                                        if (val > 2147483647L) {
                                                            playState.numberOfTracks = 2147483647;
                                                        } else {
                                                            playState.numberOfTracks = (int) val;
                                                        }
                                                        //获取当前播放音频的index值
                                                        radiantStr = instanceNode.get("CurrentTrack").attr("val");
                                                        val = Long.parseLong(radiantStr);
                                                        if (val > 2147483647L) {
                                                            playState.currentTrack = 2147483647;
                                                        } else {
                                                            playState.currentTrack = (int) val;
                                                        }

                                                        String tmp = null;
                                                        tmp = instanceNode.get("mi:Transport").attr("val");
                                                        playState.transport = tmp;
                                                        tmp = instanceNode.get("mi:playlist_transport_uri").attr("val");
                                                        playState.playlistTransportUri = tmp;

                                                        // This attribute is read as value, not val as
                                                        // elsewhere in this block.
                                                        tmp = instanceNode.get("mi:SystemUpdateId").attr("value");
                                                        if (tmp != null) {
                                                            avTransportUpdateId = Long.parseLong(tmp);
                                                            avTransportUpdateTime = System.currentTimeMillis();
                                                        }

                                                        tmp = instanceNode.get("RelativeTimePosition").attr("val");
                                                        if (tmp != null) {
                                                            String[] times = tmp.split(":");
                                                            if (times != null && times.length == 3) {
                                                                int hour = Integer.parseInt(times[0]);
                                                                int minute = Integer.parseInt(times[1]);
                                                                // Same H:MM:SS to whole-seconds rule as
                                                                // getPlayingProgress.
                                                                playState.relativeTimePosition = (int) (hour * 3600 + minute * 60 + Integer.parseInt(times[2].split("\\.")[0]));
                                                            }
                                                        }
                                                        tmp = instanceNode.get("CurrentTrackDuration").attr("val");
                                                        if (tmp != null) {
                                                            String[] times = tmp.split(":");
                                                            if (times != null && times.length == 3) {
                                                                int hour = Integer.parseInt(times[0]);
                                                                int minute = Integer.parseInt(times[1]);
                                                                playState.currentTrackDuration = (int) (hour * 3600 + minute * 60 + Integer.parseInt(times[2].split("\\.")[0]));
                                                            }
                                                        }
                                                        // CurrentTrackMetaData is tried as DIDL first, then
                                                        // as JSON if DIDL parsing failed, then through
                                                        // DidlXml if neither produced an audio. The first
                                                        // non-null item wins.
                                                        tmp = instanceNode.get("CurrentTrackMetaData").attr("val");
                                                        if (tmp != null && tmp.length() > 0) {
                                                            SpeakerDIDLParser didlParser = didlParserPool.getDIDLParser();
                                                            if (didlParser != null) {
                                                                DIDLContent metadata = null;
                                                                try {
                                                                    metadata = didlParser.parse(tmp);
                                                                } catch (ParserException ex) {
                                                                    ex.printStackTrace();
                                                                    metadata = null;
                                                                } catch (Exception ex) {
                                                                    ex.printStackTrace();
                                                                    metadata = null;
                                                                } finally {
                                                                    didlParserPool.putDIDLParser(didlParser);
                                                                }
                                                                if (metadata != null) {
                                                                    List<Item> items = metadata.getItems();
                                                                    if (items != null && items.size() > 0) {
                                                                        Item item = null;
                                                                        Iterator<Item> iterator = items.iterator();
                                                                        while (iterator.hasNext()) {
                                                                            item = iterator.next();
                                                                            if (item == null) {
                                                                                continue;
                                                                            }

                                                                            Audio audio = new Audio();
                                                                            audio.title = item.getId();
                                                                            audio.path = item.getTitle();

                                                                            if (item instanceof MusicTrack) {
                                                                                MusicTrack musicItem = (MusicTrack) item;
                                                                                PersonWithRole[] artists = musicItem.getArtists();
                                                                                if (artists != null && artists.length > 0) {
                                                                                    audio.title2 = "";
                                                                                    for (PersonWithRole artist : artists) {
                                                                                        audio.title2 += artist.getName() + ",";
                                                                                    }
                                                                                    if (audio.title2.length() > 0) {
                                                                                        audio.title2 = audio.title2.substring(0, audio.title2.length() - 1);
                                                                                    }
                                                                                }
                                                                                if (audio.title2 == null || audio.title2.equals("")) {
                                                                                    audio.title2 = musicItem.getAlbum();
                                                                                }
                                                                            }

                                                                            List<DIDLObject.Property<?>> properties = item.getProperties();
                                                                            if (properties != null && properties.size() > 0) {
                                                                                for (DIDLObject.Property property : properties) {
                                                                                    String descName = property.getDescriptorName();
                                                                                    internalCatch2:
                                                                                    {
                                                                                        if ("albumArtURI".equals(descName)) {
                                                                                            URI uri = null;
                                                                                            uri = (URI) property.getValue();
                                                                                            if (uri != null) {
                                                                                                audio.coverUrls.add(uri.toString());
                                                                                            }
                                                                                            break internalCatch2;
                                                                                        } else if ("lyricsURI".equals(descName)) {
                                                                                            URI uri = null;
                                                                                            uri = (URI) property.getValue();
                                                                                            if (uri != null) {
                                                                                                audio.artistName = uri.toString();
                                                                                            }
                                                                                            break internalCatch2;
                                                                                        } else if ("album".equals(descName)) {
                                                                                            audio.itemCode = (String) property.getValue();
                                                                                            break internalCatch2;
                                                                                        } else {
                                                                                            break internalCatch2;
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                            List<Res> resources = item.getResources();
                                                                            if (resources != null && resources.size() > 0) {
                                                                                Res resource = resources.get(0);
                                                                                if (resource != null) {
                                                                                    audio.audioUrl = resource.getValue();
                                                                                }
                                                                            }
                                                                            playState.currentAudio = audio;
                                                                            break;
                                                                        }
                                                                    }
                                                                } else {
                                                                    //非DIDL时按JSON格式解析
                                                                    HashMap jSONParsed = (HashMap) JSONValue.parse(tmp);
                                                                    if (jSONParsed != null) {
                                                                        Audio audio = new Audio();
                                                                        audio.title = "";
                                                                        audio.subtitle = (String) jSONParsed.get("songID");

                                                                        JSONArray jsarr = (JSONArray) jSONParsed.get("trackURIs");
                                                                        if (jsarr != null && jsarr.size() > 0) {
                                                                            audio.audioUrl = (String) jsarr.get(0);
                                                                        }
                                                                        audio.itemCode = (String) jSONParsed.get("album");
                                                                        audio.coverUrls.add((String) jSONParsed.get("albumArtURI"));
                                                                        audio.title2 = (String) jSONParsed.get("creator");
                                                                        audio.path = (String) jSONParsed.get("title");

                                                                        playState.currentAudio = audio;
                                                                    }
                                                                }
                                                            }
                                                            if (playState.currentAudio == null) {
                                                                playState.currentAudio = DidlXml.parseAudioMetaDataXml(tmp);
                                                            }
                                                        }

                                                        //AVT通道下缺少歌曲信息时，从媒体信息中获取
                                                        if (playState.currentAudio == null || playState.currentAudio.path == null) {
                                                            // If the event gave no track title and the transport
                                                            // is AVT, the current URI metadata from GetMediaInfo
                                                            // is parsed the same way.
                                                            if ("AVT".equals(playState.transport) && avTransportProxy != null) {
                                                                try {
                                                                    CpProxyUpnpOrgAVTransport1.GetMediaInfo mediaResult = avTransportProxy.syncGetMediaInfo(0L);
                                                                    if (mediaResult != null) {
                                                                        String currentURIMetaData = mediaResult.getCurrentURIMetaData();
                                                                        if (currentURIMetaData != null) {
                                                                            SpeakerDIDLParser didlParser = didlParserPool.getDIDLParser();
                                                                            if (didlParser != null) {
                                                                                DIDLContent metadata = null;
                                                                                try {
                                                                                    metadata = didlParser.parse(currentURIMetaData);
                                                                                } catch (ParserException ex) {
                                                                                    ex.printStackTrace();
                                                                                    metadata = null;
                                                                                } catch (Exception ex) {
                                                                                    ex.printStackTrace();
                                                                                    metadata = null;
                                                                                } finally {
                                                                                    didlParserPool.putDIDLParser(didlParser);
                                                                                }
                                                                                if (metadata != null) {
                                                                                    List<Item> items = metadata.getItems();
                                                                                    if (items != null && items.size() > 0) {
                                                                                        Item item = null;
                                                                                        Iterator<Item> iterator = items.iterator();
                                                                                        while (iterator.hasNext()) {
                                                                                            item = iterator.next();
                                                                                            if (item == null) {
                                                                                                continue;
                                                                                            }

                                                                                            Audio audio = new Audio();
                                                                                            audio.title = item.getId();
                                                                                            audio.path = item.getTitle();

                                                                                            if (item instanceof MusicTrack) {
                                                                                                MusicTrack musicItem = (MusicTrack) item;
                                                                                                PersonWithRole[] artists = musicItem.getArtists();
                                                                                                if (artists != null && artists.length > 0) {
                                                                                                    audio.title2 = "";
                                                                                                    for (PersonWithRole artist : artists) {
                                                                                                        audio.title2 += artist.getName() + ",";
                                                                                                    }
                                                                                                    if (audio.title2.length() > 0) {
                                                                                                        audio.title2 = audio.title2.substring(0, audio.title2.length() - 1);
                                                                                                    }
                                                                                                }
                                                                                                if (audio.title2 == null || audio.title2.equals("")) {
                                                                                                    audio.title2 = musicItem.getAlbum();
                                                                                                }
                                                                                            }

                                                                                            List<DIDLObject.Property<?>> properties = item.getProperties();
                                                                                            if (properties != null && properties.size() > 0) {
                                                                                                for (DIDLObject.Property property : properties) {
                                                                                                    String descName = property.getDescriptorName();
                                                                                                    internalCatch2:
                                                                                                    {
                                                                                                        if ("albumArtURI".equals(descName)) {
                                                                                                            URI uri = null;
                                                                                                            uri = (URI) property.getValue();
                                                                                                            if (uri != null) {
                                                                                                                audio.coverUrls.add(uri.toString());
                                                                                                            }
                                                                                                            break internalCatch2;
                                                                                                        } else if ("lyricsURI".equals(descName)) {
                                                                                                            URI uri = null;
                                                                                                            uri = (URI) property.getValue();
                                                                                                            if (uri != null) {
                                                                                                                audio.artistName = uri.toString();
                                                                                                            }
                                                                                                            break internalCatch2;
                                                                                                        } else if ("album".equals(descName)) {
                                                                                                            audio.itemCode = (String) property.getValue();
                                                                                                            break internalCatch2;
                                                                                                        } else {
                                                                                                            break internalCatch2;
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                            List<Res> resources = item.getResources();
                                                                                            if (resources != null && resources.size() > 0) {
                                                                                                Res resource = resources.get(0);
                                                                                                if (resource != null) {
                                                                                                    audio.audioUrl = resource.getValue();
                                                                                                }
                                                                                            }
                                                                                            playState.currentAudio = audio;
                                                                                            break;
                                                                                        }
                                                                                    }
                                                                                }

                                                                            }

                                                                            if (playState.currentAudio == null) {
                                                                                playState.currentAudio = DidlXml.parseAudioMetaDataXml(currentURIMetaData);
                                                                            }
                                                                        }
                                                                    }
                                                                } catch (Exception ex) {
                                                                    handleProxyError(avTransportProxy, ex);
                                                                }
                                                            }
                                                        }

                                                    }
                                                }
                                            } catch (SAXException e) {
                                                e.printStackTrace();
                                            } catch (IOException e) {
                                                e.printStackTrace();
                                            } catch (ParserConfigurationException e) {
                                                e.printStackTrace();
                                            } catch (Exception ex) {
                                                ex.printStackTrace();
                                            }

                                            // The listener is called even if parsing stopped part
                                            // way, with whatever fields were set.
                                            service.put(RemoteManager.class.getSimpleName(), "onLastChangeChanged",
                                                    playState.transportState);

                                            try {
                                                listener.onPlayStateChanged(playState);
                                            } catch (RemoteException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }

                                }
                                break internalCatch;
                            }
                            // Reports the first Volume element whose channel is Master and whose
                            // val is non-empty. Other channels are ignored.
                            case 20: {
                                //音量变化
                                if (listener != null && avTransportProxy != null) {
                                    String lastChange = null;
                                    try {
                                        lastChange = renderingControlProxy.getPropertyLastChange();
                                    } catch (Exception ex) {
                                        handleProxyError(renderingControlProxy, ex);
                                        break internalCatch;
                                    }
                                    if (lastChange != null) {
                                        if (lastChange.length() > 0) {

                                            DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
                                            DocumentBuilder docBuilder = null;
                                            //let's fetch a DOM parser
                                            try {
                                                docBuilder = docBuilderFactory.newDocumentBuilder();
                                            } catch (ParserConfigurationException e) {
                                                e.printStackTrace();
                                            }
                                            if (docBuilder != null) {
                                                try {
                                                    InputStream in = new ByteArrayInputStream(lastChange.getBytes());
                                                    Document doc = docBuilder.parse(in);
                                                    if (doc != null) {
                                                        Element elementDoc = doc.getDocumentElement();
                                                        if (elementDoc != null) {
                                                            NodeList nodeList = elementDoc.getElementsByTagName("Volume");
                                                            if (nodeList != null && nodeList.getLength() > 0) {
                                                                NamedNodeMap map = null;
                                                                for (int i = 0; i < nodeList.getLength(); i++) {
                                                                    Node node = nodeList.item(i);
                                                                    if (node != null) {
                                                                        map = node.getAttributes();
                                                                        if (map != null) {
                                                                            Node channel = map.getNamedItem("channel");
                                                                            if (channel != null) {
                                                                                if ("Master".equals(channel.getNodeValue())) {
                                                                                    Node value = map.getNamedItem("val");
                                                                                    if (value != null) {
                                                                                        String volString = value.getNodeValue();
                                                                                        if (volString != null) {
                                                                                            if (volString.length() > 0) {
                                                                                                service.put(RemoteManager.class.getSimpleName(), "onVolumeChanged", volString);

                                                                                                try {
                                                                                                    // A non-numeric value throws NumberFormatException,
                                                                                                    // which the outer catch prints.
                                                                                                    listener.onVolumeChanged(Integer.parseInt(volString));
                                                                                                } catch (RemoteException e) {
                                                                                                    e.printStackTrace();
                                                                                                }
                                                                                                // Stops scanning after the first Master value is
                                                                                                // reported.
                                                                                                break;
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                } catch (SAXException ex) {
                                                    ex.printStackTrace();
                                                } catch (Exception ex) {
                                                    ex.printStackTrace();
                                                }
                                            }
                                        }
                                    }
                                }
                                break internalCatch;
                            }
                            default: {
                                break internalCatch;
                            }
                        }
                    }
                }
            }

            // After the loop ends, running is cleared and leftover codes are dropped, so a later
            // start begins with an empty queue.
            synchronized (stateLock) {
                running = false;
                if (messageQueue != null) {
                    messageQueue.clear();
                }
            }

            Log.i(TAG, "PropertyChangeHandleThread->run()=========stop work!");
        }

        /**
         * Starts the worker first when it is not running, so the first event after a stop revives
         * it, then enqueues the code.
         */
        public void sendMessage(int message) {
            Log.i(TAG, "PropertyChangeHandleThread->sendMessage========================Start");
            boolean temp;
            synchronized (stateLock) {
                temp = running;
            }
            Log.i(TAG, "PropertyChangeHandleThread->resetPropertyChangeHandleThread: running=" + temp);
            if(!temp) {
                startThread();
            }
            try {
                messageQueue.put(message);
            } catch (InterruptedException ex) {
                ex.printStackTrace();
            }
            Log.i(TAG, "PropertyChangeHandleThread->sendMessage========================End");
        }

        /**
         * Clears the queue on every fresh start, and swaps in a new Thread wrapping this Runnable
         * when the old one has terminated.
         */
        public void startThread() {
            Log.i(TAG, "PropertyChangeHandleThread->startPropertyChangeHandleThread========================Start");
            synchronized (stateLock) {
                Log.i(TAG, "PropertyChangeHandleThread->startPropertyChangeHandleThread: mThreadRunning=" + running);
                if (!running) {
                    running = true;
                    messageQueue.clear();
                    if (worker.getState() == Thread.State.TERMINATED) {
                        worker = new Thread(this, getName());
                    }
                    if(!worker.isAlive()) {
                        worker.start();
                    }
                }
            }
            Log.i(TAG, "PropertyChangeHandleThread->startPropertyChangeHandleThread========================End");
        }

        /**
         * Clearing and then putting -1 makes a blocked take return. run then sees running false
         * and exits.
         */
        public void stopThread() {
            Log.i(TAG, "PropertyChangeHandleThread->stopPropertyChangeHandleThread========================Start");
            synchronized (stateLock) {
                Log.i(TAG, "PropertyChangeHandleThread->stopPropertyChangeHandleThread: mThreadRunning=" + running);
                if (running) {
                    running = false;
                    messageQueue.clear();
                    try {
                        //放入空消息唤醒等待中的线程
                        messageQueue.put(-1);
                    } catch (InterruptedException ex) {
                        ex.printStackTrace();
                    }
                }
            }
            Log.i(TAG, "PropertyChangeHandleThread->stopPropertyChangeHandleThread========================End");
        }
    }
}
