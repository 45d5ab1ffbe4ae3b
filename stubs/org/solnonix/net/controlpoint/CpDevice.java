/*
 * Stand-in for the native UPnP stack's Java API (org.solnonix.net): in-process replacement of the
 * stack, with no network. A device as a control point sees it: its UDN, its attributes (read from
 * what the device was given) and a reference count.
 */
package org.solnonix.net.controlpoint;

import org.solnonix.net.device.DvDevice;

public class CpDevice
{
    private final DvDevice iDevice;
    private int iRefCount = 1;

    CpDevice(DvDevice aDevice)
    {
        iDevice = aDevice;
    }

    DvDevice dvDevice()
    {
        return iDevice;
    }

    public String getUdn()
    {
        return iDevice.getUdn();
    }

    /**
     * "Upnp.deviceType" and "Upnp.DeviceXml" are made from the device; any other key gives the
     * attribute the device was given, or a null value.
     */
    public CpAttribute getAttribute(String aKey)
    {
        if ("Upnp.deviceType".equals(aKey))
            return new CpAttribute(iDevice.getDeviceType());
        if ("Upnp.DeviceXml".equals(aKey))
            return new CpAttribute(iDevice.getDeviceXml());
        return new CpAttribute(iDevice.getAttribute(aKey));
    }

    public synchronized void addRef()
    {
        iRefCount++;
    }

    public synchronized void removeRef()
    {
        iRefCount--;
    }
}
