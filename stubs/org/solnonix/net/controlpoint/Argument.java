/*
 * Stand-in for the native UPnP stack's Java API (org.solnonix.net): in-process replacement of the
 * stack, with no network. A value bound to an action parameter in an Invocation.
 */
package org.solnonix.net.controlpoint;

import org.solnonix.net.core.Parameter;

public abstract class Argument
{
    private final Parameter iParameter;
    protected Object iValue;

    protected Argument(Parameter aParameter, Object aValue)
    {
        iParameter = aParameter;
        iValue = aParameter.convert(aValue);
    }

    public Parameter getParameter()
    {
        return iParameter;
    }

    Object getObjectValue()
    {
        return iValue;
    }

    void setObjectValue(Object aValue)
    {
        iValue = iParameter.convert(aValue);
    }
}
