/*
 * Declares two queue actions on an instance, both given an object id and a long update id:
 * RemoveAll, which yields a long, and Reorder, whose several outputs come back as the nested
 * Reorder type.
 */
package org.solnonix.net.controlpoint.proxies;

import org.solnonix.net.controlpoint.ICpProxyListener;

/**
 * The calls of CpProxyXiaomiComQueue1: begin, end and sync per action,
 * its properties, dispose.
 */
public interface ICpProxyXiaomiComQueue1
{
    void beginRemoveAll(long aInstanceID, String aObjectID, long aUpdateID, ICpProxyListener aCallback);
    void beginReorder(long aInstanceID, String aObjectID, long aUpdateID, String aTrackList, String aNewPositionList, ICpProxyListener aCallback);
    long endRemoveAll(long aAsyncHandle);
    CpProxyXiaomiComQueue1.Reorder endReorder(long aAsyncHandle);
    long syncRemoveAll(long aInstanceID, String aObjectID, long aUpdateID);
    CpProxyXiaomiComQueue1.Reorder syncReorder(long aInstanceID, String aObjectID, long aUpdateID, String aTrackList, String aNewPositionList);
    void dispose();
}
