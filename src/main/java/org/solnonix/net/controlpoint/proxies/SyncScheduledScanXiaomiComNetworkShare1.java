/*
 * Blocking wrapper for a scheduled network-share scan: completeRequest only finishes the call
 * through endScheduledScan with the given handle, and nothing is stored.
 */
package org.solnonix.net.controlpoint.proxies;

import org.solnonix.net.controlpoint.SyncProxyAction;

class SyncScheduledScanXiaomiComNetworkShare1 extends SyncProxyAction
{
    private CpProxyXiaomiComNetworkShare1 iService;

    public SyncScheduledScanXiaomiComNetworkShare1(CpProxyXiaomiComNetworkShare1 aProxy)
    {
        iService = aProxy;
    }

    protected void completeRequest(long aAsyncHandle)
    {
        iService.endScheduledScan(aAsyncHandle);
    }

}
