/*
 * Confirm handler for RenameChannelMenu. It trims the typed name and rejects an empty one with a
 * toast, leaving the menu open. A non-empty name is stored in the playlist's path and sent to the
 * manager as a rename from the playlist's title, with RenameChannelCallback handling the answer.
 * The keyboard and menu then close whether or not the request was sent.
 */
package com.music.channel.menu;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.music.channel.MiSoundManager;
import com.music.channel.R;
import com.music.channel.ui.MenuScreen;
import com.music.channel.ui.RootScreen;
import com.music.channel.utils.ViewFinder;

class RenameChannelConfirmClickListener implements View.OnClickListener {
    final RenameChannelMenu owner;

    RenameChannelConfirmClickListener(RenameChannelMenu owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // trim means a name of only spaces counts as empty.
        String newname = ViewFinder.$(owner.rootView, R.id.new_channel_name).getText().toString().trim();
        if (!newname.equals("")) {
            // The playlist object shared with RenameChannelMenu is changed here, before the rename
            // result is known.
            owner.playlist.path = newname;
            // Without a title there is no old name to send, so only the failure toast shows; the
            // menu still closes below.
            if (null != owner.playlist.title) {
                MiSoundManager.getInstance().renamePlaylist(owner.playlist.title, newname, new RenameChannelCallback(this));
            } else {
                RootScreen.getInstance().showToast(R.string.rename_channel_failed, true);
            }
            // Runs after the request is issued; the callback may arrive after the menu is already
            // hidden.
            InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
            }
            MenuScreen.getInstance().hideMenuLayer();
        } else {
            Toast.makeText(owner.context, R.string.channel_name_is_empty, Toast.LENGTH_SHORT).show();
        }
    }
}
