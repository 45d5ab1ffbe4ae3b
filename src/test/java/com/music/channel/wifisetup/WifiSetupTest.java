/*
 * Runs the first-start Wi-Fi setup flow against a host set up by Robolectric shadows for the
 * connectivity and Wi-Fi managers, with the local WebServer running and MiSoundService bound to a
 * service built by Robolectric. startHost prepares this before each activity start and chooses
 * whether Wi-Fi is connected and whether the scan sees the Home network. The tests then step
 * through the setup pages, which are singletons fetched by getInstance. The local click helper
 * idles the main looper after each tap, so posted page switches run before the next check.
 * Speakers are stopped before each start and after each test.
 */
package com.music.channel.wifisetup;

import static com.music.channel.Services.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ExpandableListView;

import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView;

import com.music.channel.MiSoundActivity;
import com.music.channel.MiSoundManager;
import com.music.channel.MiSoundService;
import com.music.channel.R;
import com.music.channel.data.SectionItem;
import com.music.channel.menu.WifiMenu;
import com.music.channel.stub.speaker.Speaker;
import com.music.channel.stub.web.WebServer;
import com.music.channel.ui.MainAppScreen;
import com.music.channel.ui.MenuScreen;
import com.music.channel.ui.RootScreen;
import com.music.channel.ui.SoundConfigScreen;
import com.music.channel.utils.BasePage;
import com.music.channel.utils.ViewFinder;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
public class WifiSetupTest {

    @After
    public void stopSpeakers() {
        // Runs even when a test fails, so a speaker started by Speaker.startNew does not remain
        // for the next test.
        Speaker.stopAll();
    }

