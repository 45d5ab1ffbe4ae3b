/*
 * Stand-in for the native UPnP stack's Java API (org.solnonix.net): in-process replacement of the
 * stack, with no network. A named, typed action argument or state variable.
 */
package org.solnonix.net.core;

public abstract class Parameter
{
    private final String iName;

    protected Parameter(String aName)
    {
        iName = aName;
    }

    public String getName()
    {
        return iName;
    }

    /**
     * Turns a value that crossed the (in-process) wire into this parameter's Java type, the way a
     * network stack parses the text of a SOAP argument.
     */
    public abstract Object convert(Object aValue);

    static long toLong(Object aValue)
    {
        if (aValue == null)
            return 0;
        if (aValue instanceof Number)
            return ((Number)aValue).longValue();
        if (aValue instanceof Boolean)
            return ((Boolean)aValue) ? 1 : 0;
        String s = aValue.toString().trim();
        return s.length() == 0 ? 0 : Long.parseLong(s);
    }
}
