/*
 * Blocking wrapper for setting the current time: completeRequest only finishes the call through
 * endSetTimeNow with the given handle, and nothing is stored.
 */
package org.solnonix.net.controlpoint.proxies;

import org.solnonix.net.controlpoint.SyncProxyAction;

class SyncSetTimeNowXiaomiComAlarmClock1 extends SyncProxyAction
{
    private CpProxyXiaomiComAlarmClock1 iService;

    public SyncSetTimeNowXiaomiComAlarmClock1(CpProxyXiaomiComAlarmClock1 aProxy)
    {
        iService = aProxy;
    }

    protected void completeRequest(long aAsyncHandle)
    {
        iService.endSetTimeNow(aAsyncHandle);
    }

}
