/*
 * Stand-in speaker device (not the real product): the content the speaker keeps in memory, its
 * playlists ("PL:n"), its play queues ("Q:n"), and the listings of its USB storage and mounted
 * network shares, answered as DIDL-Lite through jUPnP's DIDL model and parser. Every change
 * raises the update ids that the ContentDirectory service events.
 */
package com.music.channel.stub.speaker;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.jupnp.support.contentdirectory.DIDLParser;
import org.jupnp.support.model.DIDLContent;
import org.jupnp.support.model.DIDLObject;
import org.jupnp.support.model.PersonWithRole;
import org.jupnp.support.model.Res;
import org.jupnp.support.model.container.Container;
import org.jupnp.support.model.container.MusicAlbum;
import org.jupnp.support.model.container.MusicArtist;
import org.jupnp.support.model.container.PlaylistContainer;
import org.jupnp.support.model.container.StorageFolder;
import org.jupnp.support.model.item.Item;
import org.jupnp.support.model.item.MusicTrack;
import org.jupnp.util.MimeType;

class SpeakerStore {

    /** Told of every change: the new system update id and the changed containers as "id,n,...". */
    interface Listener {
        void contentChanged(long systemUpdateId, String containerUpdateIds);
    }

    /** A Browse that names no known object. */
    static class NoSuchObject extends Exception {
        NoSuchObject(String id) {
            super("No such object: " + id);
        }
    }

    /** One page of a Browse answer. */
    static class Page {
        String didl;
        long returned;
        long total;
        long updateId;
    }

    /** One playlist: its tracks are the DIDL items that were sent to it. */
    static class Playlist {
        final String id;
        String title;
        String uri;
        final List<Item> tracks = new ArrayList<Item>();
        long updateId = 1;

        Playlist(String id, String title) {
            this.id = id;
            this.title = title;
        }
    }

    /** A DIDL property in the upnp namespace under a name jUPnP has no class for. */
    static class NamedProperty<V> extends DIDLObject.Property<V> implements DIDLObject.Property.UPNP.NAMESPACE {
        NamedProperty(String name, V value) {
            super(value, name);
        }
    }

    private final Object lock = new Object();
    private Listener listener;
    private long systemUpdateId = 1;
    private long playlistListUpdateId = 1;
    private int nextPlaylist = 1;
    private int nextTrack = 1;
    private final List<Playlist> playlists = new ArrayList<Playlist>();
    private final Map<String, List<Item>> queues = new TreeMap<String, List<Item>>();
    private final Map<String, Long> queueUpdateIds = new TreeMap<String, Long>();
    private final SpeakerStorage usb;
    /** Shares found in the shares folder, by key, and whether each is mounted. */
    private final Map<String, SpeakerStorage> shares = new LinkedHashMap<String, SpeakerStorage>();
    private final List<String> mounted = new ArrayList<String>();
    private volatile boolean usbPresent = true;

    SpeakerStore(SpeakerStorage usb, List<SpeakerStorage> found) {
        this.usb = usb;
        for (SpeakerStorage s : found) {
            shares.put(s.key, s);
        }
    }

    void setListener(Listener listener) {
        this.listener = listener;
    }

    long getSystemUpdateId() {
        synchronized (lock) {
            return systemUpdateId;
        }
    }

    /** Raises the update id of each named container and of the whole store, then tells the listener. */
    private void changed(String... containers) {
        StringBuilder ids = new StringBuilder();
        long sys;
        synchronized (lock) {
            sys = ++systemUpdateId;
            for (String c : containers) {
                long n;
                if ("PL:".equals(c)) {
                    n = ++playlistListUpdateId;
                } else if (c.startsWith("PL:")) {
                    Playlist p = find(c);
                    n = p == null ? sys : ++p.updateId;
                } else if (c.startsWith("Q:")) {
                    Long old = queueUpdateIds.get(c);
                    n = (old == null ? 0 : old) + 1;
                    queueUpdateIds.put(c, n);
                } else {
                    n = sys;
                }
                if (ids.length() > 0) {
                    ids.append(',');
                }
                ids.append(c).append(',').append(n);
            }
        }
        Listener l = listener;
        if (l != null) {
            l.contentChanged(sys, ids.toString());
        }
    }

