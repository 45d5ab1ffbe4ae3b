/*
 * Drives one edit session through the app's pages and checks each step on the speaker itself.
 * EditApp empties the speaker and makes a three-track channel; the channel is opened from the
 * list, and each edit is checked by reading the speaker's channel or track names back through
 * MiSoundManager. Every wait goes through Services.runUntil with a ten-second limit, because the
 * pages and the speaker answer asynchronously.
 */
package com.music.channel.audiolist.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.music.channel.Services;
import com.music.channel.R;
import com.music.channel.menu.EditPromptMenu;
import com.music.channel.menu.RenameChannelMenu;
import com.music.channel.utils.ViewFinder;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChannelMusicEditTest {

    /**
     * A channel opened from the channel list is edited: a song dragged, one removed (after the
     * edit prompt), and the channel renamed, an empty name being refused.
     */
    @Test
    public void songsAreReorderedAndRemovedAndTheChannelRenamed() {
        EditApp.start();
        String id = EditApp.makeChannel("Mix", "http://127.0.0.1/a.mp3", "http://127.0.0.1/b.mp3",
                "http://127.0.0.1/c.mp3");
        ChannelListPage list = ChannelListPage.getInstance();
        assertTrue(Services.runUntil(() -> list.playlists.size() == 1, 10000));
        list.listView.performItemClick(null, 1, 0);
        ChannelAudioPage page = ChannelAudioPage.getInstance();
        assertTrue(Services.runUntil(() -> page.isShowing() && page.audioList.size() == 3, 10000));

        ViewFinder.$(page.container, R.id.btn_edit).performClick();
        // Moving the first song to the third place turns a, b, c into b, c, a, and the final check
        // after the delete (b then a) depends on that order.
        page.listView.moveItem(0, 2);
        // The row of c, now second; the list's first row is the loading row.
        page.listView.performItemClick(null, 2, 0);
        ViewFinder.$(page.container, R.id.btn_delete_audio).performClick();
        assertTrue(EditPromptMenu.getInstance().isShowing());
        ViewFinder.$(EditPromptMenu.getInstance().rootView, R.id.btn_confirm).performClick();
        // The wait polls the speaker rather than the page, so it also proves that the drag's new
        // order reached the speaker, not only the screen.
        assertTrue(Services.runUntil(() -> EditApp.speakerTracks(id).equals(Arrays.asList("b.mp3", "a.mp3")), 10000));

        ViewFinder.$(page.container, R.id.btn_rename).performClick();
        RenameChannelMenu menu = RenameChannelMenu.getInstance();
        assertTrue(menu.isShowing());
        EditText name = ViewFinder.$(menu.rootView, R.id.new_channel_name).get();
        // A name of two spaces counts as empty: after confirm the rename menu must still be
        // showing.
        name.setText("  ");
        ViewFinder.$(menu.rootView, R.id.btn_confirm).performClick();
        assertTrue(menu.isShowing());
        name.setText("Jazz");
        ViewFinder.$(menu.rootView, R.id.btn_confirm).performClick();
        assertFalse(menu.isShowing());
        // The speaker holds only this one channel, so its whole list must equal the new name
        // alone.
        assertTrue(Services.runUntil(() -> EditApp.speakerChannels().equals(Arrays.asList("Jazz")), 10000));
    }
}
