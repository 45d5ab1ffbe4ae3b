/*
 * Wraps the proxy's GetTimeZoneRule action: completeRequest ends the request with
 * endGetTimeZoneRule and keeps the returned string for getTimeZone.
 */
package org.solnonix.net.controlpoint.proxies;

import org.solnonix.net.controlpoint.SyncProxyAction;

class SyncGetTimeZoneRuleXiaomiComAlarmClock1 extends SyncProxyAction {
    private CpProxyXiaomiComAlarmClock1 iService;
    private String iTimeZone;

    public SyncGetTimeZoneRuleXiaomiComAlarmClock1(CpProxyXiaomiComAlarmClock1 aProxy) {
        iService = aProxy;
    }

    @Override
    protected void completeRequest(long aAsyncHandle) {
        iTimeZone = iService.endGetTimeZoneRule(aAsyncHandle);
    }

    /**
     * Returns null until completeRequest has stored a result.
     */
    public String getTimeZone() {
        return iTimeZone;
    }
}
