/*
 * Stand-in web server (see WebServer): the music catalogues, each in the shape its provider's
 * handlers parse: the song feeds (v2.fm.duokanbox.com) and song search (music.search.xiaomi.net),
 * the classical catalogue (api.kuke.com), the children's albums (app.beva.com) and the web API
 * that the com.xiami.sdk stand-in calls (api.xiami.com).
 */
package com.music.channel.stub.web;

import static com.music.channel.stub.web.WebReply.object;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

@SuppressWarnings({"unchecked", "rawtypes"})
final class MusicServices {
    private final WebData data;

    MusicServices(WebData data) {
        this.data = data;
    }

    WebReply answer(WebRequest r) {
        if (r.host.equals("v2.fm.duokanbox.com")) {
            return feeds(r);
        } else if (r.host.equals("music.search.xiaomi.net")) {
            return songSearch(r);
        } else if (r.host.equals("api.kuke.com")) {
            return kuke(r);
        } else if (r.host.equals("app.beva.com")) {
            return beva(r);
        } else if (r.host.equals("api.xiami.com")) {
            return xiami(r);
        }
        return null;
    }

    // == song feeds: pn is a page number from 1, size the page size ==

    private WebReply feeds(WebRequest r) {
        String[] s = r.segments();
        int pn = r.intParam("pn", 1);
        int size = r.intParam("size", 20);
        List<Map> items;
        List<Map> songs = null;
        if (r.path.equals("/category/mobile/recommend")) {
            items = data.list("albums");
        } else if (r.path.equals("/category/mobile/list")) {
            items = data.list("categories");
        } else if (r.path.equals("/category/mobile/fm")) {
            items = data.list("radios");
        } else if (r.path.equals("/artist")) {
            JSONArray list = new JSONArray();
            for (Map a : WebData.pageNo(data.list("artists"), pn, size)) {
                list.add(artist(r.host, a));
            }
            return WebReply.json(object("list", list, "total", (long) data.list("artists").size()));
        } else if (s.length == 2 && s[0].equals("channel")) {
            songs = channelSongs(s[1]);
            items = null;
        } else if (s.length == 3 && s[0].equals("artist") && s[2].equals("music")) {
            songs = new ArrayList<Map>();
            for (Map t : data.songs()) {
                if (String.valueOf(t.get("artist")).equals(s[1])) {
                    songs.add(t);
                }
            }
            items = null;
        } else {
            return null;
        }
        JSONArray list = new JSONArray();
        long total;
        if (songs != null) {
            for (Map t : WebData.pageNo(songs, pn, size)) {
                list.add(song(r.host, t));
            }
            total = songs.size();
        } else {
            for (Map m : WebData.pageNo(items, pn, size)) {
                list.add(object("nid", WebData.id(m), "name", m.containsKey("title") ? m.get("title") : m.get("name"),
                        "url", WebServer.cover(r.host, WebData.id(m))));
            }
            total = items.size();
        }
        return WebReply.json(object("list", list, "total", total));
    }

    /** The songs of a channel: an album, a chart (a category) or a station (a radio). */
    private List<Map> channelSongs(String id) {
        Map album = data.byId("albums", id);
        if (album != null) {
            return data.tracksOf(album);
        }
        Map radio = data.byId("radios", id);
        if (radio != null) {
            return data.tracksOf(radio);
        }
        List<Map> songs = new ArrayList<Map>();
        Map category = data.byId("categories", id);
        if (category != null) {
            for (Map a : data.inCategory("albums", WebData.id(category), null)) {
                songs.addAll(data.tracksOf(a));
            }
        }
        return songs;
    }

    private JSONObject song(String host, Map t) {
        long id = WebData.id(t);
        Map owner = data.owner(t);
        JSONObject o = object("type", "song", "sid", id, "name", t.get("title"), "artist_name", data.performer(t),
                "cover_url", WebServer.cover(host, owner != null ? WebData.id(owner) : id),
                "song_url", WebServer.audio(host, id), "cp_id", 1L, "cp_song_id", id, "all_rate", "128,320",
                "album_name", owner != null ? owner.get("title") : "");
        String lyrics = WebServer.lyrics(host, t);
        if (lyrics != null) {
            o.put("lyric_url", lyrics);
        }
        return o;
    }

    private JSONObject artist(String host, Map a) {
        return object("type", "artist", "artist_id", WebData.id(a), "artist_name", a.get("name"),
                "avatar_url", WebServer.cover(host, WebData.id(a)), "country", String.valueOf(a.get("kind")).split("_")[0]);
    }

    // == song search: start is an offset, count the number of entries ==

