/*
 * Parses the JSON radio-info array under data into AlbumOrRadio objects. It reports them through
 * the callback and request id of the LizhiRadioInfoRequester that sent the info request. Its
 * parsing matches LizhiRadioDetailHandler; it differs only in which parent it answers for. A
 * missing data array gives null, and an empty array gives an empty list. Failures go to the
 * parent's callback with the parent's request id.
 */
package com.music.channel.source.cp.radio;

import com.loopj.android.http.TextHttpResponseHandler;
import com.music.channel.data.AlbumOrRadio;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.http.Header;
import org.json.simple.JSONValue;

class LizhiRadioInfoHandler extends TextHttpResponseHandler {
    /**
     * Only callback and requestId are read from it.
     */
    final LizhiRadioInfoRequester parent;

    LizhiRadioInfoHandler(LizhiRadioInfoRequester parent) {
        super();
        this.parent = parent;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        // Reported under the requester's id, so the caller sees the failure of its original
        // request.
        if (parent.callback != null) {
            parent.callback.onFailure(parent.requestId, statusCode, responseString);
        }
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        ArrayList<AlbumOrRadio> radios = null;
        HashMap result = (HashMap)JSONValue.parse(responseString);
        if (result != null) {
            ArrayList items = (ArrayList) result.get("data");
            if (items != null) {
                radios = new ArrayList<AlbumOrRadio>();
                for (Object item : items) {
                    HashMap entry = (HashMap)item;
                    AlbumOrRadio album = new AlbumOrRadio();
                    // A missing id yields the string "null", since String.valueOf(Object) is
                    // chosen for the Long.
                    album.subtitle = String.valueOf((Long) entry.get("id"));
                    album.path = (String) entry.get("name");
                    album.artist = (String) entry.get("usr_name");
                    album.description = (String) entry.get("band");
                    album.subtitle2 = (String) entry.get("desc");
                    String coverThumb = (String)entry.get("cover_thumb");
                    String coverBig = (String)entry.get("cover_big");
                    // Thumbnail before the large cover, so coverUrls keeps that order when both
                    // exist.
                    if (coverThumb != null) {
                        album.coverUrls.add(coverThumb);
                    }
                    if (coverBig != null) {
                        album.coverUrls.add(coverBig);
                    }
                    album.updateTime = (Long)entry.get("audio_count");
                    album.playCount = (Long)entry.get("fav_count");
                    // Every item is flagged as a non-stream radio, whatever the response says.
                    album.isRadio = true;
                    album.isStream = false;
                    album.type = 1201;
                    radios.add(album);
                }
            }
        }
        // This is the only success for the caller's request once the info request was sent.
        if (parent.callback != null) {
            parent.callback.onSuccess(parent.requestId, null, radios, 0);
        }
    }
}
