/*
 * Adapts the AVTransport proxy's GetTransportSettings action to SyncProxyAction: completeRequest
 * ends the request with its handle and keeps the play mode and record quality mode strings for the
 * getters.
 */
package org.solnonix.net.controlpoint.proxies;

import org.solnonix.net.controlpoint.SyncProxyAction;

/**
 * Blocking wrapper for the proxy's GetTransportSettings action; getters return 0 or null until it completes.
 */
class SyncGetTransportSettingsUpnpOrgAVTransport1 extends SyncProxyAction
{
    private CpProxyUpnpOrgAVTransport1 iService;
    private String iPlayMode;
    private String iRecQualityMode;

    public SyncGetTransportSettingsUpnpOrgAVTransport1(CpProxyUpnpOrgAVTransport1 aProxy)
    {
        iService = aProxy;
    }

    protected void completeRequest(long aAsyncHandle)
    {
        // Both strings are copied as given from this single result; nothing is parsed.
        CpProxyUpnpOrgAVTransport1.GetTransportSettings result = iService.endGetTransportSettings(aAsyncHandle);
        iPlayMode = result.getPlayMode();
        iRecQualityMode = result.getRecQualityMode();
    }

    public String getPlayMode() {
        return iPlayMode;
    }

    public String getRecQualityMode() {
        return iRecQualityMode;
    }
}
