/*
 * Parses a "categories" array from a JSON reply into MusicCategory entries of type 1202. These are
 * delivered to the callback, or null is delivered when the body is unparsable or the array is
 * missing or empty.
 */
package com.music.channel.source.cp.radio;

import com.loopj.android.http.TextHttpResponseHandler;
import com.music.channel.data.MusicCategory;
import com.music.channel.source.cp.SourceCallbacks;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.http.Header;
import org.json.simple.JSONValue;

class HimalayaCategoryHandler extends TextHttpResponseHandler {
    final long requestId;
    final HimalayaProvider provider;
    final SourceCallbacks.ResultCallback callback;

    HimalayaCategoryHandler(HimalayaProvider provider, SourceCallbacks.ResultCallback callback, long requestId) {
        super();
        this.provider = provider;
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
        ArrayList<MusicCategory> nodes = null;
        // The HTTP status is not consulted; the body alone decides whether nodes is built.
        HashMap data = (HashMap) JSONValue.parse(responseString);
        ArrayList list;
        if (data != null &&
                (list = (ArrayList) (data.get("categories"))) != null &&
                list.size() > 0) {
            nodes = new ArrayList<>();
            MusicCategory category;
            for (Object item : list) {
                HashMap item_data = (HashMap) item;
                category = new MusicCategory();
                // The numeric category id becomes subtitle as text, so 3 becomes "3"; title goes
                // to path.
                category.subtitle = String.valueOf((Long) item_data.get("id"));
                category.path = (String) item_data.get("title");
                // summary carries the category's cover URL, not descriptive text.
                category.summary = (String) item_data.get("cover_url");
                // Categories are marked expanded, whereas HimalayaTagHandler marks its tag entries
                // as not expanded.
                category.expanded = true;
                category.type = 1202;
                nodes.add(category);
            }
        }

        if (callback != null) {
            callback.onSuccess(requestId, null, nodes, 0);
        }
    }
}
