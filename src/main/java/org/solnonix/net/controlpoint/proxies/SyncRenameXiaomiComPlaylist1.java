/*
 * Blocking wrapper for a playlist rename: completeRequest finishes the call through endRename and
 * stores the update ID it returns, and getNewUpdateID reports that value, or 0 before completion.
 */
package org.solnonix.net.controlpoint.proxies;

import org.solnonix.net.controlpoint.SyncProxyAction;

class SyncRenameXiaomiComPlaylist1 extends SyncProxyAction
{
    private CpProxyXiaomiComPlaylist1 iService;
    private long iNewUpdateID;

    public SyncRenameXiaomiComPlaylist1(CpProxyXiaomiComPlaylist1 aProxy)
    {
        iService = aProxy;
    }

    protected void completeRequest(long aAsyncHandle)
    {
        iNewUpdateID = iService.endRename(aAsyncHandle);
    }

    public long getNewUpdateID() {
        return iNewUpdateID;
    }

}
