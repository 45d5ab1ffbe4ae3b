package com.music.channel.player.ui;

import android.view.View;

import com.music.channel.R;
import com.music.channel.data.Playlist;
import com.music.channel.ui.MainAppScreen;
import com.music.channel.ui.MenuScreen;
import com.music.channel.menu.EditPromptMenu;

import java.util.Iterator;

class DeleteClickListener
  implements View.OnClickListener
{
  final ChannelEditPage page;

  DeleteClickListener(ChannelEditPage paramChannelEditPage)
  {
    this.page = paramChannelEditPage;
  }

  @Override
  public void onClick(View paramView)
  {
    int j = 0;
    int i = 0;
    // Something changed if a channel is marked or no longer at its original position
    Iterator localIterator = this.page.playlists.iterator();
    while (localIterator.hasNext())
    {
      Playlist localPlaylist = (Playlist)localIterator.next();
      // A null entry is skipped but still counts as a position.
      if (localPlaylist != null)
      {
        if (localPlaylist.selected)
        {
          j = 1;
          break;
        }
        if (i != localPlaylist.sortType)
        {
          j = 1;
          break;
        }
      }
      i++;
    }
    // Opens the channel-list edit prompt instead of deleting directly.
    if (j != 0)
    {
      MenuScreen.getInstance().showMenuLayer();
      MenuScreen.getInstance().switchChildUI(MenuScreen.CHILD_ID_MENU_FOR_EDIT_PROMPT, true);
      EditPromptMenu.getInstance().setEditType(EditPromptMenu.EditType.FROM_EDIT_TYPE_CHANNEL_LIST);
    }
    else
    {
      // Nothing checked or moved, so the page just closes.
      MainAppScreen.getInstance().switchChildUI(MainAppScreen.CHILD_ID_MAIN_PAGE, true, R.anim.push_left_in, R.anim.push_right_out);
    }
  }
}
