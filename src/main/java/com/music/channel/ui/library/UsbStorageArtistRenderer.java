/*
 * Fills a recycled artist row with the artist's path as the title, albumCount formatted through
 * the music_count string and a fixed singer icon, and highlights the row when it is at the
 * selected position. Both selection branches set the background and the title state, so recycled
 * rows carry nothing over.
 */
package com.music.channel.ui.library;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.music.channel.MiSoundActivity;
import com.music.channel.R;
import com.music.channel.data.Artist;
import com.music.channel.utils.SelectableListAdapter;
import com.music.channel.utils.ViewFinder;

class UsbStorageArtistRenderer implements SelectableListAdapter.ItemRenderer {
	final private UsbStoragePage owner;
    UsbStorageArtistRenderer(UsbStoragePage owner){
    	this.owner = owner;
    }
	@Override
	public void onRenderView(int position, int selected, View convertView,
			Object obj) {
		Artist artist = (Artist) obj;
		// A null artist leaves the row as it was.
		if (artist != null) {
            ViewFinder.find((ViewGroup) convertView, R.id.title).setText(artist.path);
            // albumCount is the value passed to the music_count string here.
            ViewFinder.find((ViewGroup) convertView, R.id.desc).setText(owner.context.getString(R.string.music_count, artist.albumCount));

            ImageView view = ViewFinder.find((ViewGroup) convertView, R.id.image).get();
            ((MiSoundActivity) owner.context).imageLoader.loadDrawableByResId(view, R.drawable.list_singer);

            // Example: with selected 2, row 2 gets the colored background and a selected title.
            // Any other row, or every row when selected is -1, gets a transparent background.
            if(position == selected){
                ViewFinder.find((ViewGroup) convertView, R.id.title).setSelected(true);
                convertView.setBackgroundColor(0x88EE8C3D);
                
            }else{
            	convertView.setBackgroundColor(0x0);
                ViewFinder.find((ViewGroup) convertView, R.id.title).setSelected(false);
            }

            // The right container and the arrow are shown for every non-null artist.
            ViewFinder.find((ViewGroup) convertView, R.id.right_container).show();
            ViewFinder.find((ViewGroup) convertView, R.id.right_arrow).show();

            
		}

	}

}
