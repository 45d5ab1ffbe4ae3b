/*
 * Blocking wrapper for stopping a radio scan: completeRequest finishes the call through
 * endStopScan and stores the returned channel-list string, which getChannelList reports and which
 * is null before completion.
 */
package org.solnonix.net.controlpoint.proxies;

import org.solnonix.net.controlpoint.SyncProxyAction;

class SyncStopScanXiaomiComRadio1 extends SyncProxyAction
{
    private CpProxyXiaomiComRadio1 iService;
    private String iChannelList;

    public SyncStopScanXiaomiComRadio1(CpProxyXiaomiComRadio1 aProxy)
    {
        iService = aProxy;
    }

    protected void completeRequest(long aAsyncHandle)
    {
        iChannelList = iService.endStopScan(aAsyncHandle);
    }

    public String getChannelList() {
        return iChannelList;
    }

}
