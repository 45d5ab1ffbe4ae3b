/*
 * Converts a JSON radio list into AlbumOrRadio objects and reports them to a ResultCallback under
 * the request id. onSuccess reads result.list only when the status is 200. It keeps only entries
 * whose type string is 0 or 3. This means a non-empty response whose entries are all filtered out
 * is reported as an empty list, while a missing or empty list is reported as null. onFailure
 * forwards the status and body unchanged.
 */
package com.music.channel.source.cp.radio;

import com.loopj.android.http.TextHttpResponseHandler;
import com.music.channel.data.AlbumOrRadio;
import com.music.channel.source.cp.SourceCallbacks.ResultCallback;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.http.Header;
import org.json.simple.JSONValue;

class KaolaRadioHandler extends TextHttpResponseHandler {
    final KaolaProvider provider;
    final ResultCallback callback;
    final long requestId;

    KaolaRadioHandler(KaolaProvider parent, ResultCallback callback, long requestId) {
        super();
        this.provider = parent;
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
        // Stays null unless a non-empty list is found; after that it is an empty or filled list.
        ArrayList<AlbumOrRadio> albums = null;
        if (statusCode == 200) {
            HashMap result = (HashMap)JSONValue.parse(responseString);
            if (result != null) {
                HashMap content = (HashMap) result.get("result");
                if (content != null) {
                    ArrayList albumList = (ArrayList) content.get("list");
                    if (albumList != null && albumList.size() > 0) {
                        albums = new ArrayList<AlbumOrRadio>();
                        for (Object item : albumList) {
                            HashMap entry = (HashMap)item;
                            AlbumOrRadio album = new AlbumOrRadio();
                            album.subtitle = (String)entry.get("cid");
                            album.path = (String)entry.get("name");
                            album.subtitle2 = (String)entry.get("description");
                            // Artist is always cleared here, unlike the group handler, which reads
                            // categoryName.
                            album.artist = null;
                            String cover = (String)entry.get("img");
                            // Both null and empty-string images are skipped, so coverUrls never
                            // gets a blank entry from this handler.
                            if (cover != null && !cover.equals("")) {
                                album.coverUrls.add(cover);
                            }
                            album.isStream = false;
                            album.isRadio = true;
                            String type = (String)entry.get("type");
                            // A missing type leaves type2 at its initial value, which then decides
                            // the filter below.
                            if (type != null) {
                                album.type2 = type;
                            }
                            album.type = 1206;
                            // Example: entries typed 0, 1 and 3 produce a list of two radios, with
                            // the type 1 entry dropped.
                            if ("0".equals(album.type2) || "3".equals(album.type2)) {
                                albums.add(album);
                            }
                        }
                    }
                }
            }
        }
        // totalCount is always 0, since the response count is not read.
        if (callback != null) {
            callback.onSuccess(requestId, null, albums, 0);
        }
    }
}
