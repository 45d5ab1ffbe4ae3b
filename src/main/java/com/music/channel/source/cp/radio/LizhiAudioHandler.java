/*
 * Builds Audio objects from a JSON track array under data for a known album and reports them
 * through a ResultCallback. The album name and id come from the constructor and are stamped on
 * each track. The status code is not checked, so any body the library delivers to onSuccess is
 * parsed. A missing data array gives null, but an empty one gives an empty list. onFailure
 * forwards the status and body unchanged.
 */
package com.music.channel.source.cp.radio;

import com.loopj.android.http.TextHttpResponseHandler;
import com.music.channel.data.Audio;
import com.music.channel.source.cp.SourceCallbacks.ResultCallback;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.http.Header;
import org.json.simple.JSONValue;

class LizhiAudioHandler extends TextHttpResponseHandler {
    final LizhiProvider provider;
    final ResultCallback callback;
    final long requestId;
    /**
     * Copied onto every Audio, because the entries carry no album fields.
     */
    final String albumName, albumId;

    LizhiAudioHandler(LizhiProvider parent, ResultCallback callback, long requestId, String albumName, String albumId) {
        super();
        this.provider = parent;
        this.callback = callback;
        this.requestId = requestId;
        this.albumName = albumName;
        this.albumId = albumId;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        if (callback != null) {
            callback.onFailure(requestId, statusCode, responseString);
        }
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        ArrayList<Audio> audios = null;
        HashMap result = (HashMap)JSONValue.parse(responseString);
        if (result != null) {
            ArrayList audioList = (ArrayList) result.get("data");
            // There is no size check, so an empty array yields an empty list rather than null.
            if (audioList != null) {
                audios = new ArrayList<Audio>();
                for (Object item : audioList) {
                    HashMap entry = (HashMap)item;
                    Audio audio = new Audio();
                    // ids arrive as JSON numbers, which json-simple parses as Long. A missing id
                    // becomes the string "null", because String.valueOf(Object) is chosen.
                    audio.subtitle = String.valueOf((Long) entry.get("id"));
                    audio.path = (String) entry.get("name");
                    audio.title2 = albumName;
                    audio.itemCode = albumId;
                    String coverThumb = (String)entry.get("cover_thumb");
                    String coverBig = (String)entry.get("cover_big");
                    // Thumbnail is added before the large cover, so index 0 is the small image
                    // when both exist.
                    if (coverThumb != null) {
                        audio.coverUrls.add(coverThumb);
                    }
                    if (coverBig != null) {
                        audio.coverUrls.add(coverBig);
                    }
                    // 1201 is the source type that the other Lizhi handlers here also stamp.
                    audio.type = 1201;
                    // Playback uses the high-quality download URL; an absent key leaves audioUrl
                    // null.
                    audio.audioUrl = (String)entry.get("download_url_high");
                    audios.add(audio);
                }
            }
        }
        // Fires once per parsed response, with null only when the body or data array is missing.
        if (callback != null) {
            callback.onSuccess(requestId, null, audios, 0);
        }
    }
}
