/*
 * Parses a JSON radio list into a single collapsed GroupItem whose pendingItems hold the
 * qualifying radios, and reports that one group to a ResultCallback. The group title is built from
 * two string resources, and groupName is the group id passed in. Each entry becomes an
 * AlbumOrRadio marked as a radio, not a stream. Only entries whose type string is 0 or 3 are
 * queued in the group. The group is still created when every entry is filtered out, so a non-empty
 * list always yields one group. That group may have no pending items.
 */
package com.music.channel.source.cp.radio;

import android.content.Context;

import com.loopj.android.http.TextHttpResponseHandler;
import com.music.channel.R;
import com.music.channel.data.AlbumOrRadio;
import com.music.channel.data.GroupItem;
import com.music.channel.source.cp.SourceCallbacks.ResultCallback;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.http.Header;
import org.json.simple.JSONValue;

final class KaolaRadioGroupHandler extends TextHttpResponseHandler {
    final ResultCallback callback;
    final long requestId;
    final Context context;
    /**
     * Used as the group's name, not sent anywhere.
     */
    final String groupId;

    KaolaRadioGroupHandler(ResultCallback callback, long requestId, Context context, String groupId) {
        super();
        this.callback = callback;
        this.requestId = requestId;
        this.context = context;
        this.groupId = groupId;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        if (callback != null) {
            callback.onFailure(requestId, statusCode, responseString);
        }
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        ArrayList<GroupItem> results = null;
        if (statusCode == 200) {
            HashMap result = (HashMap)JSONValue.parse(responseString);
            if (result != null) {
                HashMap content = (HashMap) result.get("result");
                if (content != null) {
                    ArrayList audioList = (ArrayList) content.get("list");
                    if (audioList != null && audioList.size() > 0) {
                        // results will hold exactly one element, the group built below.
                        results = new ArrayList<GroupItem>();

                        GroupItem group = new GroupItem();
                        // Shaped as "<kaola_radio>(<vod_channel>)", using the resources of the
                        // current context's locale.
                        group.path = context.getString(R.string.kaola_radio) + "(" + context.getString(R.string.vod_channel) + ")";
                        group.groupName = groupId;
                        group.type = 1206;
                        // groupKey is explicitly null, and the group starts collapsed.
                        group.groupKey = null;
                        group.collapsed = true;

                        for (Object item : audioList) {
                            HashMap entry = (HashMap)item;
                            AlbumOrRadio audio = new AlbumOrRadio();
                            audio.subtitle = (String)entry.get("cid");
                            audio.path = (String)entry.get("name");
                            audio.subtitle2 = (String)entry.get("description");
                            audio.artist = (String)entry.get("categoryName");
                            String cover = (String)entry.get("img");
                            if (cover != null) {
                                audio.coverUrls.add(cover);
                            }
                            audio.isStream = false;
                            audio.isRadio = true;
                            // type2 is only overwritten when the entry has a type; otherwise it
                            // keeps the AlbumOrRadio initial value.
                            String type = (String)entry.get("type");
                            if (type != null) {
                                audio.type2 = type;
                            }
                            audio.type = 1206;
                            // Entries with any other type are built and then dropped.
                            if ("0".equals(audio.type2) || "3".equals(audio.type2)) {
                                group.pendingItems.add(audio);
                            }
                        }

                        // The group is added once, after the loop, whatever the number of items
                        // that passed the filter.
                        results.add(group);
                    }
                }
            }
        }
        // A non-200 status or an empty list reports null, not an empty group.
        if (callback != null) {
            callback.onSuccess(requestId, null, results, 0);
        }
    }
}
