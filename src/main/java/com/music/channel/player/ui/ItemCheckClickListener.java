/*
 * Toggles the checked state of one deletable channel, then recounts all checked channels to enable
 * the delete button and show or hide the animated count badge, and redraws the list.
 */
package com.music.channel.player.ui;

import android.view.View;

import com.music.channel.R;
import com.music.channel.data.Playlist;
import com.music.channel.utils.ViewFinder;

import java.util.Iterator;

class ItemCheckClickListener
  implements View.OnClickListener
{
  final ChannelEditPage page;

  ItemCheckClickListener(ChannelEditPage page)
  {
    this.page = page;
  }

  @Override
  public void onClick(View view)
  {
    if (view != null)
    {
      Playlist playlist = (Playlist)view.getTag();
      // USB and aux rows carry a null tag, so they are ignored here.
      if (playlist != null)
      {
        // The new flag is the opposite of the checkbox's current look; the redraw below then sets
        // the checkbox from playlist.selected.
        playlist.selected = !view.isSelected();
        int checkedCount = 0;
        Iterator iterator = this.page.playlists.iterator();
        while (iterator.hasNext())
          if (((Playlist)iterator.next()).selected)
            checkedCount++;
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
  }
}
