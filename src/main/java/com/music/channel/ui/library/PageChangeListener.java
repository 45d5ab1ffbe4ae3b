/*
 * Keeps the tabs in step with swiping. When the ViewPager selects a page, the matching tab view is
 * clicked in code, so that tab's own click handling runs as if the user had tapped it. The
 * scroll-state and scrolled callbacks do nothing.
 */
package com.music.channel.ui.library;

import android.support.v4.view.ViewPager;

import com.music.channel.R;
import com.music.channel.utils.ViewFinder;

class PageChangeListener implements ViewPager.OnPageChangeListener {

    final PhoneStoragePage owner;

    PageChangeListener(PhoneStoragePage owner) {
        this.owner = owner;
    }

    @Override
    public void onPageScrollStateChanged(final int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int i) {
        // Page 0 maps to the single-music tab, 1 to singer, 2 to album and 3 to folder. Any other
        // index does nothing.
        switch (i) {
            case 0:
                ViewFinder.$(owner.rootView, R.id.tab_single_music).performClick();
                break;
            case 1:
                ViewFinder.$(owner.rootView, R.id.tab_singer).performClick();
                break;
            case 2:
                ViewFinder.$(owner.rootView, R.id.tab_album).performClick();
                break;
            case 3:
                ViewFinder.$(owner.rootView, R.id.tab_folder).performClick();
                break;
            default:
                break;
        }
    }
}
