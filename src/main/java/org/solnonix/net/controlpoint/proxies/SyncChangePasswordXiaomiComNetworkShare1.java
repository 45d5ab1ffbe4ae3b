/*
 * Wraps the proxy's ChangePassword action for a blocking caller: completeRequest ends the request
 * through endChangePassword and stores the returned flag for getSuccess.
 */
package org.solnonix.net.controlpoint.proxies;

import org.solnonix.net.controlpoint.SyncProxyAction;

class SyncChangePasswordXiaomiComNetworkShare1 extends SyncProxyAction {
    private CpProxyXiaomiComNetworkShare1 iService;
    private boolean iSuccess;

    public SyncChangePasswordXiaomiComNetworkShare1(CpProxyXiaomiComNetworkShare1 aProxy) {
        iService = aProxy;
    }

    @Override
    protected void completeRequest(long aAsyncHandle) {
        iSuccess = iService.endChangePassword(aAsyncHandle);
    }

    /**
     * Reads false, the field's default, until completeRequest has run.
     */
    public boolean getSuccess() {
        return iSuccess;
    }
}
