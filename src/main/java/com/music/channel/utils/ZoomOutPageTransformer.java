/*
 * Scales, shifts and fades ViewPager pages by their offset from the centre, and resets pages
 * beyond one page away to full size and zero alpha.
 */
package com.music.channel.utils;

import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;

public class ZoomOutPageTransformer implements ViewPager.PageTransformer {
		private static float minAlpha = 0.5f;
		private static float minScale = 0.63f;
		
		@Override
		public void transformPage(View view, float position) {

			Log.i("", "ZoomOutPageTransformer=======================position=" + position + "," + view);

			int pageWidth = view.getWidth();
			int pageHeight = view.getHeight();

			if (Float.compare(position, -1) < 0) {
				view.setAlpha(0);
				view.setTranslationX(0);
				view.setScaleX(1);
				view.setScaleY(1);
			} else if (Float.compare(position, -1) >= 0 && Float.compare(position, 1) <= 0) {
				// f is 1 for the centred page and falls to 0.85 at ±1.
				float f = (float) (1 - Math.abs(position) * 0.15);
				// With width 1000, height 800 and f 0.85, the offset is 1000·0.15/2 − 800·0.15/4 =
				// 75 − 30 = 45.
				float offset = (pageWidth * (1 - f) / 2 - pageHeight * (1 - f) / 2 / 2);
				view.setTranslationX(offset);
				view.setScaleX(f);
				view.setScaleY(f);
				// Alpha maps f onto 0.5–1; at f 0.85 it is 0.5 + (0.22/0.37)·0.5 ≈ 0.80.
				view.setAlpha(minAlpha + (f - minScale) / (1 - minScale) * (1 - minAlpha));
			} else if (Float.compare(position, 1) > 0) {
				view.setAlpha(0);
				view.setTranslationX(0);
				view.setScaleX(1);
				view.setScaleY(1);
			}
		}
	}
