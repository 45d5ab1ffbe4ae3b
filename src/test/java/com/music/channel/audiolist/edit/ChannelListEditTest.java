package com.music.channel.audiolist.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.music.channel.Services;
import com.music.channel.MiSoundManager;
import com.music.channel.R;
import com.music.channel.data.Audio;
import com.music.channel.player.ui.AddMusicPage;
import com.music.channel.menu.EditPromptMenu;
import com.music.channel.utils.ViewFinder;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChannelListEditTest {

    /**
     * In the channel list's edit mode a channel dragged to the top and one marked for deletion are
     * sent, after the edit prompt is confirmed, as one reorder of the speaker's channels.
     */
    @Test
    public void channelsAreReorderedAndDeletedInEditMode() {
        EditApp.start();
        EditApp.makeChannel("A");
        EditApp.makeChannel("B");
        EditApp.makeChannel("C");
        ChannelListPage page = ChannelListPage.getInstance();
        assertTrue(Services.runUntil(() -> Services.names(page.playlists).equals(Arrays.asList("A", "B", "C")), 10000));

        ViewFinder.$(page.container, R.id.btn_edit).performClick();
        assertTrue(page.editMode);
        page.listView.moveItem(2, 0);
        // The row of B; the list's first row is the loading row.
        page.listView.performItemClick(null, 3, 0);
        ViewFinder.$(page.container, R.id.btn_delete_channel).performClick();
        assertTrue(EditPromptMenu.getInstance().isShowing());
        ViewFinder.$(EditPromptMenu.getInstance().rootView, R.id.btn_confirm).performClick();

        assertTrue(Services.runUntil(() -> !page.editMode, 10000));
        assertEquals(Arrays.asList("C", "A"), EditApp.speakerChannels());
        assertEquals(Arrays.asList("C", "A"), Services.names(page.playlists));
    }

    /**
     * A channel row swiped left shows its delete strip; a tap on the strip deletes the channel on
     * the speaker.
     */
    @Test
    public void channelIsDeletedBySwipe() {
        EditApp.start();
        EditApp.makeChannel("A");
        EditApp.makeChannel("B");
        ChannelListPage page = ChannelListPage.getInstance();
        assertTrue(Services.runUntil(() -> page.playlists.size() == 2, 10000));
        assertTrue(Services.runUntil(() -> page.listView.getChildCount() > 2, 10000));

        // The row of B; the list's first row is the loading row.
        View row = page.listView.getChildAt(2);
        float right = page.listView.getWidth() - 5;
        float y = row.getTop() + row.getHeight() / 2f;
        touch(page, MotionEvent.ACTION_DOWN, right, y);
        touch(page, MotionEvent.ACTION_MOVE, right - 60, y);
        touch(page, MotionEvent.ACTION_MOVE, right - 120, y);
        touch(page, MotionEvent.ACTION_UP, right - 120, y);
        assertTrue(page.listView.isCurentItemShowing());
        // A second swipe left on the open row leaves its strip open.
        touch(page, MotionEvent.ACTION_DOWN, right, y);
        touch(page, MotionEvent.ACTION_MOVE, right - 60, y);
        touch(page, MotionEvent.ACTION_MOVE, right - 120, y);
        touch(page, MotionEvent.ACTION_UP, right - 120, y);
        View content = ((ViewGroup) row).getChildAt(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(page.listView.isCurentItemShowing() && content.getScrollX() > 0);
        touch(page, MotionEvent.ACTION_DOWN, right, y);
        touch(page, MotionEvent.ACTION_UP, right, y);

        assertTrue(Services.runUntil(() -> EditApp.speakerChannels().equals(Arrays.asList("A")), 10000));
    }

    /**
     * The create button opens the add-music page for a new channel; adding music to it creates the
     * channel, named "Channel" and the next number, on the speaker with that music.
     */
    @Test
    public void channelIsCreatedFromTheCreateButton() {
        EditApp.start();
        ViewFinder.$(ChannelListPage.getInstance().container, R.id.btn_create_channel).performClick();
        assertTrue(AddMusicPage.getInstance().isShowing());
        Audio song = new Audio();
        song.path = "a.mp3";
        song.audioUrl = "http://127.0.0.1/a.mp3";
        AddMusicPage.getInstance().addAudio(song);
        ViewFinder.$(AddMusicPage.getInstance().container, R.id.btn_add).performClick();

        assertTrue(Services.runUntil(() -> EditApp.speakerChannels().equals(Arrays.asList("Channel 1")), 10000));
        String id = MiSoundManager.getInstance().getPlaylistListSync(0, 0).playlists.get(0).title;
        assertTrue(Services.runUntil(() -> EditApp.speakerTracks(id).equals(Arrays.asList("a.mp3")), 10000));
    }

    /** The play button of a channel's row makes the channel the speaker's source and plays it. */
    @Test
    public void channelPlaysFromItsRowButton() {
        EditApp.start();
        String id = EditApp.makeChannel("Mix", "http://127.0.0.1/a.mp3", "http://127.0.0.1/b.mp3");
        ChannelListPage page = ChannelListPage.getInstance();
        assertTrue(Services.runUntil(() -> page.listView.getChildCount() > 1 && page.playlists.size() == 1, 10000));

        ViewFinder.$(page.listView.getChildAt(1), R.id.btn_play_or_pause).performClick();
        assertTrue(Services.runUntil(() -> "PLAYLIST".equals(MiSoundManager.getInstance().getPlayingInfo().sourceName)
                && id.equals(MiSoundManager.getInstance().getPlayingInfo().sourceType)
                && "PLAYING".equals(MiSoundManager.getInstance().getPlayingInfo().pageId), 10000));
    }

    private static void touch(ChannelListPage page, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        page.listView.dispatchTouchEvent(event);
        event.recycle();
    }
}
