/*
 * Turns an HTTP response that lists albums, each with its songs, into MusicCategory entries that
 * carry their Audio tracks, and hands them to the ResultCallback under the request id given at
 * construction. onSuccess parses the body as a JSON object, walks its albums array and then each
 * album's songs array, and reports the list, or null when no album was found. onFailure passes the
 * status code and body through unchanged.
 */
package com.music.channel.source.cp.music;

import com.loopj.android.http.TextHttpResponseHandler;
import com.music.channel.data.Audio;
import com.music.channel.data.MusicCategory;
import com.music.channel.source.cp.SourceCallbacks;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.http.Header;
import org.json.simple.JSONValue;

class BeiWaAlbumHandler extends TextHttpResponseHandler
{
    final BeiWaProvider provider;
    final SourceCallbacks.ResultCallback callback;
    /**
     * Echoed in every callback so the caller can tell which request a reply answers.
     */
    final long requestId;

    BeiWaAlbumHandler(BeiWaProvider provider, SourceCallbacks.ResultCallback callback, long requestId)
    {
        this.provider = provider;
        this.callback = callback;
        this.requestId = requestId;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable)
    {
        // The throwable is not forwarded; the callback sees only the status code and the raw body.
        if (callback != null) {
            callback.onFailure(requestId, statusCode, responseString);
        }
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString)
    {
        // Stays null unless the albums array has at least one entry, so the callback never
        // receives an empty list from this handler.
        ArrayList<MusicCategory> results = null;

        if (responseString != null && responseString != null) {
            @SuppressWarnings("unchecked")
            HashMap<String, Object> result = (HashMap<String, Object>) JSONValue.parse(responseString);
            if (result != null) {
                @SuppressWarnings("unchecked")
                ArrayList<HashMap<String, Object>> albums = (ArrayList<HashMap<String, Object>>) result.get("albums");
                if (albums != null && albums.size() > 0) {
                    results = new ArrayList<>();
                    for (HashMap<String, Object> albumMap : albums) {
                        MusicCategory album = new MusicCategory();
                        // json-simple parses JSON integers as Long, so an albumId of 42 becomes
                        // the string "42"; an absent albumId goes through String.valueOf(Object)
                        // and gives the text "null".
                        album.subtitle = String.valueOf((Long) albumMap.get("albumId"));
                        album.path = (String) albumMap.get("albumName");
                        album.summary = null;
                        album.level = com.music.channel.R.drawable.list_cover_beiwa;
                        album.expanded = false;
                        album.type = 1207;

                        @SuppressWarnings("unchecked")
                        ArrayList<HashMap<String, String>> songs = (ArrayList<HashMap<String, String>>) albumMap.get("songs");
                        // An album without songs is still added, with tracks left as MusicCategory
                        // set it.
                        if (songs != null && songs.size() > 0) {
                            album.tracks = new ArrayList<>();

                            for (HashMap<String, String> songMap : songs) {
                                Audio track = new Audio();
                                track.subtitle = songMap.get("songId");
                                track.path = songMap.get("songName");
                                track.title2 = songMap.get("songSingerName");
                                track.type = 1207;
                                track.audioUrl = songMap.get("songPlayUrl");
                                album.tracks.add(track);
                            }
                        }

                        results.add(album);
                    }
                }
            }
        }

        if (callback != null) {
            callback.onSuccess(requestId, null, results, 0);
        }
    }
}
