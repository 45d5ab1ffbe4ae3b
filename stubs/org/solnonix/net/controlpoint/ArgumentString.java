/*
 * Stand-in for the native UPnP stack's Java API (org.solnonix.net): in-process replacement of the
 * stack, with no network. A String argument: an input with its value, or an output slot.
 */
package org.solnonix.net.controlpoint;

import org.solnonix.net.core.ParameterString;

public class ArgumentString extends Argument
{
    public ArgumentString(ParameterString aParameter, String aValue)
    {
        super(aParameter, aValue);
    }

    public ArgumentString(ParameterString aParameter)
    {
        super(aParameter, null);
    }

    public String getValue()
    {
        return (String)iValue;
    }
}
