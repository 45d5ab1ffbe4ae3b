/*
 * Keeps the tabs in step with swipes. When the pager settles on a page from 0 to 3, the matching
 * tab view is clicked programmatically, so the tab's own click handler updates the selection.
 */
package com.music.channel.ui.library;

import android.support.v4.view.ViewPager;

import com.music.channel.R;
import com.music.channel.utils.ViewFinder;

class LocalMusicTabPageChangeListener implements ViewPager.OnPageChangeListener {

    final LocalMusicPanel owner;

    LocalMusicTabPageChangeListener(LocalMusicPanel localMusicPanel) {
        this.owner = localMusicPanel;
    }


    @Override
    public void onPageScrollStateChanged(int state) {
        // do nothing
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // do nothing
    }

    @Override
    public void onPageSelected(int i) {
        // Only pages 0 to 3 have tabs, so any other index is ignored. The scroll callbacks are
        // left empty because only the final selected page matters here.
        switch (i)
        {
            case 0:
                ViewFinder.find(owner.rootView, R.id.tab_single_music).performClick();
                break;

            case 1:
                ViewFinder.find(owner.rootView, R.id.tab_folder).performClick();
                break;

            case 2:
                ViewFinder.find(owner.rootView, R.id.tab_singer).performClick();
                break;

            case 3:
                ViewFinder.find(owner.rootView, R.id.tab_album).performClick();
                break;

            default:
                break;
        }
    }
}
