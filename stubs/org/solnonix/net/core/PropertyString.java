/*
 * Stand-in for the native UPnP stack's Java API (org.solnonix.net): in-process replacement of the
 * stack, with no network. A string state variable.
 */
package org.solnonix.net.core;

import java.util.LinkedList;

import org.solnonix.net.controlpoint.IPropertyChangeListener;

public class PropertyString extends Property
{
    /**
     * Proxy side: the value comes from events; aListener runs on each change.
     */
    public PropertyString(String aName, IPropertyChangeListener aListener)
    {
        super(new ParameterString(aName, new LinkedList<String>()), aListener, "");
    }

    /**
     * Device side: the provider sets the value and the stack events it.
     */
    public PropertyString(ParameterString aParameter)
    {
        super(aParameter, null, "");
    }

    public synchronized String getValue()
    {
        return (String)iValue;
    }
}
