/*
 * Stand-in speaker device (not the real product): the speaker's player. It plays nothing aloud;
 * it keeps what was set and sent (the transport URI and its tracks, the track, the state, the play
 * mode) and a position that advances while playing, moving to the next track at a track's end.
 */
package com.music.channel.stub.speaker;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.jupnp.support.model.DIDLContent;
import org.jupnp.support.model.item.Item;

class SpeakerTransport {

    /** Told of every change of the transport, with the new LastChange text. */
    interface Listener {
        void transportChanged(String lastChange);
    }

    static final String PLAYLIST_URI = "x-mi://sys/playlist?id=";

    private final SpeakerStore store;
    private Listener listener;
    private final Random random = new Random();

    private String transport = "INTERNAL";
    private String queueId = "Q:0";
    private String uri = "";
    private String uriMetaData = "";
    private String state = "NO_MEDIA_PRESENT";
    private String playMode = "REPEAT_ALL";
    private int index = 0;
    /** Position in seconds when the clock last stopped or started. */
    private long positionBase = 0;
    /** Time the clock started, while playing. */
    private long startedAt = 0;
    private long updateId = 1;
    /** Sleep timer: its length in seconds and the time it ends, or 0. */
    private long delaySeconds = 0;
    private long delayEndsAt = 0;

    SpeakerTransport(SpeakerStore store) {
        this.store = store;
    }

    void setListener(Listener listener) {
        this.listener = listener;
    }

    // ---------------------------------------------------------------- commands

    /**
     * Takes a new transport URI. "x-mi://sys/playlist?id=N#tracknr=K,play" plays playlist PL:N
     * from track K; "...#onetime" plays the one track once; any other URI is one track of the
     * AVT (or, for a radio, RADIO) transport, stopped until Play.
     */
    void setUri(String newUri, String metaData) {
        synchronized (this) {
            uri = newUri == null ? "" : newUri;
            uriMetaData = metaData == null ? "" : metaData;
            String base = uri;
            String fragment = "";
            int hash = uri.indexOf('#');
            if (hash >= 0) {
                base = uri.substring(0, hash);
                fragment = uri.substring(hash + 1);
            }
            boolean play = fragment.endsWith(",play") || "onetime".equals(fragment);
            index = 0;
            if (base.startsWith(PLAYLIST_URI)) {
                transport = "PLAYLIST";
                queueId = "PL:" + base.substring(PLAYLIST_URI.length());
                if (fragment.startsWith("tracknr=")) {
                    String n = fragment.substring(8).split(",")[0];
                    try {
                        index = Math.max(0, Integer.parseInt(n) - 1);
                    } catch (NumberFormatException e) {
                        index = 0;
                    }
                }
            } else {
                if ("onetime".equals(fragment)) {
                    transport = "ONETIME";
                    queueId = "Q:5";
                } else if (base.startsWith("x-mi://cp/radio") || base.startsWith("x-mi://cp/stream")) {
                    transport = "RADIO";
                    queueId = "Q:2";
                } else {
                    transport = "AVT";
                    queueId = "Q:1";
                }
                DIDLContent content = SpeakerStore.parse(uriMetaData);
                List<Item> items = SpeakerStore.items(content, base);
                store.setQueue(queueId, items);
            }
            int n = tracks().size();
            if (index >= n) {
                index = 0;
            }
            positionBase = 0;
            state = n == 0 ? "NO_MEDIA_PRESENT" : play ? "PLAYING" : "STOPPED";
            startedAt = System.currentTimeMillis();
        }
        changed();
    }

    /** Starts or resumes; false when there is nothing to play. */
    boolean play() {
        synchronized (this) {
            if (tracks().isEmpty()) {
                return false;
            }
            if (!"PLAYING".equals(state)) {
                state = "PLAYING";
                startedAt = System.currentTimeMillis();
            }
        }
        changed();
        return true;
    }

    void pause() {
        synchronized (this) {
            if (!"PLAYING".equals(state)) {
                return;
            }
            positionBase = position();
            state = "PAUSED_PLAYBACK";
        }
        changed();
    }