    // ---------------------------------------------------------------- playlists

    private Playlist find(String id) {
        for (Playlist p : playlists) {
            if (p.id.equals(id)) {
                return p;
            }
        }
        return null;
    }

    List<Playlist> playlists() {
        synchronized (lock) {
            return new ArrayList<Playlist>(playlists);
        }
    }

    /** Tracks of a playlist, a copy; null for an unknown id. */
    List<Item> playlistTracks(String id) {
        synchronized (lock) {
            Playlist p = find(id);
            return p == null ? null : new ArrayList<Item>(p.tracks);
        }
    }

    /**
     * Creates one playlist, or one for each container in the metadata (a batch of albums or
     * radios); the metadata's items (or the URI) become the last one's first tracks. Returns the
     * last one.
     */
    Playlist create(String title, String uri, String metaData) {
        DIDLContent content = parse(metaData);
        List<Playlist> made = new ArrayList<Playlist>();
        synchronized (lock) {
            if (content != null && !content.getContainers().isEmpty()) {
                for (Container c : content.getContainers()) {
                    Playlist p = newPlaylist(title != null && title.length() > 0 ? title : c.getTitle());
                    Res res = c.getFirstResource();
                    p.uri = res != null ? res.getValue() : uri;
                    made.add(p);
                }
            } else {
                made.add(newPlaylist(title));
            }
            Playlist last = made.get(made.size() - 1);
            // A catalogue URI ("x-mi://cp/...") names the channel's source; another URI is a track.
            String track = uri;
            if (uri != null && uri.startsWith("x-mi://")) {
                last.uri = uri;
                track = null;
            }
            for (Item item : items(content, content != null && !content.getContainers().isEmpty() ? null : track)) {
                last.tracks.add(adopt(item, last.id));
            }
        }
        String[] ids = new String[made.size() + 1];
        ids[0] = "PL:";
        for (int i = 0; i < made.size(); i++) {
            ids[i + 1] = made.get(i).id;
        }
        changed(ids);
        return made.get(made.size() - 1);
    }

    private Playlist newPlaylist(String title) {
        String id = "PL:" + nextPlaylist++;
        Playlist p = new Playlist(id, title == null || title.length() == 0 ? "Channel " + id.substring(3) : title);
        playlists.add(p);
        return p;
    }

    /**
     * Adds the metadata's items (or the URI alone) to a playlist or queue at a 1-based index;
     * any other index appends. Returns the number added.
     */
    int add(String containerId, String uri, String metaData, long index) throws NoSuchObject {
        List<Item> items = items(parse(metaData), uri);
        synchronized (lock) {
            List<Item> list = trackList(containerId);
            int at = index >= 1 && index <= list.size() ? (int) index - 1 : list.size();
            for (Item item : items) {
                list.add(at++, adopt(item, containerId));
            }
        }
        changed(containerId);
        return items.size();
    }

    void delete(String id) throws NoSuchObject {
        synchronized (lock) {
            Playlist p = find(id);
            if (p == null) {
                throw new NoSuchObject(id);
            }
            playlists.remove(p);
        }
        changed("PL:");
    }

    void rename(String id, String title) throws NoSuchObject {
        synchronized (lock) {
            Playlist p = find(id);
            if (p == null) {
                throw new NoSuchObject(id);
            }
            p.title = title;
        }
        changed("PL:", id);
    }

