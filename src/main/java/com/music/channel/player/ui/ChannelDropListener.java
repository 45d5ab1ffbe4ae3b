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

  ChannelDropListener(ChannelEditPage paramChannelEditPage)
  {
    this.page = paramChannelEditPage;
  }

  @Override
  public void drop(int paramInt1, int paramInt2)
  {
    // A drop at the starting position changes nothing.
    if (paramInt1 != paramInt2)
    {
      Playlist localPlaylist1 = (Playlist)this.page.playlists.get(paramInt1);
      Playlist localPlaylist2 = (Playlist)this.page.playlists.get(paramInt2);
      if ((localPlaylist1 != null) && (localPlaylist2 != null))
      {
        // Removing and then inserting at the target gives the final order; moving index 1 to 3 in
        // A,B,C,D gives A,C,D,B.
        this.page.playlists.remove(localPlaylist1);
        this.page.playlists.add(paramInt2, localPlaylist1);
        SelectableListAdapter localSelectableListAdapter = (SelectableListAdapter)this.page.listView.getInputAdapter();
        if (localSelectableListAdapter != null)
        {
          // Example: with index 2 selected, moving 4 to 1 shifts the selection to 3.
          int i = localSelectableListAdapter.getSelectedPostion();
          // Keep the selection on the same channel after the move
          if (i >= 0)
            if (paramInt1 == i)
              localSelectableListAdapter.setSelectedPostion(paramInt2);
            else if ((paramInt1 > i) && (paramInt2 <= i))
              localSelectableListAdapter.setSelectedPostion(i + 1);
            else if ((paramInt1 < i) && (paramInt2 >= i))
              localSelectableListAdapter.setSelectedPostion(i - 1);
        }
        ViewFinder.$(this.page.containerView, R.id.channel_list_view).notifyDataSetChanged();
      }
    }
  }
}
