/*
 * Parses a JSON reply listing audio items into Audio objects and hands them to a
 * SourceCallbacks.ResultCallback under the request id it was built with. onFailure passes the
 * status and body through unchanged. onSuccess builds a list only when the status is 200 and the
 * top-level "data" value is a JSON array.
 */
package com.music.channel.source.cp.radio;

import com.loopj.android.http.TextHttpResponseHandler;
import com.music.channel.data.Audio;
import com.music.channel.source.cp.SourceCallbacks;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;

import org.apache.http.Header;
import org.json.simple.JSONValue;

class FengHuangAudioHandler extends TextHttpResponseHandler {
    final long requestId;
    final FengHuangProvider provider;
    final SourceCallbacks.ResultCallback callback;

    FengHuangAudioHandler(FengHuangProvider provider,
                          SourceCallbacks.ResultCallback callback,
                          long requestId) {
        super();
        this.callback = callback;
        this.requestId = requestId;
        this.provider = provider;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        if (callback != null) {
            callback.onFailure(requestId, statusCode, responseString);
        }
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        // Stays null unless an item is parsed, so the callback gets null rather than an empty list
        // for a non-200 status, an unparsable body, a missing or non-array "data", or an empty
        // array.
        ArrayList<Audio> nodes = null;
        HashMap data;
        Object obj;
        // json-simple returns JSON objects as HashMap subclasses and arrays as ArrayList
        // subclasses, so the instanceof test rejects a "data" value that is an object, string or
        // number.
        if (statusCode == HttpURLConnection.HTTP_OK &&
                (data = (HashMap) JSONValue.parse(responseString)) != null &&
                (obj = data.get("data")) instanceof ArrayList) {
            ArrayList list = (ArrayList) obj;
            if (list != null && list.size() > 0) {
                nodes = new ArrayList<>();
                Audio audio;
                String cover;
                for (Object item : list) {
                    HashMap item_data = (HashMap) item;
                    audio = new Audio();
                    // The item keys map as follows: resourceid goes to subtitle, title to path,
                    // compere to title2 and programname to itemCode. Any absent key leaves its
                    // field null.
                    audio.subtitle = (String) (item_data.get("resourceid"));
                    audio.path = (String) (item_data.get("title"));
                    audio.title2 = (String) item_data.get("compere");
                    audio.itemCode = (String) (item_data.get("programname"));

                    cover = (String) item_data.get("bigimgpath");
                    // Only a present image path is added, so coverUrls holds zero or one URL per
                    // item.
                    if (cover != null) {
                        audio.coverUrls.add(cover);
                    }
                    audio.type = 1209;
                    audio.audioUrl = (String) item_data.get("filepath");
                    nodes.add(audio);
                }
            }
        }

        if (callback != null) {
            // Called on every onSuccess path, including those where nodes is still null.
            callback.onSuccess(requestId, null, nodes, 0);
        }
    }
}
