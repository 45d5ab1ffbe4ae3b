/*
 * Receives the createPlaylistBatch2 reply and hands it to RootScreen.run as a
 * SubscribeResultRunnable; count is the total number of radios subscribed by that click.
 */
package com.music.channel.player.ui;

import com.music.channel.MiSoundManager;
import com.music.channel.data.aidl.AidlMessage;
import com.music.channel.ui.RootScreen;

class CreatePlaylistCallback
  implements MiSoundManager.DataCallback
{
  final CreateChannelsClickListener listener;
  final int count;

  CreatePlaylistCallback(CreateChannelsClickListener listener, int count)
  {
    this.listener = listener;
    this.count = count;
  }

  @Override
  public void onCallback(AidlMessage message)
  {
    RootScreen.getInstance().run(new SubscribeResultRunnable(this, message));
  }
}
