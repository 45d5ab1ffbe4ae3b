/*
 * Declares the calls of a transport-control service: setting the current URI with its metadata,
 * four queries, playback commands and play mode, plus the evented LastChange property. Every
 * action takes aInstanceID as its first input, and only the four queries return values.
 */
package org.solnonix.net.controlpoint.proxies;

import org.solnonix.net.controlpoint.ICpProxyListener;
import org.solnonix.net.controlpoint.IPropertyChangeListener;

/**
 * The calls of CpProxyUpnpOrgAVTransport1: begin, end and sync per action,
 * its properties, dispose.
 */
public interface ICpProxyUpnpOrgAVTransport1
{
    void beginSetAVTransportURI(long aInstanceID, String aCurrentURI, String aCurrentURIMetaData, ICpProxyListener aCallback);
    void beginGetMediaInfo(long aInstanceID, ICpProxyListener aCallback);
    void beginGetTransportInfo(long aInstanceID, ICpProxyListener aCallback);
    void beginGetPositionInfo(long aInstanceID, ICpProxyListener aCallback);
    void beginGetTransportSettings(long aInstanceID, ICpProxyListener aCallback);
    void beginStop(long aInstanceID, ICpProxyListener aCallback);
    /**
     * Play takes its speed as a String, so no numeric range is enforced by this type.
     */
    void beginPlay(long aInstanceID, String aSpeed, ICpProxyListener aCallback);
    void beginPause(long aInstanceID, ICpProxyListener aCallback);
    /**
     * Seek passes its unit and its target as two separate strings.
     */
    void beginSeek(long aInstanceID, String aUnit, String aTarget, ICpProxyListener aCallback);
    void beginNext(long aInstanceID, ICpProxyListener aCallback);
    void beginPrevious(long aInstanceID, ICpProxyListener aCallback);
    void beginSetPlayMode(long aInstanceID, String aNewPlayMode, ICpProxyListener aCallback);
    void endSetAVTransportURI(long aAsyncHandle);
    /**
     * Queries with several outputs return the implementing class's nested type named after the
     * action, one type per query.
     */
    CpProxyUpnpOrgAVTransport1.GetMediaInfo endGetMediaInfo(long aAsyncHandle);
    CpProxyUpnpOrgAVTransport1.GetTransportInfo endGetTransportInfo(long aAsyncHandle);
    CpProxyUpnpOrgAVTransport1.GetPositionInfo endGetPositionInfo(long aAsyncHandle);
    CpProxyUpnpOrgAVTransport1.GetTransportSettings endGetTransportSettings(long aAsyncHandle);
    void endStop(long aAsyncHandle);
    void endPlay(long aAsyncHandle);
    void endPause(long aAsyncHandle);
    void endSeek(long aAsyncHandle);
    void endNext(long aAsyncHandle);
    void endPrevious(long aAsyncHandle);
    void endSetPlayMode(long aAsyncHandle);
    /**
     * Each sync call takes the begin inputs without the callback and returns what the matching end
     * call returns.
     */
    void syncSetAVTransportURI(long aInstanceID, String aCurrentURI, String aCurrentURIMetaData);
    CpProxyUpnpOrgAVTransport1.GetMediaInfo syncGetMediaInfo(long aInstanceID);
    CpProxyUpnpOrgAVTransport1.GetTransportInfo syncGetTransportInfo(long aInstanceID);
    CpProxyUpnpOrgAVTransport1.GetPositionInfo syncGetPositionInfo(long aInstanceID);
    CpProxyUpnpOrgAVTransport1.GetTransportSettings syncGetTransportSettings(long aInstanceID);
    void syncStop(long aInstanceID);
    void syncPlay(long aInstanceID, String aSpeed);
    void syncPause(long aInstanceID);
    void syncSeek(long aInstanceID, String aUnit, String aTarget);
    void syncNext(long aInstanceID);
    void syncPrevious(long aInstanceID);
    void syncSetPlayMode(long aInstanceID, String aNewPlayMode);
    /**
     * LastChange follows the property pattern: install a listener for change events, then read the
     * current value with the getter.
     */
    void setPropertyLastChangeChanged(IPropertyChangeListener aLastChangeChanged);
    String getPropertyLastChange();
    void dispose();
}
