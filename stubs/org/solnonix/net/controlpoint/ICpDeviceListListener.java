/*
 * Stand-in for the native UPnP stack's Java API (org.solnonix.net): in-process replacement of the
 * stack, with no network. Told of each device a device list finds and of each one it loses.
 */
package org.solnonix.net.controlpoint;

public interface ICpDeviceListListener
{
    void deviceAdded(CpDevice aDevice);

    void deviceRemoved(CpDevice aDevice);
}
