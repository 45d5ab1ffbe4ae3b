/*
 * Wraps the sender proxy's PresentationUrl action: completeRequest ends the request through
 * endPresentationUrl and stores the returned string for getValue.
 */
package org.solnonix.net.controlpoint.proxies;

import org.solnonix.net.controlpoint.SyncProxyAction;

class SyncPresentationUrlAvOpenhomeOrgSender1 extends SyncProxyAction {
    private CpProxyAvOpenhomeOrgSender1 iService;
    private String iValue;

    public SyncPresentationUrlAvOpenhomeOrgSender1(CpProxyAvOpenhomeOrgSender1 aProxy) {
        iService = aProxy;
    }

    @Override
    protected void completeRequest(long aAsyncHandle) {
        iValue = iService.endPresentationUrl(aAsyncHandle);
    }

    /**
     * Returns null until completeRequest has stored the reply.
     */
    public String getValue() {
        return iValue;
    }
}
