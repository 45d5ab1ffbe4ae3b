/*
 * Uploads an AudioList's tracks to a remote playlist straight away, in batches of up to 20, each
 * sent as DIDL metadata with syncAddURI through the RemoteManager's playlist proxy. Each returned
 * update id is used for the next batch and saved again, and the tracks list is emptied as batches
 * are taken.
 */
package com.music.channel;

import com.music.channel.data.Audio;
import com.music.channel.data.aidl.AudioList;
import com.music.channel.data.aidl.DidlXml;

import java.util.ArrayList;

import org.solnonix.net.controlpoint.proxies.CpProxyXiaomiComPlaylist1;

class PlaylistUploader implements Runnable
{
    final RemoteManager service;
    final AudioList audioList;
    final String playlistId;

    PlaylistUploader(RemoteManager remoteManager, AudioList al, String playlistId)
    {
        service = remoteManager;
        audioList = al;
        this.playlistId = playlistId;
    }

    public void run()
    {
        int groupSize = 20;
        Audio audio;
        String uri;
        ArrayList srcList = audioList.tracks;
        ArrayList tmpList = new ArrayList();
        // Read from the service, so a playlist uploaded to before continues from its last id;
        // DelayedPlaylistUploader starts at 0 instead.
        long updateID = service.getPlaylistUpdateId(playlistId);
        int repeatTimes = 0;
        while (srcList.size() > 0)
        {
            for (int i = 0; i < groupSize; i++)
            {
                if (srcList.size() <= 0)
                {
                    break;
                }
                tmpList.add(srcList.remove(0));
            }
            uri = "Uri is not used";
            // Only a batch of exactly one track passes its own URI; otherwise, or when that URI is
            // null or empty, the placeholder text is sent.
            if (tmpList.size() == 1 && (audio = (Audio)tmpList.get(0)) != null)
            {
                uri = audio.getUri();
                if (uri == null || uri.equals(""))
                {
                    uri = "Uri is not used";
                }
            }
            String trackData = DidlXml.createMetaDataXml(null, tmpList, true);
            // A batch that cannot be sent is still cleared below, so its tracks are dropped rather
            // than retried.
            if (trackData != null && service.connected && service.playlistProxy != null)
            {
                CpProxyXiaomiComPlaylist1.AddURI addURIResult = null;
                try
                {
                    addURIResult = service.playlistProxy.syncAddURI(0, playlistId, updateID, uri, trackData, -1);
                }
                catch (Exception e)
                {
                    service.handleProxyError(service.playlistProxy, e);
                }
                if (addURIResult != null)
                {
                    updateID = addURIResult.getNewUpdateID();
                    service.savePlaylistUpdateId(playlistId, updateID);
                }
            }
            tmpList.clear();
            try
            {
                // For example, 41 tracks give batches of 20, 20 and 1, with pauses of 1000, 100
                // and 100 ms.
                if (repeatTimes == 0)
                {
                    Thread.sleep(1000);
                }
                else
                {
                    Thread.sleep(100);
                }
            }
            catch (InterruptedException e)
            {
                e.printStackTrace();
            }
            repeatTimes++;
        }
    }
}
