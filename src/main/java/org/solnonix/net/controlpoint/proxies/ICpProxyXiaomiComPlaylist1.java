/*
 * Declares eight playlist actions on an instance: adding a URI at an index; creating, deleting,
 * renaming and reordering playlists and their tracks; saving the queue; and syncing a queue with a
 * playlist.
 */
package org.solnonix.net.controlpoint.proxies;

import org.solnonix.net.controlpoint.ICpProxyListener;

/**
 * The calls of CpProxyXiaomiComPlaylist1: begin, end and sync per action,
 * its properties, dispose.
 */
public interface ICpProxyXiaomiComPlaylist1
{
    /**
     * AddURI takes a long insertion index, aAddAtIndex, after the URI and its metadata.
     */
    void beginAddURI(long aInstanceID, String aObjectID, long aUpdateID, String aEnqueuedURI, String aEnqueuedURIMetaData, long aAddAtIndex, ICpProxyListener aListener);
    void beginCreate(long aInstanceID, String aTitle, String aEnqueuedURI, String aEnqueuedURIMetaData, ICpProxyListener aListener);
    void beginDelete(long aInstanceID, String aObjectID, ICpProxyListener aListener);
    void beginRename(long aInstanceID, String aObjectID, String aTitle, long aUpdateID, ICpProxyListener aListener);
    /**
     * Track and position lists are single Strings, and this interface does not fix their format.
     */
    void beginReorder(long aInstanceID, String aObjectID, long aUpdateID, String aTrackList, String aNewPositionList, ICpProxyListener aListener);
    void beginReorderPlaylists(long aInstanceID, String aObjectID, long aUpdateID, String aPlaylists, String aNewPositionList, ICpProxyListener aListener);
    void beginSaveQueue(long aInstanceID, String aTitle, String aObjectID, ICpProxyListener aListener);
    void beginSyncQueue(long aInstanceID, String aQueueObjectID, String aPlaylistObjectID, ICpProxyListener aListener);
    void dispose();
    /**
     * Actions with several outputs return the implementing class's nested type of the same name;
     * Rename and SyncQueue yield a long, SaveQueue a string, and Delete nothing.
     */
    CpProxyXiaomiComPlaylist1.AddURI endAddURI(long aAsyncHandle);
    CpProxyXiaomiComPlaylist1.Create endCreate(long aAsyncHandle);
    void endDelete(long aAsyncHandle);
    long endRename(long aAsyncHandle);
    CpProxyXiaomiComPlaylist1.Reorder endReorder(long aAsyncHandle);
    CpProxyXiaomiComPlaylist1.ReorderPlaylists endReorderPlaylists(long aAsyncHandle);
    String endSaveQueue(long aAsyncHandle);
    long endSyncQueue(long aAsyncHandle);
    /**
     * Each sync call takes its begin inputs without the listener and returns what the matching end
     * call returns.
     */
    CpProxyXiaomiComPlaylist1.AddURI syncAddURI(long aInstanceID, String aObjectID, long aUpdateID, String aEnqueuedURI, String aEnqueuedURIMetaData, long aAddAtIndex);
    CpProxyXiaomiComPlaylist1.Create syncCreate(long aInstanceID, String aTitle, String aEnqueuedURI, String aEnqueuedURIMetaData);
    void syncDelete(long aInstanceID, String aObjectID);
    long syncRename(long aInstanceID, String aObjectID, String aTitle, long aUpdateID);
    CpProxyXiaomiComPlaylist1.Reorder syncReorder(long aInstanceID, String aObjectID, long aUpdateID, String aTrackList, String aNewPositionList);
    CpProxyXiaomiComPlaylist1.ReorderPlaylists syncReorderPlaylists(long aInstanceID, String aObjectID, long aUpdateID, String aPlaylists, String aNewPositionList);
    String syncSaveQueue(long aInstanceID, String aTitle, String aObjectID);
    long syncSyncQueue(long aInstanceID, String aQueueObjectID, String aPlaylistObjectID);
}
