/*
 * Singleton page shown after the device connection is lost. onInitialize sets the reconnecting
 * state: a loading spinner and a message, with the retry button and second message hidden. onShow
 * starts a linear rotation on the spinner. notifyTryReconnectFailed switches the view to the lost
 * state with retry and dismiss choices. Both view changes are passed to run as tasks that only act
 * when the container exists. initInstance must run before getInstance.
 */
package com.music.channel.menu;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;

import com.music.channel.R;
import com.music.channel.utils.BasePage;
import com.music.channel.utils.ViewFinder;

public class ConnectionLostMenu extends BasePage {
	private static final String TAG = ConnectionLostMenu.class.getSimpleName();
	
	protected static ConnectionLostMenu instance = null;

	protected ConnectionLostMenu(Context context, boolean isTablet) {
		super(context, isTablet);
	}

	public static ConnectionLostMenu getInstance() {
        if(instance == null) {
            throw new RuntimeException(TAG + ": Must called the initInstance() before to call getInstance().");
        }
        
		return instance;
	}
	
	public static void initInstance(Context context, boolean isTablet) {
		instance = new ConnectionLostMenu(context, isTablet);
	}

	@Override
	public ViewGroup onCreateChildUIContainer() {
		return null;
	}

	@Override
	public ViewGroup onCreateContainer() {
		return (ViewGroup)View.inflate(context, R.layout.menu_4_connection_lost, null);
	}

	@Override
	public void onFinalize() {
	}

	@Override
	public void onHide() {
		// Stops the spinner rotation started in onShow.
		ViewFinder.$(container, R.id.loading_progress).clearAnimation();
	}

	@Override
	public void onInitialize() {
		ViewFinder.$(container).setOnClickListener(new ConnectionLostBlankClickListener(this));
		ViewFinder.$(container, R.id.btn_retry).setOnClickListener(new ConnectionLostRetryClickListener(this));
		ViewFinder.$(container, R.id.btn_dismiss).setOnClickListener(new ConnectionLostDismissClickListener(this));
		
		ViewFinder.$(container, R.id.loading_progress).show();
		ViewFinder.$(container, R.id.prompt_message_1).setText(context.getString(R.string.being_connecting_again));

		ViewFinder.$(container, R.id.prompt_message_2).gone();
		ViewFinder.$(container, R.id.btn_retry).gone();
	}

	@Override
	public boolean onKeyEvent(KeyEvent event) {
		// Consumes every key, so back cannot close this page.
		return true;
	}

	@Override
	public void onShow(boolean quickly) {
		Animation anim = AnimationUtils.loadAnimation(context, R.anim.rotation);
		// A linear interpolator keeps the spin at constant speed through each cycle.
		anim.setInterpolator(new LinearInterpolator());
		getInstance().run(new StartLoadingAnimationTask(this, anim));
	}
	
	public void notifyTryReconnectFailed() {
		// The view changes are done in ShowConnectionLostTask, which skips them if there is no
		// container.
		getInstance().run(new ShowConnectionLostTask(this));
	}
}
