/*
 * Supplies one ViewPager page per Audio in the shared list. Each Audio object serves as its own
 * page key and keeps its inflated view in audio.itemView. instantiateItem inflates and fills the
 * page, sets up the play button, cover, texts, seek bar, lyrics placeholder and an optional
 * button, and adds it to the pager. destroyItem finds the same Audio by position, recycles the
 * cover bitmap and removes the view. selectedPosition is only stored and returned for callers.
 */
package com.music.channel.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.music.channel.MiSoundActivity;
import com.music.channel.R;
import com.music.channel.data.Audio;

import java.util.List;

public class PlayerPagerAdapter extends PagerAdapter {
	public List<Audio> audios= null;
	private Context context = null;
	private View.OnClickListener playClickListener = null;
	private View.OnClickListener xiamiClickListener = null;
	private MySeekBar.OnChangeListener seekListener =null;
	private int selectedPosition = -1;
	/**
	 * context must be a MiSoundActivity, because instantiateItem casts it to reach the activity's
	 * imageLoader.
	 */
	public PlayerPagerAdapter(Context context,List<Audio> audios ,View.OnClickListener playClickListener,View.OnClickListener xiamiClickListener,MySeekBar.OnChangeListener seekListener) {
		this.context = context;
		this.audios = audios;
		this.playClickListener = playClickListener;
		this.xiamiClickListener = xiamiClickListener;
		this.seekListener = seekListener;
	}
	@Override
	public int getCount() {
		return audios.size();
	}
	
	public int getSelectedPosition(){
		return selectedPosition;
	}
	
	public Audio getAudioAt(int position) {
		if (audios != null && position >= 0 && position < audios.size()) {
			return audios.get(position);
		}
		return null;
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		// A view matches its key only if it is the view stored on that Audio; once destroyItem
		// clears itemView, no view matches.
		return (arg0 == ((Audio) arg1).itemView);
	}

	@Override
	public void finishUpdate(ViewGroup arg0) {
	}

	@Override
	public void restoreState(Parcelable arg0, ClassLoader arg1) {
	}

	@Override
	public Parcelable saveState() {
		return null;
	}

	@Override
	public void startUpdate(ViewGroup arg0) {
	}

	@Override
	public Object instantiateItem(ViewGroup view, int position) {
		// An index outside the list or a null entry yields a null key, and no page is added.
		if (position < 0 || position >= audios.size()) {
			return null;
		}
		Audio audio = audios.get(position);
		if (audio == null) {
			return null;
		}
		// A fresh view is inflated on every call and kept on the Audio, so destroyItem and
		// isViewFromObject can reach it.
		audio.itemView = View.inflate(context, R.layout.player_music_item, null);
		View btnPlay = ViewFinder.$(audio.itemView, R.id.btn_play_pause).get();
		// Without the play button the page is neither filled nor attached
		if (btnPlay == null) {
			return audio;
		}
		btnPlay.setOnClickListener(playClickListener);
		((MiSoundActivity) context).imageLoader.loadDrawableByResId((ImageView) btnPlay,R.drawable.btn_player_play_selector);
		ImageView cover = (ImageView) ViewFinder.$((ViewGroup) audio.itemView, R.id.cover).get();
		// The big cover is requested at size 300 only when a URL and the activity's imageLoader
		// both exist; otherwise the cover drawable is cleared.
		if (audio.getCoverUrlBig() != null && ((MiSoundActivity) context).imageLoader != null) {
			((MiSoundActivity) context).imageLoader.loadImage(cover,audio.getCoverUrlBig(), 300, false,false);
		} else {
			cover.setImageDrawable(null);
		}
		ViewFinder.$(audio.itemView, R.id.title).setText(audio.path);
		ViewFinder.$(audio.itemView, R.id.title).setSelected(true);
		if (audio.title2 != null) {
			ViewFinder.$(audio.itemView, R.id.desc).setText(audio.title2);
		} else {
			ViewFinder.$(audio.itemView, R.id.desc).setText(context.getString(R.string.unknown));
		}
		// Each new page starts at progress 0 of 100 and reports changes to the shared
		// seekListener.
		MySeekBar mySeekBar = (MySeekBar) ViewFinder.$(audio.itemView, R.id.seek_bar).get();
		mySeekBar.setMax(100);
		mySeekBar.setProgress(0);
		mySeekBar.setTrackColor(0xffb3b3b3);
		mySeekBar.setProgressColor(0xfffc4636);
		mySeekBar.setOnChangeListener(seekListener);
		// Lyrics start hidden behind the no-lyrics placeholder. The list is also disabled and
		// unfocusable, so it takes no touch or key input.
		ViewFinder.$(audio.itemView, R.id.no_lyrics).show();
		ViewFinder.$(audio.itemView, R.id.lyrics_list_view).gone();
		LyricsListView list = (LyricsListView) ViewFinder.$(audio.itemView, R.id.lyrics_list_view).get();
		list.setEnabled(false);
		list.setFocusableInTouchMode(false);
		list.setFocusable(false);
		// The extra button is shown and wired only for tracks whose audioUrl starts with this
		// exact prefix; any other URL, or a null one, hides it.
		if (audio.audioUrl != null && audio.audioUrl.startsWith("x-mi://cp/track?cp=1203&")) {
			ViewFinder.$(audio.itemView, R.id.btn_xiami).show();
			ViewFinder.$(audio.itemView, R.id.btn_xiami).setOnClickListener(xiamiClickListener);
		} else {
			ViewFinder.$(audio.itemView, R.id.btn_xiami).gone();
		}
		ViewPager vp = (ViewPager) view;
		vp.addView(audio.itemView, 0);
		return audio;
	}
	
	@Override
	public void destroyItem(ViewGroup view, int position, Object object) {
		// The Audio is looked up again by position and the passed object is ignored, so the list
		// must still hold that Audio at the same index.
		if (position < 0 || position >= audios.size()) {
			return;
		}
		Audio audio = audios.get(position);
		if (audio == null || audio.itemView == null) {
			return ;
		}
        ViewFinder.$(audio.itemView,R.id.btn_xiami).gone();

        ImageView cover = (ImageView) ViewFinder.$((ViewGroup) audio.itemView, R.id.cover).get();
		if (cover != null) {
			Drawable drawable = cover.getDrawable();
			// The bitmap is recycled to free its memory, and the drawable is removed right after
			// so the ImageView does not draw a recycled bitmap.
			if (drawable != null && drawable instanceof BitmapDrawable) {
				Bitmap bitmap = ((BitmapDrawable)drawable).getBitmap();
				if (bitmap != null && !bitmap.isRecycled()) {
					bitmap.recycle();
				}
				cover.setImageDrawable(null);
			}
		}
		ViewPager vp = (ViewPager) view;
		vp.removeView(audio.itemView);
		// Clearing the reference makes a later destroyItem for the same Audio return early.
		audio.itemView = null;
	}
	public void setSelectedPosition(int currentSelectedPosition) {
		this.selectedPosition = currentSelectedPosition;
	}
}
