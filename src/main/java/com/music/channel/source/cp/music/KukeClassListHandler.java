/*
 * Maps the classList array of a JSON reply into MusicCategory entries, one per element and in
 * order, and reports them to the ResultCallback with the stored request id. results stays null
 * unless classList has at least one element. onFailure forwards only the status code and body.
 */
package com.music.channel.source.cp.music;

import com.loopj.android.http.TextHttpResponseHandler;
import com.music.channel.data.MusicCategory;
import com.music.channel.source.cp.SourceCallbacks;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.http.Header;
import org.json.simple.JSONValue;

class KukeClassListHandler extends TextHttpResponseHandler
{
    final KukeProvider provider;
    final SourceCallbacks.ResultCallback callback;
    final long requestId;

    KukeClassListHandler(KukeProvider provider, SourceCallbacks.ResultCallback callback, long requestId)
    {
        this.provider = provider;
        this.callback = callback;
        this.requestId = requestId;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable)
    {
        if (callback != null) {
            callback.onFailure(requestId, statusCode, responseString);
        }
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString)
    {
        @SuppressWarnings("unchecked")
        HashMap<String, Object> result = (HashMap<String, Object>) JSONValue.parse(responseString);
        ArrayList<MusicCategory> results = null;
        if (result != null) {
            @SuppressWarnings("unchecked")
            ArrayList<HashMap<String, Object>> classList = (ArrayList<HashMap<String, Object>>) result.get("classList");
            if (classList != null && classList.size() > 0) {
                results = new ArrayList<>();
                for (HashMap<String, Object> classMap : classList) {
                    MusicCategory classCatagory = new MusicCategory();
                    // id, cname and img_min are cast to String, so the reply must give them as
                    // JSON strings; img_min is stored in summary, not in a cover list.
                    classCatagory.subtitle = (String) classMap.get("id");
                    classCatagory.path = (String) classMap.get("cname");
                    classCatagory.summary = (String) classMap.get("img_min");
                    // Every entry gets the same drawable as its cover and the type 1205 that the
                    // other Kuke handlers also set.
                    classCatagory.level = com.music.channel.R.drawable.list_cover_kuke;
                    // Class entries are marked expanded, unlike the theme entries that
                    // KukeThemeListHandler builds from the same kind of fields.
                    classCatagory.expanded = true;
                    classCatagory.type = 1205;
                    results.add(classCatagory);
                }
            }
        }

        if (callback != null) {
            callback.onSuccess(requestId, null, results, 0);
        }
    }
}
