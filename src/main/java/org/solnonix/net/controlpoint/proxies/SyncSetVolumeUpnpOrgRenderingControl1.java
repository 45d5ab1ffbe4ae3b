/*
 * Ends a SetVolume request on the RenderingControl proxy when SyncProxyAction completes it; the
 * proxy is the only state kept.
 */
package org.solnonix.net.controlpoint.proxies;

import org.solnonix.net.controlpoint.SyncProxyAction;

/**
 * Blocking wrapper for the proxy's SetVolume action.
 */
class SyncSetVolumeUpnpOrgRenderingControl1 extends SyncProxyAction
{
    private CpProxyUpnpOrgRenderingControl1 iService;

    public SyncSetVolumeUpnpOrgRenderingControl1(CpProxyUpnpOrgRenderingControl1 aProxy)
    {
        iService = aProxy;
    }

    protected void completeRequest(long aAsyncHandle)
    {
        // Nothing from the end call is stored.
        iService.endSetVolume(aAsyncHandle);
    }
}
