/*
 * Parses a JSON category array into MusicCategory objects for a ResultCallback. Unlike the list
 * handlers, it reads result directly as an array. Each entry gets a fixed cover drawable and a
 * summary image reference. Missing or placeholder logos are replaced by an in-app category URI
 * built from the cid. The hassub flag decides whether the category starts expanded.
 */
package com.music.channel.source.cp.radio;

import com.loopj.android.http.TextHttpResponseHandler;
import com.music.channel.R;
import com.music.channel.data.MusicCategory;
import com.music.channel.source.cp.SourceCallbacks.ResultCallback;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.http.Header;
import org.json.simple.JSONValue;

class KaolaCategoryHandler extends TextHttpResponseHandler {
    final KaolaProvider provider;
    final ResultCallback callback;
    final long requestId;

    KaolaCategoryHandler(KaolaProvider parent, ResultCallback callback, long requestId) {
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
        ArrayList<MusicCategory> albums = null;
        if (statusCode == 200) {
            HashMap result = (HashMap)JSONValue.parse(responseString);
            if (result != null) {
                // Here result is an array of categories, not an object wrapping a list.
                ArrayList categories = (ArrayList) result.get("result");
                if (categories != null && categories.size() > 0) {
                    albums = new ArrayList<MusicCategory>();
                    for (Object item : categories) {
                        HashMap entry = (HashMap)item;
                        MusicCategory category = new MusicCategory();
                        category.subtitle = (String)entry.get("cid");
                        category.path = (String)entry.get("name");
                        // level holds a drawable resource id, the same one for every category.
                        category.level = R.drawable.list_cover_kaola;
                        category.summary = (String)entry.get("logo");
                        // A logo is kept unless it ends with default.jpg and comes from that
                        // particular image host. For example, a placeholder logo on an entry with
                        // cid 7 becomes the category URI ending in id=7, the same value used when
                        // the logo is missing.
                        if (category.summary != null) {
                            // Both conditions must hold; a default.jpg from any other host is kept
                            // as is.
                            if (category.summary.endsWith("default.jpg") && category.summary.startsWith("http://image.kaolafm.net")) {
                                category.summary = "x-mi://cp/category?cp=1206&id=" + category.subtitle;
                            }
                        } else {
                            category.summary = "x-mi://cp/category?cp=1206&id=" + category.subtitle;
                        }
                        category.type = 1206;
                        String flag = (String)entry.get("hassub");
                        // Values other than 0 or 1, including a missing flag, leave expanded at
                        // the MusicCategory default.
                        if ("0".equals(flag)) {
                            category.expanded = false;
                        } else if ("1".equals(flag)) {
                            category.expanded = true;
                        }
                        // The raw type string is stored in iconUrl; a missing type leaves iconUrl
                        // untouched.
                        String type = (String)entry.get("type");
                        if (type != null) {
                            category.iconUrl = type;
                        }
                        albums.add(category);
                    }
                }
            }
        }
        // Non-200 statuses and empty arrays both report a null list rather than a failure.
        if (callback != null) {
            callback.onSuccess(requestId, null, albums, 0);
        }
    }
}
