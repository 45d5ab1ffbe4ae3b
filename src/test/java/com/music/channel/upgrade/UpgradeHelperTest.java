package com.music.channel.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.music.channel.Services;
import com.music.channel.MiSoundActivity;
import com.music.channel.R;
import com.music.channel.VersionType;
import com.music.channel.utils.ViewFinder;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The upgrade helper against the speaker and web services stand-ins (the web services' host names
 * need -Djdk.net.hosts.file=stubs/com/music/channel/stub/web/hosts).
 */
@RunWith(RobolectricTestRunner.class)
public class UpgradeHelperTest {
    @After
    public void freshSpeakerForTheNextTest() {
        SettingsApp.stopSpeaker();
    }

    /**
     * A release build finds a newer app on the upgrade server (and newer speaker firmware);
     * upgrading installs the speaker's first, then downloads the app and opens its installer.
     */
    @Test
    public void newerAppIsFoundDownloadedAndInstalled() {
        VersionType.setVersionType(RuntimeEnvironment.getApplication(), VersionType.VERSION_TYPE_RELEASE);
        MiSoundActivity activity = SettingsApp.startAndOpenSettings();
        UpgradeHelper helper = openAndCheck();
        assertTrue(Services.runUntil(() -> shown(helper, R.id.software_has_upgrade), 10000));

        SettingsApp.click(helper.rootView, R.id.btn_check_upgrade);
        AtomicReference<Intent> install = new AtomicReference<Intent>();
        assertTrue(Services.runUntil(() -> {
            Intent started = shadowOf(activity).getNextStartedActivity();
            if (started != null && Intent.ACTION_VIEW.equals(started.getAction())) {
                install.set(started);
            }
            return install.get() != null;
        }, 60000));
        assertEquals("application/vnd.android.package-archive", install.get().getType());
    }

    /** A devel build has the newest app; the speaker's upgrade shows its progress, then success. */
    @Test
    public void speakerUpgradeRunsThroughProgressToSuccess() {
        VersionType.setVersionType(RuntimeEnvironment.getApplication(), VersionType.VERSION_TYPE_DEVEL);
        SettingsApp.startAndOpenSettings();
        UpgradeHelper helper = openAndCheck();
        assertTrue(Services.runUntil(() -> shown(helper, R.id.hardware_has_upgrade)
                && helper.hasHardwareUpdate() && !helper.hasSoftwareUpdate(), 10000));

        SettingsApp.click(helper.rootView, R.id.btn_check_upgrade);
        assertTrue(Services.runUntil(() -> {
            String percent = text(helper, R.id.hardware_upgrade_percent);
            return percent.endsWith("%") && !percent.equals("0%") && !percent.equals("100%");
        }, 20000));
        String success = helper.context.getString(R.string.hardware_upgraded_success);
        assertTrue(Services.runUntil(() -> success.equals(text(helper, R.id.upgrade_state_message)), 40000));
    }

    /** Firmware version parts compare as numbers: 2.10.0 is newer than 2.9.0. */
    @Test
    public void aTwoDigitFirmwareVersionPartIsNewer() {
        UpgradeHelper.initInstance(RuntimeEnvironment.getApplication(), false);
        UpgradeHelper helper = UpgradeHelper.getInstance();
        DeviceCheckCallback check = new DeviceCheckCallback(helper, helper.lastCheckTime, null, false);
        new VersionCompareRunnable(new HardwareVersionCallback(check), "2.9.0&2.10.0&normal").run();
        assertTrue(helper.hasHardwareUpdate());
    }

    /** Opens the upgrade helper from the settings list and taps its check button. */
    private static UpgradeHelper openAndCheck() {
        SettingsApp.openSetting("upgrade");
        UpgradeHelper helper = UpgradeHelper.getInstance();
        assertTrue(Services.runUntil(helper::isShowing, 5000));
        SettingsApp.click(helper.rootView, R.id.btn_check_upgrade);
        return helper;
    }

    private static boolean shown(UpgradeHelper helper, int id) {
        return ViewFinder.$(helper.rootView, id).get().getVisibility() == View.VISIBLE;
    }

    private static String text(UpgradeHelper helper, int id) {
        return ViewFinder.$(helper.rootView, id).getText().toString();
    }
}
