/*
 * Reads an HTTP text reply from the async HTTP client as a {"list": [...]} JSON object. Each
 * element becomes a MusicCategory holding nid, name and url, collapsed and typed 1200. The list
 * goes to the ResultCallback's onSuccess with total 0. On transport failure, the status code and
 * body go to onFailure.
 */
package com.music.channel.source.cp.music;

import com.loopj.android.http.TextHttpResponseHandler;
import com.music.channel.data.MusicCategory;
import com.music.channel.source.cp.SourceCallbacks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.apache.http.Header;
import org.json.simple.JSONValue;

final class StationFeedHandler extends TextHttpResponseHandler {
    final SourceCallbacks.ResultCallback callback;
    final long requestId;

    StationFeedHandler(SourceCallbacks.ResultCallback callback, long requestId) {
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
        // Null from the parser leads to onSuccess with a null list. A non-object top level throws
        // on the cast, so no callback is made.
        HashMap ret = (HashMap) JSONValue.parse(responseString);
        ArrayList results = null;

        if (ret != null) {
            ArrayList data = (ArrayList) ret.get("list");
            if (data != null && data.size() > 0) {
                results = new ArrayList();

                for (Iterator<HashMap> i = data.iterator(); i.hasNext(); ) {
                    HashMap temp = i.next();

                    MusicCategory dt = new MusicCategory();
                    // A numeric nid of 3 becomes "3"; an absent one becomes the string "null".
                    dt.subtitle = String.valueOf(((Long) temp.get("nid")));
                    dt.path = (String) temp.get("name");
                    dt.summary = (String) temp.get("url");
                    // Entries are always handed over collapsed.
                    dt.expanded = false;
                    dt.type = 1200;

                    results.add(dt);
                }
            }
        }

        if (callback != null) {
            callback.onSuccess(requestId, null, results, 0);
        }
    }
}
