/*
 * Click handler with an empty body, set on EditPromptMenu's root view so that view takes clicks
 * without any action.
 */
package com.music.channel.menu;

import android.view.View;

class EditPromptEmptyClickListener implements View.OnClickListener{
    final EditPromptMenu owner;

    EditPromptEmptyClickListener(EditPromptMenu owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
    }
}
