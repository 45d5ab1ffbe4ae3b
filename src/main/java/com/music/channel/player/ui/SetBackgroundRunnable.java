/*
 * Sets a BitmapDrawable as the background of the root view of the page that the owning
 * ThumbRunnable refers to. If rootView is null, nothing is done.
 */
package com.music.channel.player.ui;

import android.graphics.drawable.BitmapDrawable;

class SetBackgroundRunnable implements Runnable {
	final ThumbRunnable owner;
	final BitmapDrawable bitmapDrawable;
	
	SetBackgroundRunnable(ThumbRunnable owner, BitmapDrawable bitmapDrawable) {
		this.owner = owner;
		this.bitmapDrawable = bitmapDrawable;
	}
	
	@Override
	public void run() {
		if (owner.page.rootView != null) {
			owner.page.rootView.setBackground(bitmapDrawable);
		}
	}
}
