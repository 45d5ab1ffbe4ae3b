/*
 * Picks the Harbour Jazz Radio row of one service's first radio list with its check button and
 * confirms that the subscribe page counts one chosen radio. It then presses subscribe and waits
 * until both the manager's playlist list and the channel list page hold an entry of that name.
 */
package com.music.channel.radio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import com.music.channel.Services;
import com.music.channel.MiSoundManager;
import com.music.channel.R;
import com.music.channel.audiolist.edit.ChannelListPage;
import com.music.channel.data.Playlist;
import com.music.channel.player.ui.SubscribeChannelPage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Subscribing, from the start: a radio of the web services stand-in chosen and made a channel of the speaker stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RadioSubscribeTest {

    @Test
    public void aChosenRadioIsSubscribedAsAChannel() {
        RadioApp.start();
        ListView radios = RadioApp.openFirstRadioList("Fenghuang radio");
        int position = RadioApp.positionOf(radios, "Harbour Jazz Radio");
        RadioApp.row(radios, position).findViewById(R.id.btn_check).performClick();
        TextView count = (TextView) SubscribeChannelPage.getInstance().container.findViewById(R.id.subscribe_count);
        assertEquals("1", count.getText().toString());

        SubscribeChannelPage.getInstance().container.findViewById(R.id.btn_subscribe).performClick();
        // The playlist list is fetched again on each poll, so the wait ends once the subscribed
        // radio shows up in the speaker's list, or fails after ten seconds.
        assertTrue("not on the speaker", Services.runUntil(() -> {
            for (Playlist p : MiSoundManager.getInstance().getPlaylistListSync(0, 0).playlists) {
                if ("Harbour Jazz Radio".equals(p.path)) {
                    return true;
                }
            }
            return false;
        }, 10000));
        ListView channels = RadioApp.list(ChannelListPage.getInstance().container, R.id.channel_list_view);
        // channels is looked up once, but positionOf reads its adapter on every poll, so rows
        // added after the subscribe are seen.
        assertTrue("not in the channel list", Services.runUntil(() -> RadioApp.positionOf(channels, "Harbour Jazz Radio") >= 0, 10000));
    }
}
