/*
 * Wraps the proxy's InsertTracks action: completeRequest ends the request with endInsertTracks and
 * keeps the reply for getNumberOfSuccess.
 */
package org.solnonix.net.controlpoint.proxies;

import org.solnonix.net.controlpoint.SyncProxyAction;

class SyncInsertTracksTencentComQPlay2 extends SyncProxyAction {
    private CpProxyTencentComQPlay2 iService;
    private String iNumberOfSuccess;

    public SyncInsertTracksTencentComQPlay2(CpProxyTencentComQPlay2 aProxy) {
        iService = aProxy;
    }

    @Override
    protected void completeRequest(long aAsyncHandle) {
        iNumberOfSuccess = iService.endInsertTracks(aAsyncHandle);
    }

    /**
     * The success count is held as a String, not a number; null before completion.
     */
    public String getNumberOfSuccess() {
        return iNumberOfSuccess;
    }
}
