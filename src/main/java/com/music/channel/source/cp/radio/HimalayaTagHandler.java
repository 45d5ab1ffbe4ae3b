/*
 * Parses a "tags" array into MusicCategory entries, one per tag, and reports them to the callback.
 * Each entry records the parent category name supplied at construction. The body is parsed without
 * a status check, and a null list is sent when nothing parses.
 */
package com.music.channel.source.cp.radio;

import com.loopj.android.http.TextHttpResponseHandler;
import com.music.channel.data.MusicCategory;
import com.music.channel.source.cp.SourceCallbacks;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.http.Header;
import org.json.simple.JSONValue;

class HimalayaTagHandler extends TextHttpResponseHandler {
    final long requestId;
    /**
     * Copied into the name field of every parsed tag; it is never read from the response.
     */
    final String categoryName;
    final HimalayaProvider provider;
    final SourceCallbacks.ResultCallback callback;

    HimalayaTagHandler(HimalayaProvider provider, SourceCallbacks.ResultCallback callback,
                       long requestId, String categoryName) {
        super();
        this.callback = callback;
        this.requestId = requestId;

        this.categoryName = categoryName;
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
        ArrayList<MusicCategory> nodes = null;
        HashMap data = (HashMap) JSONValue.parse(responseString);
        ArrayList list;
        if (data != null &&
                (list = (ArrayList) (data.get("tags"))) != null &&
                list.size() > 0) {
            nodes = new ArrayList<>();
            MusicCategory category;
            for (Object item : list) {
                HashMap item_data = (HashMap) item;
                category = new MusicCategory();
                // Tags carry no numeric id here, so the tag name serves as both subtitle and path.
                category.subtitle = (String) item_data.get("name");
                category.path = (String) item_data.get("name");
                // summary carries the tag's small cover URL.
                category.summary = (String) item_data.get("cover_url_small");
                // Tags start not expanded, the opposite of HimalayaCategoryHandler's categories.
                category.expanded = false;
                category.type = 1202;
                category.name = categoryName; //tag belongs to Category
                nodes.add(category);
            }
        }

        if (callback != null) {
            callback.onSuccess(requestId, null, nodes, 0);
        }
    }
}
