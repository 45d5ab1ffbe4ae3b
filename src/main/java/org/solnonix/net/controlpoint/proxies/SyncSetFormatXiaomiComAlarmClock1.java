/*
 * Blocking wrapper for setting the clock format: completeRequest only finishes the call through
 * endSetFormat with the given handle, and nothing is stored.
 */
package org.solnonix.net.controlpoint.proxies;

import org.solnonix.net.controlpoint.SyncProxyAction;

class SyncSetFormatXiaomiComAlarmClock1 extends SyncProxyAction
{
    private CpProxyXiaomiComAlarmClock1 iService;

    public SyncSetFormatXiaomiComAlarmClock1(CpProxyXiaomiComAlarmClock1 aProxy)
    {
        iService = aProxy;
    }

    protected void completeRequest(long aAsyncHandle)
    {
        iService.endSetFormat(aAsyncHandle);
    }

}
