/*
 * Pager adapter over a list of prebuilt views, in which each page's key object is the view itself.
 * instantiateItem adds views.get(position) to the pager, and destroyItem removes it again. No
 * state is saved or restored.
 */
package com.music.channel.utils;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {
	/**
	 * getCount reads this list's size on every call, so the list must hold a view for each
	 * position the pager asks for.
	 */
	public List<View> views;
	
	
	public ViewPagerAdapter(List<View> views) {
		this.views = views;
	}
	
	@Override
	public void destroyItem(View view, int position, Object obj) {
		((ViewPager)view).removeView(views.get(position));
	}

	@Override
	public void finishUpdate(View view) {
	}

	@Override
	public int getCount() {
		return views.size();
	}

	@Override
	public Object instantiateItem(View view, int position) {
		((ViewPager)view).addView(views.get(position), 0);
		// Returning the view itself is what lets isViewFromObject match pages by identity.
		return views.get(position);
	}
	
	@Override
	public boolean isViewFromObject(View view, Object obj) {
		return view == obj;
	}

	@Override
	public void restoreState(Parcelable p, ClassLoader c) {
	}

	@Override
	public Parcelable saveState() {
		return null;
	}

	@Override
	public void startUpdate(View view) {
	}
}
