/*
 * Asks the SDK for hot search words, passing limit, and reports them to a ResultCallback as
 * GroupItem objects whose path holds each word. The words are read from data.search_words in the
 * parsed reply. Any exception from the request or from casting the reply ends in onFailure with
 * code -1, and onSuccess is then not called.
 */
package com.music.channel.source.cp.music;

import com.xiami.sdk.XiamiSDK;
import com.music.channel.data.GroupItem;
import com.music.channel.source.cp.SourceCallbacks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.simple.JSONValue;

final class HotWordsTask implements Runnable {
    final int limit;
    final XiamiSDK sdk;
    final SourceCallbacks.ResultCallback callback;
    final long requestId;

    HotWordsTask(final int limit, final XiamiSDK sdk, final SourceCallbacks.ResultCallback callback, final long requestId) {
        this.limit = limit;
        this.sdk = sdk;
        this.callback = callback;
        this.requestId = requestId;
    }

    @Override
    public void run() {
        // Null on an error answer, missing search_words or an empty list. Exceptions end in
        // onFailure.
        ArrayList results = null;

        try {
            HashMap<String, Object> param = new HashMap<String, Object>();
            param.put("limit", limit);
            // The reply text is returned synchronously; limit is the only parameter sent.
            String json = sdk.xiamiSDKRequest("search.hot-words", param);

            if (json != null) {
                HashMap ret = (HashMap) JSONValue.parse(json);
                if (ret != null) {
                    HashMap data = (HashMap) ret.get("data");
                    if (data != null) {
                        // Each entry must be a JSON object, or the cast to HashMap throws and the
                        // whole request fails. Only its word key is kept; a missing word leaves
                        // path null.
                        ArrayList songs = (ArrayList) data.get("search_words");
                        if (songs != null && songs.size() > 0) {
                            results = new ArrayList();
                            for (Iterator<HashMap> i = songs.iterator(); i.hasNext(); ) {
                                HashMap temp = i.next();

                                GroupItem dt = new GroupItem();
                                dt.path = (String) temp.get("word");
                                results.add(dt);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onFailure(requestId, -1, e.toString());
            }
            return;
        }

        if (callback != null) {
            // total is always 0, so the caller gets only the list, or null.
            callback.onSuccess(requestId, null, results, 0);
        }
    }
}
