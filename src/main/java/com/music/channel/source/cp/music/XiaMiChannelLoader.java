/*
 * Builds one page of a XiaMi channel listing as MusicCategory entries and reports it to the
 * ResultCallback with the stored request id. run picks a branch by channel code. Six codes each
 * make one SDK call with page and limit and map its JSON reply. One code builds a fixed
 * artist-group menu from string resources without any request. The SDK reply is a return value, so
 * the call happens on the thread that runs this loader. Any other channel code, or a reply that
 * lacks its expected parts, ends in onSuccess with a null list.
 */
package com.music.channel.source.cp.music;

import com.music.channel.R;
import com.music.channel.data.MusicCategory;
import com.music.channel.source.cp.SourceCallbacks;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.simple.JSONValue;

/**
 * All inputs are final fields fixed by the constructor, so running an instance again repeats the
 * same request and callback.
 */
class XiaMiChannelLoader implements Runnable
{
    /**
     * Supplies the SDK used by every network branch and the Android context used for the fixed
     * artist menu's labels.
     */
    final XiaMiProvider provider;

    final String channelCode;
    /**
     * page and limit are passed unchanged to each SDK call; the fixed artist menu ignores both.
     */
    final int page;
    final int limit;
    final SourceCallbacks.ResultCallback callback;
    /**
     * Returned with every callback so replies can be matched to requests.
     */
    final long requestId;

    XiaMiChannelLoader(XiaMiProvider provider, String channelCode, int page, int limit, SourceCallbacks.ResultCallback callback, long requestId)
    {
        this.provider = provider;

        this.channelCode = channelCode;
        this.page = page;
        this.limit = limit;
        this.callback = callback;
        this.requestId = requestId;
    }

