/*
 * Adapts the playlist proxy's AddURI action to SyncProxyAction: completeRequest ends the request
 * with the handle it receives and copies the three counts from the result into fields for the
 * getters.
 */
package org.solnonix.net.controlpoint.proxies;

import org.solnonix.net.controlpoint.SyncProxyAction;

/**
 * Unpacks the AddURI outputs into fields so each one can be read after the request completes.
 */
class SyncAddURIXiaomiComPlaylist1 extends SyncProxyAction {
    private CpProxyXiaomiComPlaylist1 iService;
    private long iNumTracksAdded;
    private long iNewLength;
    private long iNewUpdateID;

    public SyncAddURIXiaomiComPlaylist1(CpProxyXiaomiComPlaylist1 aProxy) {
        iService = aProxy;
    }

    @Override
    protected void completeRequest(long aAsyncHandle) {
        // All three fields are set from one result object, so after completion the getters agree
        // with a single answer.
        CpProxyXiaomiComPlaylist1.AddURI outputs = iService.endAddURI(aAsyncHandle);
        iNumTracksAdded = outputs.getNumTracksAdded();
        iNewLength = outputs.getNewLength();
        iNewUpdateID = outputs.getNewUpdateID();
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