    void stop() {
        synchronized (this) {
            if ("NO_MEDIA_PRESENT".equals(state)) {
                return;
            }
            state = "STOPPED";
            positionBase = 0;
        }
        changed();
    }

    void next() {
        synchronized (this) {
            int n = tracks().size();
            if (n == 0) {
                return;
            }
            boolean shuffle = "REPEAT_SHUFFLE".equals(playMode) && n > 1;
            index = shuffle ? (index + 1 + random.nextInt(n - 1)) % n : (index + 1) % n;
            restartTrack();
        }
        changed();
    }

    void previous() {
        synchronized (this) {
            int n = tracks().size();
            if (n == 0) {
                return;
            }
            index = (index - 1 + n) % n;
            restartTrack();
        }
        changed();
    }

    /**
     * Seeks to a time ("H:MM:SS", units ABS_TIME or REL_TIME) or to a 1-based track (TRACK_NR).
     * Returns false for a target outside the media.
     */
    boolean seek(String unit, String target) {
        synchronized (this) {
            int n = tracks().size();
            try {
                if ("TRACK_NR".equals(unit)) {
                    int t = Integer.parseInt(target.trim());
                    if (t < 1 || t > n) {
                        return false;
                    }
                    index = t - 1;
                    restartTrack();
                    if (!"PLAYING".equals(state)) {
                        state = "PLAYING";
                    }
                } else {
                    int seconds = 0;
                    for (String part : target.trim().split(":")) {
                        seconds = seconds * 60 + (int) Double.parseDouble(part);
                    }
                    int duration = SpeakerStore.duration(current());
                    if (n == 0 || seconds < 0 || (duration > 0 && seconds > duration)) {
                        return false;
                    }
                    positionBase = seconds;
                    startedAt = System.currentTimeMillis();
                }
            } catch (NumberFormatException e) {
                return false;
            }
        }
        changed();
        return true;
    }

    void setPlayMode(String mode) {
        synchronized (this) {
            playMode = mode;
        }
        changed();
    }

    /** Starts the sleep timer; 0 cancels it. */
    synchronized void setDelayStop(long seconds) {
        delaySeconds = Math.max(0, seconds);
        delayEndsAt = delaySeconds == 0 ? 0 : System.currentTimeMillis() + delaySeconds * 1000;
    }

    /** "length,remaining" in seconds, or "" with no timer running. */
    synchronized String getDelayStop() {
        if (delayEndsAt == 0) {
            return "";
        }
        long remaining = Math.max(0, (delayEndsAt - System.currentTimeMillis()) / 1000);
        return delaySeconds + "," + remaining;
    }

    /**
     * Runs the clock: at the end of a track moves on by the play mode (NORMAL stops after the last
     * one), and stops when the sleep timer ends.
     */
    void tick() {
        boolean changed = false;
        synchronized (this) {
            if (delayEndsAt != 0 && System.currentTimeMillis() >= delayEndsAt) {
                delayEndsAt = 0;
                delaySeconds = 0;
                if ("PLAYING".equals(state)) {
                    positionBase = position();
                    state = "PAUSED_PLAYBACK";
                    changed = true;
                }
            }
            int duration = SpeakerStore.duration(current());
            if ("PLAYING".equals(state) && duration > 0 && position() >= duration) {
                int n = tracks().size();
                if ("REPEAT_ONE".equals(playMode)) {
                    restartTrack();
                } else if ("NORMAL".equals(playMode) && index + 1 >= n) {
                    state = "STOPPED";
                    positionBase = 0;
                } else if ("REPEAT_SHUFFLE".equals(playMode) && n > 1) {
                    index = (index + 1 + random.nextInt(n - 1)) % n;
                    restartTrack();
                } else {
                    index = n == 0 ? 0 : (index + 1) % n;
                    restartTrack();
                }
                changed = true;
            }
        }
        if (changed) {
            changed();
        }
    }

