package com.music.channel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.SystemClock;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * The host's part of a start under Robolectric: a mounted storage card, a connected Wi-Fi, the
 * speaker and web stand-ins running, and MiSoundService registered for bindService (Robolectric
 * hands a null binder to a service that is not registered).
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
     * Runs the main looper (the service's and the tasks' threads post to it) until the condition
     * holds or the time is up; returns whether it holds.
     */
    public static boolean runUntil(Condition condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            ShadowLooper.idleMainLooper();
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

    private Services() {}
}
