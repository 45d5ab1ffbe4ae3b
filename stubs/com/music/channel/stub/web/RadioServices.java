/*
 * Stand-in web server (see WebServer): the radio catalogues, each in the shape its provider's
 * handlers parse: api.open.qingting.fm (with access tokens: an unknown one gets 403 errorno
 * 20001), 3rd.ximalaya.com, open.kaolafm.com (with open ids: an unknown one gets 401),
 * open.lizhi.fm and diantai.ifeng.com. Albums are on-demand channels, radios live channels, and
 * their tracks and programs the audio.
 */
package com.music.channel.stub.web;

import static com.music.channel.stub.web.WebReply.object;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

@SuppressWarnings({"unchecked", "rawtypes"})
final class RadioServices {
    private final WebData data;
    private final Set<String> tokens = Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>());
    private final Set<String> openIds = Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>());
    private final Set<String> activeDevices = Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>());
    private final AtomicLong counter = new AtomicLong();

    RadioServices(WebData data) {
        this.data = data;
    }

    WebReply answer(WebRequest r) {
        if (r.host.equals("api.open.qingting.fm")) {
            return qingting(r);
        } else if (r.host.equals("3rd.ximalaya.com")) {
            return ximalaya(r);
        } else if (r.host.equals("open.kaolafm.com")) {
            return kaola(r);
        } else if (r.host.equals("open.lizhi.fm")) {
            return lizhi(r);
        } else if (r.host.equals("diantai.ifeng.com")) {
            return ifeng(r);
        }
        return null;
    }

    private static long number(Map m, String key) {
        Object v = m.get(key);
        return v instanceof Number ? ((Number) v).longValue() : 0L;
    }

    /** Albums and radios together, albums first. */
    private List<Map> albumsAndRadios() {
        List<Map> all = new ArrayList<Map>(data.list("albums"));
        all.addAll(data.list("radios"));
        return all;
    }

    private Map albumOrRadio(String id) {
        Map m = data.byId("albums", id);
        return m != null ? m : data.byId("radios", id);
    }

    // == api.open.qingting.fm: pages counted from 1 ==

    private WebReply qingting(WebRequest r) {
        String[] s = r.segments();
        if (r.path.equals("/access")) {
            if (!r.method.equals("POST") || !r.body.contains("client_id=")) {
                return WebReply.json(400, object("errorno", 10001L, "errormsg", "client_id is required"));
            }
            String token = "token-" + counter.incrementAndGet();
            tokens.add(token);
            return WebReply.json(object("access_token", token, "expires_in", 7200L));
        }
        if (!tokens.contains(String.valueOf(r.param("access_token")))) {
            return WebReply.json(403, object("errorno", 20001L, "errormsg", "access token is invalid"));
        }
        JSONArray out = new JSONArray();
        if (s.length == 4 && s[0].equals("search")) {
            String q = WebRequest.decode(s[1]);
            JSONArray channels = new JSONArray();
            for (Map a : data.search("albums", q)) {
                channels.add(object("id", WebData.id(a), "title", a.get("title"), "description", a.get("intro"),
                        "cover", WebServer.cover(r.host, WebData.id(a))));
            }
            JSONArray programs = new JSONArray();
            for (Map t : data.search("tracks", q)) {
                Map owner = data.owner(t);
                programs.add(object("id", WebData.id(t), "title", t.get("title"), "cover", WebServer.cover(r.host, WebData.id(t)),
                        "parent_name", owner != null ? owner.get("title") : ""));
            }
            JSONArray lives = new JSONArray();
            for (Map radio : data.search("radios", q)) {
                Map category = data.byId("categories", number(radio, "category"));
                lives.add(object("id", WebData.id(radio), "title", radio.get("title"),
                        "category_name", category != null ? category.get("name") : "", "cover", WebServer.cover(r.host, WebData.id(radio))));
            }
            String[] groups = {"channel_ondemand", "program_ondemand", "channel_live"};
            JSONArray[] docs = {channels, programs, lives};
            for (int i = 0; i < groups.length; i++) {
                if (!docs[i].isEmpty()) {
                    out.add(object("groupValue", groups[i], "doclist", object("numFound", (long) docs[i].size(), "docs", docs[i])));
                }
            }
        } else if (r.path.equals("/v6/media/categories")) {
            for (Map c : data.list("categories")) {
                out.add(object("id", WebData.id(c), "name", c.get("name")));
            }
        } else if (r.path.equals("/v6/media/categories/5")) {
            out.add(object("id", 20L, "name", "Area", "values", data.list("areas")));
            out.add(object("id", 91L, "name", "Type", "values", data.list("genres")));
        } else if (s.length == 13 && s[2].equals("categories") && s[3].equals("5") && s[7].equals("attr")) {
            List<Map> lives = new ArrayList<Map>();
            for (Map radio : data.list("radios")) {
                if (s[8].equals(String.valueOf(radio.get("area"))) || s[8].equals(String.valueOf(radio.get("genre")))) {
                    lives.add(radio);
                }
            }
            for (Map radio : WebData.pageNo(lives, Integer.parseInt(s[10]), Integer.parseInt(s[12]))) {
                JSONObject o = channel(r.host, radio, "channel_live");
                o.put("audience_count", number(radio, "listeners"));
                out.add(o);
            }
        } else if (s.length == 11 && s[2].equals("categories") && s[4].equals("channels")) {
            Map c = data.byId("categories", s[3]);
            List<Map> albums = c == null ? Collections.<Map>emptyList() : data.inCategory("albums", WebData.id(c), null);
            for (Map a : WebData.pageNo(albums, Integer.parseInt(s[8]), Integer.parseInt(s[10]))) {
                JSONObject o = channel(r.host, a, "channel_ondemand");
                o.put("detail", object("program_count", (long) data.tracksOf(a).size()));
                out.add(o);
            }
        } else if (s.length == 9 && s[2].equals("channelondemands")) {
            for (Map t : WebData.pageNo(data.tracksOf(data.byId("albums", s[3])), Integer.parseInt(s[6]), Integer.parseInt(s[8]))) {
                out.add(object("id", WebData.id(t), "title", t.get("title"), "thumbs", WebServer.cover(r.host, WebData.id(t)),
                        "play_url_32", WebServer.audio(r.host, WebData.id(t))));
            }
        } else if (s.length == 7 && s[2].equals("channellives")) {
            // The whole week, one list a day keyed "1" to "7": the same programs every day.
            JSONArray programs = new JSONArray();
            for (Map t : data.tracksOf(data.byId("radios", s[3]))) {
                JSONArray broadcasters = new JSONArray();
                broadcasters.add(object("username", data.performer(t)));
                programs.add(object("id", WebData.id(t), "title", t.get("title"), "detail", object("broadcasters", broadcasters)));
            }
            JSONObject week = new JSONObject();
            for (int day = 1; day <= 7; day++) {
                week.put(String.valueOf(day), programs);
            }
            return WebReply.json(object("errorno", 0L, "data", week));
        } else {
            return null;
        }
        return WebReply.json(object("errorno", 0L, "data", out));
    }

    private JSONObject channel(String host, Map m, String type) {
        long id = WebData.id(m);
        return object("id", id, "title", m.get("title"), "description", m.get("intro"), "type", type,
                "thumbs", object("small_thumb", WebServer.cover(host, id), "medium_thumb", WebServer.cover(host, id),
                        "large_thumb", WebServer.cover(host, id)));
    }

    // == 3rd.ximalaya.com: page from 1 and per_page ==

    private WebReply ximalaya(WebRequest r) {
        if (r.param("i_am") == null) {
            return WebReply.json(403, object("error_no", 403L, "error_desc", "i_am is required"));
        }
        String[] s = r.segments();
        int page = r.intParam("page", 1);
        int perPage = r.intParam("per_page", 20);
        if (r.path.equals("/categories")) {
            JSONArray out = new JSONArray();
            for (Map c : data.list("categories")) {
                out.add(object("id", WebData.id(c), "title", c.get("name"), "cover_url", WebServer.cover(r.host, WebData.id(c))));
            }
            return WebReply.json(object("categories", out));
        } else if (s.length == 3 && s[0].equals("categories") && s[2].equals("tags")) {
            JSONArray out = new JSONArray();
            Map c = data.byId("categories", s[1]);
            if (c != null) {
                for (Object tag : (List) c.get("tags")) {
                    out.add(object("name", tag, "cover_url_small", WebServer.cover(r.host, tag.hashCode())));
                }
            }
            return WebReply.json(object("tags", out));
        } else if (s.length == 3 && s[0].equals("categories") && s[2].equals("hot_albums")) {
            Map c = data.byId("categories", s[1]);
            List<Map> albums = c == null ? Collections.<Map>emptyList() : data.inCategory("albums", WebData.id(c), r.param("tag"));
            return WebReply.json(object("total_count", (long) albums.size(), "albums", ximalayaAlbums(r.host, WebData.pageNo(albums, page, perPage))));
        } else if (s.length == 3 && s[0].equals("albums") && s[2].equals("tracks")) {
            Map a = data.byId("albums", s[1]);
            JSONObject album = new JSONObject();
            if (a != null) {
                album.put("id", WebData.id(a));
                album.put("title", a.get("title"));
                album.put("tracks", ximalayaTracks(r.host, WebData.pageNo(data.tracksOf(a), page, perPage)));
            }
            return WebReply.json(object("album", album));
        } else if (r.path.equals("/search/albums")) {
            List<Map> found = data.search("albums", r.param("q"));
            return WebReply.json(object("total_count", (long) found.size(), "albums", ximalayaAlbums(r.host, WebData.pageNo(found, page, perPage))));
        } else if (r.path.equals("/search/tracks")) {
            List<Map> found = data.search("tracks", r.param("q"));
            return WebReply.json(object("total_count", (long) found.size(), "tracks", ximalayaTracks(r.host, WebData.pageNo(found, page, perPage))));
        }
        return null;
    }

    private JSONArray ximalayaAlbums(String host, List<Map> albums) {
        JSONArray out = new JSONArray();
        for (Map a : albums) {
            long id = WebData.id(a);
            out.add(object("id", id, "title", a.get("title"), "nickname", data.artistName(number(a, "artist")),
                    "tags", a.get("tag"), "intro", a.get("intro"), "cover_url_small", WebServer.cover(host, id),
                    "cover_url_large", WebServer.cover(host, id), "tracks_count", (long) data.tracksOf(a).size(),
                    "plays_count", number(a, "plays")));
        }
        return out;
    }

    private JSONArray ximalayaTracks(String host, List<Map> tracks) {
        JSONArray out = new JSONArray();
        for (Map t : tracks) {
            long id = WebData.id(t);
            out.add(object("id", id, "title", t.get("title"), "nickname", data.performer(t),
                    "cover_url_small", WebServer.cover(host, id), "cover_url_middle", WebServer.cover(host, id),
                    "cover_url_large", WebServer.cover(host, id), "play_url_32", WebServer.audio(host, id)));
        }
        return out;
    }

    // == open.kaolafm.com: an open id from app/init or app/active, page from 1 and size ==

    private WebReply kaola(WebRequest r) {
        if (r.path.equals("/v1/app/init") || r.path.equals("/v1/app/active")) {
            String device = r.param("deviceid");
            if (device == null || device.isEmpty() || r.param("appid") == null) {
                return WebReply.json(400, object("errcode", "40000", "errmsg", "appid and deviceid are required"));
            }
            if (r.path.equals("/v1/app/active") && !activeDevices.add(device)) {
                return WebReply.json(500, object("errcode", "50001", "errmsg", "device is already active"));
            }
            activeDevices.add(device);
            String openId = "open-" + device;
            openIds.add(openId);
            return WebReply.json(object("errcode", "0", "result", object("openid", openId)));
        }
        if (!openIds.contains(String.valueOf(r.param("openid")))) {
            return WebReply.json(401, object("errcode", "40101", "errmsg", "openid is invalid"));
        }
        int page = r.intParam("page", 1);
        int size = r.intParam("size", 20);
        JSONArray list = new JSONArray();
        if (r.path.equals("/v1/category/sublist")) {
            if (r.param("cid") == null || r.param("cid").isEmpty()) {
                for (Map c : data.list("categories")) {
                    list.add(object("cid", String.valueOf(WebData.id(c)), "name", c.get("name"),
                            "logo", WebServer.cover(r.host, WebData.id(c)), "hassub", "0", "type", "0"));
                }
            }
            return WebReply.json(object("errcode", "0", "result", list));
        } else if (r.path.equals("/v1/content/list") || r.path.equals("/v1/content/search")) {
            List<Map> found;
            if (r.path.equals("/v1/content/list")) {
                Map c = data.byId("categories", String.valueOf(r.param("cid")));
                found = new ArrayList<Map>();
                if (c != null) {
                    found.addAll(data.inCategory("albums", WebData.id(c), null));
                    found.addAll(data.inCategory("radios", WebData.id(c), null));
                }
            } else {
                found = data.search("albums", r.param("q"));
                found.addAll(data.search("radios", r.param("q")));
            }
            for (Map m : WebData.pageNo(found, page, size)) {
                long id = WebData.id(m);
                Map c = data.byId("categories", number(m, "category"));
                list.add(object("cid", String.valueOf(id), "name", m.get("title"), "description", m.get("intro"),
                        "img", WebServer.cover(r.host, id), "type", m.containsKey("programs") ? "3" : "0",
                        "categoryName", c != null ? c.get("name") : ""));
            }
            return WebReply.json(object("errcode", "0", "result", object("count", (long) found.size(), "list", list)));
        } else if (r.path.equals("/v1/audio/list") || r.path.equals("/v1/radio/playlist")) {
            boolean radio = r.path.equals("/v1/radio/playlist");
            Map owner = radio ? data.byId("radios", String.valueOf(r.param("rid"))) : data.byId("albums", String.valueOf(r.param("aid")));
            List<Map> tracks = radio ? data.tracksOf(owner) : WebData.pageNo(data.tracksOf(owner), page, size);
            for (Map t : tracks) {
                long id = WebData.id(t);
                list.add(object("aid", String.valueOf(id), "title", t.get("title"), "albumName", owner.get("title"),
                        "cover", WebServer.cover(r.host, id), "playurl", WebServer.audio(r.host, id)));
            }
            return WebReply.json(object("errcode", "0", "result", object("list", list)));
        }
        return null;
    }

    // == open.lizhi.fm: start is an offset and cnt a count; tag ids are category id * 10 + n ==

    private WebReply lizhi(WebRequest r) {
        int start = r.intParam("start", 0);
        int cnt = r.intParam("cnt", 20);
        if (r.path.equals("/v1/tag/clz_list")) {
            JSONArray out = new JSONArray();
            for (Map c : data.list("categories")) {
                JSONArray tags = new JSONArray();
                List names = (List) c.get("tags");
                for (int i = 0; r.intParam("needTags", 0) == 1 && i < names.size(); i++) {
                    tags.add(object("id", WebData.id(c) * 10 + i + 1, "name", names.get(i)));
                }
                out.add(object("id", WebData.id(c), "name", c.get("name"), "tags", tags));
            }
            return WebReply.json(object("rcode", 0L, "data", out));
        } else if (r.path.equals("/v1/radio/promo_list") || r.path.equals("/v1/radio/hot_list")) {
            List<Map> all = albumsAndRadios();
            if (r.path.equals("/v1/radio/hot_list")) {
                Collections.sort(all, (a, b) -> Long.compare(number(b, "plays") + number(b, "listeners"),
                        number(a, "plays") + number(a, "listeners")));
            }
            return WebReply.json(object("rcode", 0L, "data", object("id_list", ids(WebData.page(all, start, cnt)))));
        } else if (r.path.equals("/v1/tag/radio_id_list")) {
            List<Map> tagged = new ArrayList<Map>();
            for (Map m : albumsAndRadios()) {
                Map c = data.byId("categories", number(m, "category"));
                if (c != null && String.valueOf(WebData.id(c) * 10 + ((List) c.get("tags")).indexOf(m.get("tag")) + 1).equals(r.param("id"))) {
                    tagged.add(m);
                }
            }
            return WebReply.json(object("rcode", 0L, "data", ids(WebData.page(tagged, start, cnt))));
        } else if (r.path.equals("/v1/radio/radio_info")) {
            Object body = JSONValue.parse(r.body);
            if (!(body instanceof List)) {
                return WebReply.json(400, object("rcode", 1L, "msg", "the body must be a JSON array of radio ids"));
            }
            JSONArray out = new JSONArray();
            for (Object id : (List) body) {
                Map m = albumOrRadio(String.valueOf(id));
                if (m != null) {
                    long i = WebData.id(m);
                    out.add(object("id", i, "name", m.get("title"), "usr_name", m.containsKey("host") ? m.get("host") : data.artistName(number(m, "artist")),
                            "band", String.valueOf(i), "desc", m.get("intro"), "cover_thumb", WebServer.cover(r.host, i),
                            "cover_big", WebServer.cover(r.host, i), "audio_count", (long) data.tracksOf(m).size(),
                            "fav_count", number(m, "plays") + number(m, "listeners")));
                }
            }
            return WebReply.json(object("rcode", 0L, "data", out));
        } else if (r.path.equals("/v1/audio/list")) {
            JSONArray out = new JSONArray();
            for (Map t : WebData.page(data.tracksOf(albumOrRadio(String.valueOf(r.param("rid")))), start, cnt)) {
                long id = WebData.id(t);
                out.add(object("id", id, "name", t.get("title"), "cover_thumb", WebServer.cover(r.host, id),
                        "cover_big", WebServer.cover(r.host, id), "download_url_high", WebServer.audio(r.host, id)));
            }
            return WebReply.json(object("rcode", 0L, "data", out));
        }
        return null;
    }

    private static JSONArray ids(List<Map> items) {
        JSONArray out = new JSONArray();
        for (Map m : items) {
            out.add(WebData.id(m));
        }
        return out;
    }

    // == diantai.ifeng.com/fmapi/fmApi.php?action=...: page from 1 and percount ==

    private WebReply ifeng(WebRequest r) {
        if (!r.path.equals("/fmapi/fmApi.php")) {
            return null;
        }
        if (r.param("sign") == null || r.param("devicename") == null) {
            return WebReply.json(403, object("code", 403L, "msg", "devicename and sign are required"));
        }
        String action = String.valueOf(r.param("action"));
        int page = r.intParam("page", 1);
        int percount = r.intParam("percount", 20);
        JSONArray out = new JSONArray();
        if (action.equals("getCategoryList")) {
            for (Map c : data.list("categories")) {
                out.add(object("cid", String.valueOf(WebData.id(c)), "cname", c.get("name"), "clogo", WebServer.cover(r.host, WebData.id(c))));
            }
        } else if (action.equals("getProgramList") || action.equals("search")) {
            List<Map> programs;
            if (action.equals("search")) {
                programs = data.search("albums", r.param("keyvalue"));
                programs.addAll(data.search("radios", r.param("keyvalue")));
            } else {
                Map c = data.byId("categories", String.valueOf(r.param("cid")));
                programs = new ArrayList<Map>();
                if (c != null) {
                    programs.addAll(data.inCategory("albums", WebData.id(c), null));
                    programs.addAll(data.inCategory("radios", WebData.id(c), null));
                }
            }
            for (Map m : WebData.pageNo(programs, page, percount)) {
                long id = WebData.id(m);
                out.add(object("programid", String.valueOf(id), "programname", m.get("title"), "description", m.get("intro"),
                        "compere", m.containsKey("host") ? m.get("host") : data.artistName(number(m, "artist")),
                        "programlogo", WebServer.cover(r.host, id)));
            }
        } else if (action.equals("getProgramAudio")) {
            Map m = albumOrRadio(String.valueOf(r.param("pid")));
            for (Map t : WebData.pageNo(data.tracksOf(m), page, percount)) {
                long id = WebData.id(t);
                out.add(object("resourceid", String.valueOf(id), "title", t.get("title"), "compere", data.performer(t),
                        "programname", m.get("title"), "bigimgpath", WebServer.cover(r.host, id),
                        "filepath", WebServer.audio(r.host, id)));
            }
        } else {
            return WebReply.json(400, object("code", 400L, "msg", "unknown action " + action));
        }
        return WebReply.json(object("code", 0L, "data", out));
    }
}
