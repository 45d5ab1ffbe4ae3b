/*
 * Fills one row of a selectable playlist list from the Playlist passed as the tag, using state
 * read from the owning ChannelListPage. The playlist's description string sets the row kind
 * (radio, stream, aux, usb or other), which picks the subtitle, icon and which controls apply. The
 * page's editMode flag splits rendering into two layouts: delete check plus drag handle, or
 * play/pause controls with an arrow. The page's sourceType, playlistId, playingState and
 * stopPending decide which row is drawn as current and which play-state icon it gets. Each branch
 * sets visibility, listeners and tags, replacing values left from an earlier render of the same
 * view.
 */
package com.music.channel.audiolist.edit;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.music.channel.MiSoundActivity;
import com.music.channel.MiSoundManager;
import com.music.channel.R;
import com.music.channel.data.Playlist;
import com.music.channel.utils.SelectableListAdapter;
import com.music.channel.utils.ViewFinder;

/**
 * Holds no state of its own; every render reads the page's activity, edit flag, playback fields
 * and its two click listeners.
 */
class PlaylistRowRenderer implements SelectableListAdapter.ItemRenderer {
	
	@Override
	public void onRenderView(int index, int count, View item, Object tag) {
		// A null tag returns at once, so the view keeps whatever it showed before.
		Playlist playlist = 
				(Playlist)tag;
		if(playlist == null) {
			return;
		}
		
		// The playlist's path field is what appears as the row title.
		ViewFinder.$(item, R.id.title)
		.setText(playlist.path);
		// Radio, stream and aux rows get a fixed label. Usb rows show a scanning notice while
		// scanning, otherwise the track count. Any other description shows the count from type3
		// formatted through music_total.
		if("radio".equals(playlist.description)) {
			ViewFinder.$(item, R.id.desc)
			.setText(adapter.activity.getString(
					R.string
					.update_by_time
					));
		} else if("stream".equals(playlist.description)) {
			ViewFinder.$(item, R.id.desc)
			.setText(adapter.activity.getString(
					R.string
					.live
					));
		} else if("aux".equals(playlist.description)) {
			ViewFinder.$(item, R.id.desc)
			.setText(adapter.activity.getString(
					R.string
					.aux_input
					));
		} else if("usb".equals(playlist.description)) {
			// Scanning status is read from the manager singleton only at render time, so the label
			// changes only when the row is rendered again.
			if(MiSoundManager
					.getInstance()
					.isUsbScanningStatus()) {
				ViewFinder.$(item, R.id.desc)
				.setText(adapter.activity.getString(
						R.string.scanning_please_wait
						));
			} else {
				ViewFinder.$(item, R.id.desc)
				.setText(adapter.activity.getString(
						R.string.music_total, 
						playlist
							.type3
						));
			}
		} else {
			ViewFinder.$(item, R.id.desc)
			.setText(adapter.activity.getString(
					R.string.music_total, 
					playlist
						.type3
					));
		}
		
		// Usb and aux rows get fixed icons. Other rows are first given the default cover, and when
		// cover is non-null the image loader is also handed that cover for the same view.
		ImageView imageView = (ImageView)ViewFinder.$((ViewGroup)item, R.id.image).get();
		if("usb".equals(playlist.description)) {
			imageView.setImageResource(R.drawable.list_usb);
		} else if("aux".equals(playlist.description)) {
			imageView.setImageResource(R.drawable.list_aux);
		} else {
			((MiSoundActivity)adapter.activity)
			.imageLoader
			.loadDrawableByResId(imageView, R.drawable.list_cover_default);
			
			if(playlist.cover != null) {
				((MiSoundActivity)adapter.activity)
				.imageLoader
				.loadImage(imageView, playlist.cover, false);
			}
		}
		
		// In edit mode usb and aux rows have their delete check hidden, with listener and tag
		// cleared. Other rows show it with its selected state from the playlist and the playlist
		// as tag for itemClickListener.
		if(adapter.editMode) {
			if("usb".equals(playlist.description)) {
				ViewFinder.$(item, R.id.btn_delete_check)
				.hide();
				
				ViewFinder.$(item, R.id.btn_delete_check)
				.setOnClickListener(null);
				
				ViewFinder.$(item, R.id.btn_delete_check)
				.setTag(null);
			} else if("aux".equals(playlist.description)) {
				ViewFinder.$(item, R.id.btn_delete_check)
				.hide();
				
				ViewFinder.$(item, R.id.btn_delete_check)
				.setOnClickListener(null);
				
				ViewFinder.$(item, R.id.btn_delete_check)
				.setTag(null);
			} else {
				ViewFinder.$(item, R.id.btn_delete_check)
				.show();
				
				ViewFinder.$(item, R.id.btn_delete_check)
				.setSelected(playlist.selected);
				
				ViewFinder.$(item, R.id.btn_delete_check)
				.setOnClickListener(adapter.itemClickListener);
				
				ViewFinder.$(item, R.id.btn_delete_check)
				.setTag(playlist);
			}
			
			
			// The drag handle replaces the play controls. The play/pause button loses its tag and
			// listener, so it carries no playlist while editing.
			ViewFinder.$(item, R.id.btn_drag)
			.show();
			
			ImageView btnDrag = (ImageView)ViewFinder.$((ViewGroup)item, R.id.btn_drag).get();
			
			((MiSoundActivity)adapter.activity)
			.imageLoader
			.loadDrawableByResId(btnDrag, R.drawable.list_drag_n);
			
			ViewFinder.$(item, R.id.play_state)
			.gone();
			
			ViewFinder.$(item, R.id.playing_container)
			.gone();
			
			ViewFinder.$(item, R.id.btn_play_or_pause)
			.setTag(null);
			
			ViewFinder.$(item, R.id.btn_play_or_pause)
			.setOnClickListener(null);
			
			// With a "playlist" source, only the row whose title equals playlistId uses the
			// highlight colour. With an "aux" source only the aux row does, and any other source
			// gets the normal colours. A null sourceType leaves colours unchanged.
			if(adapter.sourceType != null) {
				if("playlist".equals(adapter.sourceType)) {
					if(adapter.playlistId != null && adapter.playlistId
							.equals(playlist.title)) {
						ViewFinder.$(item, R.id.title)
						.setSelected(true);
						
						ViewFinder.$(item, R.id.title)
						.setTextColor(-701644);
						
						ViewFinder.$(item, R.id.desc)
						.setTextColor(-701644);
					} else {
						ViewFinder.$(item, R.id.title)
						.setSelected(false);
						
						ViewFinder.$(item, R.id.title)
						.setTextColor(-15066598);
						
						ViewFinder.$(item, R.id.desc)
						.setTextColor(-5000269);
					}
				} else if("aux".equals(adapter.sourceType)) {
					if("aux".equals(playlist.description)) {
						ViewFinder.$(item, R.id.title)
						.setSelected(true);
						
						ViewFinder.$(item, R.id.title)
						.setTextColor(-701644);
						
						ViewFinder.$(item, R.id.desc)
						.setTextColor(-701644);
					} else {
						ViewFinder.$(item, R.id.title)
						.setSelected(false);
						
						ViewFinder.$(item, R.id.title)
						.setTextColor(-15066598);
						
						ViewFinder.$(item, R.id.desc)
						.setTextColor(-5000269);
					}
				} else {
					ViewFinder.$(item, R.id.title)
					.setSelected(false);
					
					ViewFinder.$(item, R.id.title)
					.setTextColor(-15066598);
					
					ViewFinder.$(item, R.id.desc)
					.setTextColor(-5000269);
				}
			}
		} else {
			// Normal mode reverses edit mode: the check and drag handle are removed and cleared,
			// and the play state and playing container are shown.
			ViewFinder.$(item, R.id.btn_delete_check)
			.gone();
			
			ViewFinder.$(item, R.id.btn_delete_check)
			.setSelected(false);
			
			ViewFinder.$(item, R.id.btn_delete_check)
			.setOnClickListener(null);
			
			ViewFinder.$(item, R.id.btn_delete_check)
			.setTag(null);
			
			ViewFinder.$(item, R.id.btn_drag)
			.gone();
			
			ViewFinder.$(item, R.id.play_state)
			.show();
			
			ViewFinder.$(item, R.id.playing_container)
			.show();
			
			ImageView arrowRight = (ImageView)ViewFinder.$((ViewGroup)item, R.id.arrow_right).get();
			((MiSoundActivity)adapter.activity)
			.imageLoader
			.loadDrawableByResId(arrowRight, R.drawable.list_item_arrow_right);
			
			// The arrow is shown first and then hidden for stream and aux rows, and for usb rows
			// while a scan is running.
			ViewFinder.$(item, R.id.arrow_right)
			.show();
			
			if("stream".equals(playlist.description)) {
				ViewFinder.$(item, R.id.arrow_right)
				.hide();
			} else if("aux".equals(playlist.description)) {
				ViewFinder.$(item, R.id.arrow_right)
				.hide();
			} else if("usb".equals(playlist.description)) {
				if(MiSoundManager
						.getInstance()
						.isUsbScanningStatus()) {
					ViewFinder.$(item, R.id.arrow_right)
					.hide();
				}
			}
			// The play/pause button carries the playlist as its tag and uses closeClickListener.
			ViewFinder.$(item, R.id.btn_play_or_pause)
			.setTag(playlist);
			
			ViewFinder.$(item, R.id.btn_play_or_pause)
			.setOnClickListener(adapter.closeClickListener);
			
			ImageView playStateIcon = (ImageView)ViewFinder.$(item, R.id.play_state).get();
			// A row can show as current only with a non-null source and a state other than
			// "STOPPED". Example: source "playlist", playlistId equal to this row's title, state
			// "PLAYING" and stopPending false give the pause icon, the playing indicator and
			// highlight colours. "TRANSITIONING" gives the same except the indicator is hidden.
			if(adapter.sourceType != null && !"STOPPED"
					.equals(adapter.playingState)) {
				if("playlist".equals(adapter.sourceType)) {
					if(adapter.playlistId != null && adapter.playlistId
							.equals(playlist.title)) {
						if("PLAYING"
								.equals(adapter.playingState) || "TRANSITIONING"
								.equals(adapter.playingState)) {
							((MiSoundActivity)adapter.activity
							).imageLoader
							.loadDrawableByResId(playStateIcon, R.drawable.list_cover_pause);
							
							// The pause icon stays while a stop is pending or the state is
							// transitioning, but the playing indicator is hidden then.
							if(!adapter.stopPending && !"TRANSITIONING"
									.equals(adapter.playingState)) {
								ViewFinder.$(item, R.id.playing)
								.show();
							} else {
								ViewFinder.$(item, R.id.playing)
								.hide();
							}
						} else {
							((MiSoundActivity)adapter.activity)
							.imageLoader
							.loadDrawableByResId(playStateIcon, R.drawable.list_cover_play);
							
							ViewFinder.$(item, R.id.playing)
							.hide();
						}
						
						ViewFinder.$(item, R.id.title)
						.setSelected(true);
						
						ViewFinder.$(item, R.id.title)
						.setTextColor(-701644);
						
						ViewFinder.$(item, R.id.desc)
						.setTextColor(-701644);
					} else {
						((MiSoundActivity)adapter.activity)
						.imageLoader
						.loadDrawableByResId(playStateIcon, R.drawable.list_cover_play);
						
						ViewFinder.$(item, R.id.playing)
						.hide();
						
						ViewFinder.$(item, R.id.title)
						.setSelected(false);
						
						ViewFinder.$(item, R.id.title)
						.setTextColor(-15066598);
						
						ViewFinder.$(item, R.id.desc)
						.setTextColor(-5000269);
					}
				} else if("aux".equals(adapter.sourceType)) {
					if("aux".equals(playlist.description)) {
						// For the aux row, "PLAYING" or "TRANSITIONING" gives the pause icon with
						// the indicator, and "PAUSED_PLAYBACK" gives the play icon without it. Any
						// other state leaves icon and indicator as they were, though the row is
						// still highlighted.
						if("PLAYING"
								.equals(adapter.playingState) || "TRANSITIONING"
								.equals(adapter.playingState)) {
							((MiSoundActivity)adapter.activity
							).imageLoader
							.loadDrawableByResId(playStateIcon, R.drawable.list_cover_pause);
							
							ViewFinder.$(item, R.id.playing)
							.show();
						} else if("PAUSED_PLAYBACK"
								.equals(adapter.playingState)){
							((MiSoundActivity)adapter.activity)
							.imageLoader
							.loadDrawableByResId(playStateIcon, R.drawable.list_cover_play);
							
							ViewFinder.$(item, R.id.playing)
							.hide();
						}
						
						ViewFinder.$(item, R.id.title)
						.setSelected(true);
						
						ViewFinder.$(item, R.id.title)
						.setTextColor(-701644);
						
						ViewFinder.$(item, R.id.desc)
						.setTextColor(-701644);
					} else {
						((MiSoundActivity)adapter.activity)
						.imageLoader
						.loadDrawableByResId(playStateIcon, R.drawable.list_cover_play);
						
						ViewFinder.$(item, R.id.playing)
						.hide();
						
						ViewFinder.$(item, R.id.title)
						.setSelected(false);
						
						ViewFinder.$(item, R.id.title)
						.setTextColor(-15066598);
						
						ViewFinder.$(item, R.id.desc)
						.setTextColor(-5000269);
					}
				} else {
					((MiSoundActivity)adapter.activity)
					.imageLoader
					.loadDrawableByResId(playStateIcon, R.drawable.list_cover_play);
					
					ViewFinder.$(item, R.id.playing)
					.hide();
					
					ViewFinder.$(item, R.id.title)
					.setSelected(false);
					
					ViewFinder.$(item, R.id.title)
					.setTextColor(-15066598);
					
					ViewFinder.$(item, R.id.desc)
					.setTextColor(-5000269);
				}
			} else {
				((MiSoundActivity)adapter.activity)
				.imageLoader
				.loadDrawableByResId(playStateIcon, R.drawable.list_cover_play);
				
				ViewFinder.$(item, R.id.playing)
				.hide();
				
				ViewFinder.$(item, R.id.title)
				.setSelected(false);
				
				ViewFinder.$(item, R.id.title)
				.setTextColor(-15066598);
				
				ViewFinder.$(item, R.id.desc)
				.setTextColor(-5000269);
			}
			
			// Runs after the playback branch, so a disabled playlist loses any highlight and
			// indicator and uses the disabled colour for both texts. This applies in normal mode
			// only.
			if(!playlist
					.isEnabled) {
				ViewFinder.$(item, R.id.title)
				.setSelected(false);
				
				ViewFinder.$(item, R.id.title)
				.setTextColor(-4079167);
				
				ViewFinder.$(item, R.id.desc)
				.setTextColor(-4079167);
				
				ViewFinder.$(item, R.id.playing)
				.hide();
			}
		}
	}
	
	/**
	 * Set once by the constructor; all rendering state and both click listeners come through it.
	 */
	final ChannelListPage adapter;
	PlaylistRowRenderer(ChannelListPage adapter) {
		this.adapter = adapter;
	}
}
