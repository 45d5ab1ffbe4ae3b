/*
 * Turns a JSON reply holding radio ids into a second, signed POST asking for those radios'
 * details, which RadioInfoHandler answers. The caller's callback and token are stored here and
 * read by RadioInfoHandler, so both steps report to the same callback with the same token. A
 * failed first request, or a reply without a non-empty id list, ends the chain here.
 */
package com.music.channel.source.cp.radio;

import com.loopj.android.http.TextHttpResponseHandler;
import com.music.channel.source.cp.SourceCallbacks;
import com.music.channel.utils.HttpRequests;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.http.Header;
import org.json.simple.JSONValue;

final class RadioIdListHandler extends TextHttpResponseHandler {
    final SourceCallbacks.ResultCallback callback;
    /**
     * Opaque value passed back unchanged in every callback this chain makes.
     */
    final long token;

    RadioIdListHandler(SourceCallbacks.ResultCallback callback, long token) {
        super();
        this.callback = callback;
        this.token = token;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers,
                          String responseString, Throwable throwable) {
        if (callback != null) {
            callback.onFailure(token, statusCode, responseString);
        }
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        // json-simple parses JSON objects into HashMap subclasses and arrays into ArrayList
        // subclasses, which is what these casts rely on.
        HashMap<String,Object> map = (HashMap<String, Object>) JSONValue.parse(responseString);
        if (null != map) {
            HashMap<String, Object> data = (HashMap<String, Object>)map.get("data");
            if (null != data) {
                ArrayList<Long> idlist = (ArrayList<Long>)data.get("id_list");
                if (null != idlist && idlist.size() > 0) {
                    String timestamp = LizhiProvider.timestamp();
                    // Each request takes a fresh sequence number, and the timestamp and sequence
                    // are both signed and sent as query parameters.
                    long seq  = LizhiProvider.nextSequence();
                    String signature = LizhiProvider.sign(timestamp, seq);
                    String requestUrl = String.format("http://open.lizhi.fm/v1/radio/radio_info?appkey=YOUR_APP_KEY&timestamp=%s&seq=%d&sig=%s",
                            timestamp, seq, signature);
                    HttpRequests.doPost(requestUrl, JSONValue.toJSONString(idlist), "application/json",
                            new RadioInfoHandler(this));
                    // Returning here leaves the callback to RadioInfoHandler, so it fires once for
                    // the whole chain.
                    return;
                }
            }
        }

        // Reached when the reply has no object, no data, or an empty id list, and reported as
        // success with a null result.
        if (callback != null) {
            callback.onSuccess(token, null, null, 0L);
        }
    }
}
