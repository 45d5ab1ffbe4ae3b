/*
 * Adapts the AVTransport proxy's GetTransportInfo action to SyncProxyAction: completeRequest ends
 * the request with its handle and copies the transport state, status and speed strings into fields
 * for the getters.
 */
package org.solnonix.net.controlpoint.proxies;

import org.solnonix.net.controlpoint.SyncProxyAction;

/**
 * Blocking wrapper for the proxy's GetTransportInfo action; getters return 0 or null until it completes.
 */
class SyncGetTransportInfoUpnpOrgAVTransport1 extends SyncProxyAction
{
    private CpProxyUpnpOrgAVTransport1 iService;
    private String iCurrentTransportState;
    private String iCurrentTransportStatus;
    private String iCurrentSpeed;

    public SyncGetTransportInfoUpnpOrgAVTransport1(CpProxyUpnpOrgAVTransport1 aProxy)
    {
        iService = aProxy;
    }

    protected void completeRequest(long aAsyncHandle)
    {
        // The three strings are stored as given, with no parsing or checks, and every getter reads
        // this one result.
        CpProxyUpnpOrgAVTransport1.GetTransportInfo result = iService.endGetTransportInfo(aAsyncHandle);
        iCurrentTransportState = result.getCurrentTransportState();
        iCurrentTransportStatus = result.getCurrentTransportStatus();
        iCurrentSpeed = result.getCurrentSpeed();
    }

    public String getCurrentTransportState() {
        return iCurrentTransportState;
    }

    public String getCurrentTransportStatus() {
        return iCurrentTransportStatus;
    }

    public String getCurrentSpeed() {
        return iCurrentSpeed;
    }
}
