package com.music.channel.player.ui;

import com.music.channel.MiSoundManager;
import com.music.channel.data.aidl.AidlMessage;
import com.music.channel.data.aidl.NewPlaylist;

/**
 * Per-playlist replies are not acted on; the finish step refreshes the page instead.
 */
class PlaylistCreatedCallback
  implements MiSoundManager.DataCallback
{
  final AddRadioPlaylistsTask task;

  PlaylistCreatedCallback(AddRadioPlaylistsTask paramAddRadioPlaylistsTask)
  {
    this.task = paramAddRadioPlaylistsTask;
  }

  @Override
  public void onCallback(AidlMessage paramAidlMessage)
  {
    if ((NewPlaylist)paramAidlMessage != null) {}
  }
}
