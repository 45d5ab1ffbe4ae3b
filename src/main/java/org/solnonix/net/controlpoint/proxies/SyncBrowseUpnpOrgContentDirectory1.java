/*
 * Adapts the content directory proxy's Browse action to SyncProxyAction: completeRequest ends the
 * request with its handle and copies the result text and its three counts into fields, which the
 * getters return unchanged.
 */
package org.solnonix.net.controlpoint.proxies;

import org.solnonix.net.controlpoint.SyncProxyAction;

/**
 * Blocking wrapper for the proxy's Browse action; getters return 0 or null until it completes.
 */
class SyncBrowseUpnpOrgContentDirectory1 extends SyncProxyAction
{
    private CpProxyUpnpOrgContentDirectory1 iService;
    private String iResult;
    private long iNumberReturned;
    private long iTotalMatches;
    private long iUpdateID;

    public SyncBrowseUpnpOrgContentDirectory1(CpProxyUpnpOrgContentDirectory1 aProxy)
    {
        iService = aProxy;
    }

    protected void completeRequest(long aAsyncHandle)
    {
        // One end call per completion; every field comes from that same result, so another
        // completion would overwrite all four.
        CpProxyUpnpOrgContentDirectory1.Browse result = iService.endBrowse(aAsyncHandle);
        iResult = result.getResult();
        iNumberReturned = result.getNumberReturned();
        iTotalMatches = result.getTotalMatches();
        iUpdateID = result.getUpdateID();
    }

    public String getResult() {
        return iResult;
    }

    public long getNumberReturned() {
        return iNumberReturned;
    }

    public long getTotalMatches() {
        return iTotalMatches;
    }

    public long getUpdateID() {
        return iUpdateID;
    }
}
