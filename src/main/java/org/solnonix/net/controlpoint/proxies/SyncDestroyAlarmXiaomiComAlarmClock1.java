/*
 * Wraps the proxy's DestroyAlarm action, which returns nothing: completeRequest only ends the
 * request for its async handle.
 */
package org.solnonix.net.controlpoint.proxies;

import org.solnonix.net.controlpoint.SyncProxyAction;

class SyncDestroyAlarmXiaomiComAlarmClock1 extends SyncProxyAction {
    private CpProxyXiaomiComAlarmClock1 iService;

    public SyncDestroyAlarmXiaomiComAlarmClock1(CpProxyXiaomiComAlarmClock1 aProxy) {
        iService = aProxy;
    }

    @Override
    protected void completeRequest(long aAsyncHandle) {
        // No reply is stored, so this class exposes no getter.
        iService.endDestroyAlarm(aAsyncHandle);
    }
}
