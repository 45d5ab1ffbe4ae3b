/*
 * Receives an HTTP text reply through the async HTTP client and parses it as a {"list": [...]}
 * JSON object. Each entry maps to an Audio carrying ids, name, artist, one cover, lyric and song
 * URLs, rates and album name. The resulting list goes to the ResultCallback's onSuccess with total
 * 0. A transport failure passes the HTTP status code and response body to onFailure.
 */
package com.music.channel.source.cp.music;

import com.loopj.android.http.TextHttpResponseHandler;
import com.music.channel.data.Audio;
import com.music.channel.source.cp.SourceCallbacks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.apache.http.Header;
import org.json.simple.JSONValue;

final class SongFeedHandler extends TextHttpResponseHandler {
    final SourceCallbacks.ResultCallback callback;
    final long requestId;

    SongFeedHandler(SourceCallbacks.ResultCallback callback, long requestId) {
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
        // Unparseable text gives null here and a null list. There is no try block, so a non-object
        // top level or a mistyped field throws out of onSuccess and no callback is made.
        HashMap ret = (HashMap) JSONValue.parse(responseString);
        ArrayList results = null;

        if (ret != null) {
            ArrayList data = (ArrayList) ret.get("list");
            if (data != null && data.size() > 0) {
                results = new ArrayList();

                for (Iterator<HashMap> i = data.iterator(); i.hasNext(); ) {
                    HashMap temp = i.next();

                    Audio dt = new Audio();
                    // sid, cp_id and cp_song_id are each read as Long, so 7 becomes "7" and a
                    // missing key becomes "null".
                    dt.subtitle = String.valueOf(((Long) temp.get("sid")));
                    dt.path = (String) temp.get("name");
                    dt.title2 = (String) temp.get("artist_name");
                    String coverUrl = (String) temp.get("cover_url");
                    // Only one cover is added, with no resized copy. A missing cover_url leaves
                    // coverUrls as Audio created it.
                    if (coverUrl != null) {
                        dt.coverUrls.add(coverUrl);
                    }
                    dt.artistName = (String) temp.get("lyric_url");
                    dt.audioUrl = (String) temp.get("song_url");
                    dt.subtitle3 = String.valueOf(((Long) temp.get("cp_id")));
                    dt.sourceTag = String.valueOf(((Long) temp.get("cp_song_id")));
                    dt.rates = (String) temp.get("all_rate");
                    dt.itemCode = (String) temp.get("album_name");
                    // Every entry gets type 1200, the same code the category handlers use.
                    dt.type = 1200;

                    results.add(dt);
                }
            }
        }

        if (callback != null) {
            callback.onSuccess(requestId, null, results, 0);
        }
    }
}
