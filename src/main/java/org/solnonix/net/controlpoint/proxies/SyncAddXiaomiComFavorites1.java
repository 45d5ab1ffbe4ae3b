/*
 * Adapts the favorites proxy's Add action to SyncProxyAction: completeRequest ends the request
 * with its handle and keeps the added track count, new length and new update id for the getters.
 */
package org.solnonix.net.controlpoint.proxies;

import org.solnonix.net.controlpoint.SyncProxyAction;

/**
 * Blocking wrapper for the proxy's Add action; getters return 0 until completeRequest runs.
 */
class SyncAddXiaomiComFavorites1 extends SyncProxyAction
{
    private CpProxyXiaomiComFavorites1 iService;
    private long iNumTracksAdded;
    private long iNewLength;
    private long iNewUpdateID;

    public SyncAddXiaomiComFavorites1(CpProxyXiaomiComFavorites1 aProxy)
    {
        iService = aProxy;
    }

    protected void completeRequest(long aAsyncHandle)
    {
        // The handle is ended on the proxy passed to the constructor, and the three outputs are
        // copied before returning.
        CpProxyXiaomiComFavorites1.Add result = iService.endAdd(aAsyncHandle);
        iNumTracksAdded = result.getNumTracksAdded();
        iNewLength = result.getNewLength();
        iNewUpdateID = result.getNewUpdateID();
    }

    public long getNumTracksAdded() {
        return iNumTracksAdded;
    }

    public long getNewLength() {
        return iNewLength;
    }

    public long getNewUpdateID() {
        return iNewUpdateID;
    }
}
