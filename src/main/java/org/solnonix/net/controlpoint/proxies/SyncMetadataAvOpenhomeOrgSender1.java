/*
 * Wraps the sender proxy's Metadata action: completeRequest ends the request through endMetadata
 * and stores the returned string for getValue.
 */
package org.solnonix.net.controlpoint.proxies;

import org.solnonix.net.controlpoint.SyncProxyAction;

class SyncMetadataAvOpenhomeOrgSender1 extends SyncProxyAction {
    private CpProxyAvOpenhomeOrgSender1 iService;
    private String iValue;

    public SyncMetadataAvOpenhomeOrgSender1(CpProxyAvOpenhomeOrgSender1 aProxy) {
        iService = aProxy;
    }

    @Override
    protected void completeRequest(long aAsyncHandle) {
        iValue = iService.endMetadata(aAsyncHandle);
    }

    /**
     * Returns null until completeRequest has run.
     */
    public String getValue() {
        return iValue;
    }
}
