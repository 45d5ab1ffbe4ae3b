/*
 * Fetches an open id. It stores it in the static KaolaProvider.openId, where other code in this
 * package can read it. It then signals the callback with an empty success. Only a 200 response
 * carrying result.openid counts as success. Any other outcome, including an HTTP failure, reports
 * error code -1 with an empty message, so the HTTP status is not passed on.
 */
package com.music.channel.source.cp.radio;

import com.loopj.android.http.TextHttpResponseHandler;
import com.music.channel.source.cp.SourceCallbacks.ResultCallback;

import java.util.HashMap;

import org.apache.http.Header;
import org.json.simple.JSONValue;

final class OpenIdHandler extends TextHttpResponseHandler {
    final ResultCallback callback;
    final long requestId;

    OpenIdHandler(ResultCallback callback, long requestId) {
        super();
        this.callback = callback;
        this.requestId = requestId;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        if (callback != null) {
            // The HTTP status and body are not passed on; callers only see -1.
            callback.onFailure(requestId, -1, "");
        }
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        if (statusCode == 200) {
            HashMap content = (HashMap)JSONValue.parse(responseString);
            if (content != null) {
                HashMap result = (HashMap) content.get("result");
                if (result != null) {
                    String openId = (String)result.get("openid");
                    if (openId != null) {
                        // The id is kept in shared static state before the callback runs, so a
                        // callback that starts the next request can already use it.
                        KaolaProvider.openId = openId;
                        if (callback != null) {
                            callback.onSuccess(requestId, null, null, 0);
                        }
                        // The return prevents the fall-through failure below from also firing.
                        return;
                    }
                }
            }
        }
        // Reached on a non-200 status, an unparseable body, or a missing result or openid.
        if (callback != null) {
            callback.onFailure(requestId, -1, "");
        }
    }
}
