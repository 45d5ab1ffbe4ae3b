/*
 * Turns the trackList array of a JSON reply into Audio entries, one per element and in order, and
 * reports them to the ResultCallback under the stored request id. Each track carries l_code as its
 * subtitle and item_code in its own field, and no play URL is set here. results stays null when
 * trackList is absent or empty.
 */
package com.music.channel.source.cp.music;

import com.loopj.android.http.TextHttpResponseHandler;
import com.music.channel.data.Audio;
import com.music.channel.source.cp.SourceCallbacks;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.http.Header;
import org.json.simple.JSONValue;

class KukeTrackListHandler extends TextHttpResponseHandler
{
    final KukeProvider provider;
    final SourceCallbacks.ResultCallback callback;
    final long requestId;

    KukeTrackListHandler(KukeProvider provider, SourceCallbacks.ResultCallback callback, long requestId)
    {
        this.provider = provider;
        this.callback = callback;
        this.requestId = requestId;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable)
    {
        // Only the HTTP status and body are forwarded; the throwable is not.
        if (callback != null) {
            callback.onFailure(requestId, statusCode, responseString);
        }
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString)
    {
        @SuppressWarnings("unchecked")
        HashMap<String, Object> result = (HashMap<String, Object>) JSONValue.parse(responseString);
        ArrayList<Audio> results = null;
        if (result != null) {
            @SuppressWarnings("unchecked")
            ArrayList<HashMap<String, Object>> trackList = (ArrayList<HashMap<String, Object>>) result.get("trackList");
            if (trackList != null && trackList.size() > 0) {
                results = new ArrayList<>();
                for (HashMap<String, Object> trackMap : trackList) {
                    Audio track = new Audio();
                    track.subtitle = (String) trackMap.get("l_code");
                    track.path = (String) trackMap.get("ctitle");
                    // A null or empty ctitle falls back to title; for example, ctitle "" with
                    // title "Sonata" gives path "Sonata".
                    if (track.path == null || track.path.equals("")) {
                        track.path = (String) trackMap.get("title");
                    }
                    track.title2 = (String) trackMap.get("artist");
                    // A null or empty artist falls back to the ISRC field, so title2 may hold an
                    // International Standard Recording Code instead of a name.
                    if (track.title2 == null || track.title2.equals("")) {
                        track.title2 = (String) trackMap.get("ISRC");
                    }
                    track.itemCode = (String) trackMap.get("item_code");

                    // The same type 1205 as the other Kuke handlers.
                    track.type = 1205;

                    results.add(track);
                }
            }
        }

        if (callback != null) {
            callback.onSuccess(requestId, null, results, 0);
        }
    }
}
