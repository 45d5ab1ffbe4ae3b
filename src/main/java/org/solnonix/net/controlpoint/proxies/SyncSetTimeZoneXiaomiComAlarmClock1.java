/*
 * Blocking wrapper for setting the time zone: completeRequest only finishes the call through
 * endSetTimeZone with the given handle, and nothing is stored.
 */
package org.solnonix.net.controlpoint.proxies;

import org.solnonix.net.controlpoint.SyncProxyAction;

class SyncSetTimeZoneXiaomiComAlarmClock1 extends SyncProxyAction
{
    private CpProxyXiaomiComAlarmClock1 iService;

    public SyncSetTimeZoneXiaomiComAlarmClock1(CpProxyXiaomiComAlarmClock1 aProxy)
    {
        iService = aProxy;
    }

    protected void completeRequest(long aAsyncHandle)
    {
        iService.endSetTimeZone(aAsyncHandle);
    }

}
