package com.music.channel.ui.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.music.channel.Services;
import com.music.channel.R;
import com.music.channel.data.MediaItem;
import com.music.channel.data.Playlist;
import com.music.channel.player.ui.AddMusicPage;
import com.music.channel.stub.speaker.Speaker;

import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UsbStorageTest {

    @Test
    public void usbSongsAreBrowsedByFolderAlbumAndArtistAndAddedToANewChannel() {
        LibraryApp.start();
        Playlist channel = LibraryApp.open("From USB", AddMusicPage.CHILD_ID_USB_STORAGE);
        UsbStoragePage usb = UsbStoragePage.getInstance();
        usb.setCurrentPlaylist(channel);
        assertTrue("USB storage not listed", Services.runUntil(() -> usb.audios.size() == 5
                && usb.folders.size() == 3 && usb.singers.size() == 2 && usb.albums.size() == 3, 10000));

        browse(usb.folderListView, find(usb.folders, "Jazz"), "Blue Hour", "Slow Walk");
        select();
        back();
        browse(usb.albumListView, find(usb.albums, "Highway"), "Open Road", "Last Exit");
        select();
        back();
        // The singer's songs are only browsed, not selected; two of them were already taken from
        // the Jazz folder.
        browse(usb.singerListView, find(usb.singers, "Ann Lee"), "Morning Light", "Blue Hour", "Slow Walk");
        back();
        // Jazz gives two songs and Highway two more, so four; browsing the singer adds none.
        assertEquals(4, AddMusicPage.getInstance().getAddedAudios().size());

        LibraryApp.addToChannel();
        assertTrue("channel not made", Services.runUntil(() -> LibraryApp.speakerTracks("From USB") != null
                && LibraryApp.speakerTracks("From USB").size() == 4, 10000));
        assertEquals(new TreeSet<String>(Arrays.asList("Blue Hour", "Slow Walk", "Open Road", "Last Exit")),
                new TreeSet<String>(Services.names(LibraryApp.speakerTracks("From USB"))));
    }

    /** A pull up on a full page of folders or singers loads that list's next page. */
    @Test
    public void aPullUpLoadsTheNextPageOfItsOwnList() throws Exception {
        // Only this speaker is on the network, so the app connects to it.
        Speaker.stopAll();
        // The speaker is started first so the songs below go onto it, and the app starts only
        // after the songs are in place.
        Speaker speaker = Speaker.start("Living Room");
        try {
            for (int i = 1; i <= 19; i++) {
                // Each song sits in its own folder with its own band and album, so each added song
                // adds a folder, a singer and an album.
                speaker.addUsbSong("Band " + i + "/Song " + i + ".wav", "Song " + i, "Band " + i, "Album " + i);
            }
            LibraryApp.start();
            Playlist channel = LibraryApp.open("More", AddMusicPage.CHILD_ID_USB_STORAGE);
            UsbStoragePage usb = UsbStoragePage.getInstance();
            usb.setCurrentPlaylist(channel);
            // Each first page must hold twenty entries.
            assertTrue("first pages not listed", Services.runUntil(() -> usb.audios.size() == 20
                    && usb.folders.size() == 20 && usb.singers.size() == 20, 10000));

            // The pull-up listeners that setupSingerList and setupFolderList give the two lists.
            new FolderListPullListener(usb).onPullUpToRefresh(usb.singerListView);
            // The pull must bring exactly one more singer.
            assertTrue("singers not paged", Services.runUntil(() -> usb.singers.size() == 21, 10000));
            new AudioListPullListener(usb).onPullUpToRefresh(usb.folderListView);
            assertTrue("folders not paged", Services.runUntil(() -> usb.folders.size() == 22, 10000));
            // The audio list keeps its twenty entries, so neither pull reloaded it.
            assertEquals(20, usb.audios.size());
        } finally {
            // The speaker is withdrawn even when an assertion fails, so later tests do not find it
            // on the network.
            speaker.withdraw();
        }
    }

    /** Taps the item and waits for the music list to show these songs. */
    private static void browse(com.handmark.pulltorefresh.library.PullToRefreshListView list, MediaItem item,
            String... songs) {
        LibraryApp.tap(list, item);
        UsbMusicPage page = UsbMusicPage.getInstance();
        // Compared as sets, so the order of the page's songs does not matter.
        assertTrue("songs of " + item.path + " not listed", Services.runUntil(
                () -> new TreeSet<String>(Services.names(page.audios)).equals(new TreeSet<String>(Arrays.asList(songs))), 10000));
    }

    private static void select() {
        // Adds every song the music page now shows to the songs waiting to be added.
        UsbMusicPage.getInstance().rootView.findViewById(R.id.btn_add_all_music).performClick();
    }

    private static void back() {
        UsbMusicPage.getInstance().rootView.findViewById(R.id.btn_back).performClick();
        // The wait's result is not checked; a later step fails if the storage page did not come
        // back.
        Services.runUntil(() -> UsbStoragePage.getInstance().isShowing(), 5000);
    }

    private static MediaItem find(List<? extends MediaItem> items, String name) {
        for (MediaItem i : items) {
            // Folders can match by path and singers or albums by title, so one helper serves all
            // three lists.
            if (name.equals(i.path) || name.equals(i.title)) {
                return i;
            }
        }
        throw new AssertionError(name + " not in " + Services.names(items));
    }
}
