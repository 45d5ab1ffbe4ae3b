/*
 * Stand-in web server (see WebServer): the catalogue of web-data.json (categories with their tags,
 * artists, albums, radios with their programs, tracks with their lyrics, app versions, preloaded
 * channels) and the look-ups every service makes in it.
 */
package com.music.channel.stub.web;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

@SuppressWarnings({"unchecked", "rawtypes"})
final class WebData {
    final JSONObject root;

    WebData(File file) throws IOException {
        root = (JSONObject) JSONValue.parse(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        if (root == null) {
            throw new IOException("not a JSON object: " + file);
        }
    }

    List<Map> list(String name) {
        List<Map> l = (List<Map>) root.get(name);
        return l != null ? l : new ArrayList<Map>();
    }

    Map object(String name) {
        Map m = (Map) root.get(name);
        return m != null ? m : new JSONObject();
    }

    static long id(Map item) {
        return ((Number) item.get("id")).longValue();
    }

    static String text(Map item, String key) {
        Object v = item.get(key);
        return v != null ? String.valueOf(v) : "";
    }

    /** The entry of the named list with this id, or null. */
    Map byId(String listName, long id) {
        for (Map m : list(listName)) {
            if (id(m) == id) {
                return m;
            }
        }
        return null;
    }

    /** The entry of the named list whose id is the given text, or null for another text. */
    Map byId(String listName, String id) {
        try {
            return byId(listName, Long.parseLong(id.trim()));
        } catch (RuntimeException e) {
            return null;
        }
    }

    String artistName(long artistId) {
        Map a = byId("artists", artistId);
        return a != null ? text(a, "name") : "";
    }

    /** The performer of a track: its artist, or the host of the radio program. */
    String performer(Map track) {
        long artist = ((Number) track.get("artist")).longValue();
        return artist != 0 ? artistName(artist) : text(track, "host");
    }

    /** The album or radio a track belongs to, or null. */
    Map owner(Map track) {
        long id = id(track);
        for (String listName : new String[] {"albums", "radios"}) {
            for (Map m : list(listName)) {
                if (numbers(m.containsKey("tracks") ? m.get("tracks") : m.get("programs")).contains(id)) {
                    return m;
                }
            }
        }
        return null;
    }

    /** The tracks of an album, or the programs of a radio. */
    List<Map> tracksOf(Map albumOrRadio) {
        List<Map> out = new ArrayList<Map>();
        if (albumOrRadio == null) {
            return out;
        }
        Object ids = albumOrRadio.containsKey("tracks") ? albumOrRadio.get("tracks") : albumOrRadio.get("programs");
        for (long id : numbers(ids)) {
            Map t = byId("tracks", id);
            if (t != null) {
                out.add(t);
            }
        }
        return out;
    }

    /** The songs (tracks of albums, not radio programs), in data order. */
    List<Map> songs() {
        List<Map> out = new ArrayList<Map>();
        for (Map album : list("albums")) {
            out.addAll(tracksOf(album));
        }
        return out;
    }

    /** Albums and radios of a category, and of one of its tags when tag is not empty. */
    List<Map> inCategory(String listName, long category, String tag) {
        List<Map> out = new ArrayList<Map>();
        for (Map m : list(listName)) {
            if (((Number) m.get("category")).longValue() == category
                    && (tag == null || tag.isEmpty() || tag.equals(m.get("tag")))) {
                out.add(m);
            }
        }
        return out;
    }

    /** Entries of the named list whose title (or name) holds the keyword, ignoring case. */
    List<Map> search(String listName, String keyword) {
        List<Map> out = new ArrayList<Map>();
        String k = keyword == null ? "" : keyword.toLowerCase(Locale.ROOT);
        for (Map m : list(listName)) {
            String name = m.containsKey("title") ? text(m, "title") : text(m, "name");
            if (!k.isEmpty() && name.toLowerCase(Locale.ROOT).contains(k)) {
                out.add(m);
            }
        }
        return out;
    }

    static List<Long> numbers(Object jsonArray) {
        List<Long> out = new ArrayList<Long>();
        if (jsonArray instanceof List) {
            for (Object o : (List) jsonArray) {
                out.add(((Number) o).longValue());
            }
        }
        return out;
    }

    /** The part of list from offset, at most count entries; empty past the end. */
    static <T> List<T> page(List<T> list, int offset, int count) {
        if (offset < 0) {
            offset = 0;
        }
        if (offset >= list.size() || count <= 0) {
            return Collections.emptyList();
        }
        return new ArrayList<T>(list.subList(offset, Math.min(list.size(), offset + count)));
    }

    /** The same with a page number counted from 1. */
    static <T> List<T> pageNo(List<T> list, int pageNo, int size) {
        return page(list, (Math.max(pageNo, 1) - 1) * size, size);
    }
}