    @Override
    public void run()
    {
        // Stays null unless a branch finds a non-empty list; the rank branch can leave it empty
        // but non-null when every rank has no items.
        ArrayList<MusicCategory> results = null;

        if ("100002".equals(channelCode)) { // Recommended collections
            // Any exception, including ClassCastException from an unexpected shape, is printed
            // and answered with onFailure, not with a list filled up to the failing item.
            try {
                // page and limit are sent as Integer values under those keys.
                HashMap<String, Object> params = new HashMap<>();
                params.put("page", page);
                params.put("limit", limit);
                // A null reply skips parsing and ends in onSuccess with a null list.
                String result = provider.sdk.xiamiSDKRequest("collect.recommend", params);
                if (result != null) {
                    // The reply must be a JSON object whose data object holds a collects array;
                    // each element maps to one category.
                    HashMap<String, Object> resultJson = (HashMap<String, Object>) JSONValue.parse(result);
                    if (resultJson != null) {
                        // A reply without a data object, or with data but no collects, reports
                        // success with a null list.
                        HashMap<String, Object> data = (HashMap<String, Object>) resultJson.get("data");
                        if (data != null) {
                            ArrayList<HashMap<String, Object>> collects = (ArrayList<HashMap<String, Object>>) data.get("collects");
                            if (collects != null && collects.size() > 0) {
                                results = new ArrayList<>();

                                for (HashMap<String, Object> collectMap : collects) {
                                    MusicCategory category = new MusicCategory();
                                    // list_id is read as a Long, since json-simple parses JSON
                                    // integers that way, and is turned into text: 305 becomes
                                    // "305".
                                    category.subtitle = String.valueOf((Long) collectMap.get("list_id"));
                                    category.path = (String) collectMap.get("collect_name");
                                    // The collection's logo is kept as a string in summary.
                                    category.summary = (String) collectMap.get("collect_logo");
                                    // Network-loaded entries start collapsed; only the fixed
                                    // artist menu entries are expanded.
                                    category.expanded = false;
                                    category.type = 1203;
                                    results.add(category);
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // printStackTrace writes to standard error; the callback then gets -1 and
                // e.toString(), for example "java.lang.ClassCastException: ...".
                e.printStackTrace();
                if (callback != null) {
                    callback.onFailure(requestId, -1, e.toString());
                }
                // Returning here keeps the final onSuccess from also firing after onFailure.
                return;
            }
        } else if ("100003".equals(channelCode)) { // Rank lists
            try {
                // page and limit are the only parameters for rank.list.
                HashMap<String, Object> params = new HashMap<>();
                params.put("page", page);
                params.put("limit", limit);

                String result = provider.sdk.xiamiSDKRequest("rank.list", params);
                if (result != null) {
                    HashMap<String, Object> resultJson = (HashMap<String, Object>) JSONValue.parse(result);
                    if (resultJson != null) {
                        // Unlike the collects branch, data here is itself an array of ranks, and
                        // each rank's items array is flattened into one list.
                        ArrayList<HashMap<String, Object>> rankList = (ArrayList<HashMap<String, Object>>) resultJson.get("data");
                        if (rankList != null && rankList.size() > 0) {
                            results = new ArrayList<>();

                            // Items from all ranks go into one list in reply order: ranks with 3
                            // and 2 items give 5 categories, and a rank without items adds
                            // nothing.
                            for (HashMap<String, Object> rankMap : rankList) {
                                // Each rank must be a JSON object and its items a JSON array for
                                // these casts to pass.
                                ArrayList<HashMap<String, Object>> rankItems = (ArrayList<HashMap<String, Object>>) rankMap.get("items");
                                if (rankItems != null && rankItems.size() > 0) {
                                    for (HashMap<String, Object> rankItemMap : rankItems) {
                                        MusicCategory category = new MusicCategory();
                                        // The item's type field, not a numeric id, becomes the
                                        // subtitle and must be a JSON string for the cast.
                                        category.subtitle = (String) rankItemMap.get("type");
                                        category.path = (String) rankItemMap.get("title");
                                        // logo_middle is stored in summary as a string.
                                        category.summary = (String) rankItemMap.get("logo_middle");
                                        category.expanded = false;
                                        category.type = 1203;
                                        results.add(category);
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // As in every network branch, the error code is -1, the message is the exception's
                // toString, and no partial list is returned.
                e.printStackTrace();
                if (callback != null) {
                    callback.onFailure(requestId, -1, e.toString());
                }
                return;
            }
        } else if ("100004".equals(channelCode)) { // New albums
            try {
                HashMap<String, Object> params = new HashMap<>();
                params.put("page", page);
                params.put("limit", limit);
                // This reply nests its albums array inside a data object.
                String result = provider.sdk.xiamiSDKRequest("rank.new-albums", params);
                if (result != null) {
                    HashMap<String, Object> resultJson = (HashMap<String, Object>) JSONValue.parse(result);
                    if (resultJson != null) {
                        HashMap<String, Object> data = (HashMap<String, Object>) resultJson.get("data");
                        if (data != null) {
                            ArrayList<HashMap<String, Object>> albums = (ArrayList<HashMap<String, Object>>) data.get("albums");
                            if (albums != null && albums.size() > 0) {
                                results = new ArrayList<>();

                                // Each album in the array yields one category, in order; an absent
                                // album_id becomes the text "null".
                                for (HashMap<String, Object> album : albums) {
                                    MusicCategory category = new MusicCategory();
                                    // album_id arrives as a Long and is stored as its decimal
                                    // string.
                                    category.subtitle = String.valueOf((Long) album.get("album_id"));
                                    category.path = (String) album.get("album_name");
                                    category.summary = (String) album.get("album_logo");
                                    category.expanded = false;
                                    category.type = 1203;
                                    results.add(category);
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
        } else if ("100005".equals(channelCode)) { // Promoted albums
            try {
                HashMap<String, Object> params = new HashMap<>();
                // This call also sends type "all" besides page and limit.
                params.put("type", "all");
                params.put("page", page);
                params.put("limit", limit);
                String result = provider.sdk.xiamiSDKRequest("rank.promotion-albums", params);
                if (result != null) {
                    HashMap<String, Object> resultJson = (HashMap<String, Object>) JSONValue.parse(result);
                    if (resultJson != null) {
                        // Here data is the album array itself, not an object around it; a data
                        // object would fail this cast and end in onFailure.
                        ArrayList<HashMap<String, Object>> albums = (ArrayList<HashMap<String, Object>>) resultJson.get("data");
                        // An empty data array skips the loop and leaves results null.
                        if (albums != null && albums.size() > 0) {
                            results = new ArrayList<>();

                            for (HashMap<String, Object> album : albums) {
                                MusicCategory category = new MusicCategory();
                                category.subtitle = String.valueOf((Long) album.get("album_id"));
                                category.path = (String) album.get("album_name");
                                category.summary = (String) album.get("album_logo");
                                category.expanded = false;
                                category.type = 1203;
                                results.add(category);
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
        } else if ("100006".equals(channelCode)) { // Weekly hot albums
            try {
                HashMap<String, Object> params = new HashMap<>();
                // The weekly hot call sends type "all" like the promoted call, but its albums
                // array sits inside a data object.
                params.put("type", "all");
                params.put("page", page);
                params.put("limit", limit);
                String result = provider.sdk.xiamiSDKRequest("rank.week-hot-albums", params);
                if (result != null) {
                    HashMap<String, Object> resultJson = (HashMap<String, Object>) JSONValue.parse(result);
                    if (resultJson != null) {
                        HashMap<String, Object> data = (HashMap<String, Object>) resultJson.get("data");
                        if (data != null) {
                            // An empty or absent albums array leaves results null.
                            ArrayList<HashMap<String, Object>> albums = (ArrayList<HashMap<String, Object>>) data.get("albums");
                            if (albums != null && albums.size() > 0) {
                                results = new ArrayList<>();

                                for (HashMap<String, Object> album : albums) {
                                    MusicCategory category = new MusicCategory();
                                    // album_id, album_name and album_logo map the same way as in
                                    // the new-albums branch.
                                    category.subtitle = String.valueOf((Long) album.get("album_id"));
                                    category.path = (String) album.get("album_name");
                                    category.summary = (String) album.get("album_logo");
                                    category.expanded = false;
                                    category.type = 1203;
                                    results.add(category);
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
        } else if ("100007".equals(channelCode)) { // Promoted artists
            try {
                HashMap<String, Object> params = new HashMap<>();
                params.put("page", page);
                params.put("limit", limit);
                // The artists array sits inside data; each artist becomes a MusicCategory here
                // rather than the AlbumOrRadio that XiaMiArtistLoader builds.
                String result = provider.sdk.xiamiSDKRequest("recommend.promotion-artists", params);
                if (result != null) {
                    HashMap<String, Object> resultJson = (HashMap<String, Object>) JSONValue.parse(result);
                    if (resultJson != null) {
                        HashMap<String, Object> data = (HashMap<String, Object>) resultJson.get("data");
                        if (data != null) {
                            ArrayList<HashMap<String, Object>> artists = (ArrayList<HashMap<String, Object>>) data.get("artists");
                            // Only a non-empty artists array creates the result list.
                            if (artists != null && artists.size() > 0) {
                                results = new ArrayList<>();

                                for (HashMap<String, Object> artist : artists) {
                                    MusicCategory category = new MusicCategory();
                                    // artist_id is a Long turned into text, and artist_logo goes
                                    // into summary as a string.
                                    category.subtitle = String.valueOf((Long) artist.get("artist_id"));
                                    category.path = (String) artist.get("artist_name");
                                    category.summary = (String) artist.get("artist_logo");
                                    category.expanded = false;
                                    // Type 1203 is the same value that albums and collections get
                                    // in the other branches.
                                    category.type = 1203;
                                    results.add(category);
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
        } else if ("100008".equals(channelCode)) { // Artist Categories
            // No request and no try block: this branch always succeeds with twelve entries, three
            // for each of four groups, whatever page and limit say.
            results = new ArrayList<>();

            MusicCategory musicCategory = new MusicCategory();

            // The order is fixed: in each group the _B, _M and _F codes follow one another, so
            // positions 0 to 2 hold the chinese codes.
            musicCategory = new MusicCategory();
            // Labels come from string resources through the provider's context, so they follow the
            // device locale.
            musicCategory.path = provider.context.getString(R.string.huayu_artist);
            // Subtitles are fixed codes, not server ids; XiaMiArtistLoader sends its artistType as
            // the type parameter of artist.wordbook under the same channel code.
            musicCategory.subtitle = "chinese_B";
            // Each group entry is marked expanded and shares the list_artists drawable and type
            // 1203.
            musicCategory.expanded = true;
            musicCategory.level = R.drawable.list_artists;
            musicCategory.type = 1203;
            // Each block creates a new MusicCategory before filling it, so the twelve list entries
            // are distinct objects.
            results.add(musicCategory);

            musicCategory = new MusicCategory();
            musicCategory.path = provider.context.getString(R.string.huayu_m_artist);
            musicCategory.subtitle = "chinese_M";
            musicCategory.expanded = true;
            musicCategory.level = R.drawable.list_artists;
            musicCategory.type = 1203;
            results.add(musicCategory);

            musicCategory = new MusicCategory();
            musicCategory.path = provider.context.getString(R.string.huayu_f_artist);
            musicCategory.subtitle = "chinese_F";
            musicCategory.expanded = true;
            musicCategory.level = R.drawable.list_artists;
            musicCategory.type = 1203;
            results.add(musicCategory);

            musicCategory = new MusicCategory();
            // The korea group follows at positions 3 to 5.
            musicCategory.path = provider.context.getString(R.string.hanyu_artist);
            musicCategory.subtitle = "korea_B";
            musicCategory.expanded = true;
            musicCategory.level = R.drawable.list_artists;
            musicCategory.type = 1203;
            results.add(musicCategory);

            musicCategory = new MusicCategory();
            musicCategory.path = provider.context.getString(R.string.hanyu_m_artist);
            musicCategory.subtitle = "korea_M";
            musicCategory.expanded = true;
            musicCategory.level = R.drawable.list_artists;
            musicCategory.type = 1203;
            results.add(musicCategory);

            musicCategory = new MusicCategory();
            musicCategory.path = provider.context.getString(R.string.hanyu_f_artist);
            musicCategory.subtitle = "korea_F";
            musicCategory.expanded = true;
            musicCategory.level = R.drawable.list_artists;
            musicCategory.type = 1203;
            results.add(musicCategory);

            musicCategory = new MusicCategory();
            // The japanese group occupies positions 6 to 8.
            musicCategory.path = provider.context.getString(R.string.riyu_artist);
            musicCategory.subtitle = "japanese_B";
            musicCategory.expanded = true;
            musicCategory.level = R.drawable.list_artists;
            musicCategory.type = 1203;
            results.add(musicCategory);

            musicCategory = new MusicCategory();
            musicCategory.path = provider.context.getString(R.string.riyu_m_artist);
            musicCategory.subtitle = "japanese_M";
            musicCategory.expanded = true;
            musicCategory.level = R.drawable.list_artists;
            musicCategory.type = 1203;
            results.add(musicCategory);

            musicCategory = new MusicCategory();
            musicCategory.path = provider.context.getString(R.string.riyu_f_artist);
            musicCategory.subtitle = "japanese_F";
            musicCategory.expanded = true;
            musicCategory.level = R.drawable.list_artists;
            musicCategory.type = 1203;
            results.add(musicCategory);

            musicCategory = new MusicCategory();
            // The english group closes the list at positions 9 to 11.
            musicCategory.path = provider.context.getString(R.string.oumei_artist);
            musicCategory.subtitle = "english_B";
            musicCategory.expanded = true;
            musicCategory.level = R.drawable.list_artists;
            musicCategory.type = 1203;
            results.add(musicCategory);

            musicCategory = new MusicCategory();
            musicCategory.path = provider.context.getString(R.string.oumei_m_artist);
            musicCategory.subtitle = "english_M";
            musicCategory.expanded = true;
            musicCategory.level = R.drawable.list_artists;
            musicCategory.type = 1203;
            results.add(musicCategory);

            musicCategory = new MusicCategory();
            musicCategory.path = provider.context.getString(R.string.oumei_f_artist);
            musicCategory.subtitle = "english_F";
            musicCategory.expanded = true;
            musicCategory.level = R.drawable.list_artists;
            musicCategory.type = 1203;
            results.add(musicCategory);
        }

        // Reached by every branch that did not return from a catch, including unknown channel
        // codes, which report null.
        if (callback != null) {
            callback.onSuccess(requestId, null, results, 0);
        }
    }
}
