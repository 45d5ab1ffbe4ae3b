/*
 * Converts a JSON reply whose "albums" array lists albums into AlbumOrRadio entries of type 1202,
 * and reports them to the callback under the stored request id. Unlike the FengHuang handlers, it
 * does not check the HTTP status before parsing; any body delivered to onSuccess is parsed.
 */
package com.music.channel.source.cp.radio;

import com.loopj.android.http.TextHttpResponseHandler;
import com.music.channel.data.AlbumOrRadio;
import com.music.channel.source.cp.SourceCallbacks;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.http.Header;
import org.json.simple.JSONValue;

class HimalayaAlbumHandler extends TextHttpResponseHandler {
    final long requestId;
    final HimalayaProvider provider;
    final SourceCallbacks.ResultCallback callback;


    HimalayaAlbumHandler(HimalayaProvider provider, SourceCallbacks.ResultCallback callback, long requestId) {
        super();
        this.provider = provider;
        this.callback = callback;
        this.requestId = requestId;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        if (callback != null) {
            callback.onFailure(requestId, statusCode, responseString);
        }
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        ArrayList<AlbumOrRadio> nodes = null;
        // A body that json-simple cannot parse gives null here, which leads to a null list.
        HashMap data = (HashMap) JSONValue.parse(responseString);
        ArrayList list;
        if (data != null &&
                (list = (ArrayList) (data.get("albums"))) != null &&
                list.size() > 0) {
            nodes = new ArrayList<>();
            AlbumOrRadio album;
            String cover_small;
            String cover_large;
            for (Object item : list) {
                HashMap item_data = (HashMap) item;

                album = new AlbumOrRadio();
                // json-simple parses JSON integers as Long, so the numeric id is cast to Long and
                // turned into text. For example, 42 becomes "42", and a missing id becomes the
                // string "null".
                album.subtitle = String.valueOf((Long) item_data.get("id"));
                album.path = (String) item_data.get("title");
                album.artist = (String) item_data.get("nickname");
                album.subtitle2 = (String) item_data.get("tags");
                cover_small = (String) item_data.get("cover_url_small");
                cover_large = (String) item_data.get("cover_url_large");
                // The small cover is added first, then the large one, so index 0 is the smaller
                // image when both exist.
                if (cover_small != null) {
                    album.coverUrls.add(cover_small);
                }
                if (cover_large != null) {
                    album.coverUrls.add(cover_large);
                }
                // updateTime receives the track count and playCount receives the play count, both
                // as Long straight from the JSON; an absent key leaves null.
                album.updateTime = (Long) (item_data.get("tracks_count"));
                album.playCount = (Long) (item_data.get("plays_count"));

                album.isRadio = true;
                album.isStream = false;
                album.type = 1202;
                nodes.add(album);
            }
        }

        if (callback != null) {
            // A null list is reported when the body fails to parse or "albums" is absent or empty.
            callback.onSuccess(requestId, null, nodes, 0);
        }
    }
}
