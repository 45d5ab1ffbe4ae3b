/*
 * Uploads an album list to the playlist service in batches of up to 20, taken from the front of
 * the list. Each batch becomes one metadata XML document, which is sent with the playlist proxy's
 * create call, and the returned object ID and update ID are recorded with the manager. It runs as
 * a Runnable with a one-second pause after each batch. Proxy failures go to the manager's error
 * handler, and the failed batch is not retried.
 */
package com.music.channel;

import com.music.channel.data.aidl.AlbumOrRadioList;
import com.music.channel.data.aidl.DidlXml;

import java.util.ArrayList;

import org.solnonix.net.controlpoint.proxies.CpProxyXiaomiComPlaylist1;

class AlbumListUploadTask implements Runnable {

    final RemoteManager manager;
    final AlbumOrRadioList albums;
    
    AlbumListUploadTask(RemoteManager manager, AlbumOrRadioList albums) {
        this.manager = manager;
        this.albums = albums;
    }
    
    @Override
    public void run() {
        // The list is drained in place: items are removed from albums.items, so it is empty after
        // run() even when every upload was skipped or failed.
        ArrayList originList = albums.items;
        ArrayList newList = new ArrayList();
        int index;
        // upload in batches of this size
        int particle = 20;
        Object album;
        // For 45 albums this loop runs three times, with batches of 20, 20 and 5, and sleeps one
        // second after each batch, including the last.
        while (originList.size() > 0) {
            newList.clear();
            index = 0;
            while (index < particle && originList.size() > 0) {
                album = originList.remove(0);
                newList.add(album);
                index++;
            }
            if (newList.size() > 0) {
                String metaDataXml = DidlXml.createMetaDataXml(newList);
                if (metaDataXml != null) {
                    CpProxyXiaomiComPlaylist1.Create res = null;
                    try {
                        // When not connected, res stays null and the batch is discarded.
                        if (manager.connected && manager.playlistProxy != null) {
                            res = manager.playlistProxy.syncCreate(0, "", "", metaDataXml);
                        }
                    } catch (Exception e) {
                        manager.handleProxyError(manager.playlistProxy, e);
                    }
                    if (res != null) {
                        String objectId = res.getAssignedObjectID();
                        long userId = res.getNewUpdateID();
                        manager.savePlaylistUpdateId(objectId, userId);
                    }
                }
            }
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    
}