    /**
     * Told of changed containers ("id,n,..."): when the playing playlist changed (or the list of
     * playlists, which may have lost it), its new length is evented.
     */
    void contentChanged(String containerUpdateIds) {
        synchronized (this) {
            if (!"PLAYLIST".equals(transport)) {
                return;
            }
            String[] ids = containerUpdateIds.split(",");
            boolean mine = false;
            for (int i = 0; i < ids.length; i += 2) {
                mine |= queueId.equals(ids[i]) || "PL:".equals(ids[i]);
            }
            if (!mine) {
                return;
            }
            int n = tracks().size();
            if (index >= n) {
                index = 0;
                restartTrack();
            }
            if (n == 0) {
                state = "NO_MEDIA_PRESENT";
            }
        }
        changed();
    }

    private void restartTrack() {
        positionBase = 0;
        startedAt = System.currentTimeMillis();
    }

    // ---------------------------------------------------------------- state

    /** The tracks of the current transport: the playlist's own for PLAYLIST, else its queue. */
    private List<Item> tracks() {
        if ("PLAYLIST".equals(transport)) {
            List<Item> t = store.playlistTracks(queueId);
            return t == null ? new ArrayList<Item>() : t;
        }
        return store.queue(queueId);
    }

    synchronized Item current() {
        List<Item> t = tracks();
        return index < t.size() ? t.get(index) : null;
    }

    /** Position in the current track, in seconds. */
    synchronized int position() {
        long p = positionBase;
        if ("PLAYING".equals(state)) {
            p += (System.currentTimeMillis() - startedAt) / 1000;
        }
        int duration = SpeakerStore.duration(current());
        return (int) (duration > 0 ? Math.min(p, duration) : p);
    }

    synchronized String getState() {
        return state;
    }

    synchronized String getPlayMode() {
        return playMode;
    }

    synchronized String getTransport() {
        return transport;
    }

    synchronized String getUri() {
        return uri;
    }

    synchronized String getUriMetaData() {
        return uriMetaData;
    }

    synchronized int getTrackCount() {
        return tracks().size();
    }

    /** Sum of the known durations of the tracks, in seconds. */
    synchronized int getMediaDuration() {
        int total = 0;
        for (Item item : tracks()) {
            total += SpeakerStore.duration(item);
        }
        return total;
    }

    /** 1-based number of the current track, 0 with none. */
    synchronized int getTrackNumber() {
        return tracks().isEmpty() ? 0 : index + 1;
    }

    /** "x-mi://sys/playlist?id=N" while a playlist plays, else "". */
    synchronized String getPlaylistUri() {
        return "PLAYLIST".equals(transport) ? PLAYLIST_URI + queueId.substring(3) : "";
    }

    synchronized long getUpdateId() {
        return updateId;
    }

    private void changed() {
        String text;
        synchronized (this) {
            updateId++;
            text = lastChange();
        }
        Listener l = listener;
        if (l != null) {
            l.transportChanged(text);
        }
    }

    /** The whole state as an AVTransport LastChange event. */
    synchronized String lastChange() {
        Item item = current();
        StringBuilder sb = new StringBuilder();
        sb.append("<Event xmlns=\"urn:schemas-upnp-org:metadata-1-0/AVT/\"");
        sb.append(" xmlns:mi=\"urn:speaker-stand-in:metadata\">");
        sb.append("<InstanceID val=\"0\">");
        val(sb, "TransportState", state);
        val(sb, "CurrentPlayMode", playMode);
        val(sb, "NumberOfTracks", String.valueOf(getTrackCount()));
        val(sb, "CurrentTrack", String.valueOf(getTrackNumber()));
        val(sb, "mi:Transport", transport);
        val(sb, "mi:playlist_transport_uri", getPlaylistUri());
        sb.append("<mi:SystemUpdateId value=\"").append(updateId).append("\"/>");
        val(sb, "AVTransportURI", uri);
        val(sb, "RelativeTimePosition", SpeakerStore.time(position()));
        val(sb, "CurrentTrackDuration", SpeakerStore.time(SpeakerStore.duration(item)));
        val(sb, "CurrentTrackURI", SpeakerStore.uri(item));
        val(sb, "CurrentTrackMetaData", SpeakerStore.didl(item));
        sb.append("</InstanceID></Event>");
        return sb.toString();
    }

    private static void val(StringBuilder sb, String name, String value) {
        sb.append('<').append(name).append(" val=\"").append(escape(value)).append("\"/>");
    }

    static String escape(String s) {
        if (s == null) {
            return "";
        }
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
