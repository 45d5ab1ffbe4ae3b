/*
 * Runs a keyword song search through the SDK for one page and reports the matches as Audio
 * objects, together with the server's total hit count. The reply's data.total becomes the total
 * passed to onSuccess, and data.songs becomes the list. Any exception from the request or from the
 * casts ends in onFailure with code -1 instead.
 */
package com.music.channel.source.cp.music;

import com.music.channel.data.Audio;
import com.music.channel.source.cp.SourceCallbacks;
import com.xiami.sdk.XiamiSDK;
import com.xiami.sdk.utils.ImageUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.simple.JSONValue;

final class SearchSongsTask implements Runnable {
    final String keyword;
    final int page;
    final int limit;
    final XiamiSDK sdk;
    final SourceCallbacks.ResultCallback callback;
    final long requestId;

    SearchSongsTask(String keyword, final int page, final int limit, final XiamiSDK sdk, final SourceCallbacks.ResultCallback callback, final long requestId) {
        this.keyword = keyword;
        this.page = page;
        this.limit = limit;
        this.sdk = sdk;
        this.callback = callback;
        this.requestId = requestId;
    }

    @Override
    public void run() {
        // Starts at 0 and stays 0 when the reply, its data object or its total key is missing.
        long total = 0;
        ArrayList results = null;

        try {
            HashMap<String, Object> param = new HashMap<String, Object>();
            param.put("key", keyword);
            param.put("page", page);
            param.put("limit", limit);
            String json = sdk.xiamiSDKRequest("search.songs", param);

            if (json != null) {
                HashMap ret = (HashMap) JSONValue.parse(json);
                if (ret != null) {
                    HashMap data = (HashMap) ret.get("data");
                    if (data != null) {
                        // A total that is not a whole number parses as Double, and this cast then
                        // throws and fails the whole search.
                        Long count = (Long) data.get("total");
                        if (count != null) {
                            // total comes from the reply, not from the size of results. A reply
                            // with total 135 and 20 songs reports 20 items and 135. total is set
                            // even when songs is empty.
                            total = count;
                        } else {
                            total = 0;
                        }

                        ArrayList songs = (ArrayList) data.get("songs");
                        if (songs != null && songs.size() > 0) {
                            results = new ArrayList();
                            for (Iterator<HashMap> i = songs.iterator(); i.hasNext(); ) {
                                HashMap temp = i.next();
                                Audio audio = new Audio();
                                // An id of 12345 gives "12345"; a missing id gives "null". A
                                // non-integer id throws and fails the search.
                                audio.subtitle = String.valueOf(((Long) temp.get("song_id")));
                                audio.path = (String) temp.get("song_name");
                                audio.title2 = (String) temp.get("artist_name");
                                audio.itemCode = (String) temp.get("album_name");
                                String logo = (String) temp.get("album_logo");

                                // When album_logo is present, each song gets two cover URLs: the
                                // logo as given, then the URL ImageUtil.transferImgUrl builds from
                                // it with 500.
                                if (logo != null) {
                                    audio.coverUrls.add(logo);
                                    audio.coverUrls.add(ImageUtil.transferImgUrl(logo, 500));
                                }
                                audio.type = 1203;
                                results.add(audio);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onFailure(requestId, -1, e.toString());
            }
            return;
        }

        if (callback != null) {
            // results may be null while total is non-zero, for example on a page past the last
            // song.
            callback.onSuccess(requestId, null, results, total);
        }
    }
}
