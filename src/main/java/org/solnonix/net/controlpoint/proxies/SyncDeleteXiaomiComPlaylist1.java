/*
 * Wraps the playlist proxy's Delete action, which returns nothing: completeRequest only ends the
 * request for the given handle.
 */
package org.solnonix.net.controlpoint.proxies;

import org.solnonix.net.controlpoint.SyncProxyAction;

class SyncDeleteXiaomiComPlaylist1 extends SyncProxyAction {
    private CpProxyXiaomiComPlaylist1 iService;

    public SyncDeleteXiaomiComPlaylist1(CpProxyXiaomiComPlaylist1 aProxy) {
        iService = aProxy;
    }

    @Override
    protected void completeRequest(long aAsyncHandle) {
        // The end call's result, if any, is not kept, so this class has no getters.
        iService.endDelete(aAsyncHandle);
    }
}
