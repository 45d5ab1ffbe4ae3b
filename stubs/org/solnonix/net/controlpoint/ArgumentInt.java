/*
 * Stand-in for the native UPnP stack's Java API (org.solnonix.net): in-process replacement of the
 * stack, with no network. A int argument: an input with its value, or an output slot.
 */
package org.solnonix.net.controlpoint;

import org.solnonix.net.core.ParameterInt;

public class ArgumentInt extends Argument
{
    public ArgumentInt(ParameterInt aParameter, int aValue)
    {
        super(aParameter, aValue);
    }

    public ArgumentInt(ParameterInt aParameter)
    {
        super(aParameter, null);
    }

    public int getValue()
    {
        return ((Integer)iValue).intValue();
    }
}
