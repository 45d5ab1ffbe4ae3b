/*
 * Wraps the favorites proxy's IsFavorite action: completeRequest ends the request with
 * endIsFavorite and keeps the boolean answer for getFavorite.
 */
package org.solnonix.net.controlpoint.proxies;

import org.solnonix.net.controlpoint.SyncProxyAction;

class SyncIsFavoriteXiaomiComFavorites1 extends SyncProxyAction {
    private CpProxyXiaomiComFavorites1 iService;
    private boolean iFavorite;

    public SyncIsFavoriteXiaomiComFavorites1(CpProxyXiaomiComFavorites1 aProxy) {
        iService = aProxy;
    }

    @Override
    protected void completeRequest(long aAsyncHandle) {
        iFavorite = iService.endIsFavorite(aAsyncHandle);
    }

    /**
     * Reads false until completeRequest has run, which looks the same as a negative answer.
     */
    public boolean getFavorite() {
        return iFavorite;
    }
}
