package com.music.channel;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import com.music.channel.ui.MainAppScreen;
import com.music.channel.ui.RootScreen;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MiSoundActivityTest {
    /**
     * The start binds the service, finds and connects to the speaker stand-in and shows the main
     * app; on the main page a first back only warns, a second one within two seconds exits.
     */
    @Test
    public void startConnectsAndShowsMainAppThenBackTwiceExits() {
        Services.startHost();
        MiSoundActivity a = Robolectric.buildActivity(MiSoundActivity.class).setup().get();
        assertTrue(Services.runUntil(() -> MainAppScreen.getInstance().isShowing(), 20000));
        assertTrue(RootScreen.getInstance().isShowing());
        assertTrue(MiSoundManager.getInstance().isConnectedSoundDevice());

        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(a.isFinishing());
        assertTrue(a.waiting);
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(a.isFinishing());
    }
}
