/*
 * Stand-in for the native UPnP stack's Java API (org.solnonix.net): in-process replacement of the
 * stack, with no network. An unsigned 32-bit state variable, carried in a long.
 */
package org.solnonix.net.core;

import org.solnonix.net.controlpoint.IPropertyChangeListener;

public class PropertyUint extends Property
{
    /**
     * Proxy side: the value comes from events; aListener runs on each change.
     */
    public PropertyUint(String aName, IPropertyChangeListener aListener)
    {
        super(new ParameterUint(aName), aListener, Long.valueOf(0));
    }

    /**
     * Device side: the provider sets the value and the stack events it.
     */
    public PropertyUint(ParameterUint aParameter)
    {
        super(aParameter, null, Long.valueOf(0));
    }

    public synchronized long getValue()
    {
        return ((Long)iValue).longValue();
    }
}
