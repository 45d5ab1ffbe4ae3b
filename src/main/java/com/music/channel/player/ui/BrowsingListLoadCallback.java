/*
 * Completion listener for the browsing list reload started by AddMusicResultRunnable; it takes no
 * action on loadStatus.
 */
package com.music.channel.player.ui;

import com.music.channel.cache.LoadCompletedListener;

class BrowsingListLoadCallback
  implements LoadCompletedListener
{
  final AddMusicResultRunnable runnable;

  BrowsingListLoadCallback(AddMusicResultRunnable runnable)
  {
    this.runnable = runnable;
  }

  @Override
  public void onLoadCompleted(int loadStatus)
  {
  }
}
