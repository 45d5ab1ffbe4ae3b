/*
 * Calls the music provider classes directly against a local web server that is started once for
 * the class. Each request is paired with a RecordedResult whose await runs the main looper until
 * the provider answers. The tests chain calls, passing a field of one answer (a category's
 * subtitle) into the next request, and check names, counts, totals and request ids. One test stops
 * the server to check that requests are reported as failed, then restarts it in a finally block.
 */
package com.music.channel.source.cp.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.music.channel.data.Audio;
import com.music.channel.data.GroupItem;
import com.music.channel.data.MusicCategory;
import com.music.channel.source.cp.RecordedResult;
import com.music.channel.stub.web.WebServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The music providers' first calls (a list, a track list, a search) answered by the stand-in web
 * server; needs -Djdk.net.hosts.file=stubs/com/music/channel/stub/web/hosts.
 */
@RunWith(RobolectricTestRunner.class)
public class MusicProvidersTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() throws Exception {
        // Runs once before all tests of the class, each of which needs the server reachable.
        WebServer.ensureRunning();
    }

    @Test
    public void xiaoMiListsPlaylistsTheirSongsAndSearches() throws Exception {
        XiaoMiProvider provider = new XiaoMiProvider(context);
        RecordedResult playlists = new RecordedResult();
        // The first argument is the request id that the answer carries back, as the requestId
        // assertion further down checks.
        provider.getCategoryList(1, XiaoMiProvider.TOP_CATEGORY_ID_RECOMMEND, 1, 2, playlists);
        MusicCategory first = playlists.await().item(0);
        assertEquals(2, playlists.items.size());
        assertEquals("Spring Songs", first.path);

        RecordedResult songs = new RecordedResult();
        // The first playlist's subtitle is passed as the id whose songs are asked for.
        provider.getAudioList(2, first.subtitle, XiaoMiProvider.TOP_CATEGORY_ID_RECOMMEND, 1, 30, songs);
        Audio song = songs.await().item(0);
        assertEquals(2, songs.requestId);
        assertEquals(3, songs.items.size());
        assertEquals("Morning Light", song.path);
        // artistName is asserted to hold a lyric file address, which pins down which response
        // field the provider copies into it.
        assertEquals("http://v2.fm.duokanbox.com/lyric/1001.lrc", song.artistName);

        RecordedResult unknown = new RecordedResult();
        // An id the server does not know still gets an answer, as await asserts, but no item list
        // comes with it.
        provider.getAudioList(3, "999", XiaoMiProvider.TOP_CATEGORY_ID_RECOMMEND, 1, 30, unknown);
        assertNull(unknown.await().items);

        RecordedResult found = new RecordedResult();
        XiaoMiProvider.doSearch(4, context, "harbour", 0, 4, found);
        // Two items come back while total is three, so total is checked apart from the size of the
        // delivered list.
        assertEquals(2, found.await().items.size());
        assertEquals(3, found.total);
    }

    @Test
    public void xiaMiAnswersThroughTheSdk() throws Exception {
        XiaMiProvider provider = new XiaMiProvider(context);
        RecordedResult collects = new RecordedResult();
        provider.getCategoryList(1, XiaMiProvider.TOP_CATEGORY_ID_CollectsRecommend, 1, 10, collects);
        MusicCategory second = collects.await().item(1);
        assertEquals("Harbour Lights", second.path);

        RecordedResult songs = new RecordedResult();
        // As in the previous test, the chosen category's subtitle is the id of the song list asked
        // for.
        provider.getAudioList(2, second.subtitle, XiaMiProvider.TOP_CATEGORY_ID_CollectsRecommend, 1, 30, songs);
        Audio song = songs.await().item(1);
        assertEquals("Pier Seven", song.path);
        // The song's second cover address is checked, so the order of coverUrls matters to this
        // assertion.
        assertEquals("http://api.xiami.com/cover/102.png?size=500", song.coverUrls.get(1));

        RecordedResult found = new RecordedResult();
        XiaMiProvider.doSearchMusic(3, context, "light", 1, 30, found);
        assertEquals(2, found.await().total);

        RecordedResult words = new RecordedResult();
        XiaMiProvider.getSearchHotWords(4, context, 3, words);
        // Hot words come back as GroupItem items, with the word in path.
        assertEquals("spring", ((GroupItem) words.await().item(0)).path);
        assertEquals(3, words.items.size());
    }

    /** With the service out of reach each SDK request is answered as failed, not as an empty list. */
    @Test
    public void xiaMiTellsARequestThatFails() throws Exception {
        XiaMiProvider provider = new XiaMiProvider(context);
        // Stopping the server before any request makes every call below meet an unreachable
        // service.
        WebServer.stop();
        try {
            RecordedResult collects = new RecordedResult();
            provider.getCategoryList(1, XiaMiProvider.TOP_CATEGORY_ID_CollectsRecommend, 1, 10, collects);
            assertTrue(collects.await().failed);
            RecordedResult artists = new RecordedResult();
            provider.getAlbumList(2, "1", XiaMiProvider.TOP_CATEGORY_ID_ArtistsBook, 1, 30, artists);
            assertTrue(artists.await().failed);
            RecordedResult songs = new RecordedResult();
            provider.getAudioList(3, "101", XiaMiProvider.TOP_CATEGORY_ID_CollectsRecommend, 1, 30, songs);
            assertTrue(songs.await().failed);
            RecordedResult found = new RecordedResult();
            XiaMiProvider.doSearchMusic(4, context, "light", 1, 30, found);
            assertTrue(found.await().failed);
            RecordedResult words = new RecordedResult();
            XiaMiProvider.getSearchHotWords(5, context, 3, words);
            assertTrue(words.await().failed);
        } finally {
            // Restarting in finally keeps the server up for the other tests of the class, even
            // when an assertion above fails.
            WebServer.ensureRunning();
        }
    }

    @Test
    public void kukeAndBeiWaListTheirCatalogues() throws Exception {
        KukeProvider kuke = new KukeProvider(context);
        RecordedResult classes = new RecordedResult();
        kuke.getTopCategories(1, classes);
        assertEquals("Classical", ((MusicCategory) classes.await().item(1)).path);

        RecordedResult tracks = new RecordedResult();
        kuke.getAudioList(2, "103", "2", 1, 30, tracks);
        assertEquals("Moon Waltz", ((Audio) tracks.await().item(1)).path);

        RecordedResult albums = new RecordedResult();
        new BeiWaProvider(context).getTopCategories(3, albums);
        MusicCategory album = albums.await().item(0);
        assertEquals(4, albums.items.size());
        // Each category of this provider carries its own tracks list, which is read here without a
        // further request.
        assertEquals("Blossom Road", album.tracks.get(1).path);
    }
}
