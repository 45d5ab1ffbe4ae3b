/*
 * Maps a JSON reply whose cataList array describes catalogue items into AlbumOrRadio entries and
 * reports them to the ResultCallback with the stored request id. The body must parse to a JSON
 * object. results stays null when cataList is absent or empty; otherwise every listed item yields
 * one entry, in the same order.
 */
package com.music.channel.source.cp.music;

import com.loopj.android.http.TextHttpResponseHandler;
import com.music.channel.data.AlbumOrRadio;
import com.music.channel.source.cp.SourceCallbacks;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.http.Header;
import org.json.simple.JSONValue;

class KukeCategoryHandler extends TextHttpResponseHandler
{
    final KukeProvider provider;
    final SourceCallbacks.ResultCallback callback;
    final long requestId;

    KukeCategoryHandler(KukeProvider provider, SourceCallbacks.ResultCallback callback, long requestId)
    {
        this.provider = provider;
        this.callback = callback;
        this.requestId = requestId;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable)
    {
        // Failures pass the HTTP status code and body through; the throwable is dropped.
        if (callback != null) {
            callback.onFailure(requestId, statusCode, responseString);
        }
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString)
    {
        @SuppressWarnings("unchecked")
        HashMap<String, Object> result = (HashMap<String, Object>)JSONValue.parse(responseString);
        ArrayList<AlbumOrRadio> results = null;
        if (result != null) {
            @SuppressWarnings("unchecked")
            ArrayList<HashMap<String, Object>> cataList = (ArrayList<HashMap<String, Object>>) result.get("cataList");
            if (cataList != null && cataList.size() > 0) {
                results = new ArrayList<>();
                for (HashMap<String, Object> cataMap : cataList) {
                    AlbumOrRadio cataRadio = new AlbumOrRadio();
                    // item_code becomes the subtitle and labelid the artist; both are cast to
                    // String, so the reply must carry them as JSON strings.
                    cataRadio.subtitle = (String) cataMap.get("item_code");
                    cataRadio.path = (String) cataMap.get("ctitle");
                    if (cataRadio.path == null || cataRadio.path.equals("")) {
                        cataRadio.path = (String) cataMap.get("title"); // Fall back to title when ctitle is empty.
                    }
                    cataRadio.artist = (String) cataMap.get("labelid");
                    String imgUrl = (String)cataMap.get("img");
                    // A cover URL is added only when img is present, so coverUrls can stay as
                    // AlbumOrRadio created it.
                    if (imgUrl != null) {
                        cataRadio.coverUrls.add(imgUrl);
                    }
                    cataRadio.type = 1205;
                    results.add(cataRadio);
                }
            }
        }

        if (callback != null) {
            callback.onSuccess(requestId, null, results, 0);
        }
    }
}
