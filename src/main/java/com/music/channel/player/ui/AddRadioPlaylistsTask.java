/*
 * Runs on its own thread, started by CreateChannelsClickListener, and sends one
 * createAndAddToPlaylistBatch request per radio, named by its path and carrying its audios as an
 * AudioList, pausing 500 ms between requests. When the loop ends it posts a BatchFinishRunnable
 * with the radio count through RootScreen.run.
 */
package com.music.channel.player.ui;

import com.music.channel.MiSoundManager;
import com.music.channel.data.AlbumOrRadio;
import com.music.channel.data.aidl.AlbumOrRadioList;
import com.music.channel.data.aidl.AudioList;
import com.music.channel.ui.RootScreen;

import java.util.Iterator;

class AddRadioPlaylistsTask
  implements Runnable
{
  final CreateChannelsClickListener listener;
  final AlbumOrRadioList radios;

  AddRadioPlaylistsTask(CreateChannelsClickListener listener, AlbumOrRadioList radios)
  {
    this.listener = listener;
    this.radios = radios;
  }

  @Override
  public void run()
  {
    int count = this.radios.items.size();
    Iterator iterator = this.radios.items.iterator();
    while (iterator.hasNext())
    {
      AlbumOrRadio albumOrRadio = (AlbumOrRadio)iterator.next();
      AudioList audioList = new AudioList();
      audioList.tracks = albumOrRadio.audios;
      MiSoundManager.getInstance().createAndAddToPlaylistBatch(albumOrRadio.path, audioList, new PlaylistCreatedCallback(this));
      try
      {
        // An interruption only cuts this pause short; the loop goes on with the next radio.
        Thread.sleep(500L);
      }
      catch (InterruptedException e)
      {
        e.printStackTrace();
      }
    }
    RootScreen.getInstance().run(new BatchFinishRunnable(this, count));
  }
}