    /**
     * A new user with a new speaker: the start finds none, the user adds one, the phone's networks
     * show and one is picked, a password is entered; the speaker gets the network by Cooee,
     * answers on port 9001, and the app connects to it, shows the main screen and keeps the
     * password asked to be saved.
     */
    @Test
    public void newSpeakerGetsTheNetworkAnswersAndIsConnected() {
        startHost(true, true);
        // The new speaker is started before the activity, and the start must still end on the
        // discovery page, as the next assertion requires.
        Speaker.startNew("New Speaker");
        Robolectric.buildActivity(MiSoundActivity.class).setup();
        assertTrue(runUntil(() -> DiscoveryAndConnection.getInstance().isShowing(), 5000));

        click(DiscoveryAndConnection.getInstance(), R.id.btn_add_new_device);
        click(ResetSoundDeviceWifiUI.getInstance(), R.id.btn_next);
        WifiPasswordUI page = WifiPasswordUI.getInstance();
        assertTrue(runUntil(page::isShowing, 2000));
        // The page starts with the SSID from the Wi-Fi manager's connection info, which startHost
        // sets to Home.
        assertEquals("Home", ViewFinder.$(page.containerView, R.id.current_wifi_ssid).getText().toString());

        // the network row lists the networks the phone sees; the one picked shows on the page
        click(page, R.id.current_wifi_ssid_container);
        assertTrue(WifiMenu.getInstance().isShowing());
        PullToRefreshExpandableListView list = ViewFinder.$(WifiMenu.getInstance().containerView, R.id.list_view).get();
        ExpandableListView networks = list.getRefreshableView();
        // The first child of the first group is the scanned network; the cast means the adapter's
        // children must be SectionItem objects.
        assertEquals("Home", ((SectionItem) networks.getExpandableListAdapter().getChild(0, 0)).label);
        // performItemClick takes a flat list position, so the packed position of group 0, child 0
        // is converted first; the id argument 0 is not checked.
        networks.performItemClick(null, networks.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 0)), 0);
        // Idled so that the menu has closed before the next line checks it.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(MenuScreen.getInstance().isShowing());
        assertEquals("Home", ViewFinder.$(page.containerView, R.id.current_wifi_ssid).getText().toString());

        ((EditText) ViewFinder.$(page.containerView, R.id.edit_password).get()).setText("secret");
        // Save is tapped before next, and the final assertion reads the password back under the
        // network name Home.
        click(page, R.id.btn_save_password);
        click(page, R.id.btn_next);

        // The 20 second limit, the longest in this class, covers the speaker getting the network
        // and the app's connection to it.
        assertTrue(runUntil(() -> MainAppScreen.getInstance().isShowing()
                && MiSoundManager.getInstance().isConnectedSoundDevice(), 20000));
        assertEquals("secret", page.readWiFiPassword("Home"));
    }

    /** Without Wi-Fi the start shows the no-Wi-Fi page. */
    @Test
    public void withoutWifiTheNoWifiPageShows() {
        // With wifi false, no network info or scan results are set at all, so the seen flag plays
        // no part.
        startHost(false, false);
        Robolectric.buildActivity(MiSoundActivity.class).setup();
        assertTrue(runUntil(() -> NoWifiUI.getInstance().isShowing(), 5000));
    }

    /**
     * When the phone does not see its network, no network shows: next then asks for one and
     * sends nothing, whatever the password.
     */
    @Test
    public void nextWithoutANetworkAsksForOneAndSendsNothing() {
        startHost(true, false);
        Robolectric.buildActivity(MiSoundActivity.class).setup();
        assertTrue(runUntil(() -> DiscoveryAndConnection.getInstance().isShowing(), 5000));
        // Jumps straight to the password page instead of tapping through the add-device pages.
        SoundConfigScreen.getInstance().switchChildUI(SoundConfigScreen.CHILD_ID_INPUT_WIFI_PASSWORD, false);
        WifiPasswordUI page = WifiPasswordUI.getInstance();
        assertTrue(runUntil(page::isShowing, 2000));
        // The phone is connected to Home but the scan is empty, and the page shows no network
        // name.
        assertEquals("", ViewFinder.$(page.containerView, R.id.current_wifi_ssid).getText().toString());

        click(page, R.id.btn_next);
        // The prompt is read as text from the toast_msg view inside the root screen's view.
        assertTrue(runUntil(() -> RootScreen.getInstance().context.getString(R.string.please_select_a_network)
                .equals(ViewFinder.$(RootScreen.getInstance().rootView, R.id.toast_msg).getText().toString()), 2000));
        assertTrue(page.isShowing());
        // configInProgress stays false, which shows that no configuration was started.
        assertFalse(DiscoveryAndConnection.configInProgress);
    }

    /**
     * The host's part: a mounted card, no speaker on the network, Wi-Fi "Home" connected or not
     * (and seen by the phone's scan or not), the web stand-in, and the service to bind.
     */
    private static void startHost(boolean wifi, boolean seen) {
        Application app = RuntimeEnvironment.getApplication();
        // External storage is marked as mounted for every start, with or without Wi-Fi.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Speaker.stopAll();
        if (wifi) {
            // One connected Wi-Fi network info is registered both for the Wi-Fi type and as the
            // active network.
            NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                    ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
            ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
            shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, info);
            shadowOf(cm).setActiveNetworkInfo(info);
            WifiManager wm = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
            // Only the SSID of the connection info is set; its other fields keep Robolectric's
            // defaults.
            WifiInfo connected = ShadowWifiInfo.newInstance();
            shadowOf(connected).setSSID("Home");
            shadowOf(wm).setConnectionInfo(connected);
            List<ScanResult> scan = new ArrayList<ScanResult>();
            // When seen is false the scan list is still set, but left empty, so the connected
            // network is missing from the scan.
            if (seen) {
                scan.add(ShadowScanResult.newInstance("Home", "02:00:00:00:00:02", "[WPA2-PSK-CCMP]", -50, 2437));
            }
            shadowOf(wm).setScanResults(scan);
        }
        WebServer.ensureRunning();
        // Binding to MiSoundService returns the binder of a service that Robolectric has created
        // and set up, so the activity's bindService reaches it.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, MiSoundService.class),
                Robolectric.setupService(MiSoundService.class).onBind(new Intent()));
    }

    private static void click(BasePage page, int id) {
        // Clicks a view inside the page's containerView, then idles the main looper so the work
        // the click posts has run before the caller checks it.
        ViewFinder.$(page.containerView, id).get().performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private interface Condition {
        boolean holds();
    }
}
