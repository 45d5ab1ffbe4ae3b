/*
 * Click handler on the PinYinUtils page that only shows a short "not implemented" toast using the
 * owner's context.
 */
package com.music.channel.wifisetup;

import android.view.View;
import android.widget.Toast;

import com.music.channel.R;

class MoreHelpClickListener implements View.OnClickListener {
    final PinYinUtils owner;

    MoreHelpClickListener(PinYinUtils owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        Toast.makeText(owner.context, R.string.not_implement, Toast.LENGTH_SHORT).show();
    }
}
