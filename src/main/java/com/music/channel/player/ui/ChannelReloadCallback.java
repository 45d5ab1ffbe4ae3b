/*
 * Completion listener for the one-channel reload CreateChannelCallback starts after a channel is
 * created; loadStatus is not acted on.
 */
package com.music.channel.player.ui;

import com.music.channel.cache.LoadCompletedListener;

class ChannelReloadCallback
  implements LoadCompletedListener
{
  final CreateChannelCallback callback;

  ChannelReloadCallback(CreateChannelCallback callback)
  {
    this.callback = callback;
  }

  @Override
  public void onLoadCompleted(int loadStatus)
  {
  }
}
