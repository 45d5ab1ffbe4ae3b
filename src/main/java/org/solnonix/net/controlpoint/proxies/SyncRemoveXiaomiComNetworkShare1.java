/*
 * Blocking wrapper for a network-share remove: completeRequest only finishes the call through
 * endRemove with the given handle, and no result is kept.
 */
package org.solnonix.net.controlpoint.proxies;

import org.solnonix.net.controlpoint.SyncProxyAction;

class SyncRemoveXiaomiComNetworkShare1 extends SyncProxyAction
{
    private CpProxyXiaomiComNetworkShare1 iService;

    public SyncRemoveXiaomiComNetworkShare1(CpProxyXiaomiComNetworkShare1 aProxy)
    {
        iService = aProxy;
    }

    protected void completeRequest(long aAsyncHandle)
    {
        iService.endRemove(aAsyncHandle);
    }

}
