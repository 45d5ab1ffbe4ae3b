/*
 * Blocking wrapper for a set-network request: completeRequest only finishes the call through
 * endSetNetwork with the given handle, and no result is kept.
 */
package org.solnonix.net.controlpoint.proxies;

import org.solnonix.net.controlpoint.SyncProxyAction;

class SyncSetNetworkTencentComQPlay2 extends SyncProxyAction
{
    private CpProxyTencentComQPlay2 iService;

    public SyncSetNetworkTencentComQPlay2(CpProxyTencentComQPlay2 aProxy)
    {
        iService = aProxy;
    }

    protected void completeRequest(long aAsyncHandle)
    {
        iService.endSetNetwork(aAsyncHandle);
    }

}
