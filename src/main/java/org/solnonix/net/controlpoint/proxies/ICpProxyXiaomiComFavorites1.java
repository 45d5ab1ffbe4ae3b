/*
 * Declares three favorites actions: Add and Remove, both keyed by instance, object id and a long
 * update id, and IsFavorite, which yields a boolean for a parent object and a URI.
 */
package org.solnonix.net.controlpoint.proxies;

import org.solnonix.net.controlpoint.ICpProxyListener;

/**
 * The calls of CpProxyXiaomiComFavorites1: begin, end and sync per action,
 * its properties, dispose.
 */
public interface ICpProxyXiaomiComFavorites1
{
    void beginAdd(long aInstanceID, String aObjectID, long aUpdateID, String aEnqueuedURI, String aEnqueuedURIMetaData, ICpProxyListener aCallback);
    void beginIsFavorite(long aInstanceID, String aParentObjectID, String aURI, ICpProxyListener aCallback);
    void beginRemove(long aInstanceID, String aObjectID, long aUpdateID, String aTrackList, ICpProxyListener aCallback);
    void dispose();
    /**
     * Add and Remove each yield several outputs, returned as the implementing class's nested
     * types.
     */
    CpProxyXiaomiComFavorites1.Add endAdd(long aAsyncHandle);
    boolean endIsFavorite(long aAsyncHandle);
    CpProxyXiaomiComFavorites1.Remove endRemove(long aAsyncHandle);
    CpProxyXiaomiComFavorites1.Add syncAdd(long aInstanceID, String aObjectID, long aUpdateID, String aEnqueuedURI, String aEnqueuedURIMetaData);
    boolean syncIsFavorite(long aInstanceID, String aParentObjectID, String aURI);
    CpProxyXiaomiComFavorites1.Remove syncRemove(long aInstanceID, String aObjectID, long aUpdateID, String aTrackList);
}
