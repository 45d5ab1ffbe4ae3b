package com.music.channel.ui.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.TextView;

import com.music.channel.Services;
import com.music.channel.MiSoundManager;
import com.music.channel.R;
import com.music.channel.data.Artist;
import com.music.channel.data.Audio;
import com.music.channel.data.GroupItem;
import com.music.channel.data.MediaItem;
import com.music.channel.data.Playlist;
import com.music.channel.data.aidl.NewPlaylist;
import com.music.channel.player.ui.AddMusicPage;
import com.music.channel.stub.web.WebServer;
import com.music.channel.ui.MainAppScreen;
import com.music.channel.ui.RootScreen;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The music services and music search, from the start: the catalogues come from the web services
 * stand-in, songs play on and are added to the speaker stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MusicServicesTest {

    /**
     * The server is started once, before any test, since every test's pages load their catalogues
     * from it.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        WebServer.ensureRunning();
    }

    @Test
    public void anAlbumsSongsAreAddedToANewChannel() {
        LibraryApp.start();
        // The channel name given here is the one later looked up on the speaker.
        AlbumDetailPage album = openFirstRecommendedPlaylist("From the web");
        assertEquals(Arrays.asList("Morning Light", "Blossom Road", "Rain in April"), Services.names(album.audioList));

        // a song's check button marks it, and adding all adds it once
        ListView songs = album.listView.getRefreshableView();
        // The row is built fresh from the adapter with no recycled view, so a tap on its check
        // button can only change state that outlives this view.
        row(songs, positionOf(songs, album.audioList.get(0))).findViewById(R.id.btn_check).performClick();
        // A second fresh row must show the mark, which proves the mark is kept in the adapter's
        // data rather than in the view tapped above.
        assertTrue(row(songs, positionOf(songs, album.audioList.get(0))).findViewById(R.id.btn_check).isSelected());
        album.container.findViewById(R.id.btn_add_all_music).performClick();
        // With the first song already marked, three songs and not four are expected.
        assertEquals(3, AddMusicPage.getInstance().getAddedAudios().size());
        LibraryApp.addToChannel();
        // The channel is made on the speaker asynchronously, so the test polls until the channel
        // named above holds all three tracks or 10000 ms pass.
        assertTrue("channel not made", Services.runUntil(() -> {
            List<Audio> tracks = LibraryApp.speakerTracks("From the web");
            return tracks != null && tracks.size() == 3;
        }, 10000));
    }

    @Test
    public void aSongOfAnAlbumPlaysOnTheSpeaker() {
        LibraryApp.start();
        AlbumDetailPage album = openFirstRecommendedPlaylist("Unused");
        // Pausing first means a later PLAYING state can only come from the tap on the song's play
        // button.
        MiSoundManager.getInstance().pause();
        // speakerState gives null when no reply comes, which also counts as not playing here.
        assertTrue(Services.runUntil(() -> !"PLAYING".equals(speakerState()), 5000));

        ListView songs = album.listView.getRefreshableView();
        // The second song is used, reached through its play-pause container rather than its check
        // button.
        row(songs, positionOf(songs, album.audioList.get(1))).findViewById(R.id.btn_paly_pause_container).performClick();
        assertTrue("not playing", Services.runUntil(() -> "PLAYING".equals(speakerState()), 10000));
    }

    @Test
    public void hotWordsShowAndAKeywordSearchesBothServices() throws Exception {
        LibraryApp.start();
        SearchPage search = openSearch(new Playlist());
        // text gives null while the hot-word view is absent, so the wait keeps polling until the
        // first hot word has loaded.
        assertTrue("no hot words", Services.runUntil(() -> "spring".equals(text(search.container.findViewById(R.id.hot_1), R.id.title)), 10000));

        // An empty key is refused with a toast.
        search.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The expected toast text is read from the app's resources, so the check follows whatever
        // the string resource holds.
        String refused = RuntimeEnvironment.getApplication().getString(R.string.search_key_can_not_be_empty);
        assertTrue("no toast", Services.runUntil(() -> refused.equals(text(RootScreen.getInstance().container, R.id.toast_msg)), 5000));

        // The page drops a search made within a second of the one before.
        Thread.sleep(1100);
        // The 1100 ms sleep above puts this search just past the one-second window opened by the
        // refused empty search.
        search.searchInput.setText("harbour");
        search.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Two groups are expected, one for each service searched.
        assertTrue("no results", Services.runUntil(() -> search.groupedResults.size() == 2, 10000));
        for (GroupItem group : search.groupedResults) {
            assertTrue(group.type + " " + Services.names(group.items),
                    Services.names(group.items).contains("Harbour Lights"));
        }
    }

    @Test
    public void anArtistsSongsAreAddedToAnExistingChannel() {
        LibraryApp.start();
        // createPlaylist answers through a callback, so its reply is carried out in an
        // AtomicReference and awaited below.
        AtomicReference<NewPlaylist> made = new AtomicReference<NewPlaylist>();
        MiSoundManager.getInstance().createPlaylist("Harbour", "", "", m -> made.set((NewPlaylist) m));
        assertTrue(Services.runUntil(() -> made.get() != null, 5000));
        Playlist channel = new Playlist();
        channel.path = "Harbour";
        // The page gets both the path and the name the speaker gave the channel, as a channel read
        // from the speaker would carry.
        channel.title = made.get().name;
        SearchPage search = openSearch(channel);

        // Suggestions keep the names holding the typed text as it is written.
        search.searchInput.setText("Harbour");
        // Waits for an Artist among the instant results, found by the artist helper.
        assertTrue("no artist", Services.runUntil(() -> artist(search.instantResults) != null, 10000));
        // A trailing space leaves the suggestions shown.
        search.searchInput.setText("Harbour ");
        // Checked at once, with no wait, so suggestions cleared by the added space would be
        // caught.
        assertTrue("suggestions cleared", artist(search.instantResults) != null);
        ListView suggestions = (ListView) search.container.findViewById(R.id.instant_search_list_view);
        // The index in instantResults is used as the row position, which relies on the suggestion
        // list showing the results in that order.
        int position = search.instantResults.indexOf(artist(search.instantResults));
        // The position is also passed as the item id.
        suggestions.performItemClick(row(suggestions, position), position, position);

        ArtistSongsPage songs = ArtistSongsPage.getInstance();
        // Two songs are expected for the artist.
        assertTrue("no songs", Services.runUntil(() -> songs.songs.size() == 2, 10000));
        songs.container.findViewById(R.id.btn_add_all_music).performClick();
        LibraryApp.addToChannel();
        assertTrue("not added", Services.runUntil(() -> {
            List<Audio> tracks = LibraryApp.speakerTracks("Harbour");
            // List equality makes the order of the tracks on the speaker part of the check.
            return tracks != null && Services.names(tracks).equals(Arrays.asList("Harbour Lights", "Pier Seven"));
        }, 10000));
    }

    /**
     * Opens the add-music page for a channel and goes, as the user taps, from the first music
     * service through its first top category to the first entry's songs.
     */
    private static AlbumDetailPage openFirstRecommendedPlaylist(String channelName) {
        MusicServicePage services = MusicServicePage.getInstance();
        // LibraryApp.open makes the channel and switches to the music service page; that page also
        // gets the channel so the pages opened from it can add to it.
        services.setCurrentPlaylist(LibraryApp.open(channelName, AddMusicPage.CHILD_ID_MUSIC_SERVICE));
        // Row 0 is the first music service; click passes the adapter's item id, as a real tap
        // would.
        click((ListView) services.container.findViewById(R.id.music_service_list_view), 0);

        TopCategoryListPage top = TopCategoryListPage.getInstance();
        assertTrue("no top categories", Services.runUntil(() -> top.categories.size() == 4, 10000));
        click(top.categoryListView, 0);

        CategoryListPage lists = CategoryListPage.getInstance();
        assertTrue("no playlists", Services.runUntil(() -> !lists.categories.isEmpty(), 10000));
        assertEquals("Spring Songs", lists.categories.get(0).path);
        // The playlist row is found by identity with the list's first entry rather than by its
        // position.
        LibraryApp.tap(lists.listView, lists.categories.get(0));

        AlbumDetailPage album = AlbumDetailPage.getInstance();
        // Three songs are awaited, the same songs the first test checks by name.
        assertTrue("no songs", Services.runUntil(() -> album.audioList.size() == 3, 10000));
        return album;
    }

    /** Opens the add-music page for this channel and taps the search button of its service list. */
    private static SearchPage openSearch(Playlist channel) {
        // Does what LibraryApp.open does but with a channel made by the caller, so either an empty
        // new channel or one already on the speaker can be the target.
        MainAppScreen.getInstance().switchChildUI(MainAppScreen.CHILD_ID_ADD_MUSIC, false);
        AddMusicPage.getInstance().setCurrentPlaylist(channel);
        AddMusicPage.getInstance().switchChildUI(AddMusicPage.CHILD_ID_MUSIC_SERVICE, false);
        MusicServicePage services = MusicServicePage.getInstance();
        services.setCurrentPlaylist(channel);
        services.container.findViewById(R.id.btn_search).performClick();
        return SearchPage.getInstance();
    }

    /**
     * Builds a fresh row view for the position and taps it with the adapter's item id.
     */
    private static void click(ListView list, int position) {
        list.performItemClick(row(list, position), position, list.getAdapter().getItemId(position));
    }

    /**
     * Items are matched by identity, so only the very object the adapter holds is found; any other
     * object fails the test.
     */
    private static int positionOf(ListView list, Object item) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i) == item) {
                return i;
            }
        }
        throw new AssertionError("no row for " + item);
    }

    private static View row(ListView list, int position) {
        // No view is recycled, so each call gives a new row bound to the adapter's current data.
        return list.getAdapter().getView(position, null, list);
    }

    /**
     * Gives the first Artist in the list, or null when there is none.
     */
    private static Artist artist(List<MediaItem> items) {
        for (MediaItem item : items) {
            if (item instanceof Artist) {
                return (Artist) item;
            }
        }
        return null;
    }

    private static String text(View root, int id) {
        View view = root.findViewById(id);
        // Null when the view is absent, which lets callers poll until it appears.
        return view == null ? null : ((TextView) view).getText().toString();
    }

    private static String speakerState() {
        // getPlayingState answers through a callback; the state is carried out in an
        // AtomicReference and awaited up to 5000 ms, after which it may still be null.
        AtomicReference<String> state = new AtomicReference<String>();
        MiSoundManager.getInstance().getPlayingState(state::set);
        Services.runUntil(() -> state.get() != null, 5000);
        return state.get();
    }
}
