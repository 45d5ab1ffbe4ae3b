/*
 * Stand-in for the native UPnP stack's Java API (org.solnonix.net): in-process replacement of the
 * stack, with no network. A network adapter of this host with an IPv4 address.
 */
package org.solnonix.net.core;

import java.net.Inet4Address;

public class NetworkAdapter
{
    private final String iName;
    private final Inet4Address iSubnet;

    NetworkAdapter(String aName, Inet4Address aSubnet)
    {
        iName = aName;
        iSubnet = aSubnet;
    }

    public String getName()
    {
        return iName;
    }

    /**
     * The subnet's network address (the adapter address with the host bits cleared).
     */
    public Inet4Address getSubnet()
    {
        return iSubnet;
    }
}
