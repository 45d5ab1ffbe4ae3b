/*
 * Wraps the proxy's GetTracksCount action: completeRequest ends the request with endGetTracksCount
 * and keeps the reply for getNrTracks.
 */
package org.solnonix.net.controlpoint.proxies;

import org.solnonix.net.controlpoint.SyncProxyAction;

class SyncGetTracksCountTencentComQPlay2 extends SyncProxyAction {
    private CpProxyTencentComQPlay2 iService;
    private String iNrTracks;

    public SyncGetTracksCountTencentComQPlay2(CpProxyTencentComQPlay2 aProxy) {
        iService = aProxy;
    }

    @Override
    protected void completeRequest(long aAsyncHandle) {
        iNrTracks = iService.endGetTracksCount(aAsyncHandle);
    }

    /**
     * The count is kept as a String; callers parse it if they need a number.
     */
    public String getNrTracks() {
        return iNrTracks;
    }
}
