/*
 * Wraps the proxy's GetPropertyUpdates action: completeRequest ends the request through
 * endGetPropertyUpdates and keeps the returned string for getUpdates.
 */
package org.solnonix.net.controlpoint.proxies;

import org.solnonix.net.controlpoint.SyncProxyAction;

class SyncGetPropertyUpdatesOpenhomeOrgSubscriptionLongPoll1 extends SyncProxyAction {
    private CpProxyOpenhomeOrgSubscriptionLongPoll1 iService;
    private String iUpdates;

    public SyncGetPropertyUpdatesOpenhomeOrgSubscriptionLongPoll1(CpProxyOpenhomeOrgSubscriptionLongPoll1 aProxy) {
        iService = aProxy;
    }

    @Override
    protected void completeRequest(long aAsyncHandle) {
        iUpdates = iService.endGetPropertyUpdates(aAsyncHandle);
    }

    /**
     * Returns the raw update string as received, or null if completeRequest has not run.
     */
    public String getUpdates() {
        return iUpdates;
    }
}
