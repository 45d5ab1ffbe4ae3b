/*
 * Stand-in for the native UPnP stack's Java API (org.solnonix.net): in-process replacement of the
 * stack, with no network. The stack's debug levels, as bit flags.
 */
package org.solnonix.net.core;

public enum DebugLevel
{
    None(0),
    Error(1 << 0),
    Network(1 << 1),
    SsdpMulticast(1 << 4),
    SsdpUnicast(1 << 5),
    Http(1 << 6),
    Event(1 << 13);

    private final int iValue;

    DebugLevel(int aValue)
    {
        iValue = aValue;
    }

    public int intValue()
    {
        return iValue;
    }
}
