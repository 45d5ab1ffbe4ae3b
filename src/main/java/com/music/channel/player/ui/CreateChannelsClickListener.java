/*
 * Handles the create-channels click on the subscribe page. After locking channel list updates, it
 * splits page.subscribedRadios into radios of type 1003 and kind playlist, which an
 * AddRadioPlaylistsTask thread adds one by one, and all others, sent in one createPlaylistBatch2
 * request. page.isSubscribing and page.isCancelling start false for each part that has work;
 * SubscribeResultRunnable and BatchFinishRunnable each set their flag when done, and the one that
 * sees both set unlocks and reloads.
 */
package com.music.channel.player.ui;

import android.view.View;

import com.music.channel.MiSoundManager;
import com.music.channel.R;
import com.music.channel.data.AlbumOrRadio;
import com.music.channel.data.aidl.AlbumOrRadioList;
import com.music.channel.ui.MainAppScreen;

import java.util.Iterator;

class CreateChannelsClickListener
  implements View.OnClickListener
{
  final SubscribeChannelPage page;
  private long lastClickTime;

  CreateChannelsClickListener(SubscribeChannelPage page)
  {
    this.page = page;
    this.lastClickTime = 0L;
  }

  @Override
  public void onClick(View view)
  {
    long now = System.currentTimeMillis();
    // Ignore clicks that follow the previous one within a second
    if (now - this.lastClickTime < 1000L)
    {
      // Updating the time on ignored clicks keeps a burst of taps ignored until a full second
      // passes without one.
      this.lastClickTime = now;
      return;
    }
    this.lastClickTime = now;
    if (this.page.subscribedRadios.size() > 0)
    {
      // The total of both groups, used for the success toast and the reload count.
      int count = this.page.subscribedRadios.size();
      AlbumOrRadioList playlistRadios = new AlbumOrRadioList();
      AlbumOrRadioList batchRadios = new AlbumOrRadioList();
      Iterator iterator = this.page.subscribedRadios.iterator();
      while (iterator.hasNext())
      {
        AlbumOrRadio albumOrRadio = (AlbumOrRadio)iterator.next();
        if ((albumOrRadio.type == 1003) && ("playlist".equals(albumOrRadio.kind)))
          playlistRadios.items.add(albumOrRadio);
        else
          batchRadios.items.add(albumOrRadio);
      }
      // Cleared before any request so the same radios are not sent again.
      this.page.subscribedRadios.clear();
      if (playlistRadios.items.size() + batchRadios.items.size() > 0)
        MiSoundManager.getInstance().lockChannelListUpdate();
      if (batchRadios.items.size() > 0)
      {
        this.page.isSubscribing = false;
        MiSoundManager.getInstance().createPlaylistBatch2(batchRadios, new CreatePlaylistCallback(this, count));
      }
      else
      {
        this.page.isSubscribing = true;
      }
      if (playlistRadios.items.size() > 0)
      {
        this.page.isCancelling = false;
        new Thread(new AddRadioPlaylistsTask(this, playlistRadios)).start();
      }
      else
      {
        this.page.isCancelling = true;
      }
      if ((this.page.isSubscribing) && (this.page.isCancelling))
        MiSoundManager.getInstance().unlockChannelListUpdate();
    }
    MainAppScreen.getInstance().switchChildUI(MainAppScreen.CHILD_ID_MAIN_PAGE, true, R.anim.push_left_in, R.anim.push_right_out);
  }
}
