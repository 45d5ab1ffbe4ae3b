/*
 * Runs the app against the speaker reached through MiSoundManager and checks both sides of each
 * action: the speaker's state, fetched through the app's own async getters, and the views the app
 * shows. Each test makes a channel from TRACKS under a name made unique with nanoTime, so channels
 * left by earlier tests never match. It then finds the channel's row by laying out the list and
 * clicks it; openPlayer adds the path into the player panel. Every wait is waitFor, a
 * twenty-second Services.runUntil, and the speaker getters block on it until their callback fills
 * an AtomicReference.
 */
package com.music.channel.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.music.channel.MiSoundManager;
import com.music.channel.R;
import com.music.channel.Services;
import com.music.channel.data.Audio;
import com.music.channel.data.aidl.DidlXml;
import com.music.channel.data.aidl.PlayingProgress;
import com.music.channel.player.ui.PlayerPanel;
import com.music.channel.player.ui.PlayingBarPage;
import com.music.channel.ui.MainAppScreen;
import com.music.channel.utils.ViewFinder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The main page and the player, from the start against the stand-in speaker: each job changes the
 * speaker's state, read back through the app's own queries, and the screen follows its events.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest {

    /**
     * Three tracks of the web stand-in with covers, in the DIDL the app makes for a music service's
     * songs: it gives no length, so the speaker reads it from the audio (3 minutes for the first).
     * The first two have lyrics there.
     */
    private static final String TRACKS = DidlXml.createMetaDataXml(null, new ArrayList<Audio>(Arrays.asList(
            track(1001, "Morning Light"), track(1002, "Blossom Road"), track(1003, "Quiet Hours"))), true);

    /**
     * type and subtitle feed the per-URI resource form that TRACKS requests with its final true.
     * artistName carries the lyrics URL, and path is the title that each row and page shows.
     */
    private static Audio track(int id, String title) {
        Audio a = new Audio();
        a.path = title;
        a.type = 1200;
        a.subtitle = String.valueOf(id);
        a.audioUrl = "http://127.0.0.1/audio/" + id + ".wav";
        a.artistName = "http://127.0.0.1/lyric/" + id + ".lrc";
        a.coverUrls.add("http://127.0.0.1/cover/" + id + ".png");
        return a;
    }

    @Test
    public void channelsShowAndPlayingOneMakesTheSpeakerPlayIt() {
        Services.startConnected();
        String name = "Channel " + System.nanoTime();
        // The callback is null: instead of waiting for the creation, the test waits for the
        // channel's row to appear.
        MiSoundManager.getInstance().createPlaylist(name, "", TRACKS, null);
        View row = waitForRow(R.id.channel_list_view, name);

        ViewFinder.$(row, R.id.btn_play_or_pause).performClick();
        assertEquals("PLAYING", speakerState());
        // The channel plays from its start, so the playing bar names the first track of TRACKS.
        assertTrue(waitFor(() -> "Morning Light".equals(text(PlayingBarPage.getInstance().container, R.id.playing_audio_name))));
    }

    @Test
    public void aChannelsMusicShowsAndChoosingASongPlaysIt() {
        Services.startConnected();
        String name = "Channel " + System.nanoTime();
        MiSoundManager.getInstance().createPlaylist(name, "", TRACKS, null);
        View row = waitForRow(R.id.channel_list_view, name);
        click(R.id.channel_list_view, row);

        View song = waitForRow(R.id.audio_list_view, "Blossom Road");
        click(R.id.audio_list_view, song);
        assertEquals("PLAYING", speakerState());
        assertTrue(waitFor(() -> "Blossom Road".equals(text(PlayingBarPage.getInstance().container, R.id.playing_audio_name))));
    }

    @Test
    public void theControlsChangeTheSpeakerAndThePlayerFollowsIt() {
        openPlayer();
        View page = currentPage();
        assertEquals("Morning Light", text(page, R.id.title));
        // The clock moves with the speaker's progress, the length shows and so does the cover.
        assertTrue(waitFor(() -> !"00:00:00".equals(text(currentPage(), R.id.current_time))));
        // Read only after the clock has moved, by which point the speaker has reported the length.
        assertEquals("00:03:00", text(currentPage(), R.id.duration));
        assertTrue(waitFor(() -> ((ImageView) currentPage().findViewById(R.id.cover)).getDrawable() != null));

        // Each click is followed by a wait on the speaker's state, so the second click only comes
        // after the pause has taken effect.
        ViewFinder.$(page, R.id.btn_play_pause).performClick();
        assertTrue(waitFor(() -> "PAUSED_PLAYBACK".equals(speakerState())));
        ViewFinder.$(currentPage(), R.id.btn_play_pause).performClick();
        assertTrue(waitFor(() -> "PLAYING".equals(speakerState())));

        ViewFinder.$(PlayerPanel.getInstance().rootView, R.id.btn_next).performClick();
        // Next and previous are checked through the title on the page the pager now shows, not
        // through the speaker.
        assertTrue(waitFor(() -> "Blossom Road".equals(text(currentPage(), R.id.title))));
        ViewFinder.$(PlayerPanel.getInstance().rootView, R.id.btn_prev).performClick();
        assertTrue(waitFor(() -> "Morning Light".equals(text(currentPage(), R.id.title))));

        // A touch at three quarters of the seek bar seeks to 2:15 of the 3 minutes.
        touch(ViewFinder.$(currentPage(), R.id.seek_bar).get(), 0.75f);
        // 0.75 of 180 seconds is 135; the range up to 145 allows for playback moving on during the
        // wait.
        assertTrue(waitFor(() -> speakerPosition() >= 135 && speakerPosition() < 145));

        touch(ViewFinder.$(PlayerPanel.getInstance().rootView, R.id.volume_seek_bar).get(), 0f);
        assertTrue(waitFor(() -> speakerVolume() == 0));

        ViewFinder.$(PlayerPanel.getInstance().rootView, R.id.btn_play_mode).performClick();
        // One press from REPEAT_ALL, which openPlayer set, must give REPEAT_SHUFFLE; any other
        // starting mode would break this check.
        assertTrue(waitFor(() -> "REPEAT_SHUFFLE".equals(speakerPlayMode())));
    }

    @Test
    public void theLyricsOfThePlayingSongShow() {
        openPlayer();
        assertTrue(waitFor(() -> ViewFinder.$(currentPage(), R.id.lyrics_list_view).isShown()
                && "The morning light is on the hill".equals(lyricLine(1))));
        ViewFinder.$(PlayerPanel.getInstance().rootView, R.id.btn_next).performClick();
        assertTrue(waitFor(() -> "Blossom Road".equals(text(currentPage(), R.id.title))));
        // Padded with a blank line, the first line of the song comes second.
        assertTrue(waitFor(() -> ViewFinder.$(currentPage(), R.id.lyrics_list_view).isShown()
                && "Walking down the blossom road".equals(lyricLine(1))));
    }

    /**
     * Returns null while the adapter is missing or too short, so waitFor keeps polling instead of
     * failing on an out-of-range index.
     */
    private static Object lyricLine(int index) {
        ListView lyrics = ViewFinder.$(currentPage(), R.id.lyrics_list_view).get();
        return lyrics.getAdapter() != null && lyrics.getAdapter().getCount() > index
                ? lyrics.getAdapter().getItem(index) : null;
    }

    /** Plays a new channel of TRACKS in order and opens the player from the playing bar. */
    private static void openPlayer() {
        Services.startConnected();
        // The mode is set and confirmed first, so the next and previous checks and the play-mode
        // press start from a known mode.
        MiSoundManager.getInstance().setPlayMode("REPEAT_ALL");
        assertTrue(waitFor(() -> "REPEAT_ALL".equals(speakerPlayMode())));
        String name = "Channel " + System.nanoTime();
        MiSoundManager.getInstance().createPlaylist(name, "", TRACKS, null);
        ViewFinder.$(waitForRow(R.id.channel_list_view, name), R.id.btn_play_or_pause).performClick();
        assertTrue(waitFor(() -> "Morning Light".equals(text(PlayingBarPage.getInstance().container, R.id.playing_audio_name))));
        // The wait also needs a current page, because currentPage stays null until the pager has
        // an adapter with items.
        ViewFinder.$(PlayingBarPage.getInstance().container, R.id.bottom_bar).performClick();
        assertTrue(waitFor(() -> PlayerPanel.getInstance().isShowing() && currentPage() != null));
    }

    /** Runs the main looper with its clock moving, so delays and animations pass. */
    private static boolean waitFor(Services.Condition condition) {
        return Services.runUntil(condition, 20000);
    }

    /** The row of the list (looked up by id from the screen) whose title reads text. */
    private static View waitForRow(int listId, String text) {
        AtomicReference<View> found = new AtomicReference<View>();
        assertTrue(waitFor(() -> {
            ListView list = ViewFinder.$(MainAppScreen.getInstance().container, listId).get();
            if (list == null || !list.isShown()) {
                return false;
            }
            // The measure and the fixed 480 by 4000 layout make the ListView create row views;
            // without a layout getChildCount stays 0 and no row could be found.
            list.measure(0, 0);
            list.layout(0, 0, 480, 4000);
            for (int i = 0; i < list.getChildCount(); i++) {
                // Only rows that have a view are searched, so a title lying beyond the laid-out
                // height is never found.
                if (text.equals(text(list.getChildAt(i), R.id.title))) {
                    found.set(list.getChildAt(i));
                    return true;
                }
            }
            return false;
        }));
        return found.get();
    }

    private static void click(int listId, View row) {
        ListView list = ViewFinder.$(MainAppScreen.getInstance().container, listId).get();
        // The position comes from the row view itself, so any rows above the songs are counted as
        // the list's listener sees them.
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
    }

    private static View currentPage() {
        PlayerPanel panel = PlayerPanel.getInstance();
        android.support.v4.view.ViewPager pager = ViewFinder.$(panel.rootView, R.id.view_pager).get();
        // Null when the pager has no adapter or no items; otherwise the Audio at the current page,
        // whose itemView is that page's view.
        Object item = pager.getAdapter() == null || pager.getAdapter().getCount() == 0 ? null
                : ((com.music.channel.utils.PlayerPagerAdapter) pager.getAdapter()).getAudioAt(pager.getCurrentItem());
        return item == null ? null : ((Audio) item).itemView;
    }

    private static String text(View parent, int id) {
        View v = parent == null ? null : parent.findViewById(id);
        // Gives null for a null parent, a missing view, or a view that is not a TextView, so
        // conditions can call equals on a literal without a null check.
        return v instanceof TextView ? ((TextView) v).getText().toString() : null;
    }

    private static void touch(View v, float fraction) {
        // For example, fraction 0 gives x = 1, and 0.75 on a 400-pixel bar gives x = 300; y is
        // always the vertical middle.
        float x = v.getWidth() * fraction + (fraction == 0f ? 1 : 0);
        float y = v.getHeight() / 2f;
        // The up event shares the down time t and comes 10 ms after it, so the two events form one
        // tap.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0));
    }

    // The speaker's state, asked through the app's own queries.

    private static String speakerState() {
        AtomicReference<String> r = new AtomicReference<String>();
        MiSoundManager.getInstance().getPlayingState(r::set);
        // The wait's result is ignored: if no answer arrives within 20 seconds, the method returns
        // null.
        waitFor(() -> r.get() != null);
        return r.get();
    }

    private static String speakerPlayMode() {
        AtomicReference<String> r = new AtomicReference<String>();
        MiSoundManager.getInstance().getPlayMode(r::set);
        waitFor(() -> r.get() != null);
        return r.get();
    }

    private static long speakerVolume() {
        AtomicReference<Long> r = new AtomicReference<Long>();
        MiSoundManager.getInstance().getVolume(r::set);
        waitFor(() -> r.get() != null);
        return r.get();
    }

    private static int speakerPosition() {
        AtomicReference<Integer> r = new AtomicReference<Integer>();
        // A null progress is stored as -1, so the wait ends on a missing answer too, and the
        // caller's range check then fails.
        MiSoundManager.getInstance().getPlayingProgress(data -> r.set(data == null ? -1 : ((PlayingProgress) data).position));
        waitFor(() -> r.get() != null);
        return r.get();
    }
}
