/*
 * Wraps the proxy's CreateAlarm action: completeRequest ends the request with endCreateAlarm and
 * keeps the returned long for getAssignedID.
 */
package org.solnonix.net.controlpoint.proxies;

import org.solnonix.net.controlpoint.SyncProxyAction;

class SyncCreateAlarmXiaomiComAlarmClock1 extends SyncProxyAction {
    private CpProxyXiaomiComAlarmClock1 iService;
    private long iAssignedID;

    public SyncCreateAlarmXiaomiComAlarmClock1(CpProxyXiaomiComAlarmClock1 aProxy) {
        iService = aProxy;
    }

    @Override
    protected void completeRequest(long aAsyncHandle) {
        iAssignedID = iService.endCreateAlarm(aAsyncHandle);
    }

    /**
     * Reads 0 until completeRequest has stored the reply.
     */
    public long getAssignedID() {
        return iAssignedID;
    }
}
