/*
 * Writes two Parcelable types into a Parcel and reads them back through their CREATOR, checking
 * each field by value. written rewinds the parcel so the Creator reads from the start, and each
 * test recycles the parcel once it has read it.
 */
package com.music.channel.data.aidl;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Round trips through the Creators: each field must come back in its own place.
 */
@RunWith(RobolectricTestRunner.class)
public class ParcelTest {

    /**
     * Writing leaves the data position at the end, so reading without this rewind would start past
     * all the data.
     */
    private static Parcel written(android.os.Parcelable p) {
        Parcel parcel = Parcel.obtain();
        p.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        return parcel;
    }

    @Test
    public void soundDeviceListKeepsEveryField() {
        SoundDevice device = new SoundDevice();
        device.udn = "udn";
        device.location = "location";
        device.name = "name";
        device.type = "tv";
        device.features = 0x1f;
        device.mac = "00:11:22:33:44:55";
        device.wk = "03";
        device.wol = "1";
        SoundDeviceList list = new SoundDeviceList();
        // A default device comes first and the filled one second, so selectedIndex 1 and the entry
        // at index 1 check that both the order and the index survive.
        list.selectedIndex = 1;
        list.devices.add(new SoundDevice());
        list.devices.add(device);

        Parcel parcel = written(list);
        SoundDeviceList back = SoundDeviceList.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        assertEquals(1, back.selectedIndex);
        assertEquals(2, back.devices.size());
        SoundDevice d = back.devices.get(1);
        assertEquals("udn", d.udn);
        assertEquals("location", d.location);
        assertEquals("name", d.name);
        assertEquals("tv", d.type);
        assertEquals(0x1f, d.features);
        assertEquals("00:11:22:33:44:55", d.mac);
        assertEquals("03", d.wk);
        assertEquals("1", d.wol);
    }

    @Test
    public void playStateKeepsEveryField() {
        PlayState state = new PlayState();
        state.transportState = "PLAYING";
        state.currentPlayMode = "REPEAT_ALL";
        state.numberOfTracks = 12;
        state.currentTrack = 3;
        state.relativeTimePosition = 61;
        state.currentTrackDuration = 240;
        state.transport = "PLAYLIST";
        state.playlistTransportUri = "PL:1";

        Parcel parcel = written(state);
        PlayState back = PlayState.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        assertEquals("PLAYING", back.transportState);
        assertEquals("REPEAT_ALL", back.currentPlayMode);
        assertEquals(12, back.numberOfTracks);
        assertEquals(3, back.currentTrack);
        assertEquals(61, back.relativeTimePosition);
        assertEquals(240, back.currentTrackDuration);
        assertEquals("PLAYLIST", back.transport);
        assertEquals("PL:1", back.playlistTransportUri);
        // currentAudio is never set, so it must come back as null rather than as an empty object.
        assertEquals(null, back.currentAudio);
    }
}
