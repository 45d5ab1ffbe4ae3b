package com.music.channel.upgrade;

import static com.music.channel.Services.runUntil;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import com.music.channel.MiSoundActivity;
import com.music.channel.R;
import com.music.channel.Services;
import com.music.channel.audiolist.edit.ChannelListPage;
import com.music.channel.player.ui.SettingPage;
import com.music.channel.stub.speaker.Speaker;
import com.music.channel.utils.ViewFinder;

import java.util.Map;

/**
 * The settings tests' part of a start: the app started against the speaker stand-in, the settings
 * list opened with its button on the channel list, and a main looper whose clock runs with the
 * wall clock (the pages poll with delayed messages).
 */
final class SettingsApp {
    static final String SPEAKER = "Living Room";

    /** Starts the app, waits until it is connected and opens the settings list. */
    static MiSoundActivity startAndOpenSettings() {
        MiSoundActivity activity = Services.startConnected();
        ViewFinder.$(ChannelListPage.getInstance().container, R.id.btn_setting).performClick();
        assertTrue("no settings rows", runUntil(() -> SettingPage.getInstance().isShowing()
                && settingsList().getCount() > 0, 10000));
        return activity;
    }

    static ListView settingsList() {
        return (ListView) ViewFinder.$(SettingPage.getInstance().rootView, R.id.list_view).get();
    }

    /** Taps the settings row of this type ("alarm", "voice", "device", ...). */
    static void openSetting(String type) {
        ListView list = settingsList();
        for (int i = 0; i < list.getCount(); i++) {
            if (type.equals(((Map<?, ?>) list.getItemAtPosition(i)).get("type"))) {
                list.performItemClick(list.getChildAt(i), i, i);
                return;
            }
        }
        throw new AssertionError("no settings row " + type);
    }

    static void click(View root, int id) {
        ViewFinder.$(root, id).performClick();
    }

    /** Drops the stand-in speaker, so that the next start gets a fresh one. */
    static void stopSpeaker() {
        Speaker.start(SPEAKER).withdraw();
    }

    private SettingsApp() {}
}
