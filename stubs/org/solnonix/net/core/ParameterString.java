/*
 * Stand-in for the native UPnP stack's Java API (org.solnonix.net): in-process replacement of the
 * stack, with no network. A string parameter with its list of allowed values (empty: any).
 */
package org.solnonix.net.core;

import java.util.List;

public class ParameterString extends Parameter
{
    @SuppressWarnings("rawtypes")
    private final List iAllowedValues;

    @SuppressWarnings("rawtypes")
    public ParameterString(String aName, List aAllowedValues)
    {
        super(aName);
        iAllowedValues = aAllowedValues;
    }

    @Override
    public Object convert(Object aValue)
    {
        return aValue == null ? "" : aValue.toString();
    }
}