    /**
     * Moves and removes entries of a playlist, a queue or (for "PL:") the list of playlists. Both
     * lists hold 1-based positions; an empty new position removes the entry, and the others land
     * at their new position in the resulting list, the unmoved ones keeping their order. Returns
     * the change in length.
     */
    int reorder(String containerId, String from, String to) throws NoSuchObject {
        int change;
        synchronized (lock) {
            List<?> list = "PL:".equals(containerId) ? playlists : trackList(containerId);
            change = reorder(list, from, to);
        }
        changed(containerId);
        return change;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private static int reorder(List list, String from, String to) {
        String[] src = from == null || from.length() == 0 ? new String[0] : from.split(",", -1);
        String[] dst = to == null ? new String[0] : to.split(",", -1);
        Map<Integer, Integer> moves = new LinkedHashMap<Integer, Integer>();
        for (int i = 0; i < src.length; i++) {
            String s = src[i].trim();
            if (s.length() == 0) {
                continue;
            }
            int pos = Integer.parseInt(s) - 1;
            if (pos < 0 || pos >= list.size()) {
                continue;
            }
            String d = i < dst.length ? dst[i].trim() : "";
            moves.put(pos, d.length() == 0 ? -1 : Integer.parseInt(d) - 1);
        }
        int removed = 0;
        for (int v : moves.values()) {
            if (v < 0) {
                removed++;
            }
        }
        Object[] out = new Object[list.size() - removed];
        List<Object> late = new ArrayList<Object>();
        for (Map.Entry<Integer, Integer> m : moves.entrySet()) {
            int d = m.getValue();
            if (d < 0) {
                continue;
            }
            if (d < out.length && out[d] == null) {
                out[d] = list.get(m.getKey());
            } else {
                late.add(list.get(m.getKey()));
            }
        }
        int slot = 0;
        for (int i = 0; i < list.size(); i++) {
            if (moves.containsKey(i)) {
                continue;
            }
            while (out[slot] != null) {
                slot++;
            }
            out[slot] = list.get(i);
        }
        for (Object o : late) {
            while (out[slot] != null) {
                slot++;
            }
            out[slot] = o;
        }
        list.clear();
        Collections.addAll(list, out);
        return -removed;
    }

    private List<Item> trackList(String containerId) throws NoSuchObject {
        if (containerId != null && containerId.startsWith("Q:")) {
            List<Item> q = queues.get(containerId);
            if (q == null) {
                q = new ArrayList<Item>();
                queues.put(containerId, q);
            }
            return q;
        }
        Playlist p = find(containerId);
        if (p == null) {
            throw new NoSuchObject(containerId);
        }
        return p.tracks;
    }

    long updateId(String containerId) {
        synchronized (lock) {
            if ("PL:".equals(containerId)) {
                return playlistListUpdateId;
            }
            Playlist p = find(containerId);
            if (p != null) {
                return p.updateId;
            }
            Long q = queueUpdateIds.get(containerId);
            return q != null ? q : systemUpdateId;
        }
    }

    /** Length of a playlist or queue. */
    int length(String containerId) {
        synchronized (lock) {
            try {
                return trackList(containerId).size();
            } catch (NoSuchObject e) {
                return 0;
            }
        }
    }

    /** Empties every playlist and queue (factory reset). */
    void clear() {
        synchronized (lock) {
            playlists.clear();
            queues.clear();
            mounted.clear();
        }
        changed("PL:", "S:");
    }

    // ---------------------------------------------------------------- queues

    /** Replaces a queue (the tracks a transport plays) with the given items. */
    void setQueue(String queueId, List<Item> items) {
        synchronized (lock) {
            List<Item> q = new ArrayList<Item>();
            for (Item item : items) {
                q.add(adopt(item, queueId));
            }
            queues.put(queueId, q);
        }
        changed(queueId);
    }

    List<Item> queue(String queueId) {
        synchronized (lock) {
            List<Item> q = queues.get(queueId);
            return q == null ? new ArrayList<Item>() : new ArrayList<Item>(q);
        }
    }

    // ---------------------------------------------------------------- storage

    boolean isUsbPresent() {
        return usbPresent;
    }

    /** The shares found on the network, as "//host/share" keys, with whether each is mounted. */
    Map<String, Boolean> foundShares() {
        Map<String, Boolean> out = new LinkedHashMap<String, Boolean>();
        synchronized (lock) {
            for (String key : shares.keySet()) {
                out.put(key, mounted.contains(key));
            }
        }
        return out;
    }

    /** Mounts a found share; false when it is unknown or already mounted. */
    boolean mount(String key) {
        synchronized (lock) {
            if (!shares.containsKey(key) || mounted.contains(key)) {
                return false;
            }
            mounted.add(key);
        }
        changed("S:");
        return true;
    }

    /** Unmounts a share named by its key, URL-decoded or not, or by its smb URL as the app hands it. */
    void unmount(String host) {
        String name = host.replaceFirst("^smb:", "");
        boolean removed = false;
        synchronized (lock) {
            for (String key : new ArrayList<String>(mounted)) {
                if (key.equals(name) || decode(key).equals(name)) {
                    removed |= mounted.remove(key);
                }
            }
        }
        if (removed) {
            changed("S:");
        }
    }

    private static String decode(String s) {
        try {
            return java.net.URLDecoder.decode(s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            return s;
        }
    }

    private static String encode(String s) {
        try {
            return java.net.URLEncoder.encode(s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            return s;
        }
    }

    /** The storage a Browse parameter names: the key or id after its last '|', or the storage's title. */
    private SpeakerStorage storage(String param) {
        String key = param.substring(param.lastIndexOf('|') + 1);
        List<SpeakerStorage> all = new ArrayList<SpeakerStorage>();
        if (usbPresent) {
            all.add(usb);
        }
        synchronized (lock) {
            for (String m : mounted) {
                all.add(shares.get(m));
            }
        }
        for (SpeakerStorage s : all) {
            if (s.key.equals(key) || s.title.equals(param) || s.key.equals(param) || storageId(s, s != usb).equals(key)) {
                return s;
            }
        }
        return null;
    }

    /** "A:|key" for the USB disk; "S:" and the URL-encoded "smb://user@host/share" for a share. */
    private static String storageId(SpeakerStorage s, boolean share) {
        return share ? "S:" + encode("smb://" + NetworkShareProvider.USER + "@" + decode(s.key).substring(2)) : "A:|" + s.key;
    }

    /** A storage file as a DIDL music track whose resource is the file's URI. */
    static MusicTrack trackItem(SpeakerStorage s, SpeakerStorage.Track t, String parentId) {
        Res res = new Res(new MimeType("audio", "wav"), t.file.length(), time(t.duration), null,
                t.file.toURI().toString());
        MusicTrack item = new MusicTrack("T:" + s.key + "|" + t.path(), parentId, t.title, t.artist,
                t.album, t.artist == null ? null : new PersonWithRole(t.artist), res);
        return item;
    }

    // ---------------------------------------------------------------- browse

    /** Answers a Browse of the given object, a page of its children or its own metadata. */
    Page browse(String objectId, boolean metadata, long start, long count) throws NoSuchObject {
        List<DIDLObject> objects = new ArrayList<DIDLObject>();
        long updateId = getSystemUpdateId();
        String id = objectId == null ? "" : objectId;
        synchronized (lock) {
            if (metadata) {
                DIDLObject self = lookup(id);
                if (self == null) {
                    throw new NoSuchObject(id);
                }
                objects.add(self);
            } else {
                children(id, objects);
            }
            if (id.startsWith("PL:") || id.startsWith("Q:")) {
                updateId = updateId(id);
            }
        }
        Page page = new Page();
        page.total = objects.size();
        int from = (int) Math.min(Math.max(start, 0), objects.size());
        int to = count <= 0 ? objects.size() : (int) Math.min(objects.size(), from + count);
        DIDLContent content = new DIDLContent();
        for (DIDLObject o : objects.subList(from, to)) {
            if (o instanceof Container) {
                content.addContainer((Container) o);
            } else {
                content.addItem((Item) o);
            }
        }
        page.returned = to - from;
        page.updateId = updateId;
        page.didl = generate(content);
        return page;
    }

    private void children(String id, List<DIDLObject> out) throws NoSuchObject {
        if ("PL:".equals(id)) {
            for (Playlist p : playlists) {
                out.add(container(p));
            }
        } else if (id.startsWith("PL:") || id.startsWith("Q:")) {
            out.addAll(trackList(id));
        } else if ("MS:".equals(id)) {
            if (usbPresent) {
                out.add(storageContainer(usb, false));
            }
        } else if ("S:".equals(id)) {
            for (String m : mounted) {
                out.add(storageContainer(shares.get(m), true));
            }
        } else if (id.startsWith("A:/")) {
            int bar = id.indexOf('|');
            if (bar < 0) {
                throw new NoSuchObject(id);
            }
            String kind = id.substring(3, bar);
            SpeakerStorage s = storage(id.substring(bar + 1));
            if (s == null) {
                throw new NoSuchObject(id);
            }
            List<SpeakerStorage.Track> tracks = s.tracks();
            if ("TRACKS".equals(kind)) {
                for (SpeakerStorage.Track t : tracks) {
                    out.add(trackItem(s, t, id));
                }
            } else if ("DIRS".equals(kind)) {
                groups(s, tracks, "D:", 0, id, out);
            } else if ("ALBUM".equals(kind)) {
                groups(s, tracks, "AL:", 1, id, out);
            } else if ("ARTIST".equals(kind)) {
                groups(s, tracks, "AR:", 2, id, out);
            } else {
                throw new NoSuchObject(id);
            }
        } else if (id.startsWith("A:|") || id.startsWith("S:")) {
            children("A:/DIRS|" + id.substring(id.indexOf('|') + 1), out);
        } else if (id.startsWith("D:") || id.startsWith("AL:") || id.startsWith("AR:")) {
            int colon = id.indexOf(':');
            int bar = id.indexOf('|');
            if (bar < 0) {
                throw new NoSuchObject(id);
            }
            SpeakerStorage s = storage(id.substring(colon + 1, bar));
            if (s == null) {
                throw new NoSuchObject(id);
            }
            String name = id.substring(bar + 1);
            int field = id.startsWith("D:") ? 0 : id.startsWith("AL:") ? 1 : 2;
            for (SpeakerStorage.Track t : s.tracks()) {
                if (name.equals(groupName(t, field))) {
                    out.add(trackItem(s, t, id));
                }
            }
        } else {
            throw new NoSuchObject(id);
        }
    }

    /** Folder (0), album (1) or artist (2) of a track. */
    private static String groupName(SpeakerStorage.Track t, int field) {
        String v = field == 0 ? t.folder : field == 1 ? t.album : t.artist;
        return v == null ? "" : v;
    }

    private static void groups(SpeakerStorage s, List<SpeakerStorage.Track> tracks, String prefix, int field,
                               String parentId, List<DIDLObject> out) {
        Map<String, List<SpeakerStorage.Track>> groups = new TreeMap<String, List<SpeakerStorage.Track>>();
        for (SpeakerStorage.Track t : tracks) {
            String name = groupName(t, field);
            List<SpeakerStorage.Track> g = groups.get(name);
            if (g == null) {
                g = new ArrayList<SpeakerStorage.Track>();
                groups.put(name, g);
            }
            g.add(t);
        }
        for (Map.Entry<String, List<SpeakerStorage.Track>> g : groups.entrySet()) {
            String name = g.getKey();
            String id = prefix + s.key + "|" + name;
            String title = name.length() > 0 ? name.substring(name.lastIndexOf('/') + 1)
                    : field == 0 ? s.title : "Unknown";
            int n = g.getValue().size();
            Container c;
            if (field == 1) {
                c = new MusicAlbum(id, parentId, title, g.getValue().get(0).artist, n);
            } else if (field == 2) {
                c = new MusicArtist(id, parentId, title, null, n);
            } else {
                c = new StorageFolder(id, parentId, title, null, n, null);
            }
            c.addProperty(new NamedProperty<Integer>("countTrack", n));
            out.add(c);
        }
    }

    private Container storageContainer(SpeakerStorage s, boolean share) {
        int n = s.tracks().size();
        StorageFolder c = new StorageFolder(storageId(s, share), share ? "S:" : "MS:", s.title, null, n, null);
        c.addProperty(new NamedProperty<Integer>("countTrack", n));
        return c;
    }

    private static Container container(Playlist p) {
        PlaylistContainer c = new PlaylistContainer(p.id, "PL:", p.title, null, p.tracks.size());
        c.addProperty(new NamedProperty<Integer>("containerUpdateID", (int) p.updateId));
        c.addProperty(new NamedProperty<Integer>("countTrack", p.tracks.size()));
        c.addProperty(new NamedProperty<String>("playlistType", "user"));
        // The content provider type the app reads into Playlist.owner; "0" for the user's own lists.
        c.addProperty(new NamedProperty<String>("cpType", "0"));
        if (p.uri != null && p.uri.length() > 0) {
            c.addResource(new Res(new MimeType("audio", "x-mpegurl"), null, p.uri));
        }
        return c;
    }

    /** The object an id names, for BrowseMetadata. */
    private DIDLObject lookup(String id) throws NoSuchObject {
        if ("PL:".equals(id) || "MS:".equals(id) || "S:".equals(id) || id.startsWith("Q:")) {
            List<DIDLObject> kids = new ArrayList<DIDLObject>();
            children(id, kids);
            Container c = new Container(id, "0", id, null, new DIDLObject.Class("object.container"), kids.size());
            return c;
        }
        Playlist p = find(id);
        if (p != null) {
            return container(p);
        }
        if (id.startsWith("T:")) {
            int bar = id.indexOf('|');
            SpeakerStorage s = bar < 0 ? null : storage(id.substring(2, bar));
            if (s != null) {
                for (SpeakerStorage.Track t : s.tracks()) {
                    if (t.path().equals(id.substring(bar + 1))) {
                        return trackItem(s, t, "A:/TRACKS|" + s.key);
                    }
                }
            }
            return null;
        }
        for (List<Item> list : lists()) {
            for (Item item : list) {
                if (id.equals(item.getId())) {
                    return item;
                }
            }
        }
        return null;
    }

    private List<List<Item>> lists() {
        List<List<Item>> out = new ArrayList<List<Item>>();
        for (Playlist p : playlists) {
            out.add(p.tracks);
        }
        out.addAll(queues.values());
        return out;
    }

    // ---------------------------------------------------------------- DIDL helpers

    /** Gives a copy of an item an id in the given container. */
    private Item adopt(Item item, String containerId) {
        MusicTrack copy = new MusicTrack(item);
        copy.setId(containerId + "/" + nextTrack++);
        copy.setParentID(containerId);
        DIDLObject.Class clazz = item.getClazz();
        copy.setClazz(clazz != null ? clazz : new DIDLObject.Class("object.item.audioItem.musicTrack"));
        return copy;
    }

    /**
     * The items of parsed metadata (one without a resource gets the URI as its resource), or a
     * single item for a plain URI when there are none.
     */
    static List<Item> items(DIDLContent content, String uri) {
        List<Item> items = new ArrayList<Item>();
        boolean plainUri = uri != null && uri.indexOf("://") > 0;
        if (content != null) {
            for (Item item : content.getItems()) {
                if (item.getFirstResource() == null && plainUri) {
                    item.addResource(new Res(new MimeType("audio", "*"), null, uri));
                }
                items.add(item);
            }
        }
        if (items.isEmpty() && plainUri) {
            String name = uri.substring(uri.lastIndexOf('/') + 1);
            items.add(new MusicTrack("", "", name.length() > 0 ? name : uri, null, null, (String) null,
                    new Res(new MimeType("audio", "*"), null, uri)));
        }
        return items;
    }

    /** Parses DIDL-Lite; null when the text is empty or not DIDL-Lite. */
    static DIDLContent parse(String metaData) {
        if (metaData == null || metaData.indexOf("DIDL-Lite") < 0) {
            return null;
        }
        try {
            return new DIDLParser().parse(metaData);
        } catch (Exception e) {
            return null;
        }
    }

    static String generate(DIDLContent content) {
        try {
            return new DIDLParser().generate(content);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** DIDL-Lite holding one item, for track metadata. */
    static String didl(Item item) {
        if (item == null) {
            return "";
        }
        DIDLContent content = new DIDLContent();
        content.addItem(item);
        return generate(content);
    }

    /** URI of an item's first resource. */
    static String uri(Item item) {
        Res res = item == null ? null : item.getFirstResource();
        return res == null || res.getValue() == null ? "" : res.getValue();
    }

    /**
     * Duration of an item in seconds, from its first resource ("H:MM:SS[.f]"), else from the media
     * the resource names; 0 when unknown.
     */
    static int duration(Item item) {
        Res res = item == null ? null : item.getFirstResource();
        String d = res == null ? null : res.getDuration();
        if (d == null || d.isEmpty()) {
            return res == null ? 0 : SpeakerStorage.length(res.getValue());
        }
        try {
            String[] parts = d.split(":");
            int s = 0;
            for (String p : parts) {
                s = s * 60 + (int) Double.parseDouble(p);
            }
            return s;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Seconds as "H:MM:SS". */
    static String time(int seconds) {
        return String.format("%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }
}
