/*
 * Shows the albums of one music category in a pull-up-to-load list, as a single shared page.
 * setData stores the category and its parent, sets the title and the optional download button,
 * empties the list and schedules the first load after the animation delay. loadAlbums asks a
 * provider for pages of 30, and appendAlbums adds a page to the albums list. onInitialize builds
 * the adapter on that same list, so adding to it and notifying is enough to show new rows.
 * onFinalize detaches the adapter and clears all state.
 */
package com.music.channel.ui.library;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.extras.SoundPullEventListener;
import com.music.channel.AppConfig;
import com.music.channel.R;
import com.music.channel.data.AlbumOrRadio;
import com.music.channel.data.MusicCategory;
import com.music.channel.source.cp.ProviderFactory;
import com.music.channel.source.cp.music.MusicListProvider;
import com.music.channel.ui.RootScreen;
import com.music.channel.player.ui.AddMusicPage;
import com.music.channel.utils.BasePage;
import com.music.channel.utils.SelectableListAdapter;
import com.music.channel.utils.ViewFinder;

import java.util.ArrayList;

public class AlbumListFragment extends BasePage {

	private static final String TAG = AlbumListFragment.class.getSimpleName();

	/**
	 * Set only by initInstance; getInstance throws until then, and a later initInstance call
	 * replaces the page.
	 */
	protected static AlbumListFragment instance = null;

	MusicCategory parentItem = null;

	private MusicCategory item = null;

	/**
	 * The adapter built in onInitialize holds this list, so it is only cleared or added to, never
	 * reassigned.
	 */
	ArrayList<AlbumOrRadio> albums = new ArrayList();

	PullToRefreshListView listView = null;

	/**
	 * Stamped with the current time before each load and passed to getAlbumList.
	 */
	long lastLoadTime = 0L;

	// Loads one page of 30 albums.
	void loadAlbums(int page) {
		// Nothing is requested until setData has stored a category; parentItem must also be set
		// and a provider must exist for item.type.
		if (this.item != null) {
			MusicListProvider provider = ProviderFactory.createMusicProvider(this.context, this.item.type);

			if (provider != null && this.parentItem != null) {
				// The page size 30 must match the one in AlbumListPullUpRefreshListener, which
				// derives the next page number from the list size divided by 30.
				provider.getAlbumList(this.lastLoadTime, this.item.subtitle, this.parentItem.subtitle, page, 30, new AudioListCallback(this));
			}
		}
	}

	/**
	 * Static bridges that let other classes reach the instance methods.
	 */
	static void loadAlbums(AlbumListFragment fragment, int page) {
		fragment.loadAlbums(page);
	}

	static void appendAlbums(AlbumListFragment fragment, ArrayList albums) {
		fragment.appendAlbums(albums);
	}

	void appendAlbums(ArrayList<AlbumOrRadio> albums) {
		// Null or empty input adds nothing but still redraws the list; setData relies on this to
		// show the cleared list.
		if (albums != null && !albums.isEmpty()) {
			this.albums.addAll(albums);
		}

		if (this.listView != null) {
			SelectableListAdapter sla = (SelectableListAdapter) ((HeaderViewListAdapter) (
					this.listView.getRefreshableView()).getAdapter()
			).getWrappedAdapter();

			if (sla != null) {
				sla.notifyDataSetChanged();
			}
		}
	}

	public static AlbumListFragment getInstance() {
		if (instance == null) {
			throw new RuntimeException(TAG + ": Must called the initInstance() before to call getInstance().");
		} else {
			return instance;
		}
	}

	public static void initInstance(Context context, boolean pluginable) {
		instance = new AlbumListFragment(context, pluginable);
	}

	protected AlbumListFragment(Context context, boolean pluginable) {
		super(context, pluginable);
	}

	@Override
	public ViewGroup onCreateChildUIContainer() {
		// This page has no nested child pages.
		return null;
	}

	@Override
	public ViewGroup onCreateContainer() {
		return (ViewGroup) View.inflate(this.context, R.layout.mi_sound_main_app_add_music_album_list_4_music, null);
	}

	@Override
	public void onFinalize() {
		if (this.listView != null) {
			// The adapter is detached before the list view reference is dropped.
			this.listView.setAdapter(null);
		}

		this.listView = null;
		this.albums.clear();
		this.parentItem = null;
		this.item = null;
	}

	@Override
	public void onHide() {
		// Hides the root screen's progress bar so it does not stay up after this page is hidden.
		RootScreen.getInstance().hideProgressBar();
	}

	@Override
	public void onInitialize() {
		ViewFinder.$(this.container, R.id.btn_back).setOnClickListener(new AlbumListBackClickListener(this));

		this.listView = (PullToRefreshListView) ViewFinder.$(this.container, R.id.album_list_view).get();
		// Only pulling from the end is enabled, which is what loads the next page.
		this.listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		this.listView.setOnRefreshListener(new AlbumListPullUpRefreshListener(this));
		SoundPullEventListener splistener = new SoundPullEventListener(this.context);
		// Plays a sound while the list is in the refreshing state.
		splistener.addSoundEvent(PullToRefreshBase.State.REFRESHING, R.raw.refreshing_sound);
		this.listView.setOnPullEventListener(splistener);

		SelectableListAdapter adapter = new SelectableListAdapter(
				this.context, this.albums, R.layout.list_view_item_icon_title_arrow_underline, new AlbumListRenderer(this)
		);

		this.listView.setAdapter(adapter);
		this.listView.setOnItemClickListener(new AlbumListItemClickListener(this));
	}

	@Override
	public boolean onKeyEvent(KeyEvent event) {
		boolean handled = true;

		// Back returns to the category list like the back button. Other keys are left unhandled.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			AddMusicPage.getInstance().switchChildUI(AddMusicPage.CHILD_ID_CATEGORY_LIST_4_MUSIC, true, R.anim.push_left_in, R.anim.push_right_out);
		} else {
			handled = false;
		}

		return handled;
	}

	@Override
	public void onShow(boolean isForward) {
	}

	public void setData(MusicCategory item, MusicCategory parent) {
		this.parentItem = parent;
		this.item = item;

		if (item != null) {
			ViewFinder.$(this.container, R.id.title).setText(item.path);
			ViewFinder.$(this.container, R.id.title).setSelected(true);

			// The download button is shown only for type 1203; for every other type it is hidden.
			if (item.type == 1203) {
				ViewFinder.$(this.container, R.id.btn_xiami).show();
				ViewFinder.$(this.container, R.id.btn_xiami).setImageResource(R.drawable.icon_app_xiami_selector);
				ViewFinder.$(this.container, R.id.btn_xiami).setOnClickListener(new XiamiDownloadClickListener(this));
			} else {
				ViewFinder.$(this.container, R.id.btn_xiami).gone();
			}

			// Clearing and then calling appendAlbums with null empties the visible list before the
			// delayed first load.
			this.albums.clear();
			this.appendAlbums(null);
			this.lastLoadTime = System.currentTimeMillis();
			// The first load is deferred by the animation duration.
			this.runDelayed((new AlbumProgressRunnable(this)), AppConfig.ANIMATION_DURATION_IN_MS);
		}
	}
}
