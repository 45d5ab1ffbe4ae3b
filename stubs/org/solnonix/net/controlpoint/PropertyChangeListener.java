/*
 * Stand-in for the native UPnP stack's Java API (org.solnonix.net): in-process replacement of the
 * stack, with no network. A property-change listener that does nothing unless overridden.
 */
package org.solnonix.net.controlpoint;

public class PropertyChangeListener implements IPropertyChangeListener
{
    public void notifyChange()
    {
    }
}
