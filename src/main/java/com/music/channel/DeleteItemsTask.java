/*
 * Deletes playlist objects by ID through the playlist proxy, one every 100 ms, and drops the
 * stored update ID for each ID from the manager.
 */
package com.music.channel;

import java.util.Iterator;
import java.util.List;

class DeleteItemsTask implements Runnable {

    final RemoteManager manager;
    final List objectIds;
    
    DeleteItemsTask(RemoteManager manager, List objectIds) {
        this.manager = manager;
        this.objectIds = objectIds;
    }
    
    @Override
    public void run() {
        if (objectIds != null) {
            String objId;
            for (Iterator iter = objectIds.iterator(); iter.hasNext();) {
                objId = (String)iter.next();
                try {
                    if (manager.connected && manager.playlistProxy != null) {
                        manager.playlistProxy.syncDelete(0, objId);
                    }
                } catch (Exception e) {
                    manager.handleProxyError(manager.playlistProxy, e);
                }
                // This runs even when the delete call was skipped or threw, so the local record is
                // removed whatever the device's result.
                manager.removePlaylistUpdateId(objId);
                
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    
}
