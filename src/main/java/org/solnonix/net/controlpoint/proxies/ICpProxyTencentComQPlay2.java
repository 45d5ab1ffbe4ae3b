/*
 * Declares begin, end and sync calls for eight actions covering network setup, an authentication
 * exchange seeded by the caller, and reading and editing queued tracks.
 */
package org.solnonix.net.controlpoint.proxies;

import org.solnonix.net.controlpoint.ICpProxyListener;

/**
 * The calls of CpProxyTencentComQPlay2: begin, end and sync per action,
 * its properties, dispose.
 */
public interface ICpProxyTencentComQPlay2
{
    /**
     * Network name, key and both algorithm choices are plain strings, each carried as its own
     * input.
     */
    void beginSetNetwork(String aSSID, String aKey, String aAuthAlgo, String aCipherAlgo, ICpProxyListener aCallback);
    void beginQPlayAuth(String aSeed, ICpProxyListener aCallback);
    void beginInsertTracks(String aQueueID, String aStartingIndex, String aTracksMetaData, ICpProxyListener aCallback);
    /**
     * Indices and counts are typed as String, not as numbers, so callers must format them before
     * the call.
     */
    void beginRemoveTracks(String aQueueID, String aStartingIndex, String aNumberOfTracks, ICpProxyListener aCallback);
    void beginGetTracksInfo(String aStartingIndex, String aNumberOfTracks, ICpProxyListener aCallback);
    void beginSetTracksInfo(String aQueueID, String aStartingIndex, String aNextIndex, String aTracksMetaData, ICpProxyListener aCallback);
    void beginGetTracksCount(ICpProxyListener aCallback);
    void beginGetMaxTracks(ICpProxyListener aCallback);
    void endSetNetwork(long aAsyncHandle);
    /**
     * QPlayAuth has several outputs, returned together as the implementing class's nested
     * QPlayAuth type.
     */
    CpProxyTencentComQPlay2.QPlayAuth endQPlayAuth(long aAsyncHandle);
    String endInsertTracks(long aAsyncHandle);
    String endRemoveTracks(long aAsyncHandle);
    String endGetTracksInfo(long aAsyncHandle);
    String endSetTracksInfo(long aAsyncHandle);
    String endGetTracksCount(long aAsyncHandle);
    String endGetMaxTracks(long aAsyncHandle);
    void syncSetNetwork(String aSSID, String aKey, String aAuthAlgo, String aCipherAlgo);
    CpProxyTencentComQPlay2.QPlayAuth syncQPlayAuth(String aSeed);
    String syncInsertTracks(String aQueueID, String aStartingIndex, String aTracksMetaData);
    String syncRemoveTracks(String aQueueID, String aStartingIndex, String aNumberOfTracks);
    String syncGetTracksInfo(String aStartingIndex, String aNumberOfTracks);
    String syncSetTracksInfo(String aQueueID, String aStartingIndex, String aNextIndex, String aTracksMetaData);
    String syncGetTracksCount();
    String syncGetMaxTracks();
    void dispose();
}
