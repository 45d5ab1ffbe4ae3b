/*
 * Stand-in speaker device (not the real product): the speaker's SystemProperties service, the first
 * commit's provider with GetString, SetString and Remove filled in. Plain keys hold what was last
 * set; the state queries ("fastCall?command=...", "playlists_exchange", "delay_stop",
 * "UpdateStateProgress", "usb_status") are computed from the speaker's player and store; "Update"
 * runs a firmware upgrade or a factory reset through the UpdateState values. Each change is
 * evented in LastChange.
 */
package com.music.channel.stub.speaker;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.solnonix.net.device.DvDevice;
import org.solnonix.net.device.IDvInvocation;
import org.solnonix.net.device.providers.DvProviderXiaomiComSystemProperties1;

/**
 * GetString answers plain keys from a map and computes the state queries live from the speaker's
 * transport and store. An Update only raises a counter on each tick, by 5, or by 25 for a reset,
 * and rewrites UpdateState and CurrentVersion; no image is fetched or installed. The version,
 * hardware and function fields that status reports are fixed strings, not read from any hardware.
 */
class SystemPropertiesProvider extends DvProviderXiaomiComSystemProperties1 {

    static final String NO_UPDATE = "update_noupdate_state";

    private final Speaker speaker;
    private final Map<String, String> values = new HashMap<String, String>();
    private long updateId = 1;
    /** Upgrade or reset running: its state prefix ("update_normal", "update_reset", ...). */
    private String running = null;
    private int progress = 0;
    private int finishTicks = 0;
    /** Time the USB scan ends. */
    private long scanEndsAt;

    SystemPropertiesProvider(DvDevice device, Speaker speaker, String name) {
        super(device);
        this.speaker = speaker;
        defaults(name);
        enablePropertyLastChange();
        setPropertyLastChange(eventText("DeviceName", name));
        enableActionGetString();
        enableActionSetString();
        enableActionRemove();
        scanEndsAt = System.currentTimeMillis() + 2000;
    }

    private void defaults(String name) {
        values.clear();
        values.put("DeviceName", name);
        values.put("CurrentVersion", "2.0.10");
        values.put("NewVersion", "2.1.0");
        values.put("UpdateMode", "normal");
        values.put("UpdateType", "release");
        values.put("UpdateState", NO_UPDATE);
        values.put("TipVoiceVolume", "50");
        values.put("TipVoiceVolumeBySystem", "off");
        values.put("aux_status", "off");
    }

    @Override
    protected String getString(IDvInvocation aInvocation, String aVariableName) {
        String key = aVariableName == null ? "" : aVariableName;
        if ("fastCall?command=state".equals(key)) {
            return state();
        } else if ("fastCall?command=status".equals(key)) {
            return status();
        } else if ("fastCall?command=state_playlists".equals(key)) {
            return statePlaylists();
        } else if ("fastCall?command=state_update".equals(key)) {
            return stateUpdate();
        } else if ("playlists_exchange".equals(key)) {
            return playlistsExchange();
        } else if ("delay_stop".equals(key)) {
            return speaker.transport.getDelayStop();
        } else if ("usb_status".equals(key)) {
            return speaker.store.isUsbPresent() ? "on" : "off";
        } else if ("usb_scan_status".equals(key)) {
            // A scan is reported only for the first two seconds after construction; nothing is
            // scanned, and a later change of storage does not start a new scan.
            return System.currentTimeMillis() < scanEndsAt ? "1" : "0";
        }
        synchronized (this) {
            if ("UpdateStateProgress".equals(key)) {
                return progress + "," + values.get("UpdateState");
            }
            String v = values.get(key);
            return v == null ? "" : v;
        }
    }

