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
import com.music.channel.MiSoundManager;
import com.music.channel.R;
import com.music.channel.data.Playlist;
import com.music.channel.data.aidl.FlagMessage;
import com.music.channel.player.ui.AddMusicPage;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ShareStorageTest {

    @Test
    public void aShareIsFoundAddedBrowsedAndRemoved() {
        LibraryApp.start();
        Playlist channel = LibraryApp.open("From the NAS", AddMusicPage.CHILD_ID_SHARE_STORAGE);
        ShareMusicPage page = ShareMusicPage.getInstance();
        page.setCurrentPlaylist(channel);
        assertTrue(Services.runUntil(() -> page.shareDeviceView != null
                && ((ListView) page.shareDeviceView.findViewById(R.id.device_list_view)).getAdapter() != null, 5000));
        ListView devices = (ListView) page.shareDeviceView.findViewById(R.id.device_list_view);

        // find: the speaker's scan shows the share in a dialog; choosing it asks for the account
        page.shareDeviceView.findViewById(R.id.btn_scan_share_device).performClick();
        assertTrue("no share found", Services.runUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 5000));
        AlertDialog found = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("//NAS/music", shadowOf(found).getItems()[0].toString());
        shadowOf(found).clickOnItem(0);
        AlertDialog add = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        View form = shadowOf(add).getView();
        ((EditText) form.findViewById(R.id.share_storage_account_name)).setText("ann");
        ((EditText) form.findViewById(R.id.share_storage_password)).setText("secret");
        add.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue("share not added", Services.runUntil(() -> page.shareDeviceList.size() == 1, 10000));

        // browse
        devices.performItemClick(devices.getChildAt(0), 0, 0);
        StorageShareFragment share = StorageShareFragment.getInstance();
        assertTrue("share not browsed", Services.runUntil(
                () -> Services.names(share.audios).equals(Arrays.asList("Rain", "Snow")), 10000));
        AddMusicPage.getInstance().switchChildUI(AddMusicPage.CHILD_ID_SHARE_STORAGE, true);

        // remove: a long press asks, and the list is read again
        devices.getOnItemLongClickListener().onItemLongClick(devices, devices.getChildAt(0), 0, 0);
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue("share not removed", Services.runUntil(() -> page.shareDeviceList.isEmpty(), 10000));
    }

    @Test
    public void anEmptyShareAddressIsRefused() {
        LibraryApp.start();
        AtomicReference<FlagMessage> answer = new AtomicReference<FlagMessage>();
        MiSoundManager.getInstance().addShareStorage("", "ann", "secret", m -> answer.set((FlagMessage) m));
        assertTrue(Services.runUntil(() -> answer.get() != null, 5000));
        assertFalse(answer.get().active);
    }
}
