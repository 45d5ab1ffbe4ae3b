/*
 * Wraps the proxy's GetTimeNow action, whose reply carries three strings and one long.
 * completeRequest ends the request once and copies all four values into fields, each returned by
 * its own getter.
 */
package org.solnonix.net.controlpoint.proxies;

import org.solnonix.net.controlpoint.SyncProxyAction;

class SyncGetTimeNowXiaomiComAlarmClock1 extends SyncProxyAction {
    private CpProxyXiaomiComAlarmClock1 iService;
    private String iCurrentUTCTime;
    private String iCurrentLocalTime;
    private String iCurrentTimeZone;
    private long iCurrentTimeGeneration;

    public SyncGetTimeNowXiaomiComAlarmClock1(CpProxyXiaomiComAlarmClock1 aProxy) {
        iService = aProxy;
    }

    @Override
    protected void completeRequest(long aAsyncHandle) {
        // Ending the request once and unpacking the whole outputs object keeps the UTC time, local
        // time, zone and generation from a single reply.
        CpProxyXiaomiComAlarmClock1.GetTimeNow outputs = iService.endGetTimeNow(aAsyncHandle);
        iCurrentUTCTime = outputs.getCurrentUTCTime();
        iCurrentLocalTime = outputs.getCurrentLocalTime();
        iCurrentTimeZone = outputs.getCurrentTimeZone();
        // The generation is the only numeric output; the times and zone stay strings.
        iCurrentTimeGeneration = outputs.getCurrentTimeGeneration();
    }

    /**
     * Each getter here reads null, or 0 for the generation, until completeRequest has run.
     */
    public String getCurrentUTCTime() {
        return iCurrentUTCTime;
    }

    public String getCurrentLocalTime() {
        return iCurrentLocalTime;
    }

    public String getCurrentTimeZone() {
        return iCurrentTimeZone;
    }

    public long getCurrentTimeGeneration() {
        return iCurrentTimeGeneration;
    }
}
