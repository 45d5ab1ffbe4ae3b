/*
 * First step of a two-request lookup: it reads a list of radio ids from data.id_list. It then
 * posts those ids as a JSON array to a signed detail endpoint, and LizhiRadioDetailHandler reports
 * the final result. Signing takes a timestamp, the next sequence number and a signature computed
 * from both, in that order. When no ids are found, the callback gets an immediate success with a
 * null list, and no second request is sent.
 */
package com.music.channel.source.cp.radio;

import com.loopj.android.http.TextHttpResponseHandler;
import com.music.channel.source.cp.SourceCallbacks.ResultCallback;
import com.music.channel.utils.HttpRequests;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.http.Header;
import org.json.simple.JSONValue;

/**
 * callback and requestId are package-visible so LizhiRadioDetailHandler can answer through them.
 */
final class LizhiRadioIdHandler extends TextHttpResponseHandler {
    final ResultCallback callback;
    final long requestId;

    LizhiRadioIdHandler(ResultCallback callback, long requestId) {
        super();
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
        boolean found = false;
        HashMap result = (HashMap)JSONValue.parse(responseString);
        if (result != null) {
            result = (HashMap) result.get("data");
            if (result != null) {
                ArrayList ids = (ArrayList) result.get("id_list");
                if (ids != null && ids.size() > 0) {
                    String ts = LizhiProvider.timestamp();
                    // The same ts and seq must go both into sign and into the query string, or the
                    // signature would not match the parameters sent.
                    long seq = LizhiProvider.nextSequence();
                    String sig = LizhiProvider.sign(ts, seq);
                    // Passing this hands the callback and request id to the detail handler, which
                    // will call the callback later.
                    HttpRequests.doPost(String.format("http://open.lizhi.fm/v1/radio/radio_info?appkey=YOUR_APP_KEY&timestamp=%s&seq=%d&sig=%s", ts, seq, sig), JSONValue.toJSONString(ids), "application/json", new LizhiRadioDetailHandler(this));
                    found = true;
                }
            }
        }
        // found is true only after the second request was sent; otherwise the caller would never
        // hear back.
        if (!found && callback != null) {
            callback.onSuccess(requestId, null, null, 0);
        }
    }
}
