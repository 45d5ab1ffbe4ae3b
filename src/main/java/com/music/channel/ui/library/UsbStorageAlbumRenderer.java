/*
 * Fills a recycled album row. It sets the title from path and a count line from updateTime, shows
 * the default album icon and then the cover image when a small cover URL exists, and highlights
 * the selected row. Both selection branches set the background and the title's selected state, so
 * a recycled row never keeps a previous row's highlight.
 */
package com.music.channel.ui.library;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.music.channel.MiSoundActivity;
import com.music.channel.R;
import com.music.channel.data.AlbumOrRadio;
import com.music.channel.utils.SelectableListAdapter;
import com.music.channel.utils.ViewFinder;

class UsbStorageAlbumRenderer implements SelectableListAdapter.ItemRenderer {
	final private UsbStoragePage owner;
    UsbStorageAlbumRenderer(UsbStoragePage owner){
    	this.owner = owner;
    }
	@Override
	public void onRenderView(int position, int selected, View convertView,
			Object obj) {
		AlbumOrRadio album = (AlbumOrRadio) obj;
		// A null item leaves the recycled view exactly as it was.
		if (album != null) {
            ViewFinder.find((ViewGroup) convertView, R.id.title).setText(album.path);
            // updateTime is the value formatted into the music_count string for this row.
            ViewFinder.find((ViewGroup) convertView, R.id.desc).setText(owner.context.getString(R.string.music_count,album.updateTime));

            // The default icon is set first, so a row without a cover URL shows it instead of an
            // image left from a recycled row.
            ImageView view = ViewFinder.find((ViewGroup) convertView, R.id.image).get();
            ((MiSoundActivity) owner.context).imageLoader.loadDrawableByResId(view, R.drawable.list_album);
            if (album.getCoverUrlSmall() != null && ((MiSoundActivity) owner.context).imageLoader != null) {
                ((MiSoundActivity) owner.context).imageLoader.loadImage(view, album.getCoverUrlSmall(), false);
            }

            // selected is the adapter's selected position. Example: position 3 with selected 3
            // gets the highlight; with selected -1, no row does.
            if(position == selected){
                ViewFinder.find((ViewGroup) convertView, R.id.title).setSelected(true);
                convertView.setBackgroundColor(0x88EE8C3D);
            }else{
            	// 0x0 is a fully transparent color, which clears any highlight left from an
            	// earlier use of this view.
            	convertView.setBackgroundColor(0x0);
                ViewFinder.find((ViewGroup) convertView, R.id.title).setSelected(false);
            }
            // The right container and the arrow are shown for every non-null album.
            ViewFinder.find((ViewGroup) convertView, R.id.right_container).show();

            ViewFinder.find((ViewGroup) convertView, R.id.right_arrow).show();
            
		}

	}

}
