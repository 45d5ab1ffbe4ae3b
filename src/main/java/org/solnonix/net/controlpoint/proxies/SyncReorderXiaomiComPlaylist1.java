/*
 * Blocking wrapper for a playlist reorder: completeRequest passes the handle to endReorder and
 * copies the length change, new length and new update ID out of the returned object. Each getter
 * returns its stored copy, which is 0 until completion.
 */
package org.solnonix.net.controlpoint.proxies;

import org.solnonix.net.controlpoint.SyncProxyAction;

class SyncReorderXiaomiComPlaylist1 extends SyncProxyAction
{
    private CpProxyXiaomiComPlaylist1 iService;
    private int iLengthChange;
    private long iNewLength;
    private long iNewUpdateID;

    public SyncReorderXiaomiComPlaylist1(CpProxyXiaomiComPlaylist1 aProxy)
    {
        iService = aProxy;
    }

    protected void completeRequest(long aAsyncHandle)
    {
        // If endReorder throws, no field below is assigned, so earlier values remain.
        CpProxyXiaomiComPlaylist1.Reorder result = iService.endReorder(aAsyncHandle);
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
