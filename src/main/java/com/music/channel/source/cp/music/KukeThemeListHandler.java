/*
 * Maps the themeList array of a JSON reply into MusicCategory entries and reports them to the
 * ResultCallback with the stored request id, in the order the reply lists them. It reads the same
 * id, cname and img_min fields as KukeClassListHandler. results stays null when themeList is
 * absent or empty.
 */
package com.music.channel.source.cp.music;

import com.loopj.android.http.TextHttpResponseHandler;
import com.music.channel.data.MusicCategory;
import com.music.channel.source.cp.SourceCallbacks;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.http.Header;
import org.json.simple.JSONValue;

class KukeThemeListHandler extends TextHttpResponseHandler
{
    final KukeProvider provider;
    final SourceCallbacks.ResultCallback callback;
    final long requestId;

    KukeThemeListHandler(KukeProvider provider, SourceCallbacks.ResultCallback callback, long requestId)
    {
        this.provider = provider;
        this.callback = callback;
        this.requestId = requestId;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable)
    {
        // Only the status code and body reach the callback; the throwable is dropped.
        if (callback != null) {
            callback.onFailure(requestId, statusCode, responseString);
        }
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString)
    {
        @SuppressWarnings("unchecked")
        HashMap<String, Object> result = (HashMap<String, Object>) JSONValue.parse(responseString);
        // Null rather than empty when nothing was parsed, so the callback sees either null or a
        // non-empty list.
        ArrayList<MusicCategory> results = null;
        if (result != null) {
            @SuppressWarnings("unchecked")
            ArrayList<HashMap<String, Object>> themeList = (ArrayList<HashMap<String, Object>>) result.get("themeList");
            if (themeList != null && themeList.size() > 0) {
                results = new ArrayList<>();
                for (HashMap<String, Object> themeMap : themeList) {
                    MusicCategory themeCategory = new MusicCategory();
                    themeCategory.subtitle = (String) themeMap.get("id");
                    themeCategory.path = (String) themeMap.get("cname");
                    // img_min is kept as a string in summary; id and cname likewise must be JSON
                    // strings for the casts to pass.
                    themeCategory.summary = (String) themeMap.get("img_min");
                    themeCategory.level = com.music.channel.R.drawable.list_cover_kuke;
                    // Theme entries start collapsed, while class entries from KukeClassListHandler
                    // start expanded.
                    themeCategory.expanded = false;
                    themeCategory.type = 1205;
                    results.add(themeCategory);
                }
            }
        }

        if (callback != null) {
            callback.onSuccess(requestId, null, results, 0);
        }
    }
}
