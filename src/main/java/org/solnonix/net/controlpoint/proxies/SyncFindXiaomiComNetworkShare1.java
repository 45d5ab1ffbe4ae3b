/*
 * Wraps the proxy's Find action: completeRequest ends the request through endFind and keeps the
 * single returned string for getHosts.
 */
package org.solnonix.net.controlpoint.proxies;

import org.solnonix.net.controlpoint.SyncProxyAction;

class SyncFindXiaomiComNetworkShare1 extends SyncProxyAction {
    private CpProxyXiaomiComNetworkShare1 iService;
    private String iHosts;

    public SyncFindXiaomiComNetworkShare1(CpProxyXiaomiComNetworkShare1 aProxy) {
        iService = aProxy;
    }

    @Override
    protected void completeRequest(long aAsyncHandle) {
        iHosts = iService.endFind(aAsyncHandle);
    }

    /**
     * Returns the string as endFind gave it, or null before completion.
     */
    public String getHosts() {
        return iHosts;
    }
}
