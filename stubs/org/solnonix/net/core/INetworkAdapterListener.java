/*
 * Stand-in for the native UPnP stack's Java API (org.solnonix.net): in-process replacement of the
 * stack, with no network. Told of a network adapter (subnet) that was added or removed.
 */
package org.solnonix.net.core;

public interface INetworkAdapterListener
{
    void notifyChange(NetworkAdapter aAdapter);
}
