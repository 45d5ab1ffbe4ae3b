package com.music.channel.player.ui;

import com.music.channel.cache.LoadCompletedListener;

/**
 * Reload completion needs nothing further, so the handler does nothing.
 */
class ChannelReloadCallback
  implements LoadCompletedListener
{
  final CreateChannelCallback callback;

  ChannelReloadCallback(CreateChannelCallback paramCreateChannelCallback)
  {
    this.callback = paramCreateChannelCallback;
  }

  @Override
  public void onLoadCompleted(int paramInt)
  {
  }
}
