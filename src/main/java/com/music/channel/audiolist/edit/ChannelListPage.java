/*
 * Singleton page listing the connected sound device's channels, with a normal mode (swipe to
 * delete a row, playing bar shown) and an edit mode (drag to reorder, multi-select delete, its own
 * bottom bar). Public update methods store playback fields and post runnables onto the page only
 * while it is showing. The playlists list is shared with the adapter and with the listeners and
 * runnables in this package, which read and change it directly. Edits are saved by saveEditResult,
 * which encodes moves and deletions as two comma-separated position lists for
 * MiSoundManager.reorderPlaylist; ReorderCallback then applies the result and leaves edit mode.
 */
package com.music.channel.audiolist.edit;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;

import com.mobeta.android.dslv.DragSortController;
import com.mobeta.android.dslv.DragSortSwipeListView;
import com.mobeta.android.dslv.SwipeListView;
import com.music.channel.AppConfig;
import com.music.channel.MiSoundManager;
import com.music.channel.R;
import com.music.channel.cache.list.AudioListState;
import com.music.channel.cache.list.ChannelListInfo;
import com.music.channel.data.ApiResult;
import com.music.channel.data.Playlist;
import com.music.channel.data.aidl.SoundDevice;
import com.music.channel.ui.RootScreen;
import com.music.channel.player.ui.PlayingBarPage;
import com.music.channel.utils.BasePage;
import com.music.channel.utils.DisplayUtils;
import com.music.channel.utils.SelectableListAdapter;
import com.music.channel.utils.ViewFinder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.TreeMap;

public class ChannelListPage extends BasePage {
	
	private static final String TAG = ChannelListPage.class.getSimpleName();
	
	/**
	 * Message code for the delayed upgrade check that notifyConnectSuccess posts and onFinalize
	 * cancels.
	 */
	private final static int MESSAGE_CHECK_UPGRADE = 2;
	
	/**
	 * Set by initInstance; getInstance throws until then.
	 */
	protected static ChannelListPage instance = null;
	
	protected ChannelListPage(Context context, boolean sharedTextureCache) {
		super(context, sharedTextureCache);
	}

	@Override
	public ViewGroup onCreateContainer() {
		return (ViewGroup)View.inflate(context, R.layout.mi_sound_main_app_main_page_channel_list, null);
	}

	@Override
	public ViewGroup onCreateChildUIContainer() {
		return null;
	}

	@Override
	public void onInitialize() {
		// Badge animation used by ChannelItemClickListener: fades in from alpha 0 to 1 while
		// shrinking from 2.5 times to normal size around its centre, over 500 ms with
		// deceleration.
		alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
		scaleAnimation = new ScaleAnimation(2.5f, 1.0f, 2.5f, 1.0f, 
				Animation.RELATIVE_TO_SELF, 0.5f, 
				Animation.RELATIVE_TO_SELF, 0.5f);
        animationSet = new AnimationSet(true);
        animationSet.setDuration(500);
        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(scaleAnimation);
        DecelerateInterpolator dInterpolator = new DecelerateInterpolator();
        animationSet.setInterpolator(dInterpolator);
        
        ViewFinder.$(container, R.id.btn_setting).setOnClickListener(new UpgradeClickListener(this));
        
        ViewFinder.$(container, R.id.btn_edit).setOnClickListener(new ToggleClickListener(this));
        
        ViewFinder.$(container, R.id.title_container).setOnClickListener(new MenuClickListener(this));
        
        ViewFinder.$(container, R.id.btn_subscribe_channel).setOnClickListener(new ChannelSwitchClickListener(this));
        
        ViewFinder.$(container, R.id.btn_create_channel).setOnClickListener(new NewPlaylistClickListener(this));
        
        ViewFinder.$(container, R.id.btn_select_all).setOnClickListener(new DeleteModeClickListener(this));
        
        ViewFinder.$(container, R.id.btn_complete).setOnClickListener(new CancelEditClickListener(this));
        
        ViewFinder.$(container, R.id.btn_delete_channel).setOnClickListener(new EditModeClickListener(this));
        
        // The list has both swipe and drag sorting; drags start only from a row's btn_drag handle,
        // drag removal is off, the dragged row gets an opaque light grey background, and drops go
        // to ChannelDragDropListener.
        listView = (DragSortSwipeListView)ViewFinder.$(container, R.id.channel_list_view).get();
        listView.setPushRefreshMode(SwipeListView.RefreshMode.BOTH);
        listView.setOnDeletePressedListener(new DeleteChannelListener(this));
        listView.setOnPushRefreshListener(new ChannelListRefreshListener(this));
        dragController = new DragSortController(listView);
        dragController.setDragHandleId(R.id.btn_drag);
        dragController.setRemoveEnabled(false);
        dragController.setSortEnabled(true);
        dragController.setDragInitMode(DragSortController.ON_DRAG);
        dragController.setBackgroundColor(0xfff2f2f2);
        listView.setFloatViewManager(dragController);
        listView.setOnTouchListener(dragController);
        listView.setDropListener(new ChannelDragDropListener(this));
        // The page is first shown as a reshow (the start switches to it with true), so the normal
        // mode is applied here.
        setEditMode(false);
        
        // The adapter renders straight from the shared playlists list, so any change to that list
        // shows only after notifyDataSetChanged on the list view.
        SelectableListAdapter adapter = new SelectableListAdapter(context, 
        		playlists, 
        		R.layout.list_view_item_4_channel_list_with_edit, 
        		new PlaylistRowRenderer(this));
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ChannelListItemClickListener(this));
        
