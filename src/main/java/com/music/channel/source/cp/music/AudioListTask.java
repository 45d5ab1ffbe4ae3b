/*
 * Sends one synchronous request through the SDK held by the provider and maps the song list in its
 * reply to Audio objects for a ResultCallback. The type string picks the endpoint and decides
 * which of targetId, page and limit are sent: recommended songs, a collection, a rank list, an
 * album, or an artist's hot songs. Every branch reads the array at data.songs in the parsed reply
 * and builds each Audio the same way. The album branch is the one exception: it takes the cover
 * and album name from the album object itself. No state is kept between runs.
 */
package com.music.channel.source.cp.music;

import com.music.channel.data.Audio;
import com.music.channel.source.cp.SourceCallbacks;
import com.xiami.sdk.utils.ImageUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.simple.JSONValue;

class AudioListTask implements Runnable {
    /**
     * Only its sdk field is used, to send the request in every branch.
     */
    final XiaMiProvider provider;
    /**
     * Compared with equals against fixed codes. A value that matches none of them sends no request
     * and reports success with a null list.
     */
    final String type;
    /**
     * Sent only for types 100001, 100007 and 100008; the other branches ignore page and limit.
     */
    final int page;
    final int limit;
    /**
     * Read by every branch except 100001, under a different key each time: list_id, type, album_id
     * or artist_id.
     */
    final String targetId;
    final SourceCallbacks.ResultCallback callback;
    /**
     * Passed back unchanged in whichever callback the run makes.
     */
    final long requestId;

    AudioListTask(final XiaMiProvider provider, final String type, final int page, final int limit, final String targetId, final SourceCallbacks.ResultCallback callback, final long requestId) {
        this.provider = provider;
        this.type = type;
        this.page = page;
        this.limit = limit;
        this.targetId = targetId;
        this.callback = callback;
        this.requestId = requestId;
    }

