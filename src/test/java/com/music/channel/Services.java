package com.music.channel;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.os.Looper;
import com.music.channel.data.MediaItem;
import com.music.channel.ui.MainAppScreen;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * The host's part of a start under Robolectric: a mounted storage card, a connected Wi-Fi and its
 * sticky broadcast, the speaker and web stand-ins running, and MiSoundService registered for
 * bindService (Robolectric hands a null binder to a service that is not registered).
 */
public final class Services {
    public static void startHost() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        shadowOf(cm).setActiveNetworkInfo(wifi);
        // As a phone with Wi-Fi up does: its state stays sticky, so the service hears it on registering.
        app.sendStickyBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NETWORK_INFO, wifi));
        com.music.channel.stub.speaker.Speaker.start("Living Room");
        com.music.channel.stub.web.WebServer.ensureRunning();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, MiSoundService.class),
                Robolectric.setupService(MiSoundService.class).onBind(new Intent()));
    }

    public interface Condition {
        boolean holds();
    }

    /**
     * Runs the main looper (the service's and the tasks' threads post to it), its clock moving with
     * the wall clock so that the pages' delayed work runs, until the condition holds or the time is
     * up; returns whether it holds.
     */
    public static boolean runUntil(Condition condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.holds()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                return false;
            }
        }
    }

    /** The start up to the main app connected to the speaker stand-in; returns the activity. */
    public static MiSoundActivity startConnected() {
        startHost();
        MiSoundActivity activity = Robolectric.buildActivity(MiSoundActivity.class).setup().get();
        assertTrue("not connected", runUntil(() -> MainAppScreen.getInstance().isShowing()
                && MiSoundManager.getInstance().isConnectedSoundDevice(), 20000));
        return activity;
    }

    /** The names (paths) of the items, in their order. */
    public static List<String> names(List<? extends MediaItem> items) {
        List<String> names = new ArrayList<String>();
        for (MediaItem i : items) {
            names.add(i.path);
        }
        return names;
    }

    private Services() {}
}
