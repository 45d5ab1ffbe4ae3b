/*
 * Handles the delete button: if any channel is checked or no longer at its original position, it
 * opens the edit prompt menu set for the channel list; otherwise it returns straight to the main
 * page.
 */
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

  DeleteClickListener(ChannelEditPage page)
  {
    this.page = page;
  }

  @Override
  public void onClick(View view)
  {
    int changed = 0;
    int position = 0;
    // Something changed if a channel is marked or no longer at its original position
    Iterator iterator = this.page.playlists.iterator();
    while (iterator.hasNext())
    {
      Playlist playlist = (Playlist)iterator.next();
      // Null entries are skipped but still advance position, so position stays equal to the list
      // index.
      if (playlist != null)
      {
        if (playlist.selected)
        {
          changed = 1;
          break;
        }
        if (position != playlist.sortType)
        {
          changed = 1;
          break;
        }
      }
      position++;
    }
    if (changed != 0)
    {
      // The menu layer is shown and the prompt child switched in before its edit type is set.
      MenuScreen.getInstance().showMenuLayer();
      MenuScreen.getInstance().switchChildUI(MenuScreen.CHILD_ID_MENU_FOR_EDIT_PROMPT, true);
      EditPromptMenu.getInstance().setEditType(EditPromptMenu.EditType.FROM_EDIT_TYPE_CHANNEL_LIST);
    }
    else
    {
      MainAppScreen.getInstance().switchChildUI(MainAppScreen.CHILD_ID_MAIN_PAGE, true, R.anim.push_left_in, R.anim.push_right_out);
    }
  }
}
