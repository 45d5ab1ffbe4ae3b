/*
 * Checks that settings changed in the UI reach the speaker: the voice prompt volume page, the
 * sleep timer menu, renaming the connected speaker and a factory reset. Each test starts through
 * SettingsApp and drives pages by clicks. It then reads the value back from MiSoundManager through
 * the private getters, which send an asynchronous request and spin Services.runUntil until the
 * callback fills an AtomicReference. Because the outer runUntil calls these getters again on each
 * poll, each poll sends a fresh request. The speaker is dropped after every test, so the next
 * start gets one with its first values.
 */
package com.music.channel.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.music.channel.Services;
import com.music.channel.MiSoundManager;
import com.music.channel.R;
import com.music.channel.menu.DelayCloseMenu;
import com.music.channel.menu.DialogMenu;
import com.music.channel.menu.RenameSoundDeviceMenu;
import com.music.channel.ui.MenuScreen;
import com.music.channel.utils.MyVolumeSeekBar;
import com.music.channel.utils.ViewFinder;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SpeakerSettingsTest {
    /**
     * Runs after each test, passing or failing, so a renamed or reset speaker is not carried into
     * the next test's start.
     */
    @After
    public void freshSpeakerForTheNextTest() {
        SettingsApp.stopSpeaker();
    }

    /** The voice prompt volume page and the sleep timer menu set the speaker's values. */
    @Test
    public void voiceVolumeAndSleepTimerAreSetOnTheSpeaker() {
        SettingsApp.startAndOpenSettings();
        SettingsApp.openSetting("voice");
        VolumeSettingLayer voice = VolumeSettingLayer.getInstance();
        MyVolumeSeekBar bar = (MyVolumeSeekBar) ViewFinder.$(voice.rootView, R.id.volume_seek_bar).get();
        // The test treats a progress of zero as the speaker's volume not yet loaded into the bar.
        assertTrue(Services.runUntil(() -> bar.getProgress() > 0, 5000));
        for (int i = 0; i < 3; i++) {
            SettingsApp.click(voice.rootView, R.id.btn_increase);
        }
        // Read after the three increases: this previewed value is what the speaker should store
        // once the page is left.
        String volume = String.valueOf(bar.getProgress());
        // Leaving the page stores the volume (the buttons only preview it).
        SettingsApp.click(voice.rootView, R.id.btn_back);
        // Compared as text because tipVoiceVolume turns the callback's value into a string with
        // String.valueOf.
        assertTrue(Services.runUntil(() -> volume.equals(tipVoiceVolume()), 10000));

        MenuScreen.getInstance().showMenuLayer();
        MenuScreen.getInstance().switchChildUI(MenuScreen.CHILD_ID_MENU_FOR_DELAY_CLOSE, true);
        ListView delays = (ListView) ViewFinder.$(DelayCloseMenu.getInstance().container, R.id.list_view).get();
        // A null view is passed, so the menu's item listener can go only by the position; row 1 is
        // the one the check below expects to give 1200 seconds.
        delays.performItemClick(null, 1, 1);
        // "total,left" in seconds: 20 minutes.
        assertTrue(Services.runUntil(() -> String.valueOf(delayToStop()).startsWith("1200,"), 10000));
    }

    /** The connected speaker is renamed from the speaker list, then reset to its first values. */
    @Test
    public void speakerIsRenamedAndReset() {
        SettingsApp.startAndOpenSettings();
        SettingsApp.openSetting("device");
        DeviceManagePage devices = DeviceManagePage.getInstance();
        // The device list fills in asynchronously, so the test waits for a row whose edit button
        // carries a tag.
        assertTrue(Services.runUntil(() -> connectedRow(devices) != null, 10000));
        SettingsApp.click(connectedRow(devices), R.id.btn_edit);
        View menu = RenameSoundDeviceMenu.getInstance().rootView;
        ((EditText) ViewFinder.$(menu, R.id.new_channel_name).get()).setText("Kitchen");
        SettingsApp.click(menu, R.id.btn_confirm);
        assertTrue(Services.runUntil(() -> "Kitchen".equals(soundDeviceName()), 10000));

        // 80 differs from the 50 expected after the reset, so the reset shows as a visible change.
        MiSoundManager.getInstance().setTipVoiceVolume(80, false);
        assertTrue(Services.runUntil(() -> "80".equals(tipVoiceVolume()), 10000));
        // Back is sent as a key event to the device page rather than a click, returning to the
        // settings list.
        devices.onKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        assertTrue(Services.runUntil(() -> SettingsApp.settingsList().getCount() > 0, 10000));
        SettingsApp.openSetting("reset");
        HardwareResetPage reset = HardwareResetPage.getInstance();
        assertTrue(Services.runUntil(reset::isShowing, 5000));
        SettingsApp.click(reset.rootView, R.id.btn_reset_factory);
        SettingsApp.click(DialogMenu.getInstance().rootView, R.id.btn_confirm);
        // The reset gets a 15 second limit before the volume must read 50 again.
        assertTrue(Services.runUntil(() -> "50".equals(tipVoiceVolume()), 15000));
    }

    /** The row of the connected speaker: only it carries the rename button's device. */
    private static View connectedRow(DeviceManagePage page) {
        ListView list = page.listView;
        // The null check lets this be polled before the page has its list; each row comes from the
        // adapter rather than the ListView's children, so rows outside the visible area are
        // checked too.
        for (int i = 0; list != null && i < list.getAdapter().getCount(); i++) {
            // With a null convert view, the adapter builds a new row, and the click is made on
            // that row, not on one shown on screen.
            View row = list.getAdapter().getView(i, null, list);
            if (ViewFinder.$(row, R.id.btn_edit).get().getTag() != null) {
                return row;
            }
        }
        return null;
    }

    private static String tipVoiceVolume() {
        AtomicReference<String> value = new AtomicReference<String>();
        MiSoundManager.getInstance().getTipVoiceVolume(l -> value.set(String.valueOf(l)));
        // The result of this wait is ignored: on time-out the method returns null, which fails the
        // caller's comparison so its own runUntil polls again.
        Services.runUntil(() -> value.get() != null, 5000);
        return value.get();
    }

    private static String delayToStop() {
        AtomicReference<String> value = new AtomicReference<String>();
        MiSoundManager.getInstance().getDelayToStop(value::set);
        Services.runUntil(() -> value.get() != null, 5000);
        return value.get();
    }

    private static String soundDeviceName() {
        AtomicReference<String> value = new AtomicReference<String>();
        MiSoundManager.getInstance().getSoundDeviceName(value::set);
        Services.runUntil(() -> value.get() != null, 5000);
        return value.get();
    }
}
