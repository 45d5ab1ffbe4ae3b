/*
 * Wraps the proxy's RemoveTracks action: completeRequest ends the request with endRemoveTracks and
 * keeps the reply for getNumberOfSuccess.
 */
package org.solnonix.net.controlpoint.proxies;

import org.solnonix.net.controlpoint.SyncProxyAction;

class SyncRemoveTracksTencentComQPlay2 extends SyncProxyAction {
    private CpProxyTencentComQPlay2 iService;
    private String iNumberOfSuccess;

    public SyncRemoveTracksTencentComQPlay2(CpProxyTencentComQPlay2 aProxy) {
        iService = aProxy;
    }

    @Override
    protected void completeRequest(long aAsyncHandle) {
        iNumberOfSuccess = iService.endRemoveTracks(aAsyncHandle);
    }

    /**
     * The count is held as a String, so callers must parse it; null before completion.
     */
    public String getNumberOfSuccess() {
        return iNumberOfSuccess;
    }
}
