/*
 * Fills one row view of the channel audio list from an Audio item. Because views are recycled,
 * both branches reset every widget they touch. It sets the text and cover, turns the edit controls
 * on or off with fragment.editing, styles the row that matches the adapter's selected position,
 * and finally greys out unavailable tracks.
 */
package com.music.channel.audiolist.edit;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.music.channel.ChannelConstants;
import com.music.channel.MiSoundActivity;
import com.music.channel.MiSoundManager;
import com.music.channel.R;
import com.music.channel.data.Audio;
import com.music.channel.utils.SelectableListAdapter;
import com.music.channel.utils.ViewFinder;

class AudioRowRenderer implements SelectableListAdapter.ItemRenderer{

	final ChannelAudioPage fragment;
	
	AudioRowRenderer(ChannelAudioPage fragment){
		this.fragment=fragment;
	}
	
	@Override
	public void onRenderView(int index, int selectedPosition, View view, Object itemData) {
		final Audio item = (Audio)itemData;
		if(item!=null){
			ViewFinder.$(view, R.id.title).setText(item.path);
			if(item.title2==null||item.title2.equals("")){
				ViewFinder.$(view, R.id.desc).setText(fragment.activity.getString(R.string.unknown));
			}else{
				ViewFinder.$(view, R.id.desc).setText(item.title2);
			}
			
			// The default cover is loaded first so that a recycled view never keeps a previous
			// row's image when this item has no small cover URL.
			ImageView imageView = (ImageView)ViewFinder.$((ViewGroup)view, R.id.image).get();
			((MiSoundActivity)fragment.activity).imageLoader.loadDrawableByResId(imageView, R.drawable.list_cover_default);
			if(item.getCoverUrlSmall()!=null){
				((MiSoundActivity)fragment.activity).imageLoader.loadImage(imageView,item.getCoverUrlSmall(),false);
			}
			
			if(fragment.editing){
				ViewFinder.$(view, R.id.btn_delete_check).show();
				ViewFinder.$(view, R.id.btn_delete_check).setSelected(item.selected);
				// Check box clicks go to fragment.itemClickListener with the item as the tag; the
				// non-edit branch clears both so recycled rows drop them.
				ViewFinder.$(view, R.id.btn_delete_check).setOnClickListener(fragment.itemClickListener);
				ViewFinder.$(view, R.id.btn_delete_check).setTag(item);

				ViewFinder.$(view, R.id.btn_drag).show();
				
				ImageView drag = (ImageView)ViewFinder.$((ViewGroup)view, R.id.btn_drag).get();
				((MiSoundActivity)fragment.activity).imageLoader.loadDrawableByResId(drag, R.drawable.list_drag_n);
				ViewFinder.$(view, R.id.playing).hide();
			}else{
				ViewFinder.$(view, R.id.btn_delete_check).gone();
				ViewFinder.$(view, R.id.btn_delete_check).setSelected(false);
				ViewFinder.$(view, R.id.btn_delete_check).setOnClickListener(null);
				ViewFinder.$(view, R.id.btn_delete_check).setTag(null);

				ViewFinder.$(view, R.id.btn_drag).gone();
			}

			// Only the item whose index equals the selected position keeps itemView. A selected
			// position of -1 matches no row, so every item's itemView is then cleared.
			if(index==selectedPosition){
				item.itemView = view;
				ViewFinder.$(view, R.id.progress_line).show();
				ViewFinder.$(view, R.id.title).setSelected(true);
				ViewFinder.$(view, R.id.title).setTextColor(0xfff54b34);
				ViewFinder.$(view, R.id.desc).setTextColor(0xfff54b34);
				
				String playingState = MiSoundManager.getInstance().getPlayingState();
				// The playing icon shows only outside edit mode, while the manager reports
				// PLAYING, and while ignoreNextStop is false.
				if(!fragment.editing&&"PLAYING".equals(playingState)&&!fragment.ignoreNextStop){
					ViewFinder.$(view, R.id.playing).show();
				}else{
					ViewFinder.$(view, R.id.playing).hide();
				}
			}else{
				item.itemView = null;
				ViewFinder.$(view, R.id.progress_line).gone();
				ViewFinder.$(view, R.id.title).setSelected(false);
				ViewFinder.$(view, R.id.title).setTextColor(0xff1a1a1a);
				ViewFinder.$(view, R.id.desc).setTextColor(0xffb3b3b3);
				ViewFinder.$(view, R.id.playing).hide();
			}
			
			// This runs last so its grey styling overrides the selected colours; a URL under
			// serverUrl keeps the normal look even for a hidden or disabled track.
			if((!item.visible||!ChannelConstants.isTrackEnabled(item.status))&&(item.audioUrl==null||!item.audioUrl.startsWith(fragment.serverUrl))){
				ViewFinder.$(view, R.id.title).setSelected(false);
				ViewFinder.$(view, R.id.title).setTextColor(0xffc1c1c1);
				ViewFinder.$(view, R.id.desc).setTextColor(0xffc1c1c1);
				ViewFinder.$(view, R.id.playing).hide();
			}
		}
	}

}
