/*
 * Runs the manager's control logic on one Looper thread as a message state machine keyed by
 * msg.what. It covers network adapter selection, playback progress polling, proxy rebuild and
 * teardown, device search, connect and disconnect, connection timeouts, disconnect notification
 * and heartbeat handling. Most cases first remove queued messages with their own code, so a burst
 * collapses into one run. Connecting is a chain of messages: 8 waits for a named device and then
 * posts 6, 9 ends that wait, 10 picks any searched device and posts 6, and 11 ends 10's retries; 6
 * cancels 9 and 11 before connecting.
 */
package com.music.channel;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.util.Log;

import com.music.channel.data.aidl.HeartBeat;
import com.music.channel.data.aidl.SoundDevice;
import com.music.channel.data.aidl.SoundDeviceList;
import com.music.channel.utils.DisplayUtils;

import java.util.ArrayList;

import org.solnonix.net.controlpoint.CpProxy;
import org.solnonix.net.controlpoint.proxies.CpProxyUpnpOrgAVTransport1;
import org.solnonix.net.core.NetworkAdapter;
import org.solnonix.net.core.SubnetList;

class RemoteHandler extends Handler {

    final RemoteManager manager;
    
    RemoteHandler(RemoteManager manager, Looper looper) {
        super(looper);
        this.manager = manager;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch(msg.what) {
        case 0: // network adapter added
            manager.handler.removeMessages(0);
            NetworkAdapter selectedAdapter = (NetworkAdapter)msg.obj;
            // The adapter in msg.obj is only checked for null; the subnet actually chosen comes
            // from a fresh SubnetList scan below.
            if (selectedAdapter != null && manager.library != null) {
                // Off Wi-Fi, nothing is changed and the library keeps its current subnet.
                if (DisplayUtils.isWifiNetwork(manager.service)) {
                    SubnetList subnetList = new SubnetList();
                    NetworkAdapter wlanAdapter = null;
                    NetworkAdapter adapter = null;
                    for (int i= 0; i < subnetList.size(); i++) {
                        adapter = subnetList.getSubnet(i);
                        if (adapter != null && adapter.getName() != null) {
                            // The first interface whose name starts with "wlan" wins, for example
                            // wlan0 over eth0, whatever its position in the list.
                            if (adapter.getName().startsWith("wlan")) {
                                wlanAdapter = adapter;
                                break;
                            }
                        }
                    }
                    // no wlan interface: fall back to any non-virtual, non-cellular one
                    if (wlanAdapter == null) {
                        for (int i= 0; i < subnetList.size(); i++) {
                            adapter = subnetList.getSubnet(i);
                            if (adapter != null && adapter.getName() != null) {
                                String name = adapter.getName();
                                if (!name.startsWith("tun") && !name.equals("lo") && !name.startsWith("rmnet")
                                        && !name.startsWith("p2p") && !name.startsWith("sit")) {
                                    wlanAdapter = adapter;
                                    break;
                                }
                            }
                        }
                    }
                    if (wlanAdapter != null) {
                        Log.i(RemoteManager.TAG, "MiSoundService INetworkAdapterListener================Added: adapter="+wlanAdapter.getName());
                        manager.library.setCurrentSubnet(wlanAdapter);
                    }
                    // The list is destroyed on every path through the Wi-Fi branch, only after the
                    // chosen adapter has been passed to the library.
                    subnetList.destroy();
                }
            }
            break;

        case 1: // get playing progress
            // The poll re-posts itself after 5 s only when the listener returns true, so the
            // client stops polling by returning false. A missing listener, a RemoteException or a
            // failed proxy call also ends the loop.
            manager.handler.removeMessages(1);
            if (manager.avTransportProxy != null) {
                try {
                    CpProxyUpnpOrgAVTransport1.GetPositionInfo positionInfo = manager.avTransportProxy.syncGetPositionInfo(0);
                    if (positionInfo != null) {
                        String strDuration = positionInfo.getTrackDuration();
                        int duration = 0;
                        if (strDuration != null) {
                            // Times are expected as "H:MM:SS", any fraction of a second being
                            // dropped; for example "0:03:25" gives 0*3600
                            // + 3*60 + 25 = 205 seconds. Any other shape leaves the value at 0. A
                            // non-numeric part throws, and the outer catch passes that to
                            // handleProxyError.
                            String[] parts = strDuration.split(":");
                            if (parts != null && parts.length == 3) {
                                duration = Integer.parseInt(parts[0]) * 3600 + Integer.parseInt(parts[1]) * 60
                                        + Integer.parseInt(parts[2].split("\\.")[0]);
                            }
                        }
                        String strPosition = positionInfo.getRelTime();
                        int position = 0;
                        if (strPosition != null) {
                            // Parsed the same way as the duration; for example, "0:01:10.500"
                            // gives 0*3600 + 1*60 + 10 = 70 seconds.
                            String[] parts = strPosition.split(":");
                            if (parts != null && parts.length == 3) {
                                position = Integer.parseInt(parts[0]) * 3600 + Integer.parseInt(parts[1]) * 60
                                        + Integer.parseInt(parts[2].split("\\.")[0]);
                            }
                        }
                        String trackUri = positionInfo.getTrackURI();
                        Log.i(RemoteManager.TAG, "GET_PLAYING_PROGRESS============================strDuration="+strDuration+",strPosition="+strPosition);
                        Log.i(RemoteManager.TAG, "GET_PLAYING_PROGRESS============================duration="+duration+",position="+position);
                        if (manager.listener != null) {
                            try {
                                // Both the parsed seconds and the raw strings are passed, so the
                                // client can also use the device's own text.
                                if (manager.listener.onPlayingProgress(trackUri, duration, position, strDuration, strPosition)) {
                                    manager.handler.sendEmptyMessageDelayed(1, 5000);
                                }
                            } catch (RemoteException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } catch (Exception e) {
                    manager.handleProxyError(manager.avTransportProxy, e);
                }
            }
            break;
            
        case 2: // rebuild proxy
            // msg.obj must be the CpProxy to rebuild.
            manager.rebuildProxy((CpProxy)msg.obj);
            break;
            
        case 3: // destroy proxy
            manager.stopUpnpProxy();
            break;
            
        case 4: // start searching
            manager.startSearchUpnpDevice();
            break;
            
        case 5: // stop searching
            manager.stopSearchUpnpDevice();
            break;
            
        case 6: // connect to device
            // Both connect timeouts (9 for a named device, 11 for any device) are cancelled,
            // because a concrete device is now being connected.
            manager.handler.removeMessages(11);
            manager.handler.removeMessages(9);
            String udn = (String)msg.obj;
            manager.connectToUpnpDevice2(udn, true);
            break;
            
        case 7: // disconnect device
            // arg1 == 1 asks for the device to be removed from the database as well; arg2 is
            // passed through unchanged.
            boolean removeFromDatabase = msg.arg1 == 1;
            manager.disconnectUpnpDevice(removeFromDatabase, msg.arg2);
            break;
            
        case 8: // connect to the given device once it has been found
            // Checks the search results once a second until the UDN appears. The loop ends when
            // the device is found, when msg.obj is null, or when message 9 removes the pending 8.
            manager.handler.removeMessages(8);
            Log.i(RemoteManager.TAG, "MiSoundService MSG_ID_CONNECT_TO_THE_DEVICE============================");
            String srcUdn = (String) msg.obj;
            
            boolean deviceExisted = false;
            if (srcUdn != null) {
                SoundDeviceList devices = manager.getSearchedSoundDevice();
                if (devices != null && devices.devices != null && devices.devices.size() > 0) {
                    ArrayList<SoundDevice> deviceList = (ArrayList<SoundDevice>)devices.devices;
                    for (SoundDevice device : deviceList) {
                        if (device != null && device.udn != null && srcUdn.equals(device.udn)) {
                            // Pending retry-search (13) and earlier connect (6) messages are
                            // dropped, so exactly one connect for this UDN is queued.
                            manager.handler.removeMessages(13);
                            manager.handler.removeMessages(6);
                            manager.handler.sendMessage(manager.handler.obtainMessage(6, srcUdn));
                            deviceExisted = true;
                            break;
                        }
                    }
                }
                if (!deviceExisted) {
                    manager.handler.sendMessageDelayed(manager.handler.obtainMessage(8, srcUdn), 1000);
                    
                } else {
                    // Found: the wait's timeout 9 is no longer needed.
                    manager.handler.removeMessages(9);
                }
            }
            break;
        
        case 9: // connect to the given device timed out
            manager.handler.removeMessages(9);
            
            Log.i(RemoteManager.TAG, "MiSoundService MSG_ID_CONNECT_TO_THE_DEVICE_TIME_OUT============================");
            
            manager.handler.removeMessages(8);
            // With arg1 == 1, the timeout is reported to the client for this UDN. Otherwise it
            // falls back to connecting to any searched device (10), with an overall 30 s limit
            // (11).
            boolean isAutoOrManual = msg.arg1 == 1;
            String deviceUdn = (String)msg.obj;
            if (isAutoOrManual) {
                if (manager.listener != null) {
                    try {
                        manager.listener.onConnectToSoundDeviceTimeout(deviceUdn);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                manager.handler.removeMessages(11);
                manager.handler.sendEmptyMessageDelayed(11, 30000);
                
                manager.handler.removeMessages(10);
                manager.handler.sendEmptyMessage(10);
                
            }
            break;
        
        case 10: // connect to any searched device
            manager.handler.removeMessages(10);
            
            Log.i(RemoteManager.TAG, "MiSoundService MSG_ID_SELECT_ANYONE_DEVICE_TO_CONNECT============================");
            boolean autoDeviceExisted = false;
            SoundDeviceList devices = manager.getSearchedSoundDevice();
            if (devices != null && devices.devices != null && devices.devices.size() > 0) {
                ArrayList<SoundDevice> deviceList = (ArrayList<SoundDevice>)devices.devices;
                // Choice order: the UDN from getLastSoundDevice if it is among the results, then
                // the one from getLastSoundDevice2, and otherwise any device.
                String specialUdn = manager.getLastSoundDevice();
                String lastConnected = manager.getLastSoundDevice2();
                boolean deviceFound = false;
                if (specialUdn != null) {
                    findSpecialOne:
                    for (SoundDevice device : deviceList) {
                        if (device != null && device.udn != null && specialUdn.equals(device.udn)) {
                            deviceFound = true;
                            break findSpecialOne;
                        }
                    }
                }
                if (!deviceFound) {
                    specialUdn = null;
                }
                
                if (!deviceFound && lastConnected != null) {
                    findLastConnectedOne:
                    for (SoundDevice device : deviceList) {
                        if (device != null && device.udn != null && lastConnected.equals(device.udn)) {
                            specialUdn = lastConnected;
                            break findLastConnectedOne;
                        }
                    }
                }
                if (specialUdn != null) {
                    autoDeviceExisted = true;
                    manager.handler.removeMessages(13);
                    manager.handler.removeMessages(6);
                    manager.handler.sendMessage(manager.handler.obtainMessage(6, specialUdn));
                    
                } else {
                    // Without a preferred UDN this loop does not break. Each valid device removes
                    // the previously queued 6 and posts its own, so only the last valid device in
                    // the list gets connected.
                    for (SoundDevice device : deviceList) {
                        if (device != null && device.udn != null) {
                            autoDeviceExisted = true;
                            manager.handler.removeMessages(13);
                            manager.handler.removeMessages(6);
                            manager.handler.sendMessage(manager.handler.obtainMessage(6, device.udn));
                        }
                    }
                }
                // No usable device: retry after 1 s; a pending 11 removes these retries when it
                // fires.
                if (!autoDeviceExisted) {
                    manager.handler.sendEmptyMessageDelayed(10, 1000);
                } else {
                    manager.handler.removeMessages(11);
                }
            } else {
                // An empty or missing result list also retries after 1 s.
                manager.handler.sendEmptyMessageDelayed(10, 1000);
            }
            break;
            
        case 11: // connect to any device timed out
            manager.handler.removeMessages(11);
            Log.i(RemoteManager.TAG, "MiSoundService MSG_ID_SELECT_ANYONE_DEVICE_TO_CONNECT_TIME_OUT============================");
            manager.handler.removeMessages(10);
            if (manager.listener != null) {
                try {
                    // null is passed because no particular device was requested in this mode.
                    manager.listener.onConnectToSoundDeviceTimeout(null);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
            break;
        
        case 12: // notify clients of disconnection
            manager.handler.removeMessages(12);
            String reason = (String)msg.obj;
            manager.notifyClientDisconnect(reason, msg.arg1);
            // The reason object is also handed to service.put under the "RemoteManager" and
            // "notifyClientDisconnect" keys.
            manager.service.put("RemoteManager", "notifyClientDisconnect", msg.obj);
            break;
            
        case 13: // retry searching devices
            manager.retrySearch(msg.arg1);
            break;
            
        case 14:
            // Any pending heartbeat result (15) is discarded. The worker thread is started only
            // while upgradeState is "update_noupdate_state"; in any other state nothing is
            // started.
            manager.handler.removeMessages(14);
            manager.handler.removeMessages(15);
            
            if ("update_noupdate_state".equals(manager.upgradeState)) {
                manager.startWorkerThread();
            }
            break;
            
        case 15: // heart beat result
            manager.handler.removeMessages(15);
            // Results are dropped while any other upgrade state is set; a null beat from a failed
            // poll is still passed to handleHeartBeat.
            if ("update_noupdate_state".equals(manager.upgradeState)) {
                HeartBeat beat = (HeartBeat)msg.obj;
                manager.handleHeartBeat(beat);
            }
            break;
            
        default:
            break;
        }
    }
    
}
