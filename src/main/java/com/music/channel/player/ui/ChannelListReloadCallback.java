package com.music.channel.player.ui;

import com.music.channel.cache.LoadCompletedListener;

/**
 * Reload completion needs nothing further, so the handler does nothing.
 */
class ChannelListReloadCallback
  implements LoadCompletedListener
{
  final BatchFinishRunnable runnable;

  ChannelListReloadCallback(BatchFinishRunnable paramBatchFinishRunnable)
  {
    this.runnable = paramBatchFinishRunnable;
  }

  @Override
  public void onLoadCompleted(int paramInt)
  {
  }
}
