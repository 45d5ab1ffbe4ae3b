/*
 * Confirm-button handler for EditPromptMenu. It hides the menu layer, then reads the owner's
 * editType to decide which page's saveEditResult(true) is called: the channel list page or the
 * channel audio page. With UNKNOWN only the hide happens.
 */
package com.music.channel.menu;

import android.view.View;

import com.music.channel.ui.MenuScreen;
import com.music.channel.audiolist.edit.ChannelAudioPage;
import com.music.channel.audiolist.edit.ChannelListPage;

class EditPromptConfirmClickListener implements View.OnClickListener {
    final EditPromptMenu owner;

    EditPromptConfirmClickListener(EditPromptMenu owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        MenuScreen.getInstance().hideMenuLayer();
        if (owner.editType == EditPromptMenu.EditType.FROM_EDIT_TYPE_CHANNEL_LIST) {
            ChannelListPage.getInstance().saveEditResult(true);
        } else if (owner.editType == EditPromptMenu.EditType.FROM_EDIT_TYPE_MUSIC_LIST_IN_CHANNEL) {
            ChannelAudioPage.getInstance().saveEditResult(true);
        }
    }
}
