/*
 * Wraps the proxy's QPlayAuth action, whose reply holds three strings. completeRequest ends the
 * request once and copies Code, MID and DID into fields, each with its own getter.
 */
package org.solnonix.net.controlpoint.proxies;

import org.solnonix.net.controlpoint.SyncProxyAction;

class SyncQPlayAuthTencentComQPlay2 extends SyncProxyAction {
    private CpProxyTencentComQPlay2 iService;
    private String iCode;
    private String iMID;
    private String iDID;

    public SyncQPlayAuthTencentComQPlay2(CpProxyTencentComQPlay2 aProxy) {
        iService = aProxy;
    }

    @Override
    protected void completeRequest(long aAsyncHandle) {
        // One end call supplies all three strings, so they belong to the same reply.
        CpProxyTencentComQPlay2.QPlayAuth outputs = iService.endQPlayAuth(aAsyncHandle);
        iCode = outputs.getCode();
        iMID = outputs.getMID();
        iDID = outputs.getDID();
    }

    /**
     * Each getter here returns null until completeRequest has run.
     */
    public String getCode() {
        return iCode;
    }

    public String getMID() {
        return iMID;
    }

    public String getDID() {
        return iDID;
    }
}
