/*
 * Tracks UPnP devices as they appear and disappear, grouping them by root UDN in the manager's
 * rootDeviceMap with one TargetDevice per sound system. A UmiSystem device creates the entry.
 * Renderer and server devices are attached to an existing entry whose UDN matches theirs once the
 * -MR/-MRE or -MS/-MSE suffix is removed; when no such entry exists, they are ignored. Each stored
 * device gets addRef() and is given removeRef() when its slot is cleared, and every map access
 * happens under deviceMapLock. The arrival of the last-used system device can trigger a one-time
 * automatic connect.
 */
package com.music.channel;

import android.util.Log;

import org.solnonix.net.controlpoint.CpDevice;
import org.solnonix.net.controlpoint.ICpDeviceListListener;

class DeviceListListener implements ICpDeviceListListener {

    final RemoteManager manager;
    
    DeviceListListener(RemoteManager manager) {
        this.manager = manager;
    }
    
    @Override
    public void deviceAdded(CpDevice device) {
        final String udn = device.getUdn();
        final String deviceTypeStr = device.getAttribute("Upnp.deviceType").getValue();
        // Events without a device type or a UDN are ignored.
        if (deviceTypeStr != null && udn != null && deviceTypeStr != null) {
            // Type strings are compared exactly; the renderer and server branches each accept two
            // type strings.
            if ("urn:schemas-upnp-org:device:UmiSystem:1".equals(deviceTypeStr)) {
                RemoteManager.TargetDevice target;
                synchronized (manager.deviceMapLock) {
                    // A repeat announcement of a known UDN keeps the existing entry and takes no
                    // extra reference.
                    if (!manager.rootDeviceMap.containsKey(udn)) {
                        device.addRef();
                        // The manager.new syntax is required because TargetDevice is an inner,
                        // non-static class of RemoteManager.
                        target = manager.new TargetDevice();
                        target.systemDevice = device;
                        target.name = device.getAttribute("Upnp.FriendlyName").getValue();
                        manager.rootDeviceMap.put(udn, target);
                        Log.i(RemoteManager.TAG, "MiSoundService Root UMI System Device Added=============="
                                + "udn=" + udn + ",name=" + target.name);
                    }
                }

                // This check runs outside the lock on every UmiSystem announcement. The flag is
                // cleared before connecting, so only the first matching announcement connects.
                String srcUdn = manager.getLastSoundDevice();
                if (srcUdn != null) {
                    if (srcUdn.equals(udn) && manager.autoConnectLastDevice) {
                        manager.autoConnectLastDevice = false;
                        manager.connectToSoundDevice(srcUdn, true);
                    }
                }
            } else if ("urn:schemas-upnp-org:device:MediaRenderere:1".equals(deviceTypeStr) || "urn:schemas-upnp-org:device:MediaRenderer:1".equals(deviceTypeStr)) {
                String rootUdn = udn;
                // For example, "uuid-abc-MRE" and "uuid-abc-MR" both reduce to the root
                // "uuid-abc"; a UDN with neither suffix is used as it is.
                if (rootUdn.endsWith("-MRE")) {
                    rootUdn = rootUdn.substring(0, rootUdn.length()-4);
                } else if (rootUdn.endsWith("-MR")) {
                    rootUdn = rootUdn.substring(0, rootUdn.length()-3);
                }
                
                RemoteManager.TargetDevice target;
                synchronized (manager.deviceMapLock) {
                    // A renderer that arrives before its system device finds no entry and is not
                    // recorded; it is attached only if it is announced again after the system
                    // device.
                    if (manager.rootDeviceMap.containsKey(rootUdn)) {
                        device.addRef();
                        target = manager.rootDeviceMap.get(rootUdn);
                        if (target != null) {
                            target.mediaRenderDevice = device;
                        }
                        Log.i(RemoteManager.TAG, "MiSoundService Root Media Render Device Added=============="
                                + "udn=" + rootUdn);
                    }
                }
            } else if ("urn:schemas-upnp-org:device:MediaServere:1".equals(deviceTypeStr) || "urn:schemas-upnp-org:device:MediaServer:1".equals(deviceTypeStr)) {
                String rootUdn = udn;
                // Same reduction for servers: "uuid-abc-MSE" and "uuid-abc-MS" both give
                // "uuid-abc".
                if (rootUdn.endsWith("-MSE")) {
                    rootUdn = rootUdn.substring(0, rootUdn.length()-4);
                } else if (rootUdn.endsWith("-MS")) {
                    rootUdn = rootUdn.substring(0, rootUdn.length()-3);
                }
                
                RemoteManager.TargetDevice target;
                synchronized (manager.deviceMapLock) {
                    // As with renderers, a server is stored only when its system entry already
                    // exists.
                    if (manager.rootDeviceMap.containsKey(rootUdn)) {
                        device.addRef();
                        target = manager.rootDeviceMap.get(rootUdn);
                        if (target != null) {
                            target.mediaServerDevice = device;
                        }
                        Log.i(RemoteManager.TAG, "MiSoundService Root Media Server Device Added=============="
                                + "udn=" + rootUdn);
                    }
                }
            }
        }
    }

