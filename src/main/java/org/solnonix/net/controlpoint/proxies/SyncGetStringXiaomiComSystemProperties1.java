/*
 * Wraps the proxy's GetString action: completeRequest ends the request through endGetString and
 * stores the returned string for getStringValue.
 */
package org.solnonix.net.controlpoint.proxies;

import org.solnonix.net.controlpoint.SyncProxyAction;

class SyncGetStringXiaomiComSystemProperties1 extends SyncProxyAction {
    private CpProxyXiaomiComSystemProperties1 iService;
    private String iStringValue;

    public SyncGetStringXiaomiComSystemProperties1(CpProxyXiaomiComSystemProperties1 aProxy) {
        iService = aProxy;
    }

    @Override
    protected void completeRequest(long aAsyncHandle) {
        iStringValue = iService.endGetString(aAsyncHandle);
    }

    /**
     * Returns null until completeRequest has stored the reply.
     */
    public String getStringValue() {
        return iStringValue;
    }
}
