/*
 * Singleton page shown while connecting is delayed: it shows a title and message and counts down
 * sixty seconds on a progress line while the UPnP search refreshes in the background. initInstance
 * must run before getInstance. onShow sets the deadline and starts both handler messages, onResume
 * restarts the tick, and onHide cancels both and clears the deadline. The countdown state lives in
 * package fields that ConnectDelayHandler reads. setTitleAndMessage decides whether the connect
 * button appears and what happens when time runs out.
 */
package com.music.channel.menu;

import android.content.Context;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.music.channel.R;
import com.music.channel.utils.BasePage;
import com.music.channel.utils.ProgressLine;
import com.music.channel.utils.ViewFinder;

public class ConnectDelayMenu extends BasePage {
	private static final String TAG = ConnectDelayMenu.class.getSimpleName();
	
	protected static ConnectDelayMenu instance = null;

	protected ConnectDelayMenu(Context context, boolean isTablet) {
		super(context, isTablet);
	}
	
	public static ConnectDelayMenu getInstance() {
        if(instance == null) {
            throw new RuntimeException(TAG + ": Must called the initInstance() before to call getInstance().");
        }
        
		return instance;
	}
	
	public static void initInstance(Context context, boolean isTablet) {
		instance = new ConnectDelayMenu(context, isTablet);
	}

	ProgressLine progressLine = null;
	/**
	 * Read when the countdown ends: true enables the connect button, false leaves the menu for the
	 * config screen.
	 */
	boolean connectable = false;
	/**
	 * Absolute wall-clock end time in milliseconds, set in onShow and reset to 0 in onHide.
	 */
	long deadline = 0;
	Handler handler = new ConnectDelayHandler(this);
	
	@Override
	public ViewGroup onCreateChildUIContainer() {
		return null;
	}

	@Override
	public ViewGroup onCreateContainer() {
		return (ViewGroup)View.inflate(context, R.layout.menu_4_delay_connect, null);
	}

	@Override
	public void onFinalize() {
	}

	@Override
	public void onHide() {
		handler.removeMessages(1);
		handler.removeMessages(2);
		deadline = 0;
	}

	@Override
	public void onInitialize() {
		ViewFinder.$(container).setOnClickListener(new ConnectDelayBlankClickListener(this));
		
		// Stays disabled until the countdown expires with connectable set.
		ViewFinder.$(container, R.id.btn_connect).setEnabled(false);
		ViewFinder.$(container, R.id.btn_connect).setOnClickListener(new ConnectDelayRecreateClickListener(this));
		
		progressLine = (ProgressLine)ViewFinder.$(container, R.id.progress_line).get();
		progressLine.setProgressColor(context.getResources().getColor(R.color.mi_sound_config_bg_color));
		// The max of 60 matches the 60000 ms deadline set in onShow, so each tick sets the
		// progress to the whole seconds left.
		progressLine.setMax(60);
		progressLine.setProgress(60);
	}

	@Override
	public boolean onKeyEvent(KeyEvent event) {
		// Consumes every key, back included, so keys cannot leave this page.
		return true;
	}
	
	@Override
	public void onResume() {
		/// The message is sent again and again while the count down runs.
		handler.removeMessages(1);
		// Sent without delay so the label updates at once after a resume; the deadline is not
		// reset here, so the count continues from where it was.
		handler.sendEmptyMessage(1);
	}
	
	@Override
	public void onShow(boolean quickly) {
		deadline = System.currentTimeMillis() + 60000L;
		
		/// The message is sent again and again while the count down runs.
		handler.removeMessages(1);
		handler.sendEmptyMessageDelayed(1, 1000L);
		
		/// The message is sent again and again to refresh the UPnP device search.
		handler.removeMessages(2);
		handler.sendEmptyMessageDelayed(2, 5000L);
	}
	
	public void setTitleAndMessage(String title, String message, boolean connectable) {
		ViewFinder.$(container, R.id.title).setText(title);
		ViewFinder.$(container, R.id.message).setText(message);
		
		this.connectable = connectable;
		
		if(this.connectable) {
			ViewFinder.$(container, R.id.btn_connect).show();
		} else {
			ViewFinder.$(container, R.id.btn_connect).gone();
		}
	}
}
