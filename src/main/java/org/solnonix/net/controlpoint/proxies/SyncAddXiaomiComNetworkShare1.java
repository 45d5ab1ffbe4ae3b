/*
 * Wraps the proxy's Add action for a blocking caller: completeRequest hands the async handle to
 * endAdd and keeps the returned flag for getSuccess.
 */
package org.solnonix.net.controlpoint.proxies;

import org.solnonix.net.controlpoint.SyncProxyAction;

class SyncAddXiaomiComNetworkShare1 extends SyncProxyAction {
    private CpProxyXiaomiComNetworkShare1 iService;
    private boolean iSuccess;

    public SyncAddXiaomiComNetworkShare1(CpProxyXiaomiComNetworkShare1 aProxy) {
        iService = aProxy;
    }

    @Override
    protected void completeRequest(long aAsyncHandle) {
        iSuccess = iService.endAdd(aAsyncHandle);
    }

    /**
     * Reads false, the field's default, until completeRequest has run.
     */
    public boolean getSuccess() {
        return iSuccess;
    }
}
