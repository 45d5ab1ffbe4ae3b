/*
 * Ends a Stop request on the AVTransport proxy when SyncProxyAction completes it; the proxy is the
 * only state kept.
 */
package org.solnonix.net.controlpoint.proxies;

import org.solnonix.net.controlpoint.SyncProxyAction;

/**
 * Blocking wrapper for the proxy's Stop action.
 */
class SyncStopUpnpOrgAVTransport1 extends SyncProxyAction
{
    private CpProxyUpnpOrgAVTransport1 iService;

    public SyncStopUpnpOrgAVTransport1(CpProxyUpnpOrgAVTransport1 aProxy)
    {
        iService = aProxy;
    }

    protected void completeRequest(long aAsyncHandle)
    {
        // Nothing from the end call is stored.
        iService.endStop(aAsyncHandle);
    }
}
