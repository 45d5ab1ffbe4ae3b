/*
 * Fills one row of the channel edit list from its Playlist: path as title, a description chosen by
 * the playlist's description kind, an icon, the delete checkbox and the drag handle image. USB and
 * aux rows get fixed icons and no checkbox; all others load a cover and expose a checkbox tied to
 * ItemCheckClickListener.
 */
package com.music.channel.player.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.music.channel.MiSoundActivity;
import com.music.channel.R;
import com.music.channel.data.Playlist;
import com.music.channel.utils.SelectableListAdapter;
import com.music.channel.utils.ViewFinder;

class ChannelItemRenderer
  implements SelectableListAdapter.ItemRenderer
{
  final ChannelEditPage page;

  ChannelItemRenderer(ChannelEditPage page)
  {
    this.page = page;
  }

  @Override
  public void onRenderView(int position, int selectedPosition, View view, Object data)
  {
    Playlist playlist = (Playlist)data;
    if (playlist != null)
    {
      ViewFinder.$(view, R.id.title).setText(playlist.path);
      // radio, stream and aux map to fixed strings; any other kind, usb included, shows the track
      // count from type3.
      if ("radio".equals(playlist.description))
        ViewFinder.$(view, R.id.desc).setText(this.page.context.getString(R.string.update_by_time));
      else if ("stream".equals(playlist.description))
        ViewFinder.$(view, R.id.desc).setText(this.page.context.getString(R.string.live));
      else if ("aux".equals(playlist.description))
        ViewFinder.$(view, R.id.desc).setText(this.page.context.getString(R.string.aux_input));
      else
        ViewFinder.$(view, R.id.desc).setText(this.page.context.getString(R.string.music_total, new Object[] { Integer.valueOf(playlist.type3) }));
      ImageView imageView = (ImageView)ViewFinder.$((ViewGroup)view, R.id.image).get();
      // Clearing the listener and tag keeps a hidden checkbox from acting on a Playlist left from
      // an earlier render of this view; ItemCheckClickListener ignores a null tag.
      if ("usb".equals(playlist.description))
      {
        imageView.setImageResource(R.drawable.list_usb);
        ViewFinder.$(view, R.id.btn_delete_check).hide();
        ViewFinder.$(view, R.id.btn_delete_check).setOnClickListener(null);
        ViewFinder.$(view, R.id.btn_delete_check).setTag(null);
      }
      else if ("aux".equals(playlist.description))
      {
        imageView.setImageResource(R.drawable.list_aux);
        ViewFinder.$(view, R.id.btn_delete_check).hide();
        ViewFinder.$(view, R.id.btn_delete_check).setOnClickListener(null);
        ViewFinder.$(view, R.id.btn_delete_check).setTag(null);
      }
      else
      {
        ((MiSoundActivity)this.page.context).imageLoader.loadDrawableByResId(imageView, R.drawable.list_cover_default);
        // The default cover set just before stays when the playlist has no cover.
        if ((playlist.cover != null) && (((MiSoundActivity)this.page.context).imageLoader != null))
          ((MiSoundActivity)this.page.context).imageLoader.loadImage(imageView, playlist.cover, false);
        ViewFinder.$(view, R.id.btn_delete_check).show();
        // The checkbox's selected state mirrors playlist.selected, which ItemCheckClickListener
        // reads back to toggle, and the tag gives it the row's Playlist.
        ViewFinder.$(view, R.id.btn_delete_check).setSelected(playlist.selected);
        ViewFinder.$(view, R.id.btn_delete_check).setOnClickListener(this.page.itemCheckListener);
        ViewFinder.$(view, R.id.btn_delete_check).setTag(playlist);
      }
      ImageView dragView = (ImageView)ViewFinder.$((ViewGroup)view, R.id.btn_drag).get();
      ((MiSoundActivity)this.page.context).imageLoader.loadDrawableByResId(dragView, R.drawable.list_drag_n);
    }
  }
}
