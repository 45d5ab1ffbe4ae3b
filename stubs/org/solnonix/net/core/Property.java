/*
 * Stand-in for the native UPnP stack's Java API (org.solnonix.net): in-process replacement of the
 * stack, with no network. An evented state variable. On a device it holds the value a provider
 * publishes; in a control-point proxy it holds the last value the events brought, and its listener
 * runs when an event changes it.
 */
package org.solnonix.net.core;

import org.solnonix.net.controlpoint.IPropertyChangeListener;

public abstract class Property
{
    private final Parameter iParameter;
    private final IPropertyChangeListener iListener;
    protected Object iValue;

    protected Property(Parameter aParameter, IPropertyChangeListener aListener, Object aInitial)
    {
        iParameter = aParameter;
        iListener = aListener;
        iValue = aInitial;
    }

    public String getName()
    {
        return iParameter.getName();
    }

    public Parameter getParameter()
    {
        return iParameter;
    }

    /**
     * The value as an Object (String, Long, ...), for the stack to carry in events.
     */
    public synchronized Object getObjectValue()
    {
        return iValue;
    }

    /**
     * Stores a value converted to this property's type. Returns true if it differs from the
     * value held before.
     */
    public synchronized boolean setObjectValue(Object aValue)
    {
        Object value = iParameter.convert(aValue);
        if (value.equals(iValue))
            return false;
        iValue = value;
        return true;
    }

    /**
     * Runs the listener given to the proxy-side constructor, if any.
     */
    public void notifyChanged()
    {
        if (iListener != null)
            iListener.notifyChange();
    }

    public void destroy()
    {
    }
}