        ViewFinder.$(container, R.id.no_wifi_network).setOnClickListener(new SettingsClickListener(this));
        ViewFinder.$(container, R.id.no_sound_device_connected).setOnClickListener(new TitleClickListener(this));
	}

	@Override
	public void onFinalize() {
		// Cancels a pending delayed upgrade check so it does not fire after the page is finalized.
		handler.removeMessages(MESSAGE_CHECK_UPGRADE);
	}

	@Override
	public void onShow(boolean reshow) {
		Log.i(TAG, "ChannelList=====onShow=====reshow=" + reshow);
		// A reshow reloads the list and upgrade prompt from MiSoundManager's cached state;
		// otherwise the page is only reset to normal mode.
		if (reshow) {
			updateUI();
			updateUpgradeState(false, null);
		} else {
			setEditMode(false);
		}
	}

	@Override
	public void onHide() {
		// Removes any progress bar still shown from notifyConnectSuccess while channels load.
		RootScreen.getInstance().hideProgressBar();
	}

	@Override
	public void onResume() {
		updateUI();
		updateUpgradeState(false, null);
	}
	
	/**
	 * Both branches first close an open swipe row, clear every selection and set sortType to each
	 * playlist's current index; saveEditResult later compares sortType with the new index to find
	 * moves. Edit mode also clears dirty, turns drag on and swipe off, swaps the top bars and
	 * hides the playing bar, with BottomBarShownListener showing the edit bar after that
	 * animation; normal mode restores a 67dp swipe area, the playing bar, and enables every
	 * playlist.
	 */
	final void setEditMode(boolean editMode) {
		if (listView.isCurentItemShowing()) {
			listView.hideCurrentItem();
		}
		
		this.editMode = editMode;
		if (editMode) {
			this.dirty = false;
			int i = 0;
			for (Playlist pl : playlists) {
				pl.selected = false;
				pl.sortType = i;
				i++;
			}
			listView.setDragEnabled(true);//enable drag mode
			listView.setRightViewWidth(DisplayUtils.dip2px(context, 0));//disable swipe mode
			
			ViewFinder.$(container, R.id.top_container_for_normal_mode).gone();
			ViewFinder.$(container, R.id.top_container_for_edit_mode).show();
			
			PlayingBarPage.getInstance().hideBottomBar(new BottomBarShownListener(this));
			
			ViewFinder.$(container, R.id.btn_delete_channel).setEnabled(false);
			ViewFinder.$(container, R.id.delete_count).gone();
		} else {
			int i = 0;
			for (Playlist pl : playlists) {
				pl.selected = false;
				pl.isEnabled = true;
				pl.sortType = i;
				i++;
			}
			listView.setDragEnabled(false);//disable drag mode
			listView.setRightViewWidth(DisplayUtils.dip2px(context, 67));//enable swipe mode
			
			ViewFinder.$(container, R.id.top_container_for_normal_mode).show();
			ViewFinder.$(container, R.id.top_container_for_edit_mode).gone();
			
			PlayingBarPage.getInstance().showBottomBar(null);
			ViewFinder.$(container, R.id.edit_channel_bottom_bar).gone();
			
		}
		ViewFinder.$(container, R.id.channel_list_view).notifyDataSetChanged();
	}
	
	public static ChannelListPage getInstance() {
		if (instance == null) {
			throw new RuntimeException(TAG + ": Must called the initInstance() before to call getInstance().");
		}
		return instance;
	}
	
	public static void initInstance(Context context, boolean sharedTextureCache) {
		instance = new ChannelListPage(context, sharedTextureCache);
	}
	
	/**
	 * Connected: the list is shown and both placeholders hidden. Not connected: the list is
	 * emptied and hidden, and the no-device placeholder shows when Wi-Fi is available, the
	 * no-Wi-Fi one when it is not.
	 */
	public void checkConnectedState() {
		if (MiSoundManager.getInstance().isConnectedSoundDevice()) {
			ViewFinder.$(container, R.id.channel_list_view).show();
			ViewFinder.$(container, R.id.no_wifi_network).gone();
			ViewFinder.$(container, R.id.no_sound_device_connected).gone();
		} else {
			playlists.clear();
			ViewFinder.$(container, R.id.channel_list_view).notifyDataSetChanged();
			ViewFinder.$(container, R.id.channel_list_view).gone();
			if (DisplayUtils.isWifiNetworkAvailable(context)) {
				ViewFinder.$(container, R.id.no_wifi_network).gone();
				ViewFinder.$(container, R.id.no_sound_device_connected).show();
			} else {
				ViewFinder.$(container, R.id.no_wifi_network).show();
				ViewFinder.$(container, R.id.no_sound_device_connected).gone();
			}
		}
	}
	
	/**
	 * A null device is ignored. Otherwise the device is recorded, the progress bar shown, and the
	 * playlist list state requested so PlaylistListStateCallback can load channels near the
	 * current one; the upgrade flags are cleared, and a check for this udn is posted 5 seconds
	 * later, replacing any pending one.
	 */
	public void notifyConnectSuccess(SoundDevice soundDevice) {
		if (soundDevice != null) {
			RootScreen.getInstance().setCurrentSoundDevice(soundDevice);
			RootScreen.getInstance().showProgressBar();
			MiSoundManager.getInstance().getPlaylistListState(new PlaylistListStateCallback(this));
			
			upgradeState.completed = false;
			upgradeState.cached = false;
			updateUpgradeState(false, null);
			
			handler.removeMessages(MESSAGE_CHECK_UPGRADE);
			handler.sendMessageDelayed(handler.obtainMessage(MESSAGE_CHECK_UPGRADE, soundDevice.udn), 5000L);
		}
	}
	
	/**
	 * Clears completed and the error code; the prompt still shows if cached remains set.
	 */
	public void notifyHardwareUpgradeSuccess() {
		upgradeState.completed = false;
		upgradeState.errorCode = null;
		updateUpgradeState(false, null);
	}
	
	/**
	 * Only redraws the rows; no data is reloaded.
	 */
	public void updateUIonly() {
		if (getInstance().isShowing()) {
			getInstance().run(new RefreshListRunnable(this));
		}
	}
	
	/**
	 * Rebuilds the list from MiSoundManager's cached channel list and playing info, with stopped
	 * false.
	 */
	public void updateUI() {
		AudioListState audioListState = MiSoundManager.getInstance().getPlayingInfo();
		ChannelListInfo info = MiSoundManager.getInstance().getChannelListInfo();
		updateChannelList(info.channelTotal, info.channelList, audioListState.sourceName, audioListState.sourceType, audioListState.pageId, false);
	}
	
	/**
	 * playingState is stored before the stopPending check, so a STOPPED update that is then
	 * dropped still changes it. Sources map to sourceType "playlist" (keeping the id), "aux" (no
	 * id) or null for any other source, which also clears playingState.
	 */
	public void updatePlayingInfo(String playingSource, String playingPlaylistId, String playingState, boolean stopped) {
		this.playingState = playingState;
		if (stopPending){
			stopPending = false;
			if ("STOPPED".equals(playingState)){
				return;
			}
		}
		Log.i(TAG, "updatePlayingInfo====transport=" + playingSource + ",playingPlaylistId=" + playingPlaylistId + ",playingState=" + playingState);
		if ("PLAYLIST".equals(playingSource)) {
			this.sourceType = "playlist";
			this.playlistId = playingPlaylistId;
		} else if ("AUX".equals(playingSource)) {
			this.sourceType = "aux";
			this.playlistId = null;
		} else {
			this.sourceType = null;
			this.playlistId = null;
			this.playingState = null;
		}
		if (getInstance().isShowing()) {
			getInstance().run(new RefreshPlayingRunnable(this));
		}
	}
	
	/**
	 * Same source mapping as updatePlayingInfo but with no stopPending check; the list swap runs
	 * only while the page is showing, though the playback fields are stored either way.
	 */
	public void updateChannelList(int channelTotal, ArrayList<Playlist> playlistCaches, String playingSource, String playingPlaylistId, String playingState, boolean stopped) { 
		this.playingState = playingState;
		if ("PLAYLIST".equals(playingSource)) {
			this.sourceType = "playlist";
			this.playlistId = playingPlaylistId;
		} else if ("AUX".equals(playingSource)) {
			this.sourceType = "aux";
			this.playlistId = null;
		} else {
			this.sourceType = null;
			this.playlistId = null;
			this.playingState = null;
		}
		
		if (getInstance().isShowing()) {
			getInstance().run(new UpdateChannelListRunnable(this, playlistCaches, channelTotal));
		}
	}
	
	/**
	 * A null deviceId applies to any device; otherwise UpgradeStateRunnable acts only when it
	 * matches the current device's udn.
	 */
	public void updateUpgradeState(boolean showUpgradeDialog, String deviceId) {
		if (getInstance().isShowing()) {
			getInstance().run(new UpgradeStateRunnable(this, deviceId, showUpgradeDialog));
		}
	}
	
	public void refreshUI() {
		if (getInstance().isShowing()) {
			getInstance().run(new RefreshChannelsRunnable(this));
		}
	}
	
	@Override
	public boolean onKeyEvent(KeyEvent keyEvent) {
		int keyCode = keyEvent.getKeyCode();
		boolean handled = true;
		
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (editMode) {
				playlists.clear();
				ChannelListInfo channelListInfo = MiSoundManager.getInstance().getChannelListInfo();
				if (channelListInfo.channelList.size() > 0) {
					playlists.addAll(channelListInfo.channelList);
				}
				setEditMode(false);
				return handled;
			} else if (listView.isCurentItemShowing()) {
				listView.hideCurrentItem();
				return handled;
			}
		}
		
		return false;
	}
	
	boolean editMode = false;
	
	/**
	 * Cleared each time edit mode is entered.
	 */
	boolean dirty = false;
	
	private AlphaAnimation alphaAnimation = null;
	private ScaleAnimation scaleAnimation = null;
	
	AnimationSet animationSet = null;
	
	/**
	 * Rows shown by the adapter; sortType holds each row's index at the last renumbering, and
	 * selected marks it for deletion.
	 */
	ArrayList<Playlist> playlists = new ArrayList<Playlist>();
	DragSortSwipeListView listView = null;
	private DragSortController dragController = null;
	
	/**
	 * Playing source as "playlist", "aux" or null, plus the playing playlist id and state, as set
	 * by updatePlayingInfo and updateChannelList.
	 */
	String sourceType = null;
	String playlistId = null;
	String playingState = null;
	
	/**
	 * When true, the next updatePlayingInfo call clears it and drops that update if its state is
	 * STOPPED.
	 */
	boolean stopPending = false;
	
	View.OnClickListener closeClickListener = new PlaylistItemClickListener(this);
	
	View.OnClickListener itemClickListener = new ChannelItemClickListener(this);
	
	/**
	 * A start offset of -1 in the cached list aborts with a toast and leaves edit mode. Otherwise
	 * each row that was selected for deletion in delete mode, or whose index differs from its
	 * starting sortType, gets an entry keyed by its 1-based starting position: deletions map to
	 * -1, moves to the new 1-based index minus the deletions seen so far.
	 */
	public void saveEditResult(final boolean deleteMode) {
		ChannelListInfo channelListInfo = MiSoundManager.getInstance().getChannelListInfo();
		if (channelListInfo.startOffset == -1) {
			RootScreen.getInstance().showToast(R.string.edit_channel_list_failed, true);
			run(new ExitEditModeRunnable(this));
			return;
		}
		
		int i = 0;
		ArrayList<Playlist> deleteList = new ArrayList<Playlist>();
		// TreeMap keeps keys ascending, so positionFrom lists positions in their original order.
		TreeMap<Integer, Integer> sortIndex = new TreeMap<Integer, Integer>();//from, to
		for (Playlist playlist : playlists) {
			if (i == playlist.sortType) {
				if (playlist.selected && deleteMode) {
					deleteList.add(playlist);//remove when move done
					sortIndex.put(playlist.sortType+1, -1);
				} else {
					//no move record
				}
			} else {
				if (playlist.selected && deleteMode) {
					deleteList.add(playlist);//remove when move done
					sortIndex.put(playlist.sortType+1, -1);
				} else {
					// Example: rows A, B, C (sortType 0, 1, 2) dragged to C, A, B with no deletes
					// gives {1 to 2, 2 to 3, 3 to 1}.
					sortIndex.put(playlist.sortType+1, i+1-deleteList.size());
				}
			}
			i++;
		}
		
		String positionFrom = "";
		String positionTo = "";
		Iterator<Integer> keyItr = sortIndex.keySet().iterator();
		while (keyItr.hasNext()) {
			Integer key = keyItr.next();
			// startOffset is added to make both lists absolute: with offset 10 the example above
			// sends from "11,12,13" and to "12,13,11".
			positionFrom = positionFrom + String.valueOf(channelListInfo.startOffset + key.intValue()) + ",";
			Integer value = sortIndex.get(key);
			if (value.intValue() < 0 && deleteMode) {
				// A deleted row adds an empty to-entry; deleting only the first row of three with
				// offset 10 sends from "11" and an empty to list.
				positionTo = positionTo + "" + ",";//no need to move the deleted item to somewhere
			} else {
				positionTo = positionTo + String.valueOf(channelListInfo.startOffset + value)+ ",";
			}
		}
		
		// No entries means nothing moved or was deleted, so edit mode is left without a request;
		// otherwise trailing commas are stripped and ReorderCallback keeps the deleted rows to
		// remove after the device confirms.
		if (positionFrom.length() > 0) {
			positionFrom = positionFrom.substring(0, positionFrom.length() - 1);
			positionTo = positionTo.substring(0, positionTo.length() - 1);
			MiSoundManager.getInstance().reorderPlaylist(positionFrom, positionTo, new ReorderCallback(this, deleteList));
		} else {
			run(new SaveEditFinishRunnable(this));
		}
	}
	
	public void scrollToTheEnd() {
		// Posts ScrollToEndRunnable after AppConfig.ANIMATION_DURATION_IN_MS.
		getInstance().runDelayed(new ScrollToEndRunnable(this), AppConfig.ANIMATION_DURATION_IN_MS);
	}
	
	/**
	 * Upgrade flags for the current device: the prompt shows while cached or completed is set, and
	 * UpgradeNowClickListener hands this object to UpgradeHelper.
	 */
	ApiResult upgradeState = new ApiResult();
	
	/**
	 * Handles the MESSAGE_CHECK_UPGRADE messages posted by notifyConnectSuccess.
	 */
	Handler handler = new UpgradeCheckHandler(this);
}
