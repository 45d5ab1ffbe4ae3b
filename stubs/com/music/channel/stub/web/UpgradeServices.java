/*
 * Stand-in web server (see WebServer): the app upgrade server (/upgrade/miguoapp?pt=TYPE: the
 * newest version of that version type, 404 for a type it has none of) and the preloaded channels
 * (/upgrade/default_playlist?pt=TYPE&t=mobile), on the host names the code gives them, and the
 * packages the versions point at (/apk/NAME.apk, answered by Media).
 */
package com.music.channel.stub.web;

import static com.music.channel.stub.web.WebReply.object;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

@SuppressWarnings({"unchecked", "rawtypes"})
final class UpgradeServices {
    private static final List<String> HOSTS = Arrays.asList("media-hub.example", "upgrade.example",
            "update-server.example", "playlist-service.example");

    private final WebData data;

    UpgradeServices(WebData data) {
        this.data = data;
    }

    WebReply answer(WebRequest r) {
        if (!HOSTS.contains(r.host)) {
            return null;
        }
        String type = r.param("pt") == null ? "" : r.param("pt");
        if (r.path.equals("/upgrade/miguoapp")) {
            Map version = (Map) data.object("versions").get(type);
            if (version == null) {
                return WebReply.json(404, object("type", type, "error", "no version of this type"));
            }
            JSONObject v = new JSONObject();
            v.putAll(version);
            String name = "channel-" + version.get("appVersionName");
            String apkUrl = "http://" + r.host + "/apk/" + name + ".apk";
            byte[] apk = apk(name);
            v.put("apkUrl", apkUrl);
            v.put("qrCode", apkUrl);
            v.put("apkSize", (long) apk.length);
            v.put("md5", md5(apk));
            return WebReply.json(object("type", type, "version", v));
        } else if (r.path.equals("/upgrade/default_playlist")) {
            List<Map> channels = (List<Map>) data.object("preloaded").get(type);
            if (channels == null) {
                return WebReply.json(404, object("error", "no preloaded channels for this type"));
            }
            JSONArray playlists = new JSONArray();
            for (Map c : channels) {
                Map owner = c.containsKey("album") ? data.byId("albums", ((Number) c.get("album")).longValue())
                        : data.byId("radios", ((Number) c.get("radio")).longValue());
                long id = WebData.id(owner);
                JSONArray tracks = new JSONArray();
                for (Map t : data.tracksOf(owner)) {
                    long tid = WebData.id(t);
                    JSONObject track = object("title", t.get("title"), "artist", data.performer(t), "album", owner.get("title"),
                            "picture", WebServer.cover(r.host, tid), "picture1", WebServer.cover(r.host, tid),
                            "picture2", WebServer.cover(r.host, tid), "uri", WebServer.audio(r.host, tid));
                    String lyrics = WebServer.lyrics(r.host, t);
                    if (lyrics != null) {
                        track.put("lyrics", lyrics);
                    }
                    tracks.add(track);
                }
                playlists.add(object("title", c.get("title"), "type", c.get("type"), "uri", WebServer.audio(r.host, id),
                        "picture", WebServer.cover(r.host, id), "picture1", WebServer.cover(r.host, id),
                        "picture2", WebServer.cover(r.host, id), "tracks", tracks));
            }
            return WebReply.json(object("count", (long) playlists.size(), "playlists", playlists));
        }
        return null;
    }

    /** The package of an app version: a small file standing in for the APK. */
    static byte[] apk(String name) {
        return ("Stand-in package " + name + "\n").getBytes(StandardCharsets.UTF_8);
    }

    private static String md5(byte[] bytes) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(bytes)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
