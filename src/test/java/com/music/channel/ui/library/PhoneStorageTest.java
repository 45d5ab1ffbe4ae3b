package com.music.channel.ui.library;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.music.channel.Services;
import com.music.channel.R;
import com.music.channel.data.Audio;
import com.music.channel.data.Playlist;
import com.music.channel.httpserver.HttpServerConfig;
import com.music.channel.player.ui.AddMusicPage;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PhoneStorageTest {

    /**
     * Each test gets a new folder, which is deleted after it.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** The phone's songs, as the media store lists them: id, title, album id, artist, file. */
    static final List<Object[]> SONGS = new java.util.ArrayList<Object[]>();

    /** Robolectric's media store: the audio table holds SONGS; the other tables are empty. */
    public static class MediaProvider extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // MatrixCursor takes its columns from the projection the app asks for, and addRow
            // throws when a row's length differs, so the app must ask for six columns in the order
            // written below.
            MatrixCursor cursor = new MatrixCursor(projection);
            if (uri.equals(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI)) {
                for (Object[] song : SONGS) {
                    // For the song {1, "Morning", 7, "Singer", file} the row is 1, "Morning",
                    // "Morning.wav", 7, "Singer", file.
                    cursor.addRow(new Object[] {song[0], song[1], song[1] + ".wav", song[2], song[3], song[4]});
                }
            }
            // Any other table gives an empty cursor with the asked-for columns.
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void phoneSongsAreAddedToANewChannelAndServedToTheSpeaker() throws Exception {
        // A '?' in a folder name is part of the path the speaker asks for.
        File music = folder.newFolder("Music?");
        byte[][] bytes = {"first song".getBytes("UTF-8"), "second song".getBytes("UTF-8")};
        String[] titles = {"Morning", "Evening"};
        // SONGS is static, so it is emptied before being filled again.
        SONGS.clear();
        for (int i = 0; i < 2; i++) {
            File f = new File(music, titles[i] + ".wav");
            Files.write(f.toPath(), bytes[i]);
            // The ids are 1 and 2, and both songs share album 7 and one artist.
            SONGS.add(new Object[] {i + 1L, titles[i], 7L, "Singer", f.getAbsolutePath()});
        }
        // Registered before the app starts, so its media queries reach this provider.
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        LibraryApp.start();

        Playlist channel = LibraryApp.open("From the phone", AddMusicPage.CHILD_ID_PHONE_STORAGE);
        PhoneStoragePage page = PhoneStoragePage.getInstance();
        page.setCurrentPlaylist(channel);
        assertTrue("songs not listed", Services.runUntil(() -> page.audioItems.size() == 2, 10000));
        assertEquals(Arrays.asList("Morning", "Evening"), Services.names(page.audioItems));

        page.container.findViewById(R.id.btn_add_all_music).performClick();
        // Both listed songs are taken.
        assertEquals(2, AddMusicPage.getInstance().getAddedAudios().size());
        LibraryApp.addToChannel();

        assertTrue("channel not made", Services.runUntil(() -> {
            List<Audio> tracks = LibraryApp.speakerTracks("From the phone");
            return tracks != null && tracks.size() == 2;
        }, 10000));
        for (Audio track : LibraryApp.speakerTracks("From the phone")) {
            String url = track.getAudioUrl();
            assertTrue(url, url.startsWith("x-mi://mdns/"));
            // The speaker resolves the announced name to this phone's server.
            String path = url.substring(url.indexOf('/', "x-mi://mdns/".length()));
            // A track's path holds the song title, which picks the bytes written for that song.
            int i = Arrays.asList(titles).indexOf(track.path);
            // Fetching the path exactly as given puts the '?' of the folder name through the
            // server.
            assertArrayEquals(bytes[i], get("http://127.0.0.1:" + HttpServerConfig.DEFAULT_HTTP_PORT + path));
        }
    }

    /** The body of a GET to the server on this machine, waiting for it to listen. */
    private static byte[] get(String url) throws Exception {
        InputStream in = null;
        // Up to 51 connection attempts with a 100 ms wait after each failed one; the failure at i
        // == 50 is rethrown, so about five seconds are allowed for the server to start listening.
        // Any other I/O error ends the loop at once.
        for (int i = 0; in == null; i++) {
            try {
                in = new URL(url).openStream();
            } catch (java.net.ConnectException e) {
                if (i == 50) {
                    throw e;
                }
                // A condition that never holds turns runUntil into a plain 100 ms wait.
                Services.runUntil(() -> false, 100);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        // read gives -1 at the end of the body, which ends the loop.
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toByteArray();
    }
}
