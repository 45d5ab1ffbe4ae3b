/*
 * Cancel-button handler for EditPromptMenu: hides the menu layer and saves nothing.
 */
package com.music.channel.menu;

import android.view.View;

import com.music.channel.ui.MenuScreen;

class EditPromptCancelClickListener implements View.OnClickListener{
        final EditPromptMenu owner;

        EditPromptCancelClickListener(EditPromptMenu owner) {
            this.owner = owner;
        }

        @Override
        public void onClick(View v) {
            MenuScreen.getInstance().hideMenuLayer();
        }
    }
