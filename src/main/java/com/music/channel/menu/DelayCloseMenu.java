/*
 * Singleton bottom sheet for choosing the delay-to-stop time: no delay, 20, 30, 60 or 90 minutes.
 * onShow slides the sheet in. When that animation ends, the list is rebuilt and the current
 * setting is requested from MiSoundManager. Its callback selects the matching row and starts the
 * countdown in DelayCloseHandler. Cancel, back and row taps all close the sheet by playing the
 * push-out animation, whose listener hides the menu layer. The rows, adapter, listeners and
 * handler share delayItems, listView and handler through package fields. initInstance must run
 * before getInstance.
 */
package com.music.channel.menu;

import android.content.Context;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.ListView;

import com.music.channel.MiSoundActivity;
import com.music.channel.MiSoundManager;
import com.music.channel.R;
import com.music.channel.ui.RootScreen;
import com.music.channel.utils.BasePage;
import com.music.channel.utils.SelectableListAdapter;
import com.music.channel.utils.ViewFinder;

import java.util.ArrayList;
import java.util.HashMap;

public class DelayCloseMenu extends BasePage {
	private static final String TAG = DelayCloseMenu.class.getSimpleName();
	
	protected static DelayCloseMenu instance = null;
	
	protected DelayCloseMenu(Context context, boolean isTablet) {
		super(context, isTablet);
	}

	private AccelerateInterpolator accelerateInterpolator = null;
	private DecelerateInterpolator decelerateInterpolator = null;
	private Animation pushInAnimation = null;
	/**
	 * Package-visible so the cancel and row click listeners can start the same close animation.
	 */
	Animation pushOutAnimation = null;
	/**
	 * Row maps shared with the adapter. "title" holds the label and "time" holds the
	 * remaining-time text, which shows only on the selected row. Row order must match the
	 * positions used in DelayItemClickListener and DelayQueryResultTask.
	 */
	ArrayList<HashMap<String, Object>> delayItems = new ArrayList<HashMap<String, Object>>();
	ListView listView = null;
	Handler handler = new DelayCloseHandler(this);
	
	final void refreshDelayItems() {
		// Does nothing until the container exists.
		if(container != null) {
			delayItems.clear();
			
			HashMap<String, Object> item1 = new HashMap<String, Object>();
			item1.put("title", context.getString(R.string.not_delay_to_close));
			delayItems.add(item1);
			
			HashMap<String, Object> item2 = new HashMap<String, Object>();
			item2.put("title", context.getString(R.string.deley_20_mins));
			delayItems.add(item2);
			
			HashMap<String, Object> item3 = new HashMap<String, Object>();
			item3.put("title", context.getString(R.string.deley_30_mins));
			delayItems.add(item3);
			
			HashMap<String, Object> item4 = new HashMap<String, Object>();
			item4.put("title", context.getString(R.string.deley_60_mins));
			delayItems.add(item4);
			
			HashMap<String, Object> item5 = new HashMap<String, Object>();
			item5.put("title", context.getString(R.string.deley_90_mins));
			delayItems.add(item5);
			
			// Redraws with titles only, then asks the device again so the selection and countdown
			// follow its answer.
			ViewFinder.$(container, R.id.list_view).notifyDataSetChanged();
			
			requestDelayToStop();
		}
	}
	
	private void requestDelayToStop() {
		// The progress bar stays until DelayQueryCallback or onHide hides it. Message 1 is removed
		// first so an old countdown stops while the new answer is pending.
		RootScreen.getInstance().showProgressBar();
		handler.removeMessages(1);
		
		MiSoundManager.getInstance().getDelayToStop(new DelayQueryCallback(this));
	}
	
	public static DelayCloseMenu getInstance() {
        if(instance == null) {
            throw new RuntimeException(TAG + ": Must called the initInstance() before to call getInstance().");
        }
        
		return instance;
	}
	
	public static void initInstance(Context context, boolean isTablet) {
		instance = new DelayCloseMenu(context, isTablet);
	}

	@Override
	public ViewGroup onCreateChildUIContainer() {
		return null;
	}

	@Override
	public ViewGroup onCreateContainer() {
		return (ViewGroup)View.inflate(context, R.layout.menu_4_delay_close, null);
	}

	@Override
	public void onFinalize() {
	}

	@Override
	public void onHide() {
		RootScreen.getInstance().hideProgressBar();
		handler.removeMessages(1);
	}

	@Override
	public void onInitialize() {
		// Top padding of the status bar height keeps the sheet's content below the status bar.
		ViewFinder.$(container).setPadding(0, MiSoundActivity.STATUS_BAR_HEIGHT, 0, 0);
		
		ViewFinder.$(container, R.id.title).setText(context.getString(R.string.delay_to_close));
		
		accelerateInterpolator = new AccelerateInterpolator();
		decelerateInterpolator = new DecelerateInterpolator();
		pushInAnimation = AnimationUtils.loadAnimation(context, R.anim.push_bottom_in_4);
		pushInAnimation.setDuration(300L);
		pushInAnimation.setInterpolator(accelerateInterpolator);
		pushInAnimation.setAnimationListener(new ShowAnimationListener(this));
		
		pushOutAnimation = AnimationUtils.loadAnimation(context, R.anim.push_bottom_out);
		pushOutAnimation.setDuration(300L);
		// Fill-after keeps the sheet at its pushed-out position once the animation ends, until the
		// layer is hidden.
		pushOutAnimation.setFillEnabled(true);
		pushOutAnimation.setFillAfter(true);
		pushOutAnimation.setInterpolator(decelerateInterpolator);
		pushOutAnimation.setAnimationListener(new HideAnimationListener(this));
		
		ViewFinder.$(container, R.id.btn_cancel).setOnClickListener(new DelayCancelClickListener(this));
		
		listView = (ListView)ViewFinder.$(container, R.id.list_view).get();
		SelectableListAdapter selectableListAdapter = new SelectableListAdapter(
				context,
				delayItems,
				R.layout.list_view_item_4_delay_close,
				new DelayItemRenderer(this));
		listView.setAdapter(selectableListAdapter);
		listView.setOnItemClickListener(new DelayItemClickListener(this));
	}

	@Override
	public boolean onKeyEvent(KeyEvent event) {
		boolean consumed = false;
		
		// Only back is consumed, and it closes the sheet with the animation; other keys return
		// false.
		if(event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			ViewFinder.$(container, R.id.animation_push_bottom_in_out).startAnimation(pushOutAnimation);
			
			consumed = true;
		}
		
		return consumed;
	}
	
	@Override
	public void onResume() {
		// Asks the device again after a resume so the selection and remaining time are current.
		requestDelayToStop();
	}
	
	@Override
	public void onShow(boolean quickly) {
		// The view is made visible before the push-in starts so the slide can be seen.
		ViewFinder.$(container, R.id.animation_push_bottom_in_out).show();
		
		ViewFinder.$(container, R.id.animation_push_bottom_in_out).startAnimation(pushInAnimation);
	}
	
	public void performBack() {
		// Does nothing when the menu is not showing; otherwise it posts a cancel click, so an
		// outside back action closes the sheet the same animated way.
		if(getInstance().isShowing()) {
			getInstance().run(new DelayCancelClickTask(this));
		}
	}
}
