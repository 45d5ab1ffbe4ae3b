/*
 * Toggles between checking every deletable channel and unchecking all channels, then recounts
 * checked channels to update the delete button, the count badge and the list.
 */
package com.music.channel.player.ui;

import android.view.View;

import com.music.channel.R;
import com.music.channel.data.Playlist;
import com.music.channel.utils.ViewFinder;

import java.util.Iterator;

class SelectAllClickListener
  implements View.OnClickListener
{
  final ChannelEditPage page;
  /**
   * Records only what the previous click of this button did; checks made row by row do not change
   * it.
   */
  private boolean allSelected;

  SelectAllClickListener(ChannelEditPage page)
  {
    this.page = page;
    this.allSelected = false;
  }

  @Override
  public void onClick(View view)
  {
    int checkedCount = 0;
    Playlist playlist;
    // Unchecking covers every row, USB and aux included.
    if (this.allSelected)
    {
      Iterator iterator = this.page.playlists.iterator();
      while (iterator.hasNext())
        ((Playlist)iterator.next()).selected = false;
      this.allSelected = false;
    }
    else
    {
      Iterator iterator = this.page.playlists.iterator();
      while (iterator.hasNext())
      {
        playlist = (Playlist)iterator.next();
        // USB and aux channels are never checked here, so with five channels of which one is USB,
        // the count becomes 4.
        boolean isUsb = "usb".equals(playlist.description);
        if (!isUsb)
        {
          boolean isAux = "aux".equals(playlist.description);
          if (!isAux)
            playlist.selected = true;
        }
      }
      this.allSelected = true;
    }
    // The recount covers every row, so checks set earlier by hand are included.
    Iterator iterator = this.page.playlists.iterator();
    while (iterator.hasNext())
    {
      playlist = (Playlist)iterator.next();
      if (playlist.selected)
        checkedCount++;
    }
    ViewFinder.$(this.page.containerView, R.id.btn_delete).setEnabled(checkedCount > 0);
    if (checkedCount > 0)
    {
      ViewFinder.$(this.page.containerView, R.id.delete_count).show();
      ViewFinder.$(this.page.containerView, R.id.delete_count).setText(String.valueOf(checkedCount));
      ViewFinder.$(this.page.containerView, R.id.delete_count).startAnimation(this.page.animationSet);
    }
    else
    {
      ViewFinder.$(this.page.containerView, R.id.delete_count).gone();
    }
    ViewFinder.$(this.page.containerView, R.id.channel_list_view).notifyDataSetChanged();
  }
}
