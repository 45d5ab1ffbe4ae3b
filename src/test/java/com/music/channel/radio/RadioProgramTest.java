/*
 * Opens one service's first radio list, taps its Spring Songs radio and waits for at least three
 * programs in the detail panel. It then pauses the speaker and checks that tapping one program
 * makes it play. speakerState asks the manager for its playing state through a callback and waits
 * for the answer.
 */
package com.music.channel.radio;

import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.music.channel.Services;
import com.music.channel.MiSoundManager;
import com.music.channel.R;
import com.music.channel.radio.search.RadioDetailPanel;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A radio's programs, from the start: listed from the web services stand-in, one played on the speaker stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RadioProgramTest {

    @Test
    public void aProgramOfARadioPlaysOnTheSpeaker() {
        RadioApp.start();
        ListView radios = RadioApp.openFirstRadioList("Kaola radio");
        RadioApp.tap(radios, RadioApp.positionOf(radios, "Spring Songs"));
        ListView programs = RadioApp.list(RadioDetailPanel.getInstance().container, R.id.list_view);
        assertTrue("no programs", RadioApp.waitForRows(programs, 3));
        // Pausing first gives the final check its meaning: without it the speaker could already be
        // playing, and the last wait would pass without the tap doing anything.
        MiSoundManager.getInstance().pause();
        assertTrue(Services.runUntil(() -> !"PLAYING".equals(speakerState()), 5000));

        RadioApp.tap(programs, RadioApp.positionOf(programs, "Blossom Road"));
        assertTrue("not playing", Services.runUntil(() -> "PLAYING".equals(speakerState()), 10000));
    }

    private static String speakerState() {
        AtomicReference<String> state = new AtomicReference<String>();
        MiSoundManager.getInstance().getPlayingState(state::set);
        // If no answer arrives within five seconds the state stays null, which both callers'
        // equality checks read as not playing.
        Services.runUntil(() -> state.get() != null, 5000);
        return state.get();
    }
}
