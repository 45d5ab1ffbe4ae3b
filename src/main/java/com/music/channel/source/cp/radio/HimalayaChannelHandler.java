/*
 * Parses an "albums" array into AlbumOrRadio entries and places them all in a single collapsed
 * GroupItem with groupKey "channel", then reports a one-element list to the callback. The group
 * label comes from two string resources read through the Context, and groupName is the sourceName
 * given at construction. Like the other Himalaya handlers, it parses the body regardless of status
 * code. An unparsable body or an empty array yields null.
 */
package com.music.channel.source.cp.radio;

import android.content.Context;

import com.loopj.android.http.TextHttpResponseHandler;
import com.music.channel.R;
import com.music.channel.data.AlbumOrRadio;
import com.music.channel.data.GroupItem;
import com.music.channel.source.cp.SourceCallbacks;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.http.Header;
import org.json.simple.JSONValue;

final class HimalayaChannelHandler extends TextHttpResponseHandler {
    final long requestId;
    final Context context;
    final String sourceName;
    final SourceCallbacks.ResultCallback callback;

    HimalayaChannelHandler(SourceCallbacks.ResultCallback callback,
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
        // No status check precedes parsing; an unparsable body gives null and therefore a null
        // list.
        HashMap data = (HashMap) JSONValue.parse(responseString);
        ArrayList list;
        if (data != null &&
                (list = (ArrayList) (data.get("albums"))) != null &&
                list.size() > 0) {
            nodes = new ArrayList<>();
            GroupItem group = new GroupItem();
            // The label has the form "A(B)" built from the two resources; the Context is used only
            // for this.
            group.path = context.getString(R.string.himalaya_radio) + "(" + context.getString(R.string.channel) + ")";
            group.groupName = sourceName;
            group.type = 1202;
            // This key differs from HimalayaProgramHandler's "program", so groups from the two
            // handlers can be told apart.
            group.groupKey = "channel";
            group.collapsed = true;
            String cover_small;
            String cover_large;
            AlbumOrRadio album;
            for (Object item : list) {
                HashMap item_data = (HashMap) item;

                album = new AlbumOrRadio();
                // The Long id is converted to text, so a missing id becomes "null".
                album.subtitle = String.valueOf((Long) item_data.get("id"));
                album.path = (String) item_data.get("title");
                cover_small = (String) item_data.get("cover_url_small");
                cover_large = (String) item_data.get("cover_url_large");
                // The small cover is added before the large one, so coverUrls stays ordered from
                // smaller to larger when both exist.
                if (cover_small != null) {
                    album.coverUrls.add(cover_small);
                }
                if (cover_large != null) {
                    album.coverUrls.add(cover_large);
                }
                album.artist = (String) (item_data.get("nickname"));
                album.subtitle2 = (String) (item_data.get("intro"));
                // The track count is stored in updateTime, as HimalayaAlbumHandler also does.
                album.updateTime = (Long) (item_data.get("tracks_count"));
                album.playCount = (Long) (item_data.get("plays_count"));

                album.isRadio = true;
                album.isStream = false;
                album.type = 1202;
                group.pendingItems.add(album);
            }
            // The group is added once, after every album is in pendingItems, so a non-null list
            // holds exactly one element.
            nodes.add(group);
        }

        if (callback != null) {
            callback.onSuccess(requestId, null, nodes, 0);
        }
    }
}
