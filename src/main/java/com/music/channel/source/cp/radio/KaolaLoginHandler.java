/*
 * Interprets the reply to a login request. It stores the returned openid in the static
 * KaolaProvider.openId and reports success with no data, or reports failure with code -1 and an
 * empty message. A JSON errcode of "50001" counts as success on both the 200 and 500 paths, and in
 * that case openId is left unchanged.
 */
package com.music.channel.source.cp.radio;

import com.loopj.android.http.TextHttpResponseHandler;
import com.music.channel.source.cp.SourceCallbacks;

import java.net.HttpURLConnection;
import java.util.HashMap;

import org.apache.http.Header;
import org.json.simple.JSONValue;

final class KaolaLoginHandler extends TextHttpResponseHandler {
    final long requestId;
    final SourceCallbacks.ResultCallback callback;

    KaolaLoginHandler(SourceCallbacks.ResultCallback callback,
                      long requestId) {
        super();
        this.callback = callback;
        this.requestId = requestId;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        // Only a 500 response with a body is inspected; any other failure, including one with a
        // missing body, falls through to the generic -1 failure.
        if (statusCode == HttpURLConnection.HTTP_INTERNAL_ERROR && responseString != null) {
            HashMap response = (HashMap) JSONValue.parse(responseString);
            if (response != null) {
                String errcode = (String) response.get("errcode");
                if (errcode != null && errcode.equals("50001")) {
                    if (callback != null) {
                        callback.onSuccess(requestId, null, null, 0);
                    }
                    // The early return keeps the generic failure report below from also running.
                    return;
                }
            }
        }
        if (callback != null) {
            callback.onFailure(requestId, -1, "");
        }
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        if (statusCode == HttpURLConnection.HTTP_OK && responseString != null) {
            HashMap data = (HashMap) JSONValue.parse(responseString);
            if (data != null) {
                String errcode = (String) data.get("errcode");
                // Written as a constant-first comparison, so a missing errcode does not match and
                // goes on to the openid check.
                if ("50001".equals(errcode)) {
                    if (callback != null) {
                        callback.onSuccess(requestId, null, null, 0);
                    }
                    return;
                } else {
                    String open_id;
                    HashMap result = (HashMap) (data.get("result"));
                    if (result != null && (open_id = (String) (result.get("openid"))) != null) {
                        // This is a static field, so the stored id is shared process-wide and each
                        // successful login replaces it.
                        KaolaProvider.openId = open_id;
                        if (callback != null) {
                            callback.onSuccess(requestId, null, null, 0);
                        }
                        return;
                    }
                }
            }
        }
        // Reached when the status is not 200, the body is missing or unparsable, or there is no
        // result object with an openid.
        if (callback != null) {
            callback.onFailure(requestId, -1, "");
        }
    }
}
