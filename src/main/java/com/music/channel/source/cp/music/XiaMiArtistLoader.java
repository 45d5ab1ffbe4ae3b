/*
 * Fetches one page of artists for an artist type through the provider's XiaMi SDK and reports them
 * as AlbumOrRadio entries to the ResultCallback with the stored request id. run receives the SDK
 * reply as a return value, so the request happens on whichever thread runs this loader. Only one
 * channel code issues a request; for any other code, run reports success with a null list.
 */
package com.music.channel.source.cp.music;

import com.music.channel.data.AlbumOrRadio;
import com.music.channel.source.cp.SourceCallbacks;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.simple.JSONValue;

class XiaMiArtistLoader implements Runnable
{
    final XiaMiProvider provider;

    final String channelCode;
    final String artistType;
    final int page;
    final int limit;
    final SourceCallbacks.ResultCallback callback;
    final long requestId;

    XiaMiArtistLoader(XiaMiProvider provider, String channelCode, String artistType, int page, int limit, SourceCallbacks.ResultCallback callback, long requestId)
    {
        this.provider = provider;

        this.channelCode = channelCode;
        this.artistType = artistType;
        this.page = page;
        this.limit = limit;
        this.callback = callback;
        this.requestId = requestId;
    }

    @Override
    public void run()
    {
        // Null unless the artists array is non-empty; an absent reply, data object or artists
        // entry each ends in onSuccess with null.
        ArrayList<AlbumOrRadio> results = null;

        if ("100008".equals(channelCode)) { // Artist Categories
            try {
                HashMap<String, Object> params = new HashMap<>();
                // The artist type, page and limit go to the artist.wordbook call; page and limit
                // are boxed as Integer.
                params.put("type", artistType);
                params.put("page", page);
                params.put("limit", limit);

                String result = provider.sdk.xiamiSDKRequest("artist.wordbook", params);
                if (result != null) {
                    // The reply must be a JSON object whose data object holds an artists array;
                    // json-simple returns JSONObject and JSONArray, which extend HashMap and
                    // ArrayList, and that is what these casts rely on.
                    HashMap<String, Object> resultJson = (HashMap<String, Object>) JSONValue.parse(result);
                    if (resultJson != null) {
                        HashMap<String, Object> data = (HashMap<String, Object>) resultJson.get("data");
                        if (data != null) {
                            ArrayList<HashMap<String, Object>> artists = (ArrayList<HashMap<String, Object>>) data.get("artists");
                            if (artists != null && artists.size() > 0) {
                                results = new ArrayList<>();

                                for (HashMap<String, Object> artistMap : artists) {
                                    AlbumOrRadio radio = new AlbumOrRadio();
                                    // artist_id is parsed by json-simple as a Long, so id 1001
                                    // becomes "1001"; an absent id gives the text "null".
                                    radio.subtitle = String.valueOf((Long) artistMap.get("artist_id"));
                                    radio.path = (String) artistMap.get("artist_name");
                                    String imgUrl = (String) artistMap.get("artist_logo");
                                    // A cover URL is added only when artist_logo is present.
                                    if (imgUrl != null) {
                                        radio.coverUrls.add(imgUrl);
                                    }
                                    // Each artist gets type 1203, the value XiaMiChannelLoader
                                    // also sets.
                                    radio.type = 1203;
                                    results.add(radio);
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // A failure is answered with onFailure, not with the entries built before it.
                e.printStackTrace();
                if (callback != null) {
                    callback.onFailure(requestId, -1, e.toString());
                }
                return;
            }
        }

        if (callback != null) {
            callback.onSuccess(requestId, null, results, 0);
        }
    }
}
