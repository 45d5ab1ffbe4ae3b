/*
 * Parses a "tracks" array into Audio items and gathers them in one GroupItem keyed "program".
 * Unlike the channel group, this group starts with collapsed set to false. The single group is
 * reported to the callback under the stored request id. An unparsable body, or a missing or empty
 * "tracks", gives a null list instead, and errors forward the status and body unchanged.
 */
package com.music.channel.source.cp.radio;

import android.content.Context;

import com.loopj.android.http.TextHttpResponseHandler;
import com.music.channel.R;
import com.music.channel.data.Audio;
import com.music.channel.data.GroupItem;
import com.music.channel.source.cp.SourceCallbacks;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.http.Header;
import org.json.simple.JSONValue;

final class HimalayaProgramHandler extends TextHttpResponseHandler {

    final long requestId;
    final Context context;
    final String sourceName;
    final SourceCallbacks.ResultCallback callback;

    HimalayaProgramHandler(SourceCallbacks.ResultCallback callback,
                           long requestId, Context context, String sourceName) {
        super();
        this.callback = callback;
        this.requestId = requestId;
        this.context = context;
        this.sourceName = sourceName;
    }


    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        if (callback != null) {
            callback.onFailure(requestId, statusCode, responseString);
        }
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        ArrayList nodes = null;
        // The body is parsed without checking statusCode.
        HashMap data = (HashMap) JSONValue.parse(responseString);
        ArrayList list;
        if (data != null &&
                (list = (ArrayList) (data.get("tracks"))) != null &&
                list.size() > 0) {
            nodes = new ArrayList<>();
            GroupItem group = new GroupItem();
            // This uses the same "A(B)" label pattern as HimalayaChannelHandler, with a different
            // second resource.
            group.path = context.getString(R.string.himalaya_radio) + "(" + context.getString(R.string.vod_program) + ")";
            group.groupName = sourceName;
            group.type = 1202;
            group.groupKey = "program";
            group.collapsed = false;
            String cover_small;
            String cover_middle;
            String cover_large;
            Audio audio;
            for (Object item : list) {
                HashMap item_data = (HashMap) item;

                audio = new Audio();
                // The numeric track id is converted to text for subtitle.
                audio.subtitle = String.valueOf((Long) item_data.get("id"));
                audio.path = (String) item_data.get("title");
                cover_small = (String) item_data.get("cover_url_small");
                cover_middle = (String) item_data.get("cover_url_middle");
                cover_large = (String) item_data.get("cover_url_large");
                // Up to three covers are kept, in small, middle, large order. Absent sizes are
                // skipped, so the list may hold zero to three URLs.
                if (cover_small != null) {
                    audio.coverUrls.add(cover_small);
                }
                if (cover_middle != null) {
                    audio.coverUrls.add(cover_middle);
                }
                if (cover_large != null) {
                    audio.coverUrls.add(cover_large);
                }

                audio.type = 1202;
                // The playable URL is read from play_url_32; if that key is absent, audioUrl is
                // null.
                audio.audioUrl = (String) (item_data.get("play_url_32"));
                // The uploader nickname goes to title2, and no itemCode is set, unlike in
                // HimalayaTrackHandler.
                audio.title2 = (String) (item_data.get("nickname"));
                group.pendingItems.add(audio);
            }
            // The group is added once, after the loop, so a non-null list holds exactly one group.
            nodes.add(group);
        }
        if (callback != null) {
            callback.onSuccess(requestId, null, nodes, 0);
        }
    }
}
