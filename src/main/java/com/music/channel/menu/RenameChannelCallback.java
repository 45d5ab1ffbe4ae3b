/*
 * Handles the result of a playlist rename request. The returned value is a LongValue; success
 * means its position is greater than the playlist's stored createTime. On success that value
 * becomes the new createTime, the manager is told of the rename, and the channel audio page
 * updates its name. Otherwise a failure toast shows.
 */
package com.music.channel.menu;

import com.music.channel.MiSoundManager;
import com.music.channel.R;
import com.music.channel.data.aidl.AidlMessage;
import com.music.channel.data.aidl.LongValue;
import com.music.channel.ui.RootScreen;
import com.music.channel.audiolist.edit.ChannelAudioPage;

class RenameChannelCallback implements MiSoundManager.DataCallback {
    final RenameChannelConfirmClickListener owner;

    RenameChannelCallback(RenameChannelConfirmClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onCallback(AidlMessage message) {
        // A null message, or a value not greater than createTime (equal included), is treated as
        // failure.
        LongValue data = (LongValue) message;
        if (null != data && data.position > owner.owner.playlist.createTime) {
            owner.owner.playlist.createTime = data.position;
            MiSoundManager.getInstance().notifyRenameChannel(owner.owner.playlist);
            ChannelAudioPage.getInstance().updateChannelName(owner.owner.playlist);
        } else {
            RootScreen.getInstance().showToast(R.string.rename_channel_failed, true);
        }
    }
}
