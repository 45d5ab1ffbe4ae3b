/*
 * Parses the radio detail reply that follows the id-list request into AlbumOrRadio entries and
 * passes them, with the parent's token, to the parent's callback. Each element of the data array
 * becomes one entry, and none is skipped. If the reply is not an object or lacks data, the list
 * passed on is null, while an empty data array yields an empty list.
 */
package com.music.channel.source.cp.radio;

import com.loopj.android.http.TextHttpResponseHandler;
import com.music.channel.data.AlbumOrRadio;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.http.Header;
import org.json.simple.JSONValue;

class RadioInfoHandler extends TextHttpResponseHandler {
    /**
     * Supplies the callback and token stored by the request that started this chain.
     */
    final RadioIdListHandler parent;

    RadioInfoHandler(RadioIdListHandler parent) {
        this.parent = parent;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        if (parent.callback != null) {
            parent.callback.onFailure(parent.token, statusCode, responseString);
        }
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        ArrayList<AlbumOrRadio> list = null;

        HashMap<String,Object> map = (HashMap<String, Object>) JSONValue.parse(responseString);
        if (null != map) {
            ArrayList<HashMap<String, Object>> data = (ArrayList<HashMap<String, Object>>) map.get("data");
            if (null != data) {
                list = new ArrayList<AlbumOrRadio>();

                for (HashMap<String, Object> item : data) {
                    AlbumOrRadio albumOrRadio = new AlbumOrRadio();
                    // json-simple returns whole numbers as Long, so the id is cast to Long before
                    // it is turned into text.
                    albumOrRadio.subtitle = String.valueOf(((Long) item.get("id")));
                    albumOrRadio.path = (String) item.get("name");
                    albumOrRadio.artist = (String) item.get("usr_name");
                    albumOrRadio.description = (String) item.get("band");
                    albumOrRadio.subtitle2 = (String) item.get("desc");

                    String cover_thumb = (String) item.get("cover_thumb");
                    String cover_big = (String) item.get("cover_big");
                    // Covers are added thumb first, then big, so with both present index 0 is the
                    // thumbnail; a missing one is skipped rather than added as null.
                    if (null != cover_thumb) {
                        albumOrRadio.coverUrls.add(cover_thumb);
                    }
                    if (null != cover_big) {
                        albumOrRadio.coverUrls.add(cover_big);
                    }

                    albumOrRadio.updateTime = ((Long) item.get("audio_count"));
                    albumOrRadio.playCount = ((Long) item.get("fav_count"));
                    // Every entry built here is flagged as a radio.
                    albumOrRadio.isRadio = true;
                    albumOrRadio.type = 1201;

                    list.add(albumOrRadio);
                }
            }
        }

        // Success is reported even when the list is null, with the same token as the id-list
        // request.
        if (parent.callback != null) {
            parent.callback.onSuccess(parent.token, null, list, 0L);
        }
    }
}
