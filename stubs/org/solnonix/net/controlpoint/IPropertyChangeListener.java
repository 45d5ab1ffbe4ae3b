/*
 * Stand-in for the native UPnP stack's Java API (org.solnonix.net): in-process replacement of the
 * stack, with no network. Told that an evented property (or a proxy's properties) changed.
 */
package org.solnonix.net.controlpoint;

public interface IPropertyChangeListener
{
    void notifyChange();
}
