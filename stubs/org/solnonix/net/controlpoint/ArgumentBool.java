/*
 * Stand-in for the native UPnP stack's Java API (org.solnonix.net): in-process replacement of the
 * stack, with no network. A boolean argument: an input with its value, or an output slot.
 */
package org.solnonix.net.controlpoint;

import org.solnonix.net.core.ParameterBool;

public class ArgumentBool extends Argument
{
    public ArgumentBool(ParameterBool aParameter, boolean aValue)
    {
        super(aParameter, aValue);
    }

    public ArgumentBool(ParameterBool aParameter)
    {
        super(aParameter, null);
    }

    public boolean getValue()
    {
        return ((Boolean)iValue).booleanValue();
    }
}
