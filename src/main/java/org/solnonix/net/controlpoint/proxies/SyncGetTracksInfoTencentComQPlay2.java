/*
 * Wraps the proxy's GetTracksInfo action: completeRequest ends the request with endGetTracksInfo
 * and keeps the returned string for getTracksMetaData.
 */
package org.solnonix.net.controlpoint.proxies;

import org.solnonix.net.controlpoint.SyncProxyAction;

class SyncGetTracksInfoTencentComQPlay2 extends SyncProxyAction {
    private CpProxyTencentComQPlay2 iService;
    private String iTracksMetaData;

    public SyncGetTracksInfoTencentComQPlay2(CpProxyTencentComQPlay2 aProxy) {
        iService = aProxy;
    }

    @Override
    protected void completeRequest(long aAsyncHandle) {
        iTracksMetaData = iService.endGetTracksInfo(aAsyncHandle);
    }

    /**
     * Returns the metadata string as received, or null before completion.
     */
    public String getTracksMetaData() {
        return iTracksMetaData;
    }
}