    @Override
    protected void setString(IDvInvocation aInvocation, String aVariableName, String aStringValue) {
        String key = aVariableName == null ? "" : aVariableName;
        String value = aStringValue == null ? "" : aStringValue;
        if ("Update".equals(key)) {
            if ("reset".equals(value)) {
                start("update_reset");
            } else if ("update".equals(value)) {
                String mode;
                boolean newer;
                synchronized (this) {
                    mode = values.get("UpdateMode");
                    newer = !values.get("NewVersion").equals(values.get("CurrentVersion"));
                }
                // A normal upgrade needs a newer version; the forced modes install it anyway.
                if (newer || !"normal".equals(mode)) {
                    start(mode != null && mode.contains("recovery") ? "update_recovery" : "update_normal");
                }
            }
            return;
        }
        if ("UpdateEnterNormal".equals(key)) {
            synchronized (this) {
                running = null;
                progress = 0;
            }
            put("UpdateState", NO_UPDATE);
            return;
        }
        if ("delay_stop".equals(key)) {
            try {
                speaker.transport.setDelayStop(Long.parseLong(value.trim()));
            } catch (NumberFormatException e) {
                speaker.transport.setDelayStop(0);
            }
            return;
        }
        if ("mdns_connection".equals(key)) {
            put(key, mdnsConnections(value));
            return;
        }
        if ("DeviceName".equals(key)) {
            speaker.rename(value);
        }
        put(key, value);
    }

    @Override
    protected void remove(IDvInvocation aInvocation, String aVariableName) {
        boolean had;
        synchronized (this) {
            had = values.remove(aVariableName) != null;
        }
        if (had) {
            announce(aVariableName, "");
        }
    }

    /**
     * A phone announces its music server as "name.local:address:port"; the speaker keeps the
     * servers it was told of as "name.local:on" entries, one per name, the newest last.
     */
    private synchronized String mdnsConnections(String announced) {
        String name = announced.split(":")[0];
        String old = values.get("mdns_connection");
        if (name.length() == 0) {
            return old == null ? "" : old;
        }
        StringBuilder list = new StringBuilder();
        if (old != null && old.length() > 0) {
            for (String entry : old.split(",")) {
                if (!entry.split(":")[0].equals(name)) {
                    list.append(entry).append(',');
                }
            }
        }
        return list.append(name).append(":on").toString();
    }

    /** Stores a value; a change is evented. */
    void put(String key, String value) {
        synchronized (this) {
            if (value.equals(values.get(key))) {
                return;
            }
            values.put(key, value);
        }
        announce(key, value);
    }

    private void announce(String key, String value) {
        setPropertyLastChange(eventText(key, value));
    }

    /** The LastChange text for one property; raises the property update id. */
    private synchronized String eventText(String key, String value) {
        return "<Event xmlns:mi=\"urn:speaker-stand-in:metadata\"><mi:SystemUpdateId Value=\"" + ++updateId + "\"/>"
                + "<SystemProperty Name=\"" + SpeakerTransport.escape(key) + "\" Value=\""
                + SpeakerTransport.escape(value) + "\"/></Event>";
    }

    // ---------------------------------------------------------------- upgrade and reset

    /** Starts an upgrade ("update_normal", "update_recovery") or a reset ("update_reset"). */
    private void start(String prefix) {
        synchronized (this) {
            if (running != null) {
                return;
            }
            running = prefix;
            progress = 0;
            finishTicks = 0;
        }
        put("UpdateState", prefix + "_state");
    }

    /**
     * Runs a started upgrade or reset one step (the speaker calls this twice a second): the
     * progress rises by 5 to 100, then the state goes to "..._finish_state" (an upgrade takes
     * the new version), and two seconds later back to no update.
     */
    void tick() {
        String prefix;
        boolean finished;
        synchronized (this) {
            prefix = running;
            if (prefix == null) {
                return;
            }
            if (progress < 100) {
                progress = Math.min(100, progress + ("update_reset".equals(prefix) ? 25 : 5));
                if (progress < 100) {
                    return;
                }
                finished = true;
            } else if (++finishTicks >= 4) {
                finished = false;
                running = null;
                progress = 0;
            } else {
                return;
            }
        }
        if (finished) {
            if ("update_reset".equals(prefix)) {
                speaker.factoryReset();
            } else {
                String newVersion;
                synchronized (this) {
                    newVersion = values.get("NewVersion");
                }
                put("CurrentVersion", newVersion);
            }
            put("UpdateState", prefix + "_finish_state");
        } else {
            put("UpdateState", NO_UPDATE);
        }
    }

    /** Back to the first values, the name kept (factory reset). */
    void reset() {
        String name;
        synchronized (this) {
            name = values.get("DeviceName");
            String state = values.get("UpdateState");
            defaults(name);
            values.put("UpdateState", state);
        }
        announce("TipVoiceVolume", values.get("TipVoiceVolume"));
    }

