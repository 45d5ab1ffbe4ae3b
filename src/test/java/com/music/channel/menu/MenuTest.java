package com.music.channel.menu;

import static com.music.channel.Services.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import com.music.channel.MiSoundManager;
import com.music.channel.R;
import com.music.channel.Services;
import com.music.channel.audiolist.edit.ChannelListPage;
import com.music.channel.stub.speaker.Speaker;
import com.music.channel.ui.MenuScreen;
import com.music.channel.utils.ViewFinder;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    /**
     * The channel list's title opens the list of speakers found; choosing one connects to it and
     * closes the menu.
     */
    @Test
    public void speakerListOpensFromTheChannelListTitleAndConnectsTheChosenOne() {
        Services.startConnected();
        ViewFinder.$(ChannelListPage.getInstance().container, R.id.title_container).performClick();
        SoundDeviceListMenu menu = SoundDeviceListMenu.getInstance();
        assertTrue(menu.isShowing());
        assertTrue(runUntil(() -> menu.deviceList.size() == 1, 10000));
        assertEquals("Living Room", menu.deviceList.get(0).name);

        menu.listView.performItemClick(null, 0, 0);
        assertFalse(MenuScreen.getInstance().isShowing());
        assertTrue(runUntil(() -> MiSoundManager.getInstance().isConnectedSoundDevice(), 10000));
    }

    /**
     * The connected speaker loses power: the failing heartbeat ends in ConnectionLostMenu, whose
     * Retry, once the speaker is back, reconnects and shows the main page with its channels.
     */
    @Test
    public void lostSpeakerShowsConnectionLostAndRetryReconnectsItOnceBack() {
        Services.startConnected();
        AtomicReference<Object> made = new AtomicReference<Object>();
        MiSoundManager.getInstance().createPlaylist("Kept", "", "", made::set);
        assertTrue(runUntil(() -> made.get() != null, 5000));
        Speaker.start("Living Room").stop();
        ConnectionLostMenu lost = ConnectionLostMenu.getInstance();
        assertTrue(runFastUntil(lost::isShowing, 20000));
        View retry = ViewFinder.$(lost.container, R.id.btn_retry).get();
        assertTrue(runFastUntil(() -> retry.getVisibility() == View.VISIBLE, 20000));

        Speaker.start("Living Room");
        retry.performClick();
        ChannelListPage page = ChannelListPage.getInstance();
        assertTrue(runUntil(() -> page.isShowing() && MiSoundManager.getInstance().isConnectedSoundDevice()
                && ViewFinder.$(page.container, R.id.channel_list_view).<ListView>get().getCount() > 1, 20000));
    }

    /** Services.runUntil with the main looper's clock moving a second at each step. */
    private static boolean runFastUntil(Services.Condition condition, long timeoutMs) {
        return runUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return condition.holds();
        }, timeoutMs);
    }

    /**
     * The delay menu (opened as the player opens it) ticks "Off" while no timer is set, its rows
     * keep their layout's height, and a sleep timer chosen there is set on the speaker.
     */
    @Test
    public void delayCloseChoiceSetsTheSpeakersSleepTimer() {
        Services.startConnected();
        MenuScreen.getInstance().showMenuLayer();
        MenuScreen.getInstance().switchChildUI(MenuScreen.CHILD_ID_MENU_FOR_DELAY_CLOSE, false, null, null);
        DelayCloseMenu menu = DelayCloseMenu.getInstance();
        assertTrue(runUntil(() -> menu.listView.getCount() == 5, 10000));
        assertTrue(runUntil(() -> menu.listView.getChildCount() > 0 && ViewFinder.$(menu.listView.getChildAt(0),
                R.id.select_icon).get().getVisibility() == View.VISIBLE, 10000));
        assertEquals(56, menu.listView.getChildAt(0).getHeight());

        menu.listView.performItemClick(null, 1, 1);
        AtomicReference<String> delay = new AtomicReference<String>();
        assertTrue(runUntil(() -> {
            MiSoundManager.getInstance().getDelayToStop(delay::set);
            return delay.get() != null && delay.get().startsWith("1200,");
        }, 10000));
        assertTrue(runUntil(() -> !MenuScreen.getInstance().isShowing(), 5000));
    }

}
