/*
 * Builds Audio objects from a JSON track list for an album the caller already knows, then reports
 * them through a ResultCallback. The album name and id come from the constructor rather than from
 * the response, so every track is stamped with the album that was requested. onSuccess reads
 * result.list only when the status is 200. A non-200 success status, an unparseable body, or an
 * empty list yields a null list. onFailure forwards the status code and body text to the callback
 * unchanged.
 */
package com.music.channel.source.cp.radio;

import com.loopj.android.http.TextHttpResponseHandler;
import com.music.channel.data.Audio;
import com.music.channel.source.cp.SourceCallbacks.ResultCallback;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.http.Header;
import org.json.simple.JSONValue;

class KaolaAudioHandler extends TextHttpResponseHandler {
    final KaolaProvider provider;
    final ResultCallback callback;
    final long requestId;
    /**
     * Copied onto every Audio built, because the entries are read without any album fields.
     */
    final String albumName, albumId;

    KaolaAudioHandler(KaolaProvider parent, ResultCallback callback, long requestId, String albumName, String albumId) {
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
        if (statusCode == 200) {
            // A top-level JSON array or a non-object entry would fail one of the casts below with
            // ClassCastException, and the callback would then not be called.
            HashMap result = (HashMap)JSONValue.parse(responseString);
            if (result != null) {
                HashMap content = (HashMap) result.get("result");
                if (content != null) {
                    ArrayList audioList = (ArrayList) content.get("list");
                    // An empty list is reported as null, just like a missing one.
                    if (audioList != null && audioList.size() > 0) {
                        audios = new ArrayList<Audio>();
                        for (Object item : audioList) {
                            HashMap entry = (HashMap)item;
                            Audio audio = new Audio();
                            audio.subtitle = (String)entry.get("aid");
                            audio.path = (String)entry.get("title");
                            audio.title2 = this.albumName;
                            // itemCode carries the album id so each track can be traced back to
                            // the album that was requested.
                            audio.itemCode = this.albumId;
                            String cover = (String)entry.get("cover");
                            if (cover != null) {
                                audio.coverUrls.add(cover);
                            }
                            // 1206 is the same source type that the other Kaola handlers in this
                            // package stamp on their items.
                            audio.type = 1206;
                            audio.audioUrl = (String)entry.get("playurl");
                            audios.add(audio);
                        }
                    }
                }
            }
        }
        // The callback is invoked on every path through the method that does not throw, with null
        // when nothing was parsed.
        if (callback != null) {
            callback.onSuccess(requestId, null, audios, 0);
        }
    }
}
