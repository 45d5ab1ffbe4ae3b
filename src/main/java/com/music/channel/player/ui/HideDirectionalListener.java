/*
 * When the hide animation ends, animates the previous and next buttons by which container is
 * showing: they fade in over the pager and fade out over the song list, which is then scrolled to
 * the selected song.
 */
package com.music.channel.player.ui;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.animation.Animation;
import android.widget.HeaderViewListAdapter;

import com.music.channel.R;
import com.music.channel.utils.DisplayUtils;
import com.music.channel.utils.SelectableListAdapter;
import com.music.channel.utils.ViewFinder;

class HideDirectionalListener implements Animation.AnimationListener {
	final PlayerPanel page;

	HideDirectionalListener(PlayerPanel page) {
		this.page = page;
	}
	
	@Override
	public void onAnimationEnd(Animation animation) {
		int currentItem = page.viewPager.getCurrentItem();
		// The page count falls back to audioList's size when the pager has no adapter, and the
		// adapter's count is used when it has one.
		int count = page.audioList.size();
		PagerAdapter adapter = page.viewPager.getAdapter();
		if (adapter != null) {
			count = adapter.getCount();
		}
		// The visible container sets the direction: with the pager showing, the buttons come back,
		// otherwise they fade away.
		if (page.viewPagerContainer.getVisibility() == View.VISIBLE) {
			if (currentItem > 0) {
				ViewFinder.$(page.rootView, R.id.btn_prev).startAnimation(page.fadeInShortAnim);
			}
			if (currentItem < count - 1) {
				ViewFinder.$(page.rootView, R.id.btn_next).startAnimation(page.fadeInShortAnim);
			}
		} else {
			if (currentItem > 0) {
				ViewFinder.$(page.rootView, R.id.btn_prev).startAnimation(page.fadeOutAnim);
			}
			if (currentItem < count - 1) {
				ViewFinder.$(page.rootView, R.id.btn_next).startAnimation(page.fadeOutAnim);
			}
			// The list's adapter is a HeaderViewListAdapter, so the wrapped SelectableListAdapter
			// is unwrapped to read the selected position; any other adapter type would throw
			// ClassCastException.
			HeaderViewListAdapter headerAdapter = (HeaderViewListAdapter) page.musicListView.getAdapter();
			if (headerAdapter != null) {
				SelectableListAdapter adapter2 = (SelectableListAdapter) headerAdapter.getWrappedAdapter();
				if (adapter2 != null) {
					int index = adapter2.getSelectedPostion();
					// Places the selected row 119 dip below the top of the list, the same offset
					// ScrollToIndexRunnable uses.
					int offsetTop = DisplayUtils.dip2px(page.context, 119.0f);
					page.musicListView.setSelectionFromTop(index, offsetTop);
				}
			}
		}
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationStart(Animation animation) {

	}
}
