/*
 * Wraps the playlist proxy's Create action, whose reply carries four values. completeRequest ends
 * the request once and copies each value into its own field, which one getter per value then
 * returns.
 */
package org.solnonix.net.controlpoint.proxies;

import org.solnonix.net.controlpoint.SyncProxyAction;

class SyncCreateXiaomiComPlaylist1 extends SyncProxyAction {
    private CpProxyXiaomiComPlaylist1 iService;
    private long iNumTracksAdded;
    private long iNewLength;
    private String iAssignedObjectID;
    private long iNewUpdateID;

    public SyncCreateXiaomiComPlaylist1(CpProxyXiaomiComPlaylist1 aProxy) {
        iService = aProxy;
    }

    @Override
    protected void completeRequest(long aAsyncHandle) {
        // endCreate is called once for the handle, and the whole outputs object is unpacked at
        // once, so all four getters reflect the same reply.
        CpProxyXiaomiComPlaylist1.Create outputs = iService.endCreate(aAsyncHandle);
        iNumTracksAdded = outputs.getNumTracksAdded();
        iNewLength = outputs.getNewLength();
        iAssignedObjectID = outputs.getAssignedObjectID();
        iNewUpdateID = outputs.getNewUpdateID();
    }

    /**
     * Like the other getters, this reads the field default (0 or null) until completeRequest has
     * run.
     */
    public long getNumTracksAdded() {
        return iNumTracksAdded;
    }

    public long getNewLength() {
        return iNewLength;
    }

    public String getAssignedObjectID() {
        return iAssignedObjectID;
    }

    public long getNewUpdateID() {
        return iNewUpdateID;
    }
}
