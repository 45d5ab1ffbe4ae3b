/*
 * Completion listener for the reload of the last count channels started by BatchFinishRunnable;
 * loadStatus is not acted on.
 */
package com.music.channel.player.ui;

import com.music.channel.cache.LoadCompletedListener;

class ChannelListReloadCallback
  implements LoadCompletedListener
{
  final BatchFinishRunnable runnable;

  ChannelListReloadCallback(BatchFinishRunnable runnable)
  {
    this.runnable = runnable;
  }

  @Override
  public void onLoadCompleted(int loadStatus)
  {
  }
}
