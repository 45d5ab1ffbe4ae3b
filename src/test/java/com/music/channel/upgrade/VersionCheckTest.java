/*
 * Checks that AboutPage's latest-version lookup, answered by the local WebServer, ends with a QR
 * code image drawn into the page. The test builds a bare FrameLayout holding only an ImageView
 * with the qr_code id and sets it as the page's rootView, so the page finds its QR view without
 * its own layout.
 */
package com.music.channel.upgrade;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.music.channel.R;
import com.music.channel.stub.web.WebServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app upgrade check answered by the stand-in web server; needs
 * -Djdk.net.hosts.file=stubs/com/music/channel/stub/web/hosts.
 */
@RunWith(RobolectricTestRunner.class)
public class VersionCheckTest {
    @BeforeClass
    public static void startServer() throws Exception {
        WebServer.ensureRunning();
    }

    @Test
    public void theNewestVersionOfTheAppsTypeShowsAsAQrCode() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AboutPage.initInstance(context, false);
        AboutPage page = AboutPage.getInstance();
        FrameLayout root = new FrameLayout(context);
        ImageView qrCode = new ImageView(context);
        qrCode.setId(R.id.qr_code);
        root.addView(qrCode);
        page.rootView = root;

        // checkLatestVersion finishes asynchronously. The loop idles the main looper to run the
        // results posted to it and sleeps briefly between rounds, for at most 10 seconds.
        page.checkLatestVersion();
        long end = System.currentTimeMillis() + 10000;
        while (qrCode.getDrawable() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull("no QR code of the new version's package", qrCode.getDrawable());
    }
}
