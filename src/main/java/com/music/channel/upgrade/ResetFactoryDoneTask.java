/*
 * Runnable for the end of a factory reset. It stops the spinner started by LoadingSpinnerStarter
 * and hides the progress bar. It then shows the menu layer, switches it to the delayed-connect
 * menu, and fills that menu with the reset success title and the wait-for-reboot message.
 */
package com.music.channel.upgrade;

import com.music.channel.R;
import com.music.channel.ui.MenuScreen;
import com.music.channel.menu.ConnectDelayMenu;
import com.music.channel.utils.ViewFinder;

class ResetFactoryDoneTask implements Runnable{
	final ResetConfirmClickListener outer;
	ResetFactoryDoneTask(ResetConfirmClickListener outer){
		this.outer = outer;
	}
		public void run(){
			ViewFinder.$(this.outer.page.page.container, R.id.loading_progress).clearAnimation();
			ViewFinder.$(this.outer.page.page.container, R.id.progress_bar).gone();
	        MenuScreen.getInstance().showMenuLayer();
			MenuScreen.getInstance().switchChildUI(MenuScreen.CHILD_ID_MENU_FOR_DELAY_CONNECT, true);
			ConnectDelayMenu.getInstance().setTitleAndMessage(this.outer.page.page.context.getString(R.string.hardware_reset_factory_success), this.outer.page.page.context.getString(R.string.wait_reboot_prompt), false);
		}
	}
