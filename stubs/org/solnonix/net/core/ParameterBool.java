/*
 * Stand-in for the native UPnP stack's Java API (org.solnonix.net): in-process replacement of the
 * stack, with no network. A boolean parameter.
 */
package org.solnonix.net.core;

public class ParameterBool extends Parameter
{
    public ParameterBool(String aName)
    {
        super(aName);
    }

    @Override
    public Object convert(Object aValue)
    {
        if (aValue instanceof Boolean)
            return aValue;
        if (aValue instanceof Number)
            return Boolean.valueOf(((Number)aValue).longValue() != 0);
        String s = aValue == null ? "" : aValue.toString().trim();
        return Boolean.valueOf("true".equalsIgnoreCase(s) || "yes".equalsIgnoreCase(s) || "1".equals(s));
    }
}
