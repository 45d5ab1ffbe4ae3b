/*
 * Stand-in speaker device (not the real product): the speaker's Playlist service, the first
 * commit's provider with its actions filled in over the speaker's store of playlists.
 */
package com.music.channel.stub.speaker;

import org.solnonix.net.device.ActionError;
import org.solnonix.net.device.DvDevice;
import org.solnonix.net.device.IDvInvocation;
import org.solnonix.net.device.providers.DvProviderXiaomiComPlaylist1;

/**
 * Maps the renderer's Playlist actions onto the shared SpeakerStore and answers each one with the
 * store's resulting length and update ID. The instance ID and the caller's update IDs are ignored
 * and never compared with the store's. A missing object, or an unparsable list in Reorder or
 * ReorderPlaylists, becomes error 701. ReorderPlaylists reorders the store's "PL:" container.
 */
class PlaylistProvider extends DvProviderXiaomiComPlaylist1 {

    private final SpeakerStore store;

    PlaylistProvider(DvDevice device, SpeakerStore store) {
        super(device);
        this.store = store;
        enableActionCreate();
        enableActionAddURI();
        enableActionDelete();
        enableActionRename();
        enableActionReorder();
        enableActionReorderPlaylists();
    }

    @Override
    protected Create create(IDvInvocation aInvocation, long aInstanceID, String aTitle, String aEnqueuedURI,
                            String aEnqueuedURIMetaData) {
        SpeakerStore.Playlist p = store.create(aTitle, aEnqueuedURI, aEnqueuedURIMetaData);
        int length = store.length(p.id);
        return new Create(length, length, p.id, store.updateId(p.id));
    }

    @Override
    protected AddURI addURI(IDvInvocation aInvocation, long aInstanceID, String aObjectID, long aUpdateID,
                            String aEnqueuedURI, String aEnqueuedURIMetaData, long aAddAtIndex) {
        try {
            int added = store.add(aObjectID, aEnqueuedURI, aEnqueuedURIMetaData, aAddAtIndex);
            return new AddURI(added, store.length(aObjectID), store.updateId(aObjectID));
        } catch (SpeakerStore.NoSuchObject e) {
            throw new ActionError(701, e.getMessage());
        }
    }

    @Override
    protected void delete(IDvInvocation aInvocation, long aInstanceID, String aObjectID) {
        try {
            store.delete(aObjectID);
        } catch (SpeakerStore.NoSuchObject e) {
            throw new ActionError(701, e.getMessage());
        }
    }

    @Override
    protected long rename(IDvInvocation aInvocation, long aInstanceID, String aObjectID, String aTitle,
                          long aUpdateID) {
        try {
            store.rename(aObjectID, aTitle);
            return store.updateId(aObjectID);
        } catch (SpeakerStore.NoSuchObject e) {
            throw new ActionError(701, e.getMessage());
        }
    }

    @Override
    protected Reorder reorder(IDvInvocation aInvocation, long aInstanceID, String aObjectID, long aUpdateID,
                              String aTrackList, String aNewPositionList) {
        try {
            int change = store.reorder(aObjectID, aTrackList, aNewPositionList);
            return new Reorder(change, store.length(aObjectID), store.updateId(aObjectID));
        } catch (SpeakerStore.NoSuchObject | NumberFormatException e) {
            throw new ActionError(701, e.getMessage());
        }
    }

    @Override
    protected ReorderPlaylists reorderPlaylists(IDvInvocation aInvocation, long aInstanceID, String aObjectID,
                                                long aUpdateID, String aPlaylists, String aNewPositionList) {
        try {
            int change = store.reorder("PL:", aPlaylists, aNewPositionList);
            return new ReorderPlaylists(change, store.playlists().size(), store.updateId("PL:"));
        } catch (SpeakerStore.NoSuchObject | NumberFormatException e) {
            throw new ActionError(701, e.getMessage());
        }
    }
}
