/*
 * Click handler with an empty body, set on RenameChannelMenu's root view so that view takes clicks
 * without any action.
 */
package com.music.channel.menu;

import android.view.View;

class RenameChannelEmptyClickListener implements View.OnClickListener {
    final RenameChannelMenu owner;

    RenameChannelEmptyClickListener(RenameChannelMenu owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
    }
}