    // ---------------------------------------------------------------- computed values

    @SuppressWarnings("unchecked")
    private String state() {
        SpeakerTransport t = speaker.transport;
        JSONObject o = new JSONObject();
        synchronized (t) {
            org.jupnp.support.model.item.Item item = t.current();
            o.put("current_state", t.getState());
            o.put("play_mode", t.getPlayMode());
            o.put("transport_channel", t.getTransport());
            o.put("playlist_sync_index", String.valueOf(playlistIndex(t)));
            o.put("playlist_transport_uri", t.getPlaylistUri());
            o.put("track_idx", String.valueOf(t.getTrackNumber()));
            o.put("track_number", String.valueOf(t.getTrackCount()));
            o.put("track_uri", SpeakerStore.uri(item));
            o.put("rel_time", SpeakerStore.time(t.position()));
            o.put("track_duration", SpeakerStore.time(SpeakerStore.duration(item)));
        }
        synchronized (this) {
            o.put("aux_status", values.get("aux_status"));
        }
        o.put("usb_status", speaker.store.isUsbPresent() ? "on" : "off");
        return o.toJSONString();
    }

    @SuppressWarnings("unchecked")
    private synchronized String status() {
        JSONObject o = new JSONObject();
        o.put("DeviceName", values.get("DeviceName"));
        o.put("fm_function", "off");
        o.put("usb_function", "on");
        o.put("commit_version", values.get("CurrentVersion"));
        o.put("softward_version", values.get("CurrentVersion"));
        o.put("device_register_status", "registered");
        o.put("hardward_version", "1");
        return o.toJSONString();
    }

    /** 0-based place of the playing playlist in the list of playlists, -1 when none plays. */
    private int playlistIndex(SpeakerTransport t) {
        String uri = t.getPlaylistUri();
        if (uri.length() == 0) {
            return -1;
        }
        String id = "PL:" + uri.substring(SpeakerTransport.PLAYLIST_URI.length());
        List<SpeakerStore.Playlist> list = speaker.store.playlists();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).id.equals(id)) {
                return i;
            }
        }
        return -1;
    }

    @SuppressWarnings("unchecked")
    private String statePlaylists() {
        JSONObject o = new JSONObject();
        o.put("count", Long.valueOf(speaker.store.playlists().size()));
        o.put("index", Long.valueOf(playlistIndex(speaker.transport)));
        o.put("playlist_transport_uri", speaker.transport.getPlaylistUri());
        return o.toJSONString();
    }

    @SuppressWarnings("unchecked")
    private String stateUpdate() {
        JSONObject o = new JSONObject();
        o.put("updateid_avt", String.valueOf(speaker.transport.getUpdateId()));
        o.put("updateid_cds", String.valueOf(speaker.store.getSystemUpdateId()));
        synchronized (this) {
            o.put("updateid_property", String.valueOf(updateId));
        }
        return o.toJSONString();
    }

    /**
     * Channels the speaker recommends: one per album on its USB storage, with the album's
     * tracks.
     */
    @SuppressWarnings("unchecked")
    private String playlistsExchange() {
        Map<String, JSONArray> albums = new TreeMap<String, JSONArray>();
        SpeakerStorage usb = speaker.usb;
        if (speaker.store.isUsbPresent()) {
            for (SpeakerStorage.Track t : usb.tracks()) {
                String album = t.album == null ? usb.title : t.album;
                JSONArray tracks = albums.get(album);
                if (tracks == null) {
                    tracks = new JSONArray();
                    albums.put(album, tracks);
                }
                JSONObject track = new JSONObject();
                track.put("title", t.title);
                track.put("artist", t.artist);
                track.put("album", t.album);
                track.put("uri", t.file.toURI().toString());
                tracks.add(track);
            }
        }
        JSONArray playlists = new JSONArray();
        for (Map.Entry<String, JSONArray> e : albums.entrySet()) {
            JSONObject p = new JSONObject();
            p.put("title", e.getKey());
            p.put("type", "album");
            p.put("uri", "");
            p.put("tracks", e.getValue());
            playlists.add(p);
        }
        JSONObject o = new JSONObject();
        o.put("count", Long.valueOf(playlists.size()));
        o.put("playlists", playlists);
        return o.toJSONString();
    }
}
