/*
 * Singleton page that lists the top categories of one chosen music service. setMusicService stores
 * the service, stamps loadStartTime and, after one animation duration, posts LoadCategoriesTask;
 * the task's callback fills categories through RefreshCategoriesTask. onInitialize binds the
 * adapter and click listeners that those results need, and onFinalize undoes this and clears the
 * data.
 */
package com.music.channel.ui.library;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.music.channel.AppConfig;
import com.music.channel.R;
import com.music.channel.data.IndexedItem;
import com.music.channel.data.MusicCategory;
import com.music.channel.ui.RootScreen;
import com.music.channel.player.ui.AddMusicPage;
import com.music.channel.utils.BasePage;
import com.music.channel.utils.SelectableListAdapter;
import com.music.channel.utils.ViewFinder;

import java.util.ArrayList;

public class TopCategoryListPage extends BasePage {

	private static final String TAG = TopCategoryListPage.class.getSimpleName();

	/**
	 * The source whose categories are shown; LoadCategoriesTask reads its path and endIndex.
	 */
	IndexedItem musicSource = null;

	/**
	 * The adapter built in onInitialize wraps this very list, so the list must only be cleared and
	 * refilled, never reassigned.
	 */
	ArrayList<MusicCategory> categories = new ArrayList<MusicCategory>();

	ListView categoryListView = null;

	// Identifies the latest request; answers to older requests are ignored.
	long loadStartTime = 0;

	protected static TopCategoryListPage instance = null;

	/**
	 * Throws until initInstance has created the page; each initInstance call replaces the previous
	 * instance.
	 */
	public static TopCategoryListPage getInstance() {
		if (instance == null) {
			throw new RuntimeException(
					TAG
							+ ": Must called the initInstance() before to call getInstance().");
		}
		return instance;
	}

	public static void initInstance(Context context, boolean enableAnimation) {
		instance = new TopCategoryListPage(context, enableAnimation);
	}

	protected TopCategoryListPage(Context context, boolean enableAnimation) {
		super(context, enableAnimation);
	}

	@Override
	public ViewGroup onCreateChildUIContainer() {
		return null;
	}

	@Override
	public ViewGroup onCreateContainer() {
		return (ViewGroup) View.inflate(context,
				R.layout.mi_sound_main_app_add_music_top_category_list_4_music,
				null);
	}

	@Override
	public void onFinalize() {
		// Detaches the adapter before dropping the view reference, then clears the data and the
		// source, so a LoadCategoriesTask still pending finds a null source and does nothing.
		if (categoryListView != null) {
			categoryListView.setAdapter(null);
		}
		categoryListView = null;

		categories.clear();

		musicSource = null;
	}

	@Override
	public void onHide() {
		// Hides any progress bar still shown from setMusicService while a request is pending.
		RootScreen.getInstance().hideProgressBar();
	}

	@Override
	public void onInitialize() {
		ViewFinder.$(container, R.id.btn_back).setOnClickListener(
				new TopCategoryBackButtonListener(TopCategoryListPage.this));

		categoryListView = (ListView) ViewFinder.$(container,
				R.id.category_list_view).get();

		SelectableListAdapter categoryListAdapter = new SelectableListAdapter(
				context, categories,
				R.layout.list_view_item_icon_title_arrow_underline,
				new TopCategoryRenderer(TopCategoryListPage.this));

		categoryListView.setAdapter(categoryListAdapter);

		categoryListView.setOnItemClickListener(new TopCategoryItemClickListener(
				TopCategoryListPage.this));
	}

	@Override
	public boolean onKeyEvent(KeyEvent event) {
		// BACK switches to the music service child, as the back button does, and consumes the key;
		// every other key returns false so that it is handled elsewhere.
		boolean ret = true;
		switch (event.getKeyCode()) {
		case KeyEvent.KEYCODE_BACK:
			AddMusicPage.getInstance().switchChildUI(AddMusicPage.CHILD_ID_MUSIC_SERVICE, true,
					R.anim.push_left_in, R.anim.push_right_out);
			break;

		default:
			ret = false;
			break;
		}
		return ret;
	}

	@Override
	public void onShow(boolean reverse) {
	}

	public void setMusicService(IndexedItem service) {
		musicSource = service;

		// The load waits exactly one animation duration, so changing ANIMATION_DURATION_IN_MS
		// changes this delay too.
		int delayMs = 1 * AppConfig.ANIMATION_DURATION_IN_MS;

		// The stamp is renewed even when service is null, which makes answers to any earlier
		// request fail the check in TopCategoriesCallback.
		loadStartTime = System.currentTimeMillis();

		if (musicSource != null) {
			RootScreen.getInstance().showProgressBar();

			runDelayed(new LoadCategoriesTask(TopCategoryListPage.this), delayMs);
		}
	}
}
