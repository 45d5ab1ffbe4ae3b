/*
 * Blocking wrapper for starting a network-share scan: completeRequest only finishes the call
 * through endScanNow with the given handle, and nothing is returned.
 */
package org.solnonix.net.controlpoint.proxies;

import org.solnonix.net.controlpoint.SyncProxyAction;

class SyncScanNowXiaomiComNetworkShare1 extends SyncProxyAction
{
    private CpProxyXiaomiComNetworkShare1 iService;

    public SyncScanNowXiaomiComNetworkShare1(CpProxyXiaomiComNetworkShare1 aProxy)
    {
        iService = aProxy;
    }

    protected void completeRequest(long aAsyncHandle)
    {
        iService.endScanNow(aAsyncHandle);
    }

}
