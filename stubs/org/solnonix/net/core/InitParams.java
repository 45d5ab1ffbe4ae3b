/*
 * Stand-in for the native UPnP stack's Java API (org.solnonix.net): in-process replacement of the
 * stack, with no network. Start-up settings for the Library.
 */
package org.solnonix.net.core;

public class InitParams
{
    int iTcpConnectTimeoutMs = 500;
    int iMsearchTimeSecs = 1;
    int iMsearchTtl = 1;
    IMessageListener iFatalErrorHandler;
    IMessageListener iLogOutput;
    INetworkAdapterListener iSubnetAddedListener;
    INetworkAdapterListener iSubnetRemovedListener;

    public void setTcpConnectTimeoutMs(int aMs)
    {
        iTcpConnectTimeoutMs = aMs;
    }

    public void setMsearchTimeSecs(int aSecs)
    {
        iMsearchTimeSecs = aSecs;
    }

    public void setMsearchTtl(int aTtl)
    {
        iMsearchTtl = aTtl;
    }

    public void setFatalErrorHandler(IMessageListener aListener)
    {
        iFatalErrorHandler = aListener;
    }

    public void setLogOutput(IMessageListener aListener)
    {
        iLogOutput = aListener;
    }

    public void setSubnetAddedListener(INetworkAdapterListener aListener)
    {
        iSubnetAddedListener = aListener;
    }

    public void setSubnetRemovedListener(INetworkAdapterListener aListener)
    {
        iSubnetRemovedListener = aListener;
    }
}
