/*
 * Stand-in for the native UPnP stack's Java API (org.solnonix.net): in-process replacement of the
 * stack, with no network. A snapshot of this host's IPv4 subnets, one NetworkAdapter each, read
 * from the JVM's network interfaces.
 */
package org.solnonix.net.core;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SubnetList
{
    private final List<NetworkAdapter> iAdapters = new ArrayList<NetworkAdapter>();

    public SubnetList()
    {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!ni.isUp())
                    continue;
                for (InterfaceAddress ia : ni.getInterfaceAddresses()) {
                    InetAddress addr = ia.getAddress();
                    if (addr instanceof Inet4Address)
                        iAdapters.add(new NetworkAdapter(ni.getName(),
                                subnetOf((Inet4Address)addr, ia.getNetworkPrefixLength())));
                }
            }
        }
        catch (SocketException e) {
            // no interfaces readable: an empty list
        }
    }

    private static Inet4Address subnetOf(Inet4Address aAddress, int aPrefix)
    {
        byte[] b = aAddress.getAddress();
        int bits = aPrefix < 0 || aPrefix > 32 ? 32 : aPrefix;
        for (int i = 0; i < 4; i++) {
            int keep = Math.max(0, Math.min(8, bits - 8 * i));
            b[i] &= (byte)(0xFF << (8 - keep));
        }
        try {
            return (Inet4Address)InetAddress.getByAddress(b);
        }
        catch (UnknownHostException e) {
            return aAddress;
        }
    }

    public int size()
    {
        return iAdapters.size();
    }

    /**
     * The adapter at aIndex, or null past the end.
     */
    public NetworkAdapter getSubnet(int aIndex)
    {
        return aIndex >= 0 && aIndex < iAdapters.size() ? iAdapters.get(aIndex) : null;
    }

    public void destroy()
    {
        iAdapters.clear();
    }
}