    /**
     * Mirrors deviceAdded: the root UDN is derived the same way, and the matching slot is released
     * with removeRef() and then set to null.
     */
    @Override
    public void deviceRemoved(CpDevice device) {
        final String udn = device.getUdn();
        final String deviceTypeStr = device.getAttribute("Upnp.deviceType").getValue();
        if (deviceTypeStr != null && udn != null && deviceTypeStr != null) {
            if ("urn:schemas-upnp-org:device:UmiSystem:1".equals(deviceTypeStr)) {
                // The name is read only for the log line.
                String name = device.getAttribute("Upnp.FriendlyName").getValue();
                synchronized (manager.deviceMapLock) {
                    if (manager.rootDeviceMap.containsKey(udn)) {
                        RemoteManager.TargetDevice target = manager.rootDeviceMap.get(udn);
                        
                        if (target != null) {
                            if (target.systemDevice != null) {
                                target.systemDevice.removeRef();
                            }
                            target.systemDevice = null;
                            target.name = null;
                            // The entry survives while a renderer or server is still attached, so
                            // their own removal events can still find it and release their
                            // references.
                            if (target.mediaRenderDevice == null && target.mediaServerDevice == null) {
                                manager.rootDeviceMap.remove(udn);
                            }
                        }
                        Log.i(RemoteManager.TAG, "MiSoundService Root UMI System Device Removed=============================="
                                + "udn=" + udn + ",name=" + name);
                    }
                }
            } else if ("urn:schemas-upnp-org:device:MediaRenderere:1".equals(deviceTypeStr) || "urn:schemas-upnp-org:device:MediaRenderer:1".equals(deviceTypeStr)) {
                String rootUdn = udn;
                if (rootUdn.endsWith("-MRE")) {
                    rootUdn = rootUdn.substring(0, rootUdn.length()-4);
                } else if (rootUdn.endsWith("-MR")) {
                    rootUdn = rootUdn.substring(0, rootUdn.length()-3);
                }
                
                synchronized (manager.deviceMapLock) {
                    // Removing a renderer never removes the entry, even when the other slots are
                    // already empty. Such an entry stays until a later system or server removal
                    // finds every other slot empty.
                    if (manager.rootDeviceMap.containsKey(rootUdn)) {
                        RemoteManager.TargetDevice target = manager.rootDeviceMap.get(rootUdn);
                        
                        if (target != null) {
                            if (target.mediaRenderDevice != null) {
                                target.mediaRenderDevice.removeRef();
                            }
                            target.mediaRenderDevice = null;
                        }
                        Log.i(RemoteManager.TAG, "MiSoundService Root Media Render Device Removed=============================="
                                + "udn=" + rootUdn);
                    }
                }
            } else if ("urn:schemas-upnp-org:device:MediaServere:1".equals(deviceTypeStr) || "urn:schemas-upnp-org:device:MediaServer:1".equals(deviceTypeStr)) {
                String rootUdn = udn;
                if (rootUdn.endsWith("-MSE")) {
                    rootUdn = rootUdn.substring(0, rootUdn.length()-4);
                } else if (rootUdn.endsWith("-MS")) {
                    rootUdn = rootUdn.substring(0, rootUdn.length()-3);
                }
                
                synchronized (manager.deviceMapLock) {
                    if (manager.rootDeviceMap.containsKey(rootUdn)) {
                        RemoteManager.TargetDevice target = manager.rootDeviceMap.get(rootUdn);
                        
                        if (target != null) {
                            if (target.mediaServerDevice != null) {
                                target.mediaServerDevice.removeRef();
                            }
                            target.mediaServerDevice = null;
                        }
                        // Removing a server drops the root entry only when the system and
                        // renderer slots are empty.
                        if (target == null || (target.systemDevice == null && target.mediaRenderDevice == null)) {
                            manager.rootDeviceMap.remove(rootUdn);
                        }
                        Log.i(RemoteManager.TAG, "MiSoundService Root Media Server Device Removed=============================="
                                + "udn=" + rootUdn);
                    }
                }
            }
        }
    }

    
}
