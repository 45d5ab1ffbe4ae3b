/*
 * Stand-in for the native UPnP stack's Java API (org.solnonix.net): in-process replacement of the
 * stack, with no network. A long argument: an input with its value, or an output slot.
 */
package org.solnonix.net.controlpoint;

import org.solnonix.net.core.ParameterUint;

public class ArgumentUint extends Argument
{
    public ArgumentUint(ParameterUint aParameter, long aValue)
    {
        super(aParameter, aValue);
    }

    public ArgumentUint(ParameterUint aParameter)
    {
        super(aParameter, null);
    }

    public long getValue()
    {
        return ((Long)iValue).longValue();
    }
}
