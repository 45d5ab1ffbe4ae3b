/*
 * Wraps the sender proxy's Audio action: completeRequest passes the async handle to endAudio and
 * keeps the boolean reply for getValue.
 */
package org.solnonix.net.controlpoint.proxies;

import org.solnonix.net.controlpoint.SyncProxyAction;

class SyncAudioAvOpenhomeOrgSender1 extends SyncProxyAction {
    private CpProxyAvOpenhomeOrgSender1 iService;
    private boolean iValue;

    public SyncAudioAvOpenhomeOrgSender1(CpProxyAvOpenhomeOrgSender1 aProxy) {
        iService = aProxy;
    }

    @Override
    protected void completeRequest(long aAsyncHandle) {
        iValue = iService.endAudio(aAsyncHandle);
    }

    /**
     * Reads false until completeRequest has run.
     */
    public boolean getValue() {
        return iValue;
    }
}
