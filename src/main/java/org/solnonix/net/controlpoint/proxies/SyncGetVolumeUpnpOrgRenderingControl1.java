package org.solnonix.net.controlpoint.proxies;

import org.solnonix.net.controlpoint.SyncProxyAction;

/**
 * Blocking wrapper for the proxy's GetVolume action; getters return 0 or null until it completes.
 */
class SyncGetVolumeUpnpOrgRenderingControl1 extends SyncProxyAction
{
    private CpProxyUpnpOrgRenderingControl1 iService;
    private long iCurrentVolume;

    public SyncGetVolumeUpnpOrgRenderingControl1(CpProxyUpnpOrgRenderingControl1 aProxy)
    {
        iService = aProxy;
    }

    protected void completeRequest(long aAsyncHandle)
    {
        iCurrentVolume = iService.endGetVolume(aAsyncHandle);
    }

    public long getCurrentVolume() {
        return iCurrentVolume;
    }
}
