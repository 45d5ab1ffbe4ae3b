package com.music.channel.player.ui;

import android.content.Context;

import com.music.channel.MiSoundManager;
import com.music.channel.R;
import com.music.channel.data.Playlist;
import com.music.channel.data.aidl.AidlMessage;
import com.music.channel.data.aidl.NewPlaylist;
import com.music.channel.ui.RootScreen;

/**
 * Handles the reply to creating one channel from an add-to-playlist action.
 */
class CreateChannelCallback
  implements MiSoundManager.DataCallback
{
  final AddToPlaylistClickListener listener;
  final Playlist playlist;
  final int position;

  CreateChannelCallback(AddToPlaylistClickListener paramAddToPlaylistClickListener, Playlist paramPlaylist, int paramInt)
  {
    this.listener = paramAddToPlaylistClickListener;
    this.playlist = paramPlaylist;
    this.position = paramInt;
  }

  @Override
  public void onCallback(AidlMessage paramAidlMessage)
  {
    // Unlocked before the result is checked, so a failed creation does not leave the list locked.
    MiSoundManager.getInstance().unlockChannelListUpdate();
    // A null reply means creation failed.
    Object localObject = (NewPlaylist)paramAidlMessage;
    if (localObject != null)
    {
      // Copies the name and creation time from the reply into the local playlist.
      this.playlist.title = ((NewPlaylist)localObject).name;
      this.playlist.createTime = ((NewPlaylist)localObject).createTime;
      localObject = RootScreen.getInstance();
      Context localContext = this.listener.page.context;
      Object[] arrayOfObject = new Object[1];
      arrayOfObject[0] = Integer.valueOf(this.position);
      ((RootScreen)localObject).showToast(localContext.getString(R.string.create_channel_success, arrayOfObject), false);
      // Loads only one channel from the end of the list.
      MiSoundManager.getInstance().getChannelListFromEnd(1, new ChannelReloadCallback(this));
      return;
    }
    RootScreen.getInstance().showToast(R.string.create_channel_failed, true);
  }
}
