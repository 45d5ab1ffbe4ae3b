package com.music.channel.ui.library;

import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.music.channel.MiSoundActivity;
import com.music.channel.MiSoundManager;
import com.music.channel.R;
import com.music.channel.Services;
import com.music.channel.data.Audio;
import com.music.channel.data.Playlist;
import com.music.channel.player.ui.AddMusicPage;
import com.music.channel.ui.MainAppScreen;

import java.util.List;

/**
 * The library tests' part of a start: the app started and connected to the speaker stand-in, the
 * add-music page opened for a new channel on one of its sources, and the speaker read back.
 */
final class LibraryApp {

    static MiSoundActivity start() {
        return Services.startConnected();
    }

    /**
     * Opens the add-music page for a new channel of this name and switches to the source page, as
     * the music service list does when its item is tapped; returns the channel.
     */
    static Playlist open(String channelName, String childId) {
        Playlist playlist = new Playlist();
        playlist.path = channelName;
        MainAppScreen.getInstance().switchChildUI(MainAppScreen.CHILD_ID_ADD_MUSIC, false);
        AddMusicPage.getInstance().setCurrentPlaylist(playlist);
        AddMusicPage.getInstance().switchChildUI(childId, false);
        return playlist;
    }

    /** Taps the add button of the add-music page. */
    static void addToChannel() {
        AddMusicPage.getInstance().container.findViewById(R.id.btn_add).performClick();
    }

    /** Taps the row of a pull-to-refresh list that shows this item. */
    static void tap(PullToRefreshListView list, Object item) {
        tap((ListView) list.getRefreshableView(), item);
    }

    /** Taps the row of a list that shows this item. */
    static void tap(ListView view, Object item) {
        for (int i = 0; i < view.getAdapter().getCount(); i++) {
            if (view.getAdapter().getItem(i) == item) {
                View row = view.getAdapter().getView(i, null, view);
                view.performItemClick(row, i, view.getAdapter().getItemId(i));
                return;
            }
        }
        throw new AssertionError("no row for " + item);
    }

    /** The tracks of the speaker's channel of this name, or null when there is none. */
    static List<Audio> speakerTracks(String channelName) {
        for (Playlist p : MiSoundManager.getInstance().getPlaylistListSync(0, 0).playlists) {
            if (channelName.equals(p.path)) {
                return MiSoundManager.getInstance().getAudiosInPlaylistSync(p.title, 0, 0).tracks;
            }
        }
        return null;
    }

    private LibraryApp() {
    }
}
