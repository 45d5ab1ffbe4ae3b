/*
 * Applies a new sound device name from the rename page when confirm is clicked. A non-empty
 * trimmed name goes to MiSoundManager, then the soft keyboard and the menu layer are hidden. If
 * the page holds a device, that object, the device manage page and a device database are updated
 * as well. An empty name only shows a toast and leaves the page open.
 */
package com.music.channel.menu;

import android.content.Context;
import android.os.Environment;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.music.channel.MiSoundManager;
import com.music.channel.R;
import com.music.channel.database.DeviceDatabase;
import com.music.channel.ui.MenuScreen;
import com.music.channel.upgrade.DeviceManagePage;
import com.music.channel.utils.ViewFinder;

import java.io.File;

class ConfirmRenameClickListener implements View.OnClickListener {
    final RenameSoundDeviceMenu owner;

    ConfirmRenameClickListener(RenameSoundDeviceMenu owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {

        // Because the text is trimmed, a name made only of spaces counts as empty and takes the
        // toast branch.
        String renamedString = ViewFinder.find(owner.rootView, R.id.new_channel_name).getText()
                .toString().trim();
        if (renamedString != null && !renamedString.equals("")) {

            MiSoundManager.getInstance().setSoundDeviceName(renamedString);

            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm.isActive()) {
                // 关闭软键盘
                imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
            }
            MenuScreen.getInstance().hideMenuLayer();
            // Without a device from setData, only MiSoundManager receives the name; no local
            // object or database entry changes.
            if (owner.soundDevice != null) {
                owner.soundDevice.name = renamedString;

                DeviceManagePage.getInstance().notifySoundDeviceRename(renamedString);
                // The database is opened under a fixed directory of external storage and is given
                // every stored field of the device, with the name already replaced.
                File externalStorageDirectory = Environment.getExternalStorageDirectory();
                String storePath = externalStorageDirectory.getAbsolutePath() + "/MiGo_Dir/database";
                DeviceDatabase deviceDatabase = new DeviceDatabase(owner.context, storePath);
                deviceDatabase.updateDevice(owner.soundDevice.udn, owner.soundDevice.name, owner.soundDevice.type, owner.soundDevice.mac,
                        owner.soundDevice.wk, owner.soundDevice.wol);


            }
        }
        else {
            Toast.makeText(owner.context, R.string.sound_name_is_empty, Toast.LENGTH_SHORT).show();
        }
    }
}
