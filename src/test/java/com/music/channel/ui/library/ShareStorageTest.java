/*
 * Follows a network share through its whole life on the share page: a scan offers it, an add with
 * a wrong password leaves the list empty, an add with the right one lists it, its songs are
 * browsed and added to a new channel, and a long press removes it after a confirmation. Dialogs
 * are read through Robolectric's ShadowAlertDialog, and the share list is reached again through
 * the service list each time it is needed.
 */
package com.music.channel.ui.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.music.channel.Services;
import com.music.channel.R;
import com.music.channel.data.IndexedItem;
import com.music.channel.player.ui.AddMusicPage;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ShareStorageTest {

    @Test
    public void aShareIsFoundAddedBrowsedAndRemoved() {
        LibraryApp.start();
        ShareMusicPage page = ShareMusicPage.getInstance();
        ListView devices = openShares(page);

        // find, then add: a wrong account is refused, the share's own is taken
        add(page, "wrong");
        // assertFalse on the wait passes only if the list stays empty for the whole 2000 ms.
        assertFalse("wrong account taken", Services.runUntil(() -> !page.shareDeviceList.isEmpty(), 2000));
        add(page, "secret");
        assertTrue("share not added", Services.runUntil(() -> page.shareDeviceList.size() == 1, 10000));

        // browse, and add its songs to the channel
        devices.performItemClick(devices.getChildAt(0), 0, 0);
        StorageShareFragment share = StorageShareFragment.getInstance();
        assertTrue("share not browsed", Services.runUntil(
                () -> Services.names(share.audios).equals(Arrays.asList("Rain", "Snow")), 10000));
        share.container.findViewById(R.id.btn_add_all_music).performClick();
        LibraryApp.addToChannel();
        // The songs are looked up on the speaker under the channel name that openShares gives.
        assertTrue("songs not added", Services.runUntil(() -> LibraryApp.speakerTracks("From the NAS") != null
                && Services.names(LibraryApp.speakerTracks("From the NAS")).equals(Arrays.asList("Rain", "Snow")), 10000));

        // remove: a long press asks, naming the share, and the list is read again
        devices = openShares(page);
        // After reopening, the list is awaited until the share is loaded again.
        assertTrue(Services.runUntil(() -> page.shareDeviceList.size() == 1, 10000));
        devices.getOnItemLongClickListener().onItemLongClick(devices, devices.getChildAt(0), 0, 0);
        AlertDialog ask = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // The confirmation names the share by its smb URL, while the scan dialog listed it without
        // the scheme.
        assertEquals("smb://NAS/music", shadowOf(ask).getMessage().toString());
        // The negative button is the one whose click empties the list here.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue("share not removed", Services.runUntil(() -> page.shareDeviceList.isEmpty(), 10000));
    }

    /** Opens the add-music page for a new channel, taps its source list's share row; the share list. */
    private static ListView openShares(ShareMusicPage page) {
        MusicServicePage services = MusicServicePage.getInstance();
        // Each call makes a new "From the NAS" channel object, and that name is the one searched
        // for on the speaker.
        services.setCurrentPlaylist(LibraryApp.open("From the NAS", AddMusicPage.CHILD_ID_MUSIC_SERVICE));
        String shares = RuntimeEnvironment.getApplication().getString(R.string.share_device);
        // The share row is the service entry whose path is the app's share_device string; get
        // throws if there is no such entry.
        IndexedItem row = services.items.stream().filter(i -> shares.equals(i.path)).findFirst().get();
        LibraryApp.tap((ListView) services.container.findViewById(R.id.music_service_list_view), row);
        // Waits until the page shows and its device list has an adapter, since the list is used
        // right after.
        assertTrue(Services.runUntil(() -> page.isShowing() && page.shareDeviceView != null
                && ((ListView) page.shareDeviceView.findViewById(R.id.device_list_view)).getAdapter() != null, 5000));
        return (ListView) page.shareDeviceView.findViewById(R.id.device_list_view);
    }

    /** Scans, picks the share found and adds it as "ann" with this password. */
    private static void add(ShareMusicPage page, String password) {
        // Clearing the recorded dialogs keeps an earlier one from satisfying the wait for the
        // scan's dialog.
        ShadowAlertDialog.reset();
        page.shareDeviceView.findViewById(R.id.btn_scan_share_device).performClick();
        assertTrue("no share found", Services.runUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 5000));
        AlertDialog found = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // One share is expected, listed first as //NAS/music.
        assertEquals("//NAS/music", shadowOf(found).getItems()[0].toString());
        shadowOf(found).clickOnItem(0);
        // Picking the share opens a form dialog, which becomes the latest; its negative button
        // then submits the account and password.
        View form = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
        ((EditText) form.findViewById(R.id.share_storage_account_name)).setText("ann");
        ((EditText) form.findViewById(R.id.share_storage_password)).setText(password);
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    }
}
