/*
 * Marks the radio playlist thread as done by setting page.isCancelling; if the batch subscription
 * has also finished (isSubscribing), it releases the channel list lock and reloads the last count
 * channels, so whichever side finishes last does this.
 */
package com.music.channel.player.ui;

import com.music.channel.MiSoundManager;

class BatchFinishRunnable
  implements Runnable
{
  final AddRadioPlaylistsTask task;
  final int count;

  BatchFinishRunnable(AddRadioPlaylistsTask task, int count)
  {
    this.task = task;
    this.count = count;
  }

  @Override
  public void run()
  {
    this.task.listener.page.isCancelling = true;
    if (this.task.listener.page.isSubscribing)
    {
      MiSoundManager.getInstance().unlockChannelListUpdate();
      MiSoundManager.getInstance().getChannelListFromEnd(this.count, new ChannelListReloadCallback(this));
    }
  }
}
