/*
 * Blocking wrapper for a queue reorder: completeRequest passes the handle to endReorder and copies
 * the length change, new length and new update ID from the returned object. The getters return
 * those copies, which read 0 before completion.
 */
package org.solnonix.net.controlpoint.proxies;

import org.solnonix.net.controlpoint.SyncProxyAction;

class SyncReorderXiaomiComQueue1 extends SyncProxyAction
{
    private CpProxyXiaomiComQueue1 iService;
    private int iLengthChange;
    private long iNewLength;
    private long iNewUpdateID;

    public SyncReorderXiaomiComQueue1(CpProxyXiaomiComQueue1 aProxy)
    {
        iService = aProxy;
    }

    protected void completeRequest(long aAsyncHandle)
    {
        // An exception from endReorder skips all three assignments, leaving the fields as they
        // were.
        CpProxyXiaomiComQueue1.Reorder result = iService.endReorder(aAsyncHandle);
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
