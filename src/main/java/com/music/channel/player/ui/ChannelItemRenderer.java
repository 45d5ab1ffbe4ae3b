package com.music.channel.player.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.music.channel.MiSoundActivity;
import com.music.channel.R;
import com.music.channel.data.Playlist;
import com.music.channel.utils.SelectableListAdapter;
import com.music.channel.utils.ViewFinder;

/**
 * Fills one row of the edit list for a playlist.
 */
class ChannelItemRenderer
  implements SelectableListAdapter.ItemRenderer
{
  final ChannelEditPage page;

  ChannelItemRenderer(ChannelEditPage paramChannelEditPage)
  {
    this.page = paramChannelEditPage;
  }

  @Override
  public void onRenderView(int paramInt1, int paramInt2, View paramView, Object paramObject)
  {
    Playlist localPlaylist = (Playlist)paramObject;
    if (localPlaylist != null)
    {
      ViewFinder.$(paramView, R.id.title).setText(localPlaylist.path);
      // The description picks the subtitle: fixed text for radio, stream and aux, and the track
      // count for everything else.
      if ("radio".equals(localPlaylist.description))
        ViewFinder.$(paramView, R.id.desc).setText(this.page.context.getString(R.string.update_by_time));
      else if ("stream".equals(localPlaylist.description))
        ViewFinder.$(paramView, R.id.desc).setText(this.page.context.getString(R.string.live));
      else if ("aux".equals(localPlaylist.description))
        ViewFinder.$(paramView, R.id.desc).setText(this.page.context.getString(R.string.aux_input));
      else
        ViewFinder.$(paramView, R.id.desc).setText(this.page.context.getString(R.string.music_total, new Object[] { Integer.valueOf(localPlaylist.type3) }));
      ImageView localImageView = (ImageView)ViewFinder.$((ViewGroup)paramView, R.id.image).get();
      // USB and aux rows get a fixed icon and no delete check; the listener and tag are cleared so
      // a reused row keeps nothing from an earlier item.
      if ("usb".equals(localPlaylist.description))
      {
        localImageView.setImageResource(R.drawable.list_usb);
        ViewFinder.$(paramView, R.id.btn_delete_check).hide();
        ViewFinder.$(paramView, R.id.btn_delete_check).setOnClickListener(null);
        ViewFinder.$(paramView, R.id.btn_delete_check).setTag(null);
      }
      else if ("aux".equals(localPlaylist.description))
      {
        localImageView.setImageResource(R.drawable.list_aux);
        ViewFinder.$(paramView, R.id.btn_delete_check).hide();
        ViewFinder.$(paramView, R.id.btn_delete_check).setOnClickListener(null);
        ViewFinder.$(paramView, R.id.btn_delete_check).setTag(null);
      }
      else
      {
        ((MiSoundActivity)this.page.context).imageLoader.loadDrawableByResId(localImageView, R.drawable.list_cover_default);
        // The default cover set above stays unless the channel has a cover of its own.
        if ((localPlaylist.cover != null) && (((MiSoundActivity)this.page.context).imageLoader != null))
          ((MiSoundActivity)this.page.context).imageLoader.loadImage(localImageView, localPlaylist.cover, false);
        ViewFinder.$(paramView, R.id.btn_delete_check).show();
        // The check state comes from the playlist, and the tag lets ItemCheckClickListener find
        // it.
        ViewFinder.$(paramView, R.id.btn_delete_check).setSelected(localPlaylist.selected);
        ViewFinder.$(paramView, R.id.btn_delete_check).setOnClickListener(this.page.itemCheckListener);
        ViewFinder.$(paramView, R.id.btn_delete_check).setTag(localPlaylist);
      }
      ImageView localDragView = (ImageView)ViewFinder.$((ViewGroup)paramView, R.id.btn_drag).get();
      ((MiSoundActivity)this.page.context).imageLoader.loadDrawableByResId(localDragView, R.drawable.list_drag_n);
    }
  }
}
