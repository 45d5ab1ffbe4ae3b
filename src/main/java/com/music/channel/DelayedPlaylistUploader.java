/*
 * Uploads an AudioList's tracks to a remote playlist one second after starting, in batches of up
 * to 20, through the RemoteManager's playlist proxy. Each batch becomes DIDL metadata XML sent
 * with syncAddURI, and the update id returned is used for the next call and saved on the service.
 * Tracks are removed from the shared list as they are batched, so the AudioList ends up empty even
 * when sends fail.
 */
package com.music.channel;

import com.music.channel.data.Audio;
import com.music.channel.data.aidl.AudioList;
import com.music.channel.data.aidl.DidlXml;

import java.util.ArrayList;

import org.solnonix.net.controlpoint.proxies.CpProxyXiaomiComPlaylist1;

class DelayedPlaylistUploader implements Runnable
{
    final RemoteManager service;
    final AudioList audioList;
    final String playlistId;

    DelayedPlaylistUploader(RemoteManager remoteManager, AudioList al, String playlistId)
    {
        service = remoteManager;
        audioList = al;
        this.playlistId = playlistId;
    }

    public void run()
    {
        try
        {
            Thread.sleep(1000);
        }
        catch (InterruptedException e)
        {
            e.printStackTrace();
        }

        int groupSize = 20;
        Audio audio;
        String uri;
        ArrayList srcList = audioList.tracks;
        ArrayList tmpList = new ArrayList();
        // Starts at 0 rather than the saved id, unlike PlaylistUploader, so the first call always
        // carries update id 0.
        long updateId = 0;
        int repeatTimes = 0;
        while (srcList.size() > 0)
        {
            // Moves up to 20 tracks from the front of the list into the batch; 45 tracks give
            // batches of 20, 20 and 5.
            for (int i = 0; i < groupSize; i++)
            {
                if (srcList.size() <= 0)
                {
                    break;
                }
                tmpList.add(srcList.remove(0));
            }
            uri = "Uri is not used";
            // Only a one-track batch sends that track's URI; larger batches, or a null or empty
            // URI, send the placeholder text.
            if (tmpList.size() == 1 && (audio = (Audio)tmpList.get(0)) != null)
            {
                uri = audio.getUri();
                if (uri == null || uri.equals(""))
                {
                    uri = "Uri is not used";
                }
            }
            String trackData = DidlXml.createMetaDataXml(null, tmpList, true);
            // If this test fails, the batch is still cleared below and its tracks are lost, not
            // retried.
            if (trackData != null && service.connected && service.playlistProxy != null)
            {
                CpProxyXiaomiComPlaylist1.AddURI addURIResult = null;
                try
                {
                    addURIResult = service.playlistProxy.syncAddURI(0, playlistId, updateId, uri, trackData, -1);
                }
                catch (Exception e)
                {
                    // After a failure the result stays null, so the update id is kept for the next
                    // batch.
                    service.handleProxyError(service.playlistProxy, e);
                }
                if (addURIResult != null)
                {
                    updateId = addURIResult.getNewUpdateID();
                    service.savePlaylistUpdateId(playlistId, updateId);
                }
            }
            tmpList.clear();
            try
            {
                // A 1000 ms pause follows the first batch and a 100 ms pause each later one; 45
                // tracks give 1000, 100, 100.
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
