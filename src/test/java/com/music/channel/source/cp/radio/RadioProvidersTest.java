/*
 * Drives each radio provider class through its chain of requests against the local web server,
 * from top categories down to the audio list of one album or radio. Each answer is awaited through
 * a RecordedResult. Values from one answer (mostly subtitle, name, path and artist) are passed
 * into the next request, so a change in which response field a provider copies into them breaks
 * the later steps. Two tests set a provider's static credential field before the first request,
 * because that field is shared by all instances and carries over between tests.
 */
package com.music.channel.source.cp.radio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.music.channel.Services;
import com.music.channel.data.AlbumOrRadio;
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
 * The radio providers' first calls (categories, a list, a track list, a search) answered by the
 * stand-in web server; needs -Djdk.net.hosts.file=stubs/com/music/channel/stub/web/hosts.
 */
@RunWith(RobolectricTestRunner.class)
public class RadioProvidersTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() throws Exception {
        WebServer.ensureRunning();
    }

    @Test
    public void qingTingFetchesATokenAndRenewsARefusedOne() throws Exception {
        QingTingProvider provider = new QingTingProvider(context);
        // accessToken is static, so it is set to null here rather than left as an earlier test
        // left it.
        QingTingProvider.accessToken = null;
        RecordedResult categories = new RecordedResult();
        provider.getCategories(1, "AOD", categories);
        assertEquals("Pop", ((MusicCategory) categories.await().item(0)).path);

        // The server answers a token it never gave with 403 errorno 20001: the list is asked
        // again with a new token.
        QingTingProvider.accessToken = "stale";
        RecordedResult channels = new RecordedResult();
        provider.getAlbumOrRadioList(2, "AOD", "1", 0, 20, channels);
        AlbumOrRadio album = channels.await().item(0);
        // The refused token has been replaced, and the answer still carries request id 2, so the
        // repeated request reports under the caller's id.
        assertNotEquals("stale", QingTingProvider.accessToken);
        assertEquals(2, channels.requestId);
        assertEquals("Spring Songs", album.path);
        assertEquals(3, album.updateTime);

        RecordedResult programs = new RecordedResult();
        // getAudioList takes the album's subtitle as its id plus a category, the album's path and
        // its artist; the later tests pass null for the arguments they do not use.
        provider.getAudioList(3, album.subtitle, "1", album.path, album.artist, 0, 20, programs);
        assertEquals(3, programs.await().items.size());

        RecordedResult found = new RecordedResult();
        QingTingProvider.doSearch(4, context, "harbour", found);
        // Search answers are GroupItem groups with a groupKey, three of them for this keyword.
        assertEquals("channel_ondemand", ((GroupItem) found.await().item(0)).groupKey);
        assertEquals(3, found.items.size());
    }

    @Test
    public void himalayaListsCategoriesTagsAlbumsAndTracks() throws Exception {
        HimalayaProvider provider = new HimalayaProvider(context);
        RecordedResult categories = new RecordedResult();
        provider.getTopCategories(1, categories);
        MusicCategory pop = categories.await().item(0);

        RecordedResult tags = new RecordedResult();
        // The first top category's subtitle is the id whose tags are asked for.
        provider.getCategories(2, pop.subtitle, tags);
        MusicCategory tag = tags.await().item(1);
        assertEquals("Western Pop", tag.path);

        RecordedResult albums = new RecordedResult();
        // Here the first id argument is the tag's name, where the later tests pass null.
        provider.getAlbumOrRadioList(3, tag.name, tag.subtitle, 0, 20, albums);
        AlbumOrRadio album = albums.await().item(0);
        assertEquals("Harbour Lights", album.path);

        RecordedResult tracks = new RecordedResult();
        provider.getAudioList(4, album.subtitle, tag.subtitle, album.path, album.artist, 0, 20, tracks);
        Audio track = tracks.await().item(0);
        assertEquals("Harbour Band", track.title2);
        assertEquals("http://3rd.ximalaya.com/audio/1004.wav", track.audioUrl);
    }

    @Test
    public void kaolaAnswersOnlyAnOpenIdItGave() throws Exception {
        KaolaProvider provider = new KaolaProvider(context);
        // openId is static and shared, so it is cleared here to make the first request go out
        // without one.
        KaolaProvider.openId = null;
        RecordedResult refused = new RecordedResult();
        provider.getTopCategories(1, refused);
        assertTrue(refused.await().failed);
        // The refused request is reported through onFailure, so status holds the 401 the server
        // answered with.
        assertEquals(401, refused.status);

        RecordedResult init = new RecordedResult();
        // initServiceProvider obtains the openId the later requests need; its answer is only
        // awaited, not inspected.
        KaolaProvider.initServiceProvider(2, context, init);
        init.await();
        RecordedResult categories = new RecordedResult();
        provider.getTopCategories(3, categories);
        MusicCategory talk = categories.await().item(2);

        RecordedResult contents = new RecordedResult();
        provider.getAlbumOrRadioList(4, null, talk.subtitle, 0, 20, contents);
        AlbumOrRadio radio = contents.await().item(1);
        assertEquals("City Morning FM", radio.path);
        // The radio's type2 is passed on as the category argument of getAudioList below.
        assertEquals("3", radio.type2);

        RecordedResult programs = new RecordedResult();
        provider.getAudioList(5, radio.subtitle, radio.type2, radio.path, null, 0, 20, programs);
        assertEquals("Weather and Traffic", ((Audio) programs.await().item(1)).path);

        // The playlist comes whole: a later page is one empty answer, not the playlist again.
        RecordedResult more = new RecordedResult();
        provider.getAudioList(6, radio.subtitle, radio.type2, radio.path, null, 20, 20, more);
        assertNull(more.await().items);
        // Polling for a full second catches any later callback that would fill items after the
        // empty answer; runUntil returning false means none came.
        assertFalse(Services.runUntil(() -> more.items != null, 1000));
    }

    @Test
    public void lizhiListsRadiosOfATagAndTheHotOnes() throws Exception {
        LizhiProvider provider = new LizhiProvider(context);
        RecordedResult categories = new RecordedResult();
        provider.getTopCategories(1, categories);
        MusicCategory talk = categories.await().item(2);
        assertEquals(5, categories.items.size());

        RecordedResult tags = new RecordedResult();
        provider.getCategories(2, talk.subtitle, tags);
        MusicCategory news = tags.await().item(0);

        RecordedResult radios = new RecordedResult();
        provider.getAlbumOrRadioList(3, null, news.subtitle, 0, 20, radios);
        AlbumOrRadio radio = radios.await().item(0);
        assertEquals("Wang Fang", radio.artist);

        RecordedResult hot = new RecordedResult();
        // Passing "-2" in place of a tag's subtitle gets a list headed by Spring Songs, the hot
        // radios of this test's name.
        provider.getAlbumOrRadioList(4, null, "-2", 0, 20, hot);
        assertEquals("Spring Songs", ((AlbumOrRadio) hot.await().item(0)).path);

        RecordedResult programs = new RecordedResult();
        // The radio's subtitle, path and artist go into the audio list request, with no category.
        provider.getAudioList(5, radio.subtitle, null, radio.path, radio.artist, 0, 20, programs);
        assertEquals("Seven O'Clock News", ((Audio) programs.await().item(0)).path);
    }

    @Test
    public void fengHuangListsProgramsAndSearches() throws Exception {
        FengHuangProvider provider = new FengHuangProvider(context);
        RecordedResult categories = new RecordedResult();
        provider.getTopCategories(1, categories);
        MusicCategory talk = categories.await().item(2);

        RecordedResult programs = new RecordedResult();
        provider.getAlbumOrRadioList(2, null, talk.subtitle, 0, 20, programs);
        AlbumOrRadio radio = programs.await().item(1);
        assertEquals("Wang Fang", radio.artist);

        RecordedResult audios = new RecordedResult();
        // Only the radio's subtitle is passed, and the first audio's itemCode is asserted to hold
        // the radio name City Morning FM.
        provider.getAudioList(3, radio.subtitle, null, null, null, 0, 20, audios);
        assertEquals("City Morning FM", ((Audio) audios.await().item(0)).itemCode);

        RecordedResult found = new RecordedResult();
        FengHuangProvider.doSearch(4, context, "jazz", 0, 20, found);
        GroupItem group = found.await().item(0);
        // A search group holds its found items in pendingItems; the first one of the first group
        // is checked.
        assertEquals("Harbour Jazz Radio", group.pendingItems.get(0).path);
    }
}
