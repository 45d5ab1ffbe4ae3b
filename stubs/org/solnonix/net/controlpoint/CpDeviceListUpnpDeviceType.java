/*
 * Stand-in for the native UPnP stack's Java API (org.solnonix.net): in-process replacement of the
 * stack, with no network. Finds the devices of one UPnP device type (domain, type, version) enabled
 * and answering in this process, with the devices embedded in them, and tells its listener of each
 * one found (deviceAdded) and lost (deviceRemoved), on the stack's eventing thread.
 */
package org.solnonix.net.controlpoint;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.solnonix.net.core.LocalNetwork;
import org.solnonix.net.device.DvDevice;

public class CpDeviceListUpnpDeviceType implements LocalNetwork.DeviceWatcher
{
    private final String iDomain;
    private final String iType;
    private final int iVersion;
    private final ICpDeviceListListener iListener;
    /** Found root devices, each with the CpDevices reported for it (root first). */
    private final Map<DvDevice, List<CpDevice>> iFound = new LinkedHashMap<DvDevice, List<CpDevice>>();
    private volatile boolean iDestroyed;

    public CpDeviceListUpnpDeviceType(String aDomain, String aDeviceType, int aVersion, ICpDeviceListListener aListener)
    {
        iDomain = aDomain;
        iType = aDeviceType;
        iVersion = aVersion;
        iListener = aListener;
        LocalNetwork.addWatcher(this);
        refresh();
    }

    /** Searches again: reports devices newly enabled and those gone since the last search. */
    public void refresh()
    {
        LocalNetwork.runEvent(new Runnable() {
            public void run()
            {
                Set<DvDevice> now = new HashSet<DvDevice>(LocalNetwork.devices());
                for (DvDevice d : new ArrayList<DvDevice>(iFound.keySet())) {
                    if (!now.contains(d))
                        deviceDisabled(d);
                }
                for (DvDevice d : now)
                    deviceEnabled(d);
            }
        });
    }

    public void deviceEnabled(DvDevice aDevice)
    {
        if (iDestroyed || iFound.containsKey(aDevice) || !aDevice.reachable()
                || !aDevice.isOfType(iDomain, iType, iVersion))
            return;
        List<CpDevice> devices = new ArrayList<CpDevice>();
        devices.add(new CpDevice(aDevice));
        for (DvDevice embedded : aDevice.getDevices())
            devices.add(new CpDevice(embedded));
        iFound.put(aDevice, devices);
        for (CpDevice d : devices)
            iListener.deviceAdded(d);
    }

    public void deviceDisabled(DvDevice aDevice)
    {
        List<CpDevice> devices = iFound.remove(aDevice);
        if (iDestroyed || devices == null)
            return;
        for (CpDevice d : devices)
            iListener.deviceRemoved(d);
    }

    /** Stops the list; its listener is told nothing more. */
    public void destroy()
    {
        iDestroyed = true;
        LocalNetwork.removeWatcher(this);
    }
}
