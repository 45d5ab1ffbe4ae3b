/*
 * Wraps the proxy's GetTimeZone action, whose reply holds an int index and a boolean.
 * completeRequest ends the request once and copies both into fields for their getters.
 */
package org.solnonix.net.controlpoint.proxies;

import org.solnonix.net.controlpoint.SyncProxyAction;

class SyncGetTimeZoneXiaomiComAlarmClock1 extends SyncProxyAction {
    private CpProxyXiaomiComAlarmClock1 iService;
    private int iTimeZoneIndex;
    private boolean iAutoAdjustDst;

    public SyncGetTimeZoneXiaomiComAlarmClock1(CpProxyXiaomiComAlarmClock1 aProxy) {
        iService = aProxy;
    }

    @Override
    protected void completeRequest(long aAsyncHandle) {
        // Both outputs come from this one end call, so the index and flag always match.
        CpProxyXiaomiComAlarmClock1.GetTimeZone outputs = iService.endGetTimeZone(aAsyncHandle);
        iTimeZoneIndex = outputs.getTimeZoneIndex();
        iAutoAdjustDst = outputs.getAutoAdjustDst();
    }

    /**
     * Reads 0 before completion; getAutoAdjustDst reads false.
     */
    public int getTimeZoneIndex() {
        return iTimeZoneIndex;
    }

    public boolean getAutoAdjustDst() {
        return iAutoAdjustDst;
    }
}
