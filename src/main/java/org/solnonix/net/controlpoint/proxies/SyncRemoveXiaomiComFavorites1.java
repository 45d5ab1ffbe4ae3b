/*
 * Blocking wrapper for removing favorites: completeRequest passes the async handle to endRemove
 * and copies the length change, new length and new update ID from the returned object into fields.
 * The getters only report those copies, so they hold 0 until completeRequest has run.
 */
package org.solnonix.net.controlpoint.proxies;

import org.solnonix.net.controlpoint.SyncProxyAction;

class SyncRemoveXiaomiComFavorites1 extends SyncProxyAction
{
    private CpProxyXiaomiComFavorites1 iService;
    private int iLengthChange;
    private long iNewLength;
    private long iNewUpdateID;

    public SyncRemoveXiaomiComFavorites1(CpProxyXiaomiComFavorites1 aProxy)
    {
        iService = aProxy;
    }

    protected void completeRequest(long aAsyncHandle)
    {
        // If endRemove throws, none of the three fields is assigned and each getter keeps its
        // previous value.
        CpProxyXiaomiComFavorites1.Remove result = iService.endRemove(aAsyncHandle);
        iLengthChange = result.getLengthChange();
        iNewLength = result.getNewLength();
        iNewUpdateID = result.getNewUpdateID();
    }

    public int getLengthChange() {
        return iLengthChange;
    }

    public long getNewLength() {
        return iNewLength;
    }

    public long getNewUpdateID() {
        return iNewUpdateID;
    }

}
