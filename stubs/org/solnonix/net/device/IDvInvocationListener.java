/*
 * Stand-in for the native UPnP stack's Java API (org.solnonix.net): in-process replacement of the
 * stack, with no network. Runs an enabled action for one call, given the call's handle.
 */
package org.solnonix.net.device;

public interface IDvInvocationListener
{
    void actionInvoked(long aInvocationPtr);
}
