/*
 * Applies the result of an add-music request: releases the browsing audio list update lock, then
 * on an active FlagMessage shows a success toast with callback.index and reloads the end page of
 * the browsing list for callback.playlist; otherwise it shows a failure toast.
 */
package com.music.channel.player.ui;

import com.music.channel.MiSoundManager;
import com.music.channel.R;
import com.music.channel.data.aidl.AidlMessage;
import com.music.channel.data.aidl.FlagMessage;
import com.music.channel.ui.RootScreen;

class AddMusicResultRunnable
  implements Runnable
{
  final PlaylistCallback callback;
  final AidlMessage result;

  AddMusicResultRunnable(PlaylistCallback callback, AidlMessage result)
  {
    this.callback = callback;
    this.result = result;
  }

  @Override
  public void run()
  {
    // Unlocked before the result is examined, so the lock is released on success and failure
    // alike.
    MiSoundManager.getInstance().unlockBrowsingAudioListUpdate();
    FlagMessage flagMessage = (FlagMessage)this.result;
    if ((flagMessage != null) && (flagMessage.active))
    {
      RootScreen.getInstance().showToast(this.callback.listener.page.context.getString(R.string.add_music_success, new Object[] { Integer.valueOf(this.callback.index) }), false);
      MiSoundManager.getInstance().getBrowsingAudioListEndPage(this.callback.playlist.title, this.callback.playlist.path, this.callback.playlist.description, new BrowsingListLoadCallback(this));
      return;
    }
    RootScreen.getInstance().showToast(R.string.add_music_failed, true);
  }
}
