/*
 * Stand-in for the native UPnP stack's Java API (org.solnonix.net): in-process replacement of the
 * stack, with no network. A device attribute as a control point reads it; the value is null when
 * the device has no such attribute.
 */
package org.solnonix.net.controlpoint;

public class CpAttribute
{
    private final String iValue;

    CpAttribute(String aValue)
    {
        iValue = aValue;
    }

    public String getValue()
    {
        return iValue;
    }
}
