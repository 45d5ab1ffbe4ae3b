/*
 * Adapts the AVTransport proxy's GetMediaInfo action to SyncProxyAction: completeRequest ends the
 * request with its handle and copies all nine outputs into fields, each read back by its own
 * getter.
 */
package org.solnonix.net.controlpoint.proxies;

import org.solnonix.net.controlpoint.SyncProxyAction;

/**
 * Blocking wrapper for the proxy's GetMediaInfo action; getters return 0 or null until it completes.
 */
class SyncGetMediaInfoUpnpOrgAVTransport1 extends SyncProxyAction
{
    private CpProxyUpnpOrgAVTransport1 iService;
    /**
     * The track count is the only numeric output; the other eight are kept as strings exactly as
     * the result gives them.
     */
    private long iNrTracks;
    private String iMediaDuration;
    /**
     * Current and next URIs each come with a separate metadata string, copied field by field.
     */
    private String iCurrentURI;
    private String iCurrentURIMetaData;
    private String iNextURI;
    private String iNextURIMetaData;
    /**
     * Play medium, record medium and write status are stored as strings; nothing is parsed here.
     */
    private String iPlayMedium;
    private String iRecordMedium;
    private String iWriteStatus;

    public SyncGetMediaInfoUpnpOrgAVTransport1(CpProxyUpnpOrgAVTransport1 aProxy)
    {
        iService = aProxy;
    }

    protected void completeRequest(long aAsyncHandle)
    {
        // Every field is filled from this one result, so after completion all the getters describe
        // the same answer.
        CpProxyUpnpOrgAVTransport1.GetMediaInfo result = iService.endGetMediaInfo(aAsyncHandle);
        iNrTracks = result.getNrTracks();
        iMediaDuration = result.getMediaDuration();
        iCurrentURI = result.getCurrentURI();
        iCurrentURIMetaData = result.getCurrentURIMetaData();
        iNextURI = result.getNextURI();
        iNextURIMetaData = result.getNextURIMetaData();
        iPlayMedium = result.getPlayMedium();
        iRecordMedium = result.getRecordMedium();
        iWriteStatus = result.getWriteStatus();
    }

    public long getNrTracks() {
        return iNrTracks;
    }

    public String getMediaDuration() {
        return iMediaDuration;
    }

    public String getCurrentURI() {
        return iCurrentURI;
    }

    public String getCurrentURIMetaData() {
        return iCurrentURIMetaData;
    }

    public String getNextURI() {
        return iNextURI;
    }

    public String getNextURIMetaData() {
        return iNextURIMetaData;
    }

    public String getPlayMedium() {
        return iPlayMedium;
    }

    public String getRecordMedium() {
        return iRecordMedium;
    }

    public String getWriteStatus() {
        return iWriteStatus;
    }
}
