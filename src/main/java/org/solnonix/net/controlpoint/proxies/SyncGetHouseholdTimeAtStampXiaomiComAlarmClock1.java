/*
 * Wraps the proxy's GetHouseholdTimeAtStamp action: completeRequest ends the request with
 * endGetHouseholdTimeAtStamp and keeps the returned string for getHouseholdUTCTime.
 */
package org.solnonix.net.controlpoint.proxies;

import org.solnonix.net.controlpoint.SyncProxyAction;

class SyncGetHouseholdTimeAtStampXiaomiComAlarmClock1 extends SyncProxyAction {
    private CpProxyXiaomiComAlarmClock1 iService;
    private String iHouseholdUTCTime;

    public SyncGetHouseholdTimeAtStampXiaomiComAlarmClock1(CpProxyXiaomiComAlarmClock1 aProxy) {
        iService = aProxy;
    }

    @Override
    protected void completeRequest(long aAsyncHandle) {
        iHouseholdUTCTime = iService.endGetHouseholdTimeAtStamp(aAsyncHandle);
    }

    /**
     * The time comes back as a string, not a parsed value; null before completion.
     */
    public String getHouseholdUTCTime() {
        return iHouseholdUTCTime;
    }
}
