/*
 * Wraps the queue proxy's RemoveAll action: completeRequest ends the request with endRemoveAll and
 * keeps the returned long for getNewUpdateID.
 */
package org.solnonix.net.controlpoint.proxies;

import org.solnonix.net.controlpoint.SyncProxyAction;

class SyncRemoveAllXiaomiComQueue1 extends SyncProxyAction {
    private CpProxyXiaomiComQueue1 iService;
    private long iNewUpdateID;

    public SyncRemoveAllXiaomiComQueue1(CpProxyXiaomiComQueue1 aProxy) {
        iService = aProxy;
    }

    @Override
    protected void completeRequest(long aAsyncHandle) {
        iNewUpdateID = iService.endRemoveAll(aAsyncHandle);
    }

    /**
     * Reads 0 until completeRequest has stored the reply.
     */
    public long getNewUpdateID() {
        return iNewUpdateID;
    }
}
