/*
 * Runs the whole life of an alarm on the speaker from the settings list: a channel is made to ring
 * from, then a new alarm is given a time, repeat, ring and volume and saved, then reopened,
 * changed and deleted. After each save the list is cleared and loaded again from the speaker, so
 * only what the speaker kept is checked. The speaker is stopped after each test so the next one
 * starts afresh.
 */
package com.music.channel.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.music.channel.Services;
import com.music.channel.MiSoundManager;
import com.music.channel.R;
import com.music.channel.data.Alarm;
import com.music.channel.data.Audio;
import com.music.channel.data.Playlist;
import com.music.channel.data.aidl.AudioList;
import com.music.channel.menu.AlarmRepeatMenu;
import com.music.channel.utils.ViewFinder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AlarmEditPageTest {
    @After
    public void freshSpeakerForTheNextTest() {
        SettingsApp.stopSpeaker();
    }

    /**
     * From the settings list: a new alarm gets a time, week days, a ring from a channel and a
     * volume and is saved on the speaker; then its time is edited, and it is deleted.
     */
    @Test
    public void alarmIsCreatedEditedAndDeletedOnTheSpeaker() {
        SettingsApp.startAndOpenSettings();
        // A channel to take the ring from.
        Audio bell = new Audio();
        bell.title = "bell";
        bell.path = "Morning Bell";
        bell.audioUrl = "http://127.0.0.1/bell.mp3";
        AudioList songs = new AudioList();
        songs.tracks.add(bell);
        // The result is not awaited here; the wait for more than one channel below covers it.
        MiSoundManager.getInstance().createAndAddToPlaylistBatch("Wake up", songs, result -> { });
        SettingsApp.openSetting("alarm");
        AlarmListPage list = AlarmListPage.getInstance();
        assertTrue(Services.runUntil(list::isShowing, 5000));

        SettingsApp.click(list.container, R.id.btn_new_alarm);
        AlarmEditPage edit = AlarmEditPage.getInstance();
        assertTrue(Services.runUntil(() -> edit.isShowing() && edit.currentAlarm != null, 5000));
        // Hour 7 and minute 30 give the time 07:30:00 checked after saving.
        edit.hourWheel.setCurrentItem(7);
        edit.minuteWheel.setCurrentItem(30);
        // Repeat: Monday to Friday.
        SettingsApp.click(edit.container, R.id.repeat_container);
        ListView repeat = (ListView) ViewFinder.$(AlarmRepeatMenu.getInstance().rootView, R.id.list_view).get();
        repeat.performItemClick(null, 2, 2);
        // Ring: the first song of the first channel.
        SettingsApp.click(edit.container, R.id.ring_container);
        AlarmChannelSelectPage channels = AlarmChannelSelectPage.getInstance();
        // More than one channel is awaited, since the second one is used.
        assertTrue(Services.runUntil(() -> channels.playlists.size() > 1, 10000));
        Playlist channel = channels.playlists.get(1);
        // Header rows shift adapter positions, so list entry 1 sits at the header count plus one.
        channels.listView.performItemClick(null, channels.listView.getHeaderViewsCount() + 1, 1);
        RingSelectPage rings = RingSelectPage.getInstance();
        assertTrue(channel.title, Services.runUntil(() -> rings.isShowing() && rings.audios.size() > 0, 10000));
        // The first song sits just past the headers.
        rings.listView.performItemClick(null, rings.listView.getHeaderViewsCount(), 0);
        // Picking the ring sets the alarm's label, which is kept to compare after saving.
        String ring = edit.currentAlarm.label;
        SettingsApp.click(rings.rootView, R.id.btn_back);
        SettingsApp.click(channels.container, R.id.btn_back);
        // The ring description on the edit page must show the alarm's extra.
        assertEquals(edit.currentAlarm.extra, ViewFinder.$(edit.container, R.id.ring_desc).getText().toString());
        // Five taps on the increase button must bring the volume to the 40 checked below.
        for (int i = 0; i < 5; i++) {
            SettingsApp.click(edit.container, R.id.btn_increase);
        }
        SettingsApp.click(edit.container, R.id.btn_complete);

        Alarm saved = reloaded(list, "07:30:00");
        // The value the speaker keeps for the repeat chosen above.
        assertEquals(0x1f, saved.triggerTime);
        assertEquals(ring, saved.label);
        assertEquals(40, saved.volume);

        list.listView.performItemClick(null, 0, 0);
        // Matching the alarm id ties the edit page to the saved alarm rather than to a new one.
        assertTrue(Services.runUntil(() -> edit.isShowing() && edit.currentAlarm.alarmId == saved.alarmId, 5000));
        edit.minuteWheel.setCurrentItem(45);
        SettingsApp.click(edit.container, R.id.btn_complete);
        // Only the minute changed, so the reloaded time is 07:45:00.
        reloaded(list, "07:45:00");

        // The delete button is clicked on a fresh row built for the first alarm.
        SettingsApp.click(list.listView.getAdapter().getView(0, null, list.listView), R.id.btn_delete);
        // A fixed one-second wait gives the delete time to reach the speaker before the list is
        // loaded again.
        Services.runUntil(() -> false, 1000);
        list.alarms.clear();
        list.loadAllAlarm();
        assertTrue(Services.runUntil(() -> list.alarms.isEmpty(), 10000));
    }

    /** Loads the list from the speaker until its one alarm has this time. */
    private static Alarm reloaded(AlarmListPage list, String time) {
        assertTrue(Services.runUntil(list::isShowing, 5000));
        // Clearing first keeps entries from an earlier load from satisfying the wait.
        list.alarms.clear();
        list.loadAllAlarm();
        // Exactly one alarm, with this time, is awaited.
        assertTrue(time, Services.runUntil(() -> list.alarms.size() == 1 && time.equals(list.alarms.get(0).time), 10000));
        return list.alarms.get(0);
    }
}
