/*
 * Handles a drop in the channel edit list by moving the playlist in page.playlists from index from
 * to index to, keeping the adapter selection on the same channel and refreshing the list view.
 */
package com.music.channel.player.ui;

import com.mobeta.android.dslv.DragSortListView;
import com.music.channel.R;
import com.music.channel.data.Playlist;
import com.music.channel.utils.SelectableListAdapter;
import com.music.channel.utils.ViewFinder;

class ChannelDropListener
  implements DragSortListView.DropListener
{
  final ChannelEditPage page;

  ChannelDropListener(ChannelEditPage page)
  {
    this.page = page;
  }

  @Override
  public void drop(int from, int to)
  {
    if (from != to)
    {
      Playlist moved = this.page.playlists.get(from);
      Playlist target = this.page.playlists.get(to);
      if ((moved != null) && (target != null))
      {
        // Removing first and then inserting at to leaves the moved item exactly at index to.
        this.page.playlists.remove(moved);
        this.page.playlists.add(to, moved);
        SelectableListAdapter selectableListAdapter = (SelectableListAdapter)this.page.listView.getInputAdapter();
        if (selectableListAdapter != null)
        {
          // Example: selected 2, from 4, to 1 puts a row before the selection, so it becomes 3;
          // selected 2, from 1, to 3 takes one away, so it becomes 1.
          int selected = selectableListAdapter.getSelectedPostion();
          // Keep the selection on the same channel after the move
          if (selected >= 0)
            if (from == selected)
              selectableListAdapter.setSelectedPostion(to);
            else if ((from > selected) && (to <= selected))
              selectableListAdapter.setSelectedPostion(selected + 1);
            else if ((from < selected) && (to >= selected))
              selectableListAdapter.setSelectedPostion(selected - 1);
        }
        ViewFinder.$(this.page.containerView, R.id.channel_list_view).notifyDataSetChanged();
      }
    }
  }
}
