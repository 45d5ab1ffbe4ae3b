/*
 * Stand-in for the native UPnP stack's Java API (org.solnonix.net): in-process replacement of the
 * stack, with no network. A signed 32-bit parameter.
 */
package org.solnonix.net.core;

public class ParameterInt extends Parameter
{
    public ParameterInt(String aName)
    {
        super(aName);
    }

    @Override
    public Object convert(Object aValue)
    {
        return Integer.valueOf((int)toLong(aValue));
    }
}
