/*
 * Parses a JSON program list into a flat list of AlbumOrRadio entries, each flagged as a
 * non-stream radio item with type 1209. The list is passed to the callback under the stored
 * request id. Unlike FengHuangChannelHandler, it wraps nothing in a GroupItem and keeps
 * description and compere exactly as given.
 */
package com.music.channel.source.cp.radio;

import com.loopj.android.http.TextHttpResponseHandler;
import com.music.channel.data.AlbumOrRadio;
import com.music.channel.source.cp.SourceCallbacks;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;

import org.apache.http.Header;
import org.json.simple.JSONValue;

class FengHuangRadioHandler extends TextHttpResponseHandler {
    final long requestId;
    final FengHuangProvider provider;
    final SourceCallbacks.ResultCallback callback;

    FengHuangRadioHandler(FengHuangProvider provider,
                          SourceCallbacks.ResultCallback callback,
                          long requestId) {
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
        // Stays null for a non-200 status, an unparsable body, or a missing or empty array.
        ArrayList<AlbumOrRadio> nodes = null;
        HashMap data;
        if (statusCode == HttpURLConnection.HTTP_OK &&
                (data = (HashMap) JSONValue.parse(responseString)) != null) {
            // A missing "data" key gives null, which is handled the same as an empty array: nodes
            // stays null.
            ArrayList list = (ArrayList) (data.get("data"));
            if (list != null && list.size() > 0) {
                nodes = new ArrayList<>();
                AlbumOrRadio album;
                String cover;
                for (Object item : list) {
                    HashMap item_data = (HashMap) item;

                    album = new AlbumOrRadio();
                    album.subtitle = (String) (item_data.get("programid"));
                    album.path = (String) item_data.get("programname");
                    album.subtitle2 = (String) item_data.get("description");
                    // compere is copied as is, so artist may be null; no fallback text is applied
                    // here.
                    album.artist = (String) item_data.get("compere");

                    cover = (String) item_data.get("programlogo");
                    // Only a non-null, non-empty logo URL is added to coverUrls.
                    if (cover != null && !cover.equals("")) {
                        album.coverUrls.add(cover);
                    }
                    album.isStream = false;
                    album.isRadio = true;
                    album.type = 1209;
                    nodes.add(album);
                }
            }
        }

        if (callback != null) {
            // Called even when nothing was parsed, so a null list signals an empty or unusable
            // reply rather than an HTTP error.
            callback.onSuccess(requestId, null, nodes, 0);
        }
    }
}
