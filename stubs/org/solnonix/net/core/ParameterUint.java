/*
 * Stand-in for the native UPnP stack's Java API (org.solnonix.net): in-process replacement of the
 * stack, with no network. An unsigned 32-bit parameter, carried in a long.
 */
package org.solnonix.net.core;

public class ParameterUint extends Parameter
{
    public ParameterUint(String aName)
    {
        super(aName);
    }

    @Override
    public Object convert(Object aValue)
    {
        return Long.valueOf(toLong(aValue) & 0xFFFFFFFFL);
    }
}
