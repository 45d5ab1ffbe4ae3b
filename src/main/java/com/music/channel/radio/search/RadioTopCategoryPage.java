/*
 * Shows the top-level radio categories of one channel. setMusicService stores the channel, sets
 * the title, stamps requestTime with the current time and calls loadCategories. loadCategories
 * shows the progress bar, then either activates the device first or asks a radio provider
 * directly. Every callback compares its requestId with requestTime, so only replies to the latest
 * request reach showCategories. The page is a singleton, and initInstance must run before
 * getInstance.
 */
package com.music.channel.radio.search;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.music.channel.R;
import com.music.channel.data.IndexedItem;
import com.music.channel.data.MusicCategory;
import com.music.channel.source.cp.ProviderFactory;
import com.music.channel.source.cp.radio.KaolaProvider;
import com.music.channel.source.cp.radio.RadioProvider;
import com.music.channel.ui.RootScreen;
import com.music.channel.player.ui.SubscribeChannelPage;
import com.music.channel.utils.BasePage;
import com.music.channel.utils.SelectableListAdapter;
import com.music.channel.utils.ViewFinder;

import java.util.ArrayList;

/**
 * The radio category list page.
 */
public class RadioTopCategoryPage extends BasePage {
	final private static String TAG = RadioTopCategoryPage.class.getSimpleName();
	/**
	 * The shared page instance stays null until initInstance runs.
	 */
	protected static RadioTopCategoryPage instance = null; 

	/**
	 * The channel's endIndex picks the loading path, and its path becomes the page title.
	 */
	IndexedItem channel = null;
	
	private ListView listView = null;
	private ArrayList<MusicCategory> categories = new ArrayList<MusicCategory>();
	/**
	 * Holds the stamp of the latest request. It is passed as the requestId and compared by every
	 * callback, and it stays 0 until the first setMusicService.
	 */
	long requestTime = 0;

	/**
	 * Create the page instance.
	 */
	protected RadioTopCategoryPage(Context context, boolean currentStatusEnabled) {
		super(context, currentStatusEnabled);
	}
	
	/**
	 * Load categories from data source.
	 */
	private void loadCategories() {
		// A null channel starts no request, so the progress bar is never shown for it.
		if (channel != null) {
			RootScreen.getInstance().showProgressBar();
			// A channel whose endIndex is 1206 goes through three chained callbacks (activation,
			// initialisation, provider) before the categories arrive. Other channels need one
			// provider call.
			if (channel.endIndex == 1206) {
				// Kaola needs its device activated before categories can be loaded
				KaolaProvider.activeDevice(requestTime, context, new KaolaInitCallback(this));
			} else {
				RadioProvider radioProvider = ProviderFactory.createRadioProvider(context, channel);
				if (radioProvider != null) {
					radioProvider.getTopCategories(requestTime, new CategoriesLoadCallback(this));
				} else {
					// Without a provider no callback will ever arrive, so the bar must be hidden
					// here or it stays on screen.
					RootScreen.getInstance().hideProgressBar();
				}
			}
		}
	}
	
	/**
	 * Show categories on view.
	 * @param resultSet
	 */
	final void showCategories(ArrayList<MusicCategory> resultSet) {
		// The resultSet must be non-null, and every caller checks this first. The method clears
		// and refills the same list object that onInitialize handed to the adapter, then tells the
		// list view to redraw.
		this.categories.clear();
		this.categories.addAll(resultSet);
		
		ViewFinder.$(rootView, R.id.list_view).notifyDataSetChanged();
	}
	
	/**
	 * Get radio category list page instance
	 * @return The page instance. 
	 */
	public static RadioTopCategoryPage getInstance() {
		// A RuntimeException is thrown, rather than null returned, when initInstance has not run.
		if (instance == null) {
			throw new RuntimeException(TAG + ": Must called the initInstance() before to call getInstance().");
		}
		return instance;
	}

	/**
	 * Initialize radio category list page instance. This function must be called before any calling to getInstance
	 * to make sure the instance is initialized.
	 */
	public static void initInstance(Context context, boolean pageStatusEnabled) {
		// Each call replaces the previous instance.
		instance = new RadioTopCategoryPage(context, pageStatusEnabled) ;
	}

	@Override
	public ViewGroup onCreateChildUIContainer() {
		return null;
	}

	@Override
	public ViewGroup onCreateContainer() {
		ViewGroup rootView = (ViewGroup)View.inflate(context, R.layout.mi_sound_main_app_subscribe_channel_top_category_for_radio, null);
		return rootView;
	}

	@Override
	public void onFinalize() {
		// Leaving the page hides the progress bar and empties the category list. requestTime is
		// not reset here.
		RootScreen.getInstance().hideProgressBar();
		this.categories.clear();
	}

	@Override
	public void onHide() {
	}

	@Override
	public void onInitialize() {
		// Back button listener
		ViewFinder.$(rootView, R.id.btn_back).setOnClickListener(new CategoryListBackClickListener(this));
		
		// Create list items
		SelectableListAdapter listAdapter = new SelectableListAdapter(context, 
				this.categories, 
				R.layout.list_view_item_icon_title_arrow_underline, 
				new CategoryItemRenderer(this));
		this.listView = (ListView)ViewFinder.$(rootView, R.id.list_view).get();
		this.listView.setAdapter(listAdapter);
        this.listView.setOnItemClickListener(new CategoryItemClick(this));
	}

	@Override
	public boolean onKeyEvent(KeyEvent event) {
		boolean result = true;
		// The back key returns to the radio service child UI with the push animations and consumes
		// the event. Other keys return false.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			SubscribeChannelPage.getInstance().switchChildUI(SubscribeChannelPage.CHILD_ID_RADIO_SERVICE, true, R.anim.push_left_in, R.anim.push_right_out);
		} else {
			result = false;
		}
		return result;
	}

	@Override
	public void onShow(boolean forward) {
	}

	/**
	 * Show categories of the channel(radio source).
	 * @param channel
	 */
	public void setMusicService(IndexedItem channel) {
		this.channel = channel;
		if (this.channel != null) {
			ViewFinder.$(rootView, R.id.title).setText(this.channel.path);
			// The stamp is in milliseconds. For example, a second call 200 ms after the first gets
			// a value 200 higher, so replies carrying the old stamp no longer match.
			this.requestTime = System.currentTimeMillis();
			this.loadCategories();
		}
	}
}
