/*
 * Creates playlist items one at a time from three parallel lists, passing the same index into
 * titles, values and extras on each create call. Each returned object ID and update ID is recorded
 * with the manager. Calls are spaced 200 ms apart, and a failure is passed to the manager's error
 * handler before the next item is tried.
 */
package com.music.channel;

import java.util.List;

import org.solnonix.net.controlpoint.proxies.CpProxyXiaomiComPlaylist1;

class CreateItemsTask implements Runnable {

    final RemoteManager manager;
    final List titles, values, extras;
    
    CreateItemsTask(RemoteManager manager, List titles, List values, List extras) {
        this.manager = manager;
        this.titles = titles;
        this.values = values;
        this.extras = extras;
    }
    
    @Override
    public void run() {
        // The count comes from titles, so values and extras must hold at least as many entries or
        // get(i) throws.
        for (int i = 0, count = titles.size(); i < count; i++) {
            CpProxyXiaomiComPlaylist1.Create res = null;
            try {
                if (manager.connected && manager.playlistProxy != null) {
                    res = manager.playlistProxy.syncCreate(0, (String)titles.get(i), (String)values.get(i), (String)extras.get(i));
                }
            } catch (Exception e) {
                manager.handleProxyError(manager.playlistProxy, e);
            }
            
            if (res != null) {
                String objectId = res.getAssignedObjectID();
                long userId = res.getNewUpdateID();
                manager.savePlaylistUpdateId(objectId, userId);
            }
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    
}
