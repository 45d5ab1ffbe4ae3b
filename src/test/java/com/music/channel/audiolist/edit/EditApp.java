package com.music.channel.audiolist.edit;

import static com.music.channel.Services.runUntil;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.music.channel.MiSoundActivity;
import com.music.channel.MiSoundManager;
import com.music.channel.Services;
import com.music.channel.data.Audio;
import com.music.channel.data.Playlist;
import com.music.channel.data.aidl.AudioList;
import com.music.channel.data.aidl.NewPlaylist;
import com.music.channel.data.aidl.PlaylistList;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The edit tests' part of a start: the app started and connected to the speaker stand-in, channels
 * made on the speaker, the speaker's channels and tracks read back, and a main looper whose clock
 * runs with the wall clock (the pages post delayed work).
 */
final class EditApp {

    static MiSoundActivity start() {
        MiSoundActivity activity = Services.startConnected();
        assertTrue(runUntil(() -> ChannelListPage.getInstance().isShowing(), 20000));
        // The stand-in speaker lives on between tests: it starts each one without channels.
        ArrayList<String> ids = new ArrayList<String>();
        for (Playlist p : MiSoundManager.getInstance().getPlaylistListSync(0, 0).playlists) {
            ids.add(p.title);
        }
        if (!ids.isEmpty()) {
            MiSoundManager.getInstance().removePlaylists(ids);
        }
        assertTrue(runUntil(() -> speakerChannels().isEmpty() && ChannelListPage.getInstance().playlists.isEmpty(), 10000));
        return activity;
    }

    /** Makes a channel on the speaker with these track URIs; returns its id. */
    static String makeChannel(String name, String... uris) {
        AtomicReference<NewPlaylist> made = new AtomicReference<NewPlaylist>();
        MiSoundManager.getInstance().createPlaylist(name, uris.length > 0 ? uris[0] : "", "",
                m -> made.set((NewPlaylist) m));
        assertTrue(runUntil(() -> made.get() != null, 5000));
        String id = made.get().name;
        assertNotNull(id);
        for (int i = 1; i < uris.length; i++) {
            AtomicReference<Object> added = new AtomicReference<Object>();
            MiSoundManager.getInstance().addToPlaylist(id, uris[i], "", 0, m -> added.set(""));
            assertTrue(runUntil(() -> added.get() != null, 5000));
        }
        return id;
    }

    /** The names of the speaker's channels, in its order. */
    static List<String> speakerChannels() {
        PlaylistList list = MiSoundManager.getInstance().getPlaylistListSync(0, 0);
        List<String> names = new ArrayList<String>();
        for (Playlist p : list.playlists) {
            names.add(p.path);
        }
        return names;
    }

    /** The names of a channel's tracks on the speaker, in its order. */
    static List<String> speakerTracks(String id) {
        AudioList list = MiSoundManager.getInstance().getAudiosInPlaylistSync(id, 0, 0);
        List<String> names = new ArrayList<String>();
        for (Audio a : list.tracks) {
            names.add(a.path);
        }
        return names;
    }

    private EditApp() {
    }
}
