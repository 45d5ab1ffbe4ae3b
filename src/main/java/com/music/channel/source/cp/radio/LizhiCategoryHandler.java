/*
 * Builds a two-level MusicCategory tree from a JSON array under data. It appends the provider's
 * topCategories and stores the result in the static LizhiProvider.categoryCache before reporting
 * it. Top-level categories start expanded, and the first four get distinct drawables by position.
 * Each tag becomes a collapsed child category whose summary is an in-app category URI. The cache
 * is overwritten on every response, so a bad body sets it to null.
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

class LizhiCategoryHandler extends TextHttpResponseHandler {
    final LizhiProvider provider;
    final ResultCallback callback;
    final long requestId;

    LizhiCategoryHandler(LizhiProvider parent, ResultCallback callback, long requestId) {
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
        HashMap result = (HashMap)JSONValue.parse(responseString);
        if (result != null) {
            ArrayList categories = (ArrayList) result.get("data");
            if (categories != null && categories.size() > 0) {
                albums = new ArrayList<MusicCategory>();
                // Position counter that picks the drawable for the first four top-level
                // categories.
                int seq = 0;
                for (Object item : categories) {
                    HashMap entry = (HashMap) item;
                    MusicCategory category = new MusicCategory();
                    category.subtitle = String.valueOf((Long) entry.get("id"));
                    category.path = (String) entry.get("name");
                    // Example: with five categories, positions 0 to 3 get the category, style,
                    // scene and times drawables. The fifth keeps the MusicCategory default level.
                    if (seq == 0) {
                        category.level = R.drawable.list_category;
                    } else if (seq == 1) {
                        category.level = R.drawable.list_style;
                    } else if (seq == 2) {
                        category.level = R.drawable.list_scene;
                    } else if (seq == 3) {
                        category.level = R.drawable.list_times;
                    }
                    ++seq;
                    category.type = 1201;
                    // Every top-level category starts expanded, whether or not it has tags.
                    category.expanded = true;
                    ArrayList tags = (ArrayList)entry.get("tags");
                    // A category with no tags keeps its default children, so only tagged
                    // categories get a child list.
                    if (tags != null && tags.size() > 0) {
                        ArrayList<MusicCategory> children = new ArrayList<MusicCategory>();
                        for (Object tag : tags) {
                            HashMap child = (HashMap) tag;
                            MusicCategory subCategory = new MusicCategory();
                            subCategory.subtitle = String.valueOf((Long) child.get("id"));
                            subCategory.path = (String) child.get("name");
                            subCategory.level = R.drawable.list_category;
                            subCategory.type = 1201;
                            subCategory.expanded = false;
                            // The child summary is the category URI for this source type with the
                            // tag id appended, e.g. id=42 for tag 42.
                            subCategory.summary = "x-mi://cp/category?cp=1201&id=" + subCategory.subtitle;
                            children.add(subCategory);
                        }
                        category.children = children;
                    }
                    albums.add(category);
                }
            }
        }

        // topCategories are only appended when parsing succeeded, so they come after the parsed
        // categories and never appear on their own.
        if (albums != null) {
            albums.addAll(provider.topCategories);
        }
        // Assigned even when albums is null, which replaces any earlier cached tree with null.
        LizhiProvider.categoryCache = albums;

        if (callback != null) {
            callback.onSuccess(requestId, null, albums, 0);
        }
    }
}
