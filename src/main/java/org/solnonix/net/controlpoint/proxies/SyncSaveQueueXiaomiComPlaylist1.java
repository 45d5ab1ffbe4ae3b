/*
 * Blocking wrapper for saving the queue as a playlist: completeRequest finishes the call through
 * endSaveQueue and keeps the returned object ID string, which getAssignedObjectID reports and
 * which is null until completion.
 */
package org.solnonix.net.controlpoint.proxies;

import org.solnonix.net.controlpoint.SyncProxyAction;

class SyncSaveQueueXiaomiComPlaylist1 extends SyncProxyAction
{
    private CpProxyXiaomiComPlaylist1 iService;
    private String iAssignedObjectID;

    public SyncSaveQueueXiaomiComPlaylist1(CpProxyXiaomiComPlaylist1 aProxy)
    {
        iService = aProxy;
    }

    protected void completeRequest(long aAsyncHandle)
    {
        iAssignedObjectID = iService.endSaveQueue(aAsyncHandle);
    }

    public String getAssignedObjectID() {
        return iAssignedObjectID;
    }

}
