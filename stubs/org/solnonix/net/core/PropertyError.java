/*
 * Stand-in for the native UPnP stack's Java API (org.solnonix.net): in-process replacement of the
 * stack, with no network. Thrown when a property cannot be read (never subscribed or not yet
 * evented).
 */
package org.solnonix.net.core;

public class PropertyError extends RuntimeException
{
    private static final long serialVersionUID = 1L;

    public PropertyError(String aMessage)
    {
        super(aMessage);
    }
}
