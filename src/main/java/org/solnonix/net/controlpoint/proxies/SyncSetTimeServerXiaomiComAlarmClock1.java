/*
 * Blocking wrapper for setting the time server: completeRequest only finishes the call through
 * endSetTimeServer with the given handle, and nothing is stored.
 */
package org.solnonix.net.controlpoint.proxies;

import org.solnonix.net.controlpoint.SyncProxyAction;

class SyncSetTimeServerXiaomiComAlarmClock1 extends SyncProxyAction
{
    private CpProxyXiaomiComAlarmClock1 iService;

    public SyncSetTimeServerXiaomiComAlarmClock1(CpProxyXiaomiComAlarmClock1 aProxy)
    {
        iService = aProxy;
    }

    protected void completeRequest(long aAsyncHandle)
    {
        iService.endSetTimeServer(aAsyncHandle);
    }

}
