/*
 * Parses a JSON reply whose "album" object holds a "tracks" array into Audio items of type 1202.
 * Album-level details that the tracks lack are filled in from values given at construction. The
 * result goes to the callback under the stored request id. The list is null instead when the body
 * is unparsable, "album" is missing or empty, or "tracks" is missing or empty.
 */
package com.music.channel.source.cp.radio;

import com.loopj.android.http.TextHttpResponseHandler;
import com.music.channel.data.Audio;
import com.music.channel.source.cp.SourceCallbacks;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.http.Header;
import org.json.simple.JSONValue;

class HimalayaTrackHandler extends TextHttpResponseHandler {
    final long requestId;
    /**
     * This is the fallback artist for tracks whose nickname is missing; albumName, by contrast, is
     * written to the itemCode of every track.
     */
    final String albumAuthor;
    final String albumName;
    final HimalayaProvider provider;
    final SourceCallbacks.ResultCallback callback;

    HimalayaTrackHandler(HimalayaProvider provider,
                         SourceCallbacks.ResultCallback callback,
                         long requestId, String albumAuthor, String albumName) {
        super();
        this.provider = provider;
        this.callback = callback;
        this.requestId = requestId;

        this.albumAuthor = albumAuthor;
        this.albumName = albumName;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        if (callback != null) {
            callback.onFailure(requestId, statusCode, responseString);
        }
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        ArrayList<Audio> nodes = null;
        HashMap data = (HashMap) JSONValue.parse(responseString);
        HashMap result;
        ArrayList list;
        // The checks run in order, so a missing "album" stops before "tracks" is read. An "album"
        // object with no keys also yields null.
        if (data != null &&
                (result = (HashMap) (data.get("album"))) != null &&
                result.size() > 0 &&
                (list = (ArrayList) (result.get("tracks"))) != null &&
                list.size() > 0) {
            nodes = new ArrayList<>();
            Audio audio;
            String cover_small;
            String cover_middle;
            String cover_large;
            for (Object item : list) {
                HashMap item_data = (HashMap) item;

                audio = new Audio();
                audio.subtitle = String.valueOf((Long) item_data.get("id"));
                audio.path = (String) item_data.get("title");
                audio.title2 = (String) (item_data.get("nickname"));
                // Only null triggers the fallback; an empty nickname string is kept.
                if (audio.title2 == null) {
                    audio.title2 = albumAuthor;
                }
                audio.itemCode = albumName;

                cover_small = (String) item_data.get("cover_url_small");
                cover_middle = (String) item_data.get("cover_url_middle");
                cover_large = (String) item_data.get("cover_url_large");
                // Covers are appended in small, middle, large order, skipping absent sizes.
                if (cover_small != null) {
                    audio.coverUrls.add(cover_small);
                }
                if (cover_middle != null) {
                    audio.coverUrls.add(cover_middle);
                }
                if (cover_large != null) {
                    audio.coverUrls.add(cover_large);
                }

                audio.type = 1202;
                // audioUrl comes from play_url_32 and is null when that key is absent.
                audio.audioUrl = (String) item_data.get("play_url_32");
                nodes.add(audio);
            }
        }

        if (callback != null) {
            // The HTTP status is not checked; any body handed to onSuccess is parsed.
            callback.onSuccess(requestId, null, nodes, 0);
        }
    }
}
