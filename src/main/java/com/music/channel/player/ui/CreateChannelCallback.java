/*
 * Handles the reply to a create-channel request: it releases the channel list lock, then on a
 * NewPlaylist copies its name and createTime into playlist, shows a success toast with position
 * and reloads the last channel from the end of the list; a null reply shows a failure toast.
 */
package com.music.channel.player.ui;

import android.content.Context;

import com.music.channel.MiSoundManager;
import com.music.channel.R;
import com.music.channel.data.Playlist;
import com.music.channel.data.aidl.AidlMessage;
import com.music.channel.data.aidl.NewPlaylist;
import com.music.channel.ui.RootScreen;

class CreateChannelCallback
  implements MiSoundManager.DataCallback
{
  final AddToPlaylistClickListener listener;
  final Playlist playlist;
  final int position;

  CreateChannelCallback(AddToPlaylistClickListener listener, Playlist playlist, int position)
  {
    this.listener = listener;
    this.playlist = playlist;
    this.position = position;
  }

  @Override
  public void onCallback(AidlMessage message)
  {
    // Unlocked before the reply is checked, so the lock is released whether or not creation
    // succeeded.
    MiSoundManager.getInstance().unlockChannelListUpdate();
    NewPlaylist newPlaylist = (NewPlaylist)message;
    if (newPlaylist != null)
    {
      this.playlist.title = newPlaylist.name;
      this.playlist.createTime = newPlaylist.createTime;
      RootScreen rootScreen = RootScreen.getInstance();
      Context context = this.listener.page.context;
      Object[] formatArgs = new Object[1];
      formatArgs[0] = Integer.valueOf(this.position);
      rootScreen.showToast(context.getString(R.string.create_channel_success, formatArgs), false);
      MiSoundManager.getInstance().getChannelListFromEnd(1, new ChannelReloadCallback(this));
      return;
    }
    RootScreen.getInstance().showToast(R.string.create_channel_failed, true);
  }
}
