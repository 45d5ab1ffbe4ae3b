package com.music.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import com.music.channel.data.Playlist;
import com.music.channel.data.aidl.NewPlaylist;
import com.music.channel.data.aidl.PlayState;
import com.music.channel.data.aidl.PlaylistList;
import com.music.channel.data.aidl.SoundDevice;
import com.music.channel.data.aidl.SoundDeviceList;
import com.music.channel.stub.speaker.Speaker;

import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

/**
 * The service side as a bound client sees it: MiSoundService starts its control point, finds the
 * stand-in speaker, connects, and the binder's calls reach the speaker.
 */
@RunWith(RobolectricTestRunner.class)
public class MiSoundServiceTest {

    private ServiceController<MiSoundService> controller;

    @After
    public void tearDown() {
        if (controller != null) {
            controller.destroy();
        }
    }

    @Test
    public void findsConnectsAndCallsTheSpeakerThroughTheBinder() throws Exception {
        Speaker.start("Study");
        controller = Robolectric.buildService(MiSoundService.class).create();
        final MiSoundService2 remote = MiSoundService2.Stub.asInterface(new ParcellingBinder(controller.get().onBind(new Intent())));

        // other tests' speakers may be on the same in-process network: this one is found by name
        final RemoteManager manager = controller.get().controller;
        final SoundDevice device = waitFor(new Callable<SoundDevice>() {
            public SoundDevice call() throws Exception {
                SoundDeviceList list = remote.getFoundSoundDeviceList();
                for (SoundDevice found : list.devices) {
                    // the stack reports the speaker's renderer and server after the speaker itself
                    synchronized (manager.deviceMapLock) {
                        RemoteManager.TargetDevice whole = manager.rootDeviceMap.get(found.udn);
                        if ("Study".equals(found.name) && whole.mediaRenderDevice != null
                                && whole.mediaServerDevice != null) {
                            return found;
                        }
                    }
                }
                return null;
            }
        });

        final Listener listener = new Listener();
        remote.setMiSoundServiceListener(listener);
        remote.connectSoundDevice(device.udn, true);
        waitFor(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return remote.isConnectedSoundDevice() ? Boolean.TRUE : null;
            }
        });
        assertEquals(device.udn, remote.getConnectedSoundDevice().udn);
        assertEquals("Study", remote.getSoundDeviceName());
        assertEquals(device.udn, listener.connected.udn);
        // a failed heartbeat while Wi-Fi is not reported available (none is set up here) is
        // followed by the next one
        manager.handler.removeMessages(14);
        manager.handleHeartBeat(null);
        assertTrue(manager.handler.hasMessages(14));
        // the speaker's first AVTransport event reaches the client as a play state
        PlayState state = waitFor(new Callable<PlayState>() {
            public PlayState call() {
                return listener.playState;
            }
        });
        assertNotNull(state.transportState);
        assertEquals(remote.getPlayingState(), state.transportState);

        remote.setVolume(37);
        assertEquals(37, remote.getVolume());

        NewPlaylist created = remote.createPlaylist("Morning", "", "");
        assertNotNull(created);
        PlaylistList lists = remote.getPlaylistList(0, 20);
        Playlist playlist = lists.playlists.get(lists.playlists.size() - 1);
        assertEquals(created.name, playlist.title);
        assertEquals("Morning", playlist.path);
    }

    /** The client's callback, keeping what it was told. */
    private static class Listener extends IMiSoundServiceListener.Stub {
        volatile SoundDevice connected;
        volatile PlayState playState;

        public void onConnectToSoundDevice(SoundDevice soundDevice, String upgradeState) {
            connected = soundDevice;
        }

        public void onPlayStateChanged(PlayState state) {
            playState = state;
        }

        public boolean onPlayingProgress(String trackUri, int duration, int position, String durationText,
                String positionText) {
            return false;
        }

        public void onAuxStatusChanged(String auxStatus) {}
        public void onChannelChanged(long systemId, Playlist playlist) {}
        public void onChannelListChanged(long systemId) {}
        public void onConnectToSoundDeviceTimeout(String udn) {}
        public void onDeviceNameChanged(String id, String name) {}
        public void onDisonnectFromSoundDevice(String udn, int reason) {}
        public void onMdnsConnectionChanged(String id) {}
        public void onQueueChanged(String queueName, long updateId) {}
        public void onSystemUpdateIDChanged(long systemUpdateId) {}
        public void onTryReconnectFailed() {}
        public void onUpgradeStateChanged(String upgradeState) {}
        public void onUsbConnectionChanged(String usbConnection) {}
        public void onUsbStatusChanged(String usbStatus) {}
        public void onVolumeChanged(int volume) {}
    }

    /**
     * Hides the service's binder from asInterface, so the client gets the AIDL proxy and every
     * call and answer crosses as Parcels, as between processes.
     */
    private static class ParcellingBinder extends Binder {
        private final IBinder target;

        ParcellingBinder(IBinder target) {
            this.target = target;
        }

        @Override
        public IInterface queryLocalInterface(String descriptor) {
            return null;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            return target.transact(code, data, reply, flags);
        }
    }

    /** Runs the main looper (RemoteHandler's) until the check gives a value; 10 s at most. */
    private static <T> T waitFor(Callable<T> check) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = check.call();
            if (value != null) {
                return value;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(50);
        }
    }
}