    private WebReply songSearch(WebRequest r) {
        if (!r.path.equals("/v61/search") && !r.path.equals("/v61/stereo")) {
            return null;
        }
        String q = r.param("q");
        List<Object> found = new ArrayList<Object>();
        for (Map t : data.songs()) {
            String artist = data.performer(t).toLowerCase();
            if (!data.search("tracks", q).contains(t) && !(q != null && !q.isEmpty() && artist.contains(q.toLowerCase()))) {
                continue;
            }
            found.add(song(r.host, t));
        }
        for (Map a : data.search("artists", q)) {
            found.add(artist(r.host, a));
        }
        JSONArray list = new JSONArray();
        list.addAll(WebData.page(found, r.intParam("start", 0), r.intParam("count", 20)));
        return WebReply.json(object("list", list, "total", (long) found.size()));
    }

    // == classical catalogue: classes are categories, themes albums, catalogues and tracks theirs ==

    private WebReply kuke(WebRequest r) {
        if (r.param("code") == null || r.param("vcode") == null) {
            return WebReply.json(403, object("error", "code and vcode are required"));
        }
        JSONArray list = new JSONArray();
        if (r.path.equals("/api/music/pack/theme/class/list.json")) {
            for (Map c : data.list("categories")) {
                list.add(object("id", String.valueOf(WebData.id(c)), "cname", c.get("name"),
                        "img_min", WebServer.cover(r.host, WebData.id(c))));
            }
            return WebReply.json(object("classList", list));
        } else if (r.path.equals("/api/music/pack/theme/list.json")) {
            Map c = data.byId("categories", String.valueOf(r.param("classid")));
            List<Map> albums = c == null ? Collections.<Map>emptyList() : data.inCategory("albums", WebData.id(c), null);
            for (Map a : albums) {
                list.add(object("id", String.valueOf(WebData.id(a)), "cname", a.get("title"),
                        "img_min", WebServer.cover(r.host, WebData.id(a))));
            }
            return WebReply.json(object("themeList", list));
        } else if (r.path.equals("/api/music/theme/cata/list.json")) {
            Map a = data.byId("albums", String.valueOf(r.param("themeid")));
            if (a != null) {
                list.add(object("item_code", String.valueOf(WebData.id(a)), "ctitle", a.get("title"), "title", a.get("title"),
                        "labelid", String.valueOf(a.get("artist")), "img", WebServer.cover(r.host, WebData.id(a))));
            }
            return WebReply.json(object("cataList", list));
        } else if (r.path.equals("/api/music/theme/track/list.json")) {
            Map a = data.byId("albums", String.valueOf(r.param("themeid")));
            for (Map t : data.tracksOf(a)) {
                list.add(object("l_code", String.valueOf(WebData.id(t)), "ctitle", t.get("title"), "title", t.get("title"),
                        "artist", data.performer(t), "ISRC", "CN-A01-00-" + WebData.id(t),
                        "item_code", String.valueOf(WebData.id(a))));
            }
            return WebReply.json(object("trackList", list));
        }
        return null;
    }

    // == children's albums: every album with its songs in one answer ==

    private WebReply beva(WebRequest r) {
        if (!r.path.equals("/xiaomi/onebox/mp3Albums.html")) {
            return null;
        }
        JSONArray albums = new JSONArray();
        for (Map a : data.list("albums")) {
            JSONArray songs = new JSONArray();
            for (Map t : data.tracksOf(a)) {
                songs.add(object("songId", String.valueOf(WebData.id(t)), "songName", t.get("title"),
                        "songSingerName", data.performer(t), "songPlayUrl", WebServer.audio(r.host, WebData.id(t))));
            }
            albums.add(object("albumId", WebData.id(a), "albumName", a.get("title"), "songs", songs));
        }
        return WebReply.json(object("albums", albums));
    }

    // == the web API of the SDK: /api?method=NAME&api_key=KEY&..., page from 1 and limit ==

