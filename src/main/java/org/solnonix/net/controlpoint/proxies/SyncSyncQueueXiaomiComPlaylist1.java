/*
 * Blocking wrapper for syncing the queue to a playlist: completeRequest finishes the call through
 * endSyncQueue and keeps the returned playlist update ID, which getNewPlaylistUpdateID reports and
 * which is 0 until completion.
 */
package org.solnonix.net.controlpoint.proxies;

import org.solnonix.net.controlpoint.SyncProxyAction;

class SyncSyncQueueXiaomiComPlaylist1 extends SyncProxyAction
{
    private CpProxyXiaomiComPlaylist1 iService;
    private long iNewPlaylistUpdateID;

    public SyncSyncQueueXiaomiComPlaylist1(CpProxyXiaomiComPlaylist1 aProxy)
    {
        iService = aProxy;
    }

    protected void completeRequest(long aAsyncHandle)
    {
        iNewPlaylistUpdateID = iService.endSyncQueue(aAsyncHandle);
    }

    public long getNewPlaylistUpdateID() {
        return iNewPlaylistUpdateID;
    }

}
