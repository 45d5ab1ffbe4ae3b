/*
 * Stand-in speaker device (not the real product): the speaker's ContentDirectory service, answering
 * Browse from the speaker's store and eventing its update ids when the store changes.
 */
package com.music.channel.stub.speaker;

import org.solnonix.net.device.ActionError;
import org.solnonix.net.device.DvDevice;
import org.solnonix.net.device.IDvInvocation;
import org.solnonix.net.device.providers.DvProviderUpnpOrgContentDirectory1;

class ContentDirectoryProvider extends DvProviderUpnpOrgContentDirectory1 implements SpeakerStore.Listener {

    private final SpeakerStore store;

    ContentDirectoryProvider(DvDevice device, SpeakerStore store) {
        super(device);
        this.store = store;
        enablePropertyTransferIDs();
        enablePropertySystemUpdateID();
        enablePropertyContainerUpdateIDs();
        setPropertyTransferIDs("");
        setPropertySystemUpdateID(store.getSystemUpdateId());
        setPropertyContainerUpdateIDs("");
        enableActionBrowse();
    }

    @Override
    public void contentChanged(long systemUpdateId, String containerUpdateIds) {
        setPropertySystemUpdateID(systemUpdateId);
        setPropertyContainerUpdateIDs(containerUpdateIds);
    }

    @Override
    protected Browse browse(IDvInvocation aInvocation, String aObjectID, String aBrowseFlag, String aFilter,
                            long aStartingIndex, long aRequestedCount, String aSortCriteria) {
        boolean metadata;
        if ("BrowseMetadata".equals(aBrowseFlag)) {
            metadata = true;
        } else if ("BrowseDirectChildren".equals(aBrowseFlag)) {
            metadata = false;
        } else {
            throw new ActionError(402, "Invalid Args");
        }
        try {
            // aFilter and aSortCriteria are ignored, so the results keep the store's order, where
            // the UPnP ContentDirectory service answers an unsupported sort with error 709.
            SpeakerStore.Page page = store.browse(aObjectID, metadata, aStartingIndex, aRequestedCount);
            return new Browse(page.didl, page.returned, page.total, page.updateId);
        } catch (SpeakerStore.NoSuchObject e) {
            throw new ActionError(701, e.getMessage());
        }
    }
}
