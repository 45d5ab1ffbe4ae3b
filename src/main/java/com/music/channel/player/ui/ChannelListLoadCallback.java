/*
 * Completion listener for the channel reload SubscribeResultRunnable starts after a successful
 * subscription; loadStatus is not acted on.
 */
package com.music.channel.player.ui;

import com.music.channel.cache.LoadCompletedListener;

class ChannelListLoadCallback
  implements LoadCompletedListener
{
  final SubscribeResultRunnable runnable;

  ChannelListLoadCallback(SubscribeResultRunnable runnable)
  {
    this.runnable = runnable;
  }

  @Override
  public void onLoadCompleted(int loadStatus)
  {
  }
}