    /**
     * Makes exactly one callback call per run when a callback is set: onFailure when a branch
     * throws, else onSuccess, with total always 0.
     */
    @Override
    public void run() {
        // Stays null unless a branch finds a non-empty songs array. Null therefore covers an
        // unknown type, a null reply, unparseable JSON, a missing data object and an empty list
        // alike.
        ArrayList results = null;

        if ("100001".equals(type)) {
            try {
                HashMap<String, Object> param = new HashMap<String, Object>();
                param.put("page", page);
                param.put("limit", limit);
                // The reply text comes back from this call before parsing starts. Any exception it
                // throws lands in the catch below and becomes onFailure with code -1.
                String json = provider.sdk.xiamiSDKRequest("recommend.back-songs", param);

                if (json != null) {
                    // JSONValue.parse returns null for malformed text. That case is treated as no
                    // result, not as a failure.
                    HashMap ret = (HashMap) JSONValue.parse(json);
                    if (ret != null) {
                        HashMap data = (HashMap) ret.get("data");
                        if (data != null) {
                            ArrayList songs = (ArrayList) data.get("songs");
                            if (songs != null && songs.size() > 0) {
                                // An entry that throws, for instance on a song_id that is not a
                                // Long, fails the whole request.
                                results = new ArrayList();
                                for (Iterator<HashMap> i = songs.iterator(); i.hasNext(); ) {
                                    HashMap temp = i.next();
                                    Audio audio = new Audio();
                                    // json-simple parses an integer song_id as Long, so 12345
                                    // becomes "12345". A missing id gives "null"; a fractional id
                                    // parses as Double and the cast throws.
                                    audio.subtitle = String.valueOf(((Long) temp.get("song_id")));
                                    audio.path = (String) temp.get("song_name");
                                    String logo = (String) temp.get("album_logo");
                                    audio.itemCode = (String) temp.get("album_name");
                                    audio.title2 = (String) temp.get("artist_name");
                                    // Adds two covers per song: the logo URL as given, then the
                                    // URL ImageUtil.transferImgUrl builds from it with 500.
                                    // Without a logo, coverUrls is left as Audio created it.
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
        } else if ("100002".equals(type)) {
            try {
                HashMap<String, Object> param = new HashMap<String, Object>();
                // A collection request sends no page or limit, only the id taken from targetId and
                // full_des false.
                param.put("list_id", targetId);
                param.put("full_des", false);
                String json = provider.sdk.xiamiSDKRequest("collect.detail", param);

                if (json != null) {
                    HashMap ret = (HashMap) JSONValue.parse(json);
                    if (ret != null) {
                        HashMap data = (HashMap) ret.get("data");
                        if (data != null) {
                            ArrayList songs = (ArrayList) data.get("songs");
                            if (songs != null && songs.size() > 0) {
                                results = new ArrayList();
                                for (Iterator<HashMap> i = songs.iterator(); i.hasNext(); ) {
                                    HashMap temp = i.next();
                                    Audio audio = new Audio();
                                    audio.subtitle = String.valueOf(((Long) temp.get("song_id")));
                                    audio.path = (String) temp.get("song_name");
                                    String logo = (String) temp.get("album_logo");
                                    audio.itemCode = (String) temp.get("album_name");
                                    audio.title2 = (String) temp.get("artist_name");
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
        } else if ("100003".equals(type)) {
            try {
                HashMap<String, Object> param = new HashMap<String, Object>();
                param.put("type", targetId);
                // time is always sent as 0; the rank list is selected by targetId alone.
                param.put("time", 0);
                String json = provider.sdk.xiamiSDKRequest("rank.detail", param);

                if (json != null) {
                    HashMap ret = (HashMap) JSONValue.parse(json);
                    if (ret != null) {
                        HashMap data = (HashMap) ret.get("data");
                        if (data != null) {
                            ArrayList songs = (ArrayList) data.get("songs");
                            if (songs != null && songs.size() > 0) {
                                results = new ArrayList();
                                for (Iterator<HashMap> i = songs.iterator(); i.hasNext(); ) {
                                    HashMap temp = i.next();
                                    Audio audio = new Audio();
                                    audio.subtitle = String.valueOf(((Long) temp.get("song_id")));
                                    audio.path = (String) temp.get("song_name");
                                    String logo = (String) temp.get("album_logo");
                                    audio.itemCode = (String) temp.get("album_name");
                                    audio.title2 = (String) temp.get("artist_name");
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
        } else if ("100004".equals(type) || "100005".equals(type) || "100006".equals(type)) {
            try {
                HashMap<String, Object> param = new HashMap<String, Object>();
                param.put("album_id", targetId);
                param.put("full_des", false);
                String json = provider.sdk.xiamiSDKRequest("album.detail", param);

                if (json != null) {
                    HashMap ret = (HashMap) JSONValue.parse(json);
                    if (ret != null) {
                        HashMap data = (HashMap) ret.get("data");
                        if (data != null) {
                            // Cover and album name are read once from the album object and copied
                            // onto every song. The other branches read them per song.
                            String albumLogo = (String) data.get("album_logo");
                            String albumName = (String) data.get("album_name");
                            ArrayList songs = (ArrayList) data.get("songs");
                            if (songs != null && songs.size() > 0) {
                                results = new ArrayList();
                                for (Iterator<HashMap> i = songs.iterator(); i.hasNext(); ) {
                                    HashMap temp = i.next();
                                    Audio audio = new Audio();
                                    audio.subtitle = String.valueOf(((Long) temp.get("song_id")));
                                    audio.path = (String) temp.get("song_name");
                                    audio.itemCode = albumName;
                                    // The artist comes from each song's singers key here, not from
                                    // artist_name.
                                    audio.title2 = (String) temp.get("singers");
                                    if (albumLogo != null) {
                                        audio.coverUrls.add(albumLogo);
                                        audio.coverUrls.add(ImageUtil.transferImgUrl(albumLogo, 500));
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
        } else if ("100007".equals(type) || "100008".equals(type)) {
            try {
                HashMap<String, Object> param = new HashMap<String, Object>();
                param.put("artist_id", targetId);
                param.put("page", page);
                param.put("limit", limit);
                String json = provider.sdk.xiamiSDKRequest("artist.hot-songs", param);

                if (json != null) {
                    HashMap ret = (HashMap) JSONValue.parse(json);
                    if (ret != null) {
                        HashMap data = (HashMap) ret.get("data");
                        if (data != null) {
                            ArrayList songs = (ArrayList) data.get("songs");
                            if (songs != null && songs.size() > 0) {
                                results = new ArrayList();
                                for (Iterator<HashMap> i = songs.iterator(); i.hasNext(); ) {
                                    HashMap temp = i.next();
                                    Audio audio = new Audio();
                                    audio.subtitle = String.valueOf(((Long) temp.get("song_id")));
                                    audio.path = (String) temp.get("song_name");
                                    String logo = (String) temp.get("album_logo");
                                    audio.itemCode = (String) temp.get("album_name");
                                    audio.title2 = (String) temp.get("artist_name");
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
        }

        // Reached when a branch finished without an exception or when no type matched. total is
        // always 0 here, whereas SearchSongsTask reports the server's count.
        if (callback != null) {
            callback.onSuccess(requestId, null, results, 0);
        }
    }
}
