/*
 * Stand-in for the native UPnP stack's Java API (org.solnonix.net): in-process replacement of the
 * stack, with no network. Thrown when a handler sets a property to a value it cannot take.
 */
package org.solnonix.net.device;

public class PropertyUpdateError extends RuntimeException
{
    private static final long serialVersionUID = 1L;

    public PropertyUpdateError()
    {
    }

    public PropertyUpdateError(String aMessage)
    {
        super(aMessage);
    }
}
