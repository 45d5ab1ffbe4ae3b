/*
 * Calls LyricsParser.parseLyrics and turns its callback into a return value. load idles the
 * Robolectric main looper every 10 ms, for up to ten seconds, until the listener has run, then
 * returns whatever it was handed, which may be null.
 */
package com.music.channel.lyrics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.music.channel.stub.web.WebServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Lyrics of a song loaded from its lyrics URL on the stand-in web server; needs
 * -Djdk.net.hosts.file=stubs/com/music/channel/stub/web/hosts.
 */
@RunWith(RobolectricTestRunner.class)
public class LyricsParserTest {
    @BeforeClass
    public static void startServer() throws Exception {
        WebServer.ensureRunning();
    }

    private static LyricsData load(String url) throws InterruptedException {
        final List<LyricsData> results = new ArrayList<LyricsData>();
        final boolean[] done = {false};
        LyricsParser.parseLyrics(url, new LyricsParser.OnParseListener() {
            @Override
            public void onParseCompleted(LyricsData lyricsData) {
                results.add(lyricsData);
                done[0] = true;
            }
        });
        long end = System.currentTimeMillis() + 10000;
        while (!done[0] && System.currentTimeMillis() < end) {
            // Idling the main looper runs the work posted to it; a listener delivered there would
            // never fire without this.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("no lyrics answer", done[0]);
        return results.get(0);
    }

    @Test
    public void linesAreKeyedByTheirTimeAndTiedToTheirUrl() throws Exception {
        String url = "http://v2.fm.duokanbox.com/lyric/1001.lrc";
        LyricsData lyrics = load(url);
        assertEquals("Lin Yue", lyrics.artist);
        assertEquals("Channel", lyrics.creator);
        assertEquals(url, lyrics.source);
        // The lines map is keyed by a Long time, so the literal needs the L suffix to match a key.
        assertEquals("and the river sings along", lyrics.lines.get(5500L).text);
        // The padding lines at both ends count in the indexes.
        assertEquals(2, lyrics.lines.get(5500L).index);

        // For this lyrics file the listener is called with null rather than not called at all;
        // load's done check tells the two apart.
        assertNull(load("http://v2.fm.duokanbox.com/lyric/1003.lrc"));
    }
}
