/*
 * Receives the reply to each createAndAddToPlaylistBatch request from AddRadioPlaylistsTask;
 * completion of the whole run is reported by BatchFinishRunnable instead.
 */
package com.music.channel.player.ui;

import com.music.channel.MiSoundManager;
import com.music.channel.data.aidl.AidlMessage;
import com.music.channel.data.aidl.NewPlaylist;

class PlaylistCreatedCallback
  implements MiSoundManager.DataCallback
{
  final AddRadioPlaylistsTask task;

  PlaylistCreatedCallback(AddRadioPlaylistsTask task)
  {
    this.task = task;
  }

  @Override
  public void onCallback(AidlMessage message)
  {
    if ((NewPlaylist)message != null) {}
  }
}
