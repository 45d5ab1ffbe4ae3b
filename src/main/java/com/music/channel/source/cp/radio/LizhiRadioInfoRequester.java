/*
 * First step of a two-request lookup: it takes the array under data and posts it unchanged as a
 * JSON body to a signed radio-info endpoint. LizhiRadioInfoHandler then parses the reply and
 * answers this requester's callback. A missing or empty array ends the lookup at once with a
 * success carrying a null list.
 */
package com.music.channel.source.cp.radio;

import com.loopj.android.http.TextHttpResponseHandler;
import com.music.channel.source.cp.SourceCallbacks.ResultCallback;
import com.music.channel.utils.HttpRequests;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.http.Header;
import org.json.simple.JSONValue;

class LizhiRadioInfoRequester extends TextHttpResponseHandler {
    final LizhiProvider provider;
    final ResultCallback callback;
    final long requestId;

    LizhiRadioInfoRequester(LizhiProvider parent, ResultCallback callback, long requestId) {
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
        boolean found = false;
        HashMap result = (HashMap)JSONValue.parse(responseString);
        if (result != null) {
            // Unlike LizhiRadioIdHandler, the list sits directly under data rather than in an
            // id_list field.
            ArrayList items = (ArrayList) result.get("data");
            if (items != null && items.size() > 0) {
                String ts = LizhiProvider.timestamp();
                // The sequence is taken after the timestamp and both feed the signature, so all
                // three must be sent together.
                long seq = LizhiProvider.nextSequence();
                String sig = LizhiProvider.sign(ts, seq);
                HttpRequests.doPost(String.format("http://open.lizhi.fm/v1/radio/radio_info?appkey=YOUR_APP_KEY&timestamp=%s&seq=%d&sig=%s", ts, seq, sig), JSONValue.toJSONString(items), "application/json", new LizhiRadioInfoHandler(this));
                found = true;
            }
        }
        // Without this the caller would get no answer when there is nothing to look up.
        if (!found && callback != null) {
            callback.onSuccess(requestId, null, null, 0);
        }
    }
}
