/*
 * Wraps the proxy's ListAlarms action, whose reply holds two strings. completeRequest ends the
 * request once and copies the alarm list and its version into fields for their getters.
 */
package org.solnonix.net.controlpoint.proxies;

import org.solnonix.net.controlpoint.SyncProxyAction;

class SyncListAlarmsXiaomiComAlarmClock1 extends SyncProxyAction {
    private CpProxyXiaomiComAlarmClock1 iService;
    private String iCurrentAlarmList;
    private String iCurrentAlarmListVersion;

    public SyncListAlarmsXiaomiComAlarmClock1(CpProxyXiaomiComAlarmClock1 aProxy) {
        iService = aProxy;
    }

    @Override
    protected void completeRequest(long aAsyncHandle) {
        // Unpacking one outputs object ties the list to the version string from the same reply.
        CpProxyXiaomiComAlarmClock1.ListAlarms outputs = iService.endListAlarms(aAsyncHandle);
        iCurrentAlarmList = outputs.getCurrentAlarmList();
        iCurrentAlarmListVersion = outputs.getCurrentAlarmListVersion();
    }

    /**
     * Returns null until completeRequest has run; the version getter does the same.
     */
    public String getCurrentAlarmList() {
        return iCurrentAlarmList;
    }

    public String getCurrentAlarmListVersion() {
        return iCurrentAlarmListVersion;
    }
}
