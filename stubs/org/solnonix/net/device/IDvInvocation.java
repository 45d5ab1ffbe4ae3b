/*
 * Stand-in for the native UPnP stack's Java API (org.solnonix.net): in-process replacement of the
 * stack, with no network. What an action handler may ask of the call it serves.
 */
package org.solnonix.net.device;

public interface IDvInvocation
{
    /** The caller's address; always 127.0.0.1 here. */
    String getClientAddress();

    int getClientPort();
}
