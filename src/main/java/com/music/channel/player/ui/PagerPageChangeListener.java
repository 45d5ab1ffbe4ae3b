/*
 * Reacts to pager movement only while the user drags: resting on either end page schedules a
 * handler message, and selecting a page resets its play button and lyrics and schedules message 1
 * a second later to load that song. Whatever the source, the selected page's view is restored to
 * full size and opacity.
 */
package com.music.channel.player.ui;

import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.music.channel.MiSoundActivity;
import com.music.channel.MiSoundManager;
import com.music.channel.R;
import com.music.channel.data.Audio;
import com.music.channel.utils.ViewFinder;

class PagerPageChangeListener implements ViewPager.OnPageChangeListener {
	final PlayerPanel page;
	/**
	 * True from the start of a drag until the pager is idle again, so page changes made in code
	 * skip the scroll and select handling.
	 */
	private boolean byUser;
	
	PagerPageChangeListener(PlayerPanel page) {
		this.page = page;
		byUser = false;
	}
	
	@Override
	public void onPageScrollStateChanged(int state) {
		if (state == ViewPager.SCROLL_STATE_DRAGGING) {
			byUser = true;
		} else if (state == ViewPager.SCROLL_STATE_SETTLING) {
			
		} else if (state == ViewPager.SCROLL_STATE_IDLE) {
			byUser = false;
		}
	}

	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {
		if (byUser) {
			// An offsetPixels of 0 at position 0 means the pager rests on the first page; removing
			// the pending message before resending leaves one message due 500 ms later.
			if (position == 0 && offsetPixels == 0) {
				page.progressHandler.removeMessages(5);
				page.progressHandler.sendEmptyMessageDelayed(5, 500);
			} else if (position == page.audioList.size() - 1 && offsetPixels == 0) {
				page.progressHandler.removeMessages(6);
				page.progressHandler.sendEmptyMessageDelayed(6, 500);
			}
		}
	}

	@Override
	public void onPageSelected(final int index) {
		Log.i(PlayerPanel.TAG, "OnPageChangeListener=====onPageSelected=============================byUser=" + byUser + ",index=" + index);
		if (byUser) {
			final long curTime = System.currentTimeMillis();
			// Selections within 500 ms of lastTime load nothing.
			if (index >= 0 && index < page.audioList.size() && curTime - page.lastTime > 500) {
				final Audio audio = page.audioList.get(index);
				if (audio != null && audio.itemView != null) {
					View btnPlayPause = ViewFinder.$(audio.itemView, R.id.btn_play_pause).get();
					((MiSoundActivity) page.context).imageLoader.loadDrawableByResId((ImageView) btnPlayPause, R.drawable.btn_player_play_selector);
					// Clearing the lines and refreshing the list keeps the previous song's lyrics
					// off the new page while it loads.
					page.lyricLines.clear();
					ViewFinder.$(audio.itemView, R.id.lyrics_list_view).notifyDataSetChanged();
					page.progressHandler.removeMessages(2);
					MiSoundManager.getInstance().removeOnPlayingProgressListener(page.progressListener);
					// Message 1 carries the index and audio and replaces any pending one, so after
					// fast swipes only the last page loads; with 5 songs, index 4 hides next.
					page.progressHandler.removeMessages(1);
					page.progressHandler.sendMessageDelayed(page.progressHandler.obtainMessage(1, index, 0, audio), 1000);
				}
			}
			if (index <= 0) {
				ViewFinder.$(page.rootView, R.id.btn_prev).gone();
			} else {
				ViewFinder.$(page.rootView, R.id.btn_prev).show();
			}
			if (index >= page.audioList.size() - 1) {
				ViewFinder.$(page.rootView, R.id.btn_next).gone();
			} else {
				ViewFinder.$(page.rootView, R.id.btn_next).show();
			}
		}
		int curItem = page.viewPager.getCurrentItem();
		if (curItem >= 0 && curItem < page.audioList.size()) {
			Audio curAudio = page.audioList.get(index);
			if (curAudio != null && curAudio.itemView != null) {
				// Undoes the alpha, translation and scale left on the page by the swipe.
				curAudio.itemView.setAlpha(1.0f);
				curAudio.itemView.setTranslationX(0);
				curAudio.itemView.setScaleX(1.0f);
				curAudio.itemView.setScaleY(1.0f);
			}
		}
	}
}
