/*
 * Adapts the AVTransport proxy's GetPositionInfo action to SyncProxyAction: completeRequest ends
 * the request with its handle and copies the track number, its duration, metadata and URI, two
 * time strings and two counters into fields for the getters.
 */
package org.solnonix.net.controlpoint.proxies;

import org.solnonix.net.controlpoint.SyncProxyAction;

/**
 * Blocking wrapper for the proxy's GetPositionInfo action; getters return 0 or null until it completes.
 */
class SyncGetPositionInfoUpnpOrgAVTransport1 extends SyncProxyAction
{
    private CpProxyUpnpOrgAVTransport1 iService;
    private long iTrack;
    private String iTrackDuration;
    private String iTrackMetaData;
    private String iTrackURI;
    /**
     * Relative and absolute times are kept as the strings the result gives, with no parsing.
     */
    private String iRelTime;
    private String iAbsTime;
    /**
     * The two counters are held as ints, the track number as a long.
     */
    private int iRelCount;
    private int iAbsCount;

    public SyncGetPositionInfoUpnpOrgAVTransport1(CpProxyUpnpOrgAVTransport1 aProxy)
    {
        iService = aProxy;
    }

    protected void completeRequest(long aAsyncHandle)
    {
        // All eight fields come from this one result; nothing is read from the proxy after this
        // call.
        CpProxyUpnpOrgAVTransport1.GetPositionInfo result = iService.endGetPositionInfo(aAsyncHandle);
        iTrack = result.getTrack();
        iTrackDuration = result.getTrackDuration();
        iTrackMetaData = result.getTrackMetaData();
        iTrackURI = result.getTrackURI();
        iRelTime = result.getRelTime();
        iAbsTime = result.getAbsTime();
        iRelCount = result.getRelCount();
        iAbsCount = result.getAbsCount();
    }

    public long getTrack() {
        return iTrack;
    }

    public String getTrackDuration() {
        return iTrackDuration;
    }

    public String getTrackMetaData() {
        return iTrackMetaData;
    }

    public String getTrackURI() {
        return iTrackURI;
    }

    public String getRelTime() {
        return iRelTime;
    }

    public String getAbsTime() {
        return iAbsTime;
    }

    public int getRelCount() {
        return iRelCount;
    }

    public int getAbsCount() {
        return iAbsCount;
    }
}