    private WebReply xiami(WebRequest r) {
        if (!r.path.equals("/api")) {
            return null;
        }
        if (r.param("api_key") == null || r.param("api_key").isEmpty()) {
            return WebReply.json(403, object("state", 403L, "message", "api_key is required"));
        }
        String method = String.valueOf(r.param("method"));
        int page = r.intParam("page", 1);
        int limit = r.intParam("limit", 20);
        Object out;
        if (method.equals("recommend.back-songs")) {
            out = object("songs", xiamiSongs(r.host, WebData.pageNo(data.songs(), page, limit)));
        } else if (method.equals("collect.detail")) {
            out = object("songs", xiamiSongs(r.host, data.tracksOf(data.byId("albums", String.valueOf(r.param("list_id"))))));
        } else if (method.equals("rank.detail")) {
            out = object("songs", xiamiSongs(r.host, channelSongsOfCategory(r.param("type"))));
        } else if (method.equals("album.detail")) {
            Map a = data.byId("albums", String.valueOf(r.param("album_id")));
            JSONObject album = object("songs", xiamiSongs(r.host, data.tracksOf(a)));
            if (a != null) {
                album.put("album_id", WebData.id(a));
                album.put("album_name", a.get("title"));
                album.put("album_logo", WebServer.cover(r.host, WebData.id(a)));
            }
            out = album;
        } else if (method.equals("artist.hot-songs")) {
            List<Map> songs = new ArrayList<Map>();
            for (Map t : data.songs()) {
                if (String.valueOf(t.get("artist")).equals(r.param("artist_id"))) {
                    songs.add(t);
                }
            }
            out = object("songs", xiamiSongs(r.host, WebData.pageNo(songs, page, limit)));
        } else if (method.equals("search.songs")) {
            List<Map> found = new ArrayList<Map>();
            for (Map t : data.songs()) {
                if (data.search("tracks", r.param("key")).contains(t)) {
                    found.add(t);
                }
            }
            out = object("total", (long) found.size(), "songs", xiamiSongs(r.host, WebData.pageNo(found, page, limit)));
        } else if (method.equals("search.hot-words")) {
            JSONArray words = new JSONArray();
            for (Object w : WebData.page((List<Object>) data.root.get("hotWords"), 0, limit)) {
                words.add(object("word", w));
            }
            out = object("search_words", words);
        } else if (method.equals("collect.recommend")) {
            JSONArray collects = new JSONArray();
            for (Map a : WebData.pageNo(data.list("albums"), page, limit)) {
                collects.add(object("list_id", WebData.id(a), "collect_name", a.get("title"),
                        "collect_logo", WebServer.cover(r.host, WebData.id(a))));
            }
            out = object("collects", collects);
        } else if (method.equals("rank.list")) {
            JSONArray items = new JSONArray();
            for (Map c : data.list("categories")) {
                items.add(object("type", String.valueOf(WebData.id(c)), "title", c.get("name"),
                        "logo_middle", WebServer.cover(r.host, WebData.id(c))));
            }
            JSONArray ranks = new JSONArray();
            ranks.add(object("title", "Charts", "items", items));
            out = ranks;
        } else if (method.equals("rank.new-albums") || method.equals("rank.week-hot-albums")) {
            out = object("albums", xiamiAlbums(r.host, WebData.pageNo(byPlays(method.equals("rank.week-hot-albums")), page, limit)));
        } else if (method.equals("rank.promotion-albums")) {
            out = xiamiAlbums(r.host, WebData.pageNo(data.list("albums"), page, limit));
        } else if (method.equals("recommend.promotion-artists") || method.equals("artist.wordbook")) {
            JSONArray artists = new JSONArray();
            List<Map> chosen = new ArrayList<Map>();
            for (Map a : data.list("artists")) {
                if (method.equals("recommend.promotion-artists") || String.valueOf(r.param("type")).equals(a.get("kind"))) {
                    chosen.add(a);
                }
            }
            for (Map a : WebData.pageNo(chosen, page, limit)) {
                artists.add(object("artist_id", WebData.id(a), "artist_name", a.get("name"),
                        "artist_logo", WebServer.cover(r.host, WebData.id(a))));
            }
            out = object("artists", artists);
        } else {
            return WebReply.json(400, object("state", 400L, "message", "unknown method " + method));
        }
        return WebReply.json(object("state", 0L, "message", "", "data", out));
    }

    private List<Map> channelSongsOfCategory(String id) {
        return data.byId("categories", String.valueOf(id)) != null ? channelSongs(id) : Collections.<Map>emptyList();
    }

    private List<Map> byPlays(boolean sort) {
        List<Map> albums = new ArrayList<Map>(data.list("albums"));
        if (sort) {
            Collections.sort(albums, (a, b) -> Long.compare(((Number) b.get("plays")).longValue(),
                    ((Number) a.get("plays")).longValue()));
        }
        return albums;
    }

    private JSONArray xiamiSongs(String host, List<Map> tracks) {
        JSONArray songs = new JSONArray();
        for (Map t : tracks) {
            Map owner = data.owner(t);
            long ownerId = owner != null ? WebData.id(owner) : WebData.id(t);
            songs.add(object("song_id", WebData.id(t), "song_name", t.get("title"), "artist_name", data.performer(t),
                    "singers", data.performer(t), "album_name", owner != null ? owner.get("title") : "",
                    "album_logo", WebServer.cover(host, ownerId)));
        }
        return songs;
    }

    private JSONArray xiamiAlbums(String host, List<Map> albums) {
        JSONArray out = new JSONArray();
        for (Map a : albums) {
            out.add(object("album_id", WebData.id(a), "album_name", a.get("title"),
                    "album_logo", WebServer.cover(host, WebData.id(a))));
        }
        return out;
    }
}
