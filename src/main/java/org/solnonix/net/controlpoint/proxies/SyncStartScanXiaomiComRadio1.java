/*
 * Blocking wrapper for starting a radio scan: completeRequest finishes the call through
 * endStartScan and stores the returned channel-list string, which getChannelList reports and which
 * is null until completion.
 */
package org.solnonix.net.controlpoint.proxies;

import org.solnonix.net.controlpoint.SyncProxyAction;

class SyncStartScanXiaomiComRadio1 extends SyncProxyAction
{
    private CpProxyXiaomiComRadio1 iService;
    private String iChannelList;

    public SyncStartScanXiaomiComRadio1(CpProxyXiaomiComRadio1 aProxy)
    {
        iService = aProxy;
    }

    protected void completeRequest(long aAsyncHandle)
    {
        iChannelList = iService.endStartScan(aAsyncHandle);
    }

    public String getChannelList() {
        return iChannelList;
    }

}
