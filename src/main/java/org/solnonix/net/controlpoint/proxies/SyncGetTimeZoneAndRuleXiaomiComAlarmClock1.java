/*
 * Wraps the proxy's GetTimeZoneAndRule action, whose reply holds an int index, a boolean and a
 * string. completeRequest ends the request once and copies the three values into fields for their
 * getters.
 */
package org.solnonix.net.controlpoint.proxies;

import org.solnonix.net.controlpoint.SyncProxyAction;

class SyncGetTimeZoneAndRuleXiaomiComAlarmClock1 extends SyncProxyAction {
    private CpProxyXiaomiComAlarmClock1 iService;
    private int iTimeZoneIndex;
    private boolean iAutoAdjustDst;
    private String iCurrentTimeZone;

    public SyncGetTimeZoneAndRuleXiaomiComAlarmClock1(CpProxyXiaomiComAlarmClock1 aProxy) {
        iService = aProxy;
    }

    @Override
    protected void completeRequest(long aAsyncHandle) {
        // A single endGetTimeZoneAndRule call supplies all three values, so index, DST flag and
        // zone string match one reply.
        CpProxyXiaomiComAlarmClock1.GetTimeZoneAndRule outputs = iService.endGetTimeZoneAndRule(aAsyncHandle);
        iTimeZoneIndex = outputs.getTimeZoneIndex();
        iAutoAdjustDst = outputs.getAutoAdjustDst();
        iCurrentTimeZone = outputs.getCurrentTimeZone();
    }

    /**
     * Reads 0 until completeRequest has run; the other getters read false and null.
     */
    public int getTimeZoneIndex() {
        return iTimeZoneIndex;
    }

    public boolean getAutoAdjustDst() {
        return iAutoAdjustDst;
    }

    public String getCurrentTimeZone() {
        return iCurrentTimeZone;
    }
}
