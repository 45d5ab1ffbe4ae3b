/*
 * Wraps the proxy's GetTimeServer action: completeRequest ends the request with endGetTimeServer
 * and keeps the returned string for getCurrentTimeServer.
 */
package org.solnonix.net.controlpoint.proxies;

import org.solnonix.net.controlpoint.SyncProxyAction;

class SyncGetTimeServerXiaomiComAlarmClock1 extends SyncProxyAction {
    private CpProxyXiaomiComAlarmClock1 iService;
    private String iCurrentTimeServer;

    public SyncGetTimeServerXiaomiComAlarmClock1(CpProxyXiaomiComAlarmClock1 aProxy) {
        iService = aProxy;
    }

    @Override
    protected void completeRequest(long aAsyncHandle) {
        iCurrentTimeServer = iService.endGetTimeServer(aAsyncHandle);
    }

    /**
     * Returns null until completeRequest has run.
     */
    public String getCurrentTimeServer() {
        return iCurrentTimeServer;
    }
}
