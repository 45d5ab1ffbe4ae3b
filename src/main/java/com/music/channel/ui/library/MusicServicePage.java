package com.music.channel.ui.library;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.music.channel.MiSoundManager;
import com.music.channel.R;
import com.music.channel.data.IndexedItem;
import com.music.channel.data.Playlist;
import com.music.channel.source.cp.ProviderFactory;
import com.music.channel.ui.MainAppScreen;
import com.music.channel.utils.BasePage;
import com.music.channel.utils.SelectableListAdapter;
import com.music.channel.utils.ViewFinder;

import java.util.ArrayList;

/**
 * Lists the music sources a playlist can take songs from: provider services, phone storage, network
 * shares, and USB once it is reported on. There is one shared instance, created by initInstance.
 */
public class MusicServicePage extends BasePage {
	private static final String TAG = MusicServicePage.class.getSimpleName();
	protected static MusicServicePage instance = null;
	Playlist currentPlaylist = null;
	ArrayList<IndexedItem> items = new ArrayList<IndexedItem>();
	private ListView listView = null;
	IndexedItem selectedItem = null;
	
	@Override
	public ViewGroup onCreateContainer() {
		return (ViewGroup) View.inflate(context, R.layout.mi_sound_main_app_add_music_music_service, null);
	}

	@Override
	public ViewGroup onCreateChildUIContainer() {
		return null;
	}

	@Override
	public void onInitialize() {		
		// set callback
		ViewFinder.$(this.container, R.id.btn_back).setOnClickListener(new MusicServiceBackButtonListener(this));
		
		ViewFinder.$(this.container, R.id.btn_search).setOnClickListener(new SearchButtonListener(this));
		
		// init list view
		listView = (ListView) ViewFinder.$(this.container, R.id.music_service_list_view).get();
		// make and init selectable list adapter
		SelectableListAdapter adapter= new SelectableListAdapter(this.context, this.items,
				R.layout.list_view_item_4_music_service, new MusicServiceRenderer(this));
		listView.setAdapter(adapter);
		
		// set callback
		listView.setOnItemClickListener(new MusicServiceItemClickListener(this));
		
		reloadServices();
	}
	
	public void setCurrentPlaylist(Playlist ptl) {
		this.currentPlaylist = ptl;
	}
	
	/**
	 * Rebuilds the list from scratch, so repeated calls never stack entries. The order is provider
	 * services, then phone storage, then network shares, then USB, which the status callback appends
	 * later.
	 */
	final void reloadServices() {
		this.items.clear();
		
		// add services supported by the content providers
		ArrayList<IndexedItem> list = ProviderFactory.getSupportMuiscService(context);
		
		// A null or empty provider list is skipped. The phone item is still added, so the list is
		// never empty after a reload.
		if (list != null && list.size() > 0)
			this.items.addAll(list);

		// add phone media
		IndexedItem item = new IndexedItem();
		// path is the shown title, startIndex the icon resource, and endIndex the code
		// MusicServiceItemClickListener switches on.
		item.path = context.getString(R.string.phone_storage);
		item.startIndex = R.drawable.list_phone;
		item.endIndex = 1000;
		this.items.add(item);

		// add network shares
		item = new IndexedItem();
		item.path = context.getString(R.string.share_device);
		item.startIndex = R.drawable.list_folder;
		item.endIndex = 1002;
		this.items.add(item);

		//refresh
		ViewFinder.$(this.container, R.id.music_service_list_view).notifyDataSetChanged();
		
		// the usb item is added once the usb status is reported as on
		MiSoundManager.getInstance().getUsbStatus(new UsbStatusHandler(this));
	}

	/**
	 * True only after the USB row was clicked while a playlist was set.
	 */
	public boolean isBrowsingUsb() {
		return this.selectedItem != null
				&& this.selectedItem.endIndex == 1001;
	}

	@Override
	public void onFinalize() {
		// Detach the adapter before the items are cleared, so the list is no longer bound to the
		// emptied data.
		if (this.listView != null)
			this.listView.setAdapter(null);
		this.listView = null;
		this.items.clear();
		this.currentPlaylist = null;
		this.selectedItem = null;
	}

	@Override
	public boolean onKeyEvent(KeyEvent event) {
		// Back goes to child UI "1", the same target as the back button, and the key is consumed.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			MainAppScreen.getInstance().switchChildUI(MainAppScreen.CHILD_ID_MAIN_PAGE, true, R.anim.push_left_in, R.anim.push_right_out);
			return true;
		}
		
		return false;
	}

	@Override
	public void onHide() {
		// nothing
	}

	@Override
	public void onShow(boolean isReturningBack) {
		// nothing
	}

	protected MusicServicePage(Context context, boolean showChildUIOnBackCallback) {
		super(context, showChildUIOnBackCallback);
	}
	
	public static MusicServicePage getInstance() {
		if (MusicServicePage.instance == null) {
			// Throws until initInstance has run.
			throw new RuntimeException(TAG + ": Must called the initInstance() before to call getInstance().");
		} else {
			return MusicServicePage.instance;
		}
	}
	
	public static void initInstance(Context context, boolean showChildUIOnBackCallback) {
		// Replaces any earlier instance.
		MusicServicePage.instance = new MusicServicePage(context, showChildUIOnBackCallback);
	}
	
	public void onUsbStatusChanged(String onOff) {
		// The on/off value is not used. Every report triggers a full reload, which asks for the
		// USB status again.
		MusicServicePage.getInstance().run(new MusicServiceRefreshTask(this));
	}
	
}
