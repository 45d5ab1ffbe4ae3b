/*
 * Stand-in for the native UPnP stack's Java API (org.solnonix.net): in-process replacement of the
 * stack, with no network. The handle of a started control point, bound to one subnet.
 */
package org.solnonix.net.core;

import java.net.Inet4Address;

public class ControlPointStack
{
    private final Inet4Address iSubnet;

    ControlPointStack(Inet4Address aSubnet)
    {
        iSubnet = aSubnet;
    }
}
