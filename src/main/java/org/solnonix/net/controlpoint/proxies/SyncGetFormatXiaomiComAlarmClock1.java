/*
 * Wraps the proxy's GetFormat action, whose reply holds two strings. completeRequest ends the
 * request once and copies both strings into fields for their two getters.
 */
package org.solnonix.net.controlpoint.proxies;

import org.solnonix.net.controlpoint.SyncProxyAction;

class SyncGetFormatXiaomiComAlarmClock1 extends SyncProxyAction {
    private CpProxyXiaomiComAlarmClock1 iService;
    private String iCurrentTimeFormat;
    private String iCurrentDateFormat;

    public SyncGetFormatXiaomiComAlarmClock1(CpProxyXiaomiComAlarmClock1 aProxy) {
        iService = aProxy;
    }

    @Override
    protected void completeRequest(long aAsyncHandle) {
        // One endGetFormat call yields both values, so the time and date formats always come from
        // the same reply.
        CpProxyXiaomiComAlarmClock1.GetFormat outputs = iService.endGetFormat(aAsyncHandle);
        iCurrentTimeFormat = outputs.getCurrentTimeFormat();
        iCurrentDateFormat = outputs.getCurrentDateFormat();
    }

    /**
     * Returns null until completeRequest has run.
     */
    public String getCurrentTimeFormat() {
        return iCurrentTimeFormat;
    }

    public String getCurrentDateFormat() {
        return iCurrentDateFormat;
    }
}
