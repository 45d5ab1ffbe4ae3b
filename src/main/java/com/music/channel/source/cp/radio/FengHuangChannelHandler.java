/*
 * Turns a JSON program listing into one collapsed GroupItem whose pendingItems hold one
 * AlbumOrRadio per entry, and reports the resulting one-element list to the callback. The group's
 * label is built from two string resources read through the given Context, and its groupName is
 * the sourceName passed in. Failures pass the status and body through. A non-200 status, an
 * unparsable body, or a missing or empty "data" array yields a null list instead.
 */
package com.music.channel.source.cp.radio;

import android.content.Context;

import com.loopj.android.http.TextHttpResponseHandler;
import com.music.channel.R;
import com.music.channel.data.AlbumOrRadio;
import com.music.channel.data.GroupItem;
import com.music.channel.source.cp.SourceCallbacks;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;

import org.apache.http.Header;
import org.json.simple.JSONValue;

final class FengHuangChannelHandler extends TextHttpResponseHandler {
    final long requestId;
    final SourceCallbacks.ResultCallback callback;
    /**
     * Used only to read the group label resources and the unknown-artist text.
     */
    final Context context;
    final String sourceName;

    FengHuangChannelHandler(SourceCallbacks.ResultCallback callback,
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
        HashMap data;
        Object obj;
        if (statusCode == HttpURLConnection.HTTP_OK &&
                (data = (HashMap) JSONValue.parse(responseString)) != null &&
                (obj = data.get("data")) instanceof ArrayList) {
            ArrayList list = (ArrayList) obj;
            if (list != null && list.size() > 0) {
                nodes = new ArrayList<>();
                AlbumOrRadio album;
                GroupItem group = new GroupItem();
                // The label has the form "A(B)": the first resource, then the second in
                // parentheses.
                group.path = context.getString(R.string.fenghuang_radio) + "(" + context.getString(R.string.vod_channel) + ")";
                group.groupName = sourceName;
                group.type = 1209;
                group.groupKey = null;
                group.collapsed = true;
                String cover;
                for (Object item : list) {
                    HashMap item_data = (HashMap) item;

                    album = new AlbumOrRadio();
                    album.subtitle = (String) (item_data.get("programid"));
                    album.path = (String) item_data.get("programname");
                    album.subtitle2 = "";
                    album.artist = (String) item_data.get("compere");
                    // A missing or empty compere is replaced by the localized unknown text, so it
                    // never reaches artist as null or empty.
                    if (album.artist == null || album.artist.equals("")) {
                        album.artist = context.getString(R.string.unknown);
                    }

                    cover = (String) item_data.get("programlogo");
                    // Empty logo strings are skipped as well as null ones, so coverUrls holds at
                    // most one non-empty URL.
                    if (cover != null && !cover.equals("")) {
                        album.coverUrls.add(cover);
                    }
                    album.isStream = false;
                    album.isRadio = true;
                    album.type = 1209;
                    group.pendingItems.add(album);
                }
                // The group is added after the loop, so a non-null nodes holds exactly one group
                // that contains all entries, and never the entries themselves.
                nodes.add(group);
            }
        }

        if (callback != null) {
            // A null list here means an empty or unusable reply, not a transport error.
            callback.onSuccess(requestId, null, nodes, 0);
        }
    }
}
