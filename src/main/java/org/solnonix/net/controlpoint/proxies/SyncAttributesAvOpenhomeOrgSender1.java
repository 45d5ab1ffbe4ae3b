/*
 * Wraps the sender proxy's Attributes action: completeRequest ends the request through
 * endAttributes and stores the returned string for getValue.
 */
package org.solnonix.net.controlpoint.proxies;

import org.solnonix.net.controlpoint.SyncProxyAction;

class SyncAttributesAvOpenhomeOrgSender1 extends SyncProxyAction {
    private CpProxyAvOpenhomeOrgSender1 iService;
    private String iValue;

    public SyncAttributesAvOpenhomeOrgSender1(CpProxyAvOpenhomeOrgSender1 aProxy) {
        iService = aProxy;
    }

    @Override
    protected void completeRequest(long aAsyncHandle) {
        iValue = iService.endAttributes(aAsyncHandle);
    }

    /**
     * Returns null until completeRequest has stored a result.
     */
    public String getValue() {
        return iValue;
    }
}
