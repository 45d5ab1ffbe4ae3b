/*
 * Renderer that fills a setting row from its map, setting the title and icon and showing an
 * upgrade badge only on the upgrade row. It reads the settings page's shared upgradeState, so a
 * redraw of the list refreshes the badge.
 */
package com.music.channel.player.ui;

import android.view.View;

import com.music.channel.R;
import com.music.channel.utils.SelectableListAdapter;
import com.music.channel.utils.ViewFinder;

import java.util.HashMap;

class SettingItemRenderer implements SelectableListAdapter.ItemRenderer {
    final SettingPage page;

    SettingItemRenderer(SettingPage source) {
        this.page = source;
    }

    @Override
    public void onRenderView(int index, int position, View view, Object data) {
        HashMap<String, Object> map = (HashMap) data;
        if (map != null) {
            ViewFinder.$(view, R.id.title).setText((String) map.get("title"));
            // The icon is left as it was when the map has no "iconRes".
            Integer imageRes = (Integer) map.get("iconRes");
            if (imageRes != null) {
                ViewFinder.$(view, R.id.image).setImageResource(imageRes.intValue());
            }
            if ("upgrade".equals((String) map.get("type"))) {
                // The count is 1 for each of cached and completed that is true, so cached=false
                // with completed=true gives 1 and the badge shows, and both false gives 0 and it
                // hides.
                int newVersionCount = 0;
                if (this.page.upgradeState.cached) {
                    newVersionCount = 1;
                }
                if (this.page.upgradeState.completed) {
                    newVersionCount++;
                }
                if (newVersionCount > 0) {
                    ViewFinder.$(view, R.id.upgrade_prompt).show();
                } else {
                    ViewFinder.$(view, R.id.upgrade_prompt).gone();
                }
            } else {
                // Every path sets the badge's visibility, so a row never keeps the badge from an
                // earlier render.
                ViewFinder.$(view, R.id.upgrade_prompt).gone();
            }
        }
    }
}
