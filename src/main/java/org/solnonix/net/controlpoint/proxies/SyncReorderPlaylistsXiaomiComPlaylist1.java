/*
 * Blocking wrapper for reordering playlists: completeRequest passes the handle to
 * endReorderPlaylists and unpacks the length change, new length and new update ID from one result
 * object. The getters return only these stored copies, which are 0 before completion.
 */
package org.solnonix.net.controlpoint.proxies;

import org.solnonix.net.controlpoint.SyncProxyAction;

class SyncReorderPlaylistsXiaomiComPlaylist1 extends SyncProxyAction
{
    private CpProxyXiaomiComPlaylist1 iService;
    private int iLengthChange;
    private long iNewLength;
    private long iNewUpdateID;

    public SyncReorderPlaylistsXiaomiComPlaylist1(CpProxyXiaomiComPlaylist1 aProxy)
    {
        iService = aProxy;
    }

    protected void completeRequest(long aAsyncHandle)
    {
        // All three fields come from this single result, so an exception here leaves every one of
        // them unchanged.
        CpProxyXiaomiComPlaylist1.ReorderPlaylists result = iService.endReorderPlaylists(aAsyncHandle);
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
