/*
 * Stand-in for the native UPnP stack's Java API (org.solnonix.net): in-process replacement of the
 * stack, with no network. Told, on a stack thread, that an asynchronous action call completed; the
 * handle is what the proxy's end method reads the reply from.
 */
package org.solnonix.net.controlpoint;

public interface ICpProxyListener
{
    void callbackAsyncComplete(long aAsyncHandle);
}
