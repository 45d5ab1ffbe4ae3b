/*
 * Applies the batch subscription reply: shows a success toast with the radio count on an active
 * FlagMessage, otherwise a failure toast, and marks the batch part done.
 */
package com.music.channel.player.ui;

import com.music.channel.MiSoundManager;
import com.music.channel.R;
import com.music.channel.data.aidl.AidlMessage;
import com.music.channel.data.aidl.FlagMessage;
import com.music.channel.ui.RootScreen;

class SubscribeResultRunnable
  implements Runnable
{
  final CreatePlaylistCallback callback;
  final AidlMessage result;

  SubscribeResultRunnable(CreatePlaylistCallback callback, AidlMessage result)
  {
    this.callback = callback;
    this.result = result;
  }

  @Override
  public void run()
  {
    FlagMessage flagMessage = (FlagMessage)this.result;
    if ((flagMessage != null) && (flagMessage.active))
      RootScreen.getInstance().showToast(this.callback.listener.page.context.getString(R.string.subscribed_channel_success, new Object[] { Integer.valueOf(this.callback.count) }), false);
    else
      RootScreen.getInstance().showToast(R.string.subscribe_channel_failed, true);
    this.callback.listener.page.isSubscribing = true;
    // If the playlist thread has already finished, this is the last step, so it unlocks the
    // channel list and reloads the last count channels only on success; otherwise
    // BatchFinishRunnable does this later.
    if (this.callback.listener.page.isCancelling)
    {
      MiSoundManager.getInstance().unlockChannelListUpdate();
      if ((flagMessage != null) && (flagMessage.active))
        MiSoundManager.getInstance().getChannelListFromEnd(this.callback.count, new ChannelListLoadCallback(this));
    }
  }
}
