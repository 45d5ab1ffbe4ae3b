/*
 * Wraps the proxy's GetMaxTracks action: completeRequest ends the request with endGetMaxTracks and
 * keeps the reply for getMaxTracks.
 */
package org.solnonix.net.controlpoint.proxies;

import org.solnonix.net.controlpoint.SyncProxyAction;

class SyncGetMaxTracksTencentComQPlay2 extends SyncProxyAction {
    private CpProxyTencentComQPlay2 iService;
    private String iMaxTracks;

    public SyncGetMaxTracksTencentComQPlay2(CpProxyTencentComQPlay2 aProxy) {
        iService = aProxy;
    }

    @Override
    protected void completeRequest(long aAsyncHandle) {
        iMaxTracks = iService.endGetMaxTracks(aAsyncHandle);
    }

    /**
     * The count is held as a String, so callers must parse it themselves.
     */
    public String getMaxTracks() {
        return iMaxTracks;
    }
}
