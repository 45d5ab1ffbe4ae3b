/*
 * Shows the songs of one channel playlist and keeps them in step with the player: setPlaylist
 * starts a load, updateAudioList and updatePlayingInfo post work through run while the page shows,
 * and applyAudioList rebuilds audioList, then marks the playing row through applyPlayingState. One
 * shared instance, set by initInstance, is used by the listeners in this package, which read and
 * write audioList, playlist, editing and listView directly. In edit mode rows can be dragged and
 * selected; setEditMode numbers each Audio's sortIndex by its row, and saveEditResult compares
 * rows with those numbers to send moves and deletes to the manager.
 */
package com.music.channel.audiolist.edit;

import static com.music.channel.utils.ViewFinder.$;

import android.content.Context;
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
import com.music.channel.cache.list.AudioListInfo;
import com.music.channel.cache.list.AudioListState;
import com.music.channel.data.Audio;
import com.music.channel.data.Playlist;
import com.music.channel.ui.RootScreen;
import com.music.channel.player.ui.PlayingBarPage;
import com.music.channel.utils.BasePage;
import com.music.channel.utils.DisplayUtils;
import com.music.channel.utils.ProgressLine;
import com.music.channel.utils.SelectableListAdapter;

import java.util.ArrayList;
import java.util.TreeMap;

public class ChannelAudioPage extends BasePage {

	private static final String TAG = ChannelAudioPage.class.getSimpleName();
	/**
	 * Shared page; null until initInstance runs, and each call replaces it.
	 */
	protected static ChannelAudioPage instance = null;

	/**
	 * True while the list is in edit mode; set by setEditMode and read by the back key handling.
	 */
	boolean editing = false;
	boolean modeChanging = false;

	Playlist playlist = null;

	private AlphaAnimation fadeAnimation = null;
	private ScaleAnimation scaleAnimation = null;
	AnimationSet countAnimation = null;

	DragSortSwipeListView listView = null;
	private DragSortController dragController = null;

	ArrayList<Audio> audioList = new ArrayList<Audio>();

	String serverUrl = null;
	String mdnsUrl = null;

	/**
	 * When true, the next STOPPED state for this playlist is dropped once instead of moving the
	 * selection.
	 */
	boolean ignoreNextStop = false;

	View.OnClickListener itemClickListener = new AudioItemClickListener(this);

	protected ChannelAudioPage(Context context, boolean v) {
		super(context, v);
	}

	/**
	 * Throws rather than returning null when initInstance was never called.
	 */
	public static ChannelAudioPage getInstance() {
		if (instance == null)
			throw new RuntimeException(TAG + ": Must called the initInstance() before to call getInstance().");
		return instance;
	}

	public static void initInstance(Context context, boolean v) {
		instance = new ChannelAudioPage(context, v);
	}

	@Override
	public ViewGroup onCreateChildUIContainer() {
		return null;
	}

	@Override
	public ViewGroup onCreateContainer() {
		return (ViewGroup) View.inflate(context, R.layout.mi_sound_main_app_main_page_music_list_4_channel, null);
	}

	@Override
	public void onShow(boolean v) {
		if (v) {
			syncPlayingState();
		}
	}

	@Override
	public void onHide() {
	}

	@Override
	public void onInitialize() {
		serverUrl = "x-mi://mdns/" + AppConfig.MDNS_SERVER_DOMAIN_NAME + ".local";
		mdnsUrl = "x-mi://mdns/";

		fadeAnimation = new AlphaAnimation(0.0f, 1.0f);
		// Shrinks the count badge from 2.5 times to normal size around its center, together with
		// the fade, over 500 ms.
		scaleAnimation = new ScaleAnimation(2.5f, 1.0f, 2.5f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		// true makes the children share the set's interpolator, so fade and scale both decelerate
		// together.
		countAnimation = new AnimationSet(true);
		countAnimation.setDuration(500);
		countAnimation.addAnimation(fadeAnimation);
		countAnimation.addAnimation(scaleAnimation);
		DecelerateInterpolator interpolator = new DecelerateInterpolator();
		countAnimation.setInterpolator(interpolator);

		// 设置点击事件
		$(container, R.id.back_title_container).setOnClickListener(new SwitchToChildListener(this));
		$(container, R.id.title_bar).setOnLongClickListener(new DebugLongClickListener(this));

		// 编辑按钮
		$(container, R.id.btn_edit).setOnClickListener(new EditToggleListener(this));

		// 播放全部按钮
		$(container, R.id.btn_play_all_music).setOnClickListener(new PlayAllClickListener(this));

		// 添加歌曲按钮
		$(container, R.id.btn_add_music).setOnClickListener(new OpenPlaylistClickListener(this));

		// 添加歌曲按钮2
		$(container, R.id.btn_add_music2).setOnClickListener(new OpenPlaylistClickListener(this));

		// 全选按钮
		$(container, R.id.btn_select_all).setOnClickListener(new DeleteModeToggleListener(this));

		// 完成按钮
		$(container, R.id.btn_complete).setOnClickListener(new SaveEditClickListener(this));

		// 删除按钮
		$(container, R.id.btn_delete_audio).setOnClickListener(new DeleteButtonListener(this));

		// 重命名按钮
		$(container, R.id.btn_rename).setOnClickListener(new RenameButtonListener(this));

		// 初始化音乐列表
		listView = (DragSortSwipeListView) $(container, R.id.audio_list_view).get();
		listView.setPushRefreshMode(SwipeListView.RefreshMode.BOTH);
		listView.setOnDeletePressedListener(new DeletePressedListener(this));
		listView.setOnPushRefreshListener(new ListRefreshListener(this));
		// Rows are dragged only by their btn_drag handle; reordering is on and drag-to-remove is
		// off, so deletes go through selection or swipe.
		dragController = new DragSortController(listView);
		dragController.setDragHandleId(R.id.btn_drag);
		dragController.setRemoveEnabled(false);
		dragController.setSortEnabled(true);
		dragController.setDragInitMode(1);
		dragController.setBackgroundColor(0xFFF2F2F2);
		listView.setFloatViewManager(dragController);
		listView.setOnTouchListener(dragController);
		listView.setDropListener(new DragSortListener(this));

		// Runs before the adapter is set, while audioList is still empty, so only the views switch
		// to normal mode.
		setEditMode(false);

		// The adapter reads audioList itself, so code here changes that list in place and then
		// calls notifyDataSetChanged.
		SelectableListAdapter listAdapter = new SelectableListAdapter(context, audioList, R.layout.list_view_item_4_music_list_in_channel_with_edit,
				new AudioRowRenderer(this));
		listView.setAdapter(listAdapter);
		listView.setOnItemClickListener(new AudioListItemClickListener(this));

	}

	@Override
	public void onFinalize() {
		RootScreen.getInstance().hideProgressBar();
	}

	/**
	 * Back from the title bar, done through run and only while the page shows.
	 */
	public void performBack() {
		if (getInstance().isShowing()) {
			getInstance().run(new BackTitleClickRunnable(this));
		}
	}

	@Override
	public void onResume() {
		syncPlayingState();
	}

	@Override
	public boolean onKeyEvent(KeyEvent keyEvent) {
		boolean processed = true;
		if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			// Back while editing drops unsaved reorders and selections by reloading audioList from
			// the browsing cache before leaving edit mode.
			if (editing) {
				audioList.clear();
				AudioListInfo info = MiSoundManager.getInstance().getBrowsingAudioListInfo();
				if (info.audioList.size() > 0)
					audioList.addAll(info.audioList);
				setEditMode(false);
			} else if (listView.isCurentItemShowing()) {
				listView.hideCurrentItem();
			} else {
				PlayingBarPage.getInstance().switchChildUI(PlayingBarPage.CHILD_ID_CHANNEL_LIST, true, R.anim.push_left_in, R.anim.push_right_out);
			} // goto parent page.
		} else {
			processed = false;
		}
		return processed;
	}

	/**
	 * Reloads from the browsing cache only when the playing list is this playlist, matched by
	 * title against sourceType. Otherwise the selection is cleared after 500 ms.
	 */
	private void syncPlayingState() {
		AudioListState info = MiSoundManager.getInstance().getPlayingInfo();
		// if the current playing info candidated.
		if (playlist != null && playlist.title != null && info != null && playlist.title.equals(info.sourceType)) {
			AudioListInfo browsingInfo = MiSoundManager.getInstance().getBrowsingAudioListInfo();

			applyAudioList(info.sourceType, browsingInfo.audioList, info.sourceType, info.pageId, info.index, info.offset, info.count,
					browsingInfo.startOffset, false);
		} else {
			runDelayed(new ClearSelectionRunnable(this), 500);
		}
	}

	/**
	 * Marks the playing row when itemKey matches this playlist's title; any other case resets the
	 * selection 500 ms later through ResetSelectionRunnable.
	 */
	final void applyPlayingState(String itemKey, String playState, int playingIndex, int position, int duration, int offset,
			boolean notInScreen) {
		if (container == null)
			return;

		if (playlist != null && playlist.title != null && playlist.title.equals(itemKey)) {
			if (ignoreNextStop && "STOPPED".equals(playState)) {
				ignoreNextStop = false;
				return;
			}
			ignoreNextStop = false;
			// playingIndex counts from 1 across the playlist and offset is where the loaded rows
			// start; e.g. playingIndex 12 with offset 10 gives index 1, the second row.
			int index = playingIndex - offset - 1;
			// An index outside the loaded rows, such as a song on another page, falls through to
			// the delayed reset.
			if (index >= 0 && index < audioList.size()) {
				((SelectableListAdapter) listView.getInputAdapter()).setSelectedPostion(index);
				((SelectableListAdapter) listView.getInputAdapter()).notifyDataSetChanged();

				updateProgressInner(position, duration);

				if (notInScreen) {
					// Scrolls to the playing row 200 ms later, only when the caller reports it off
					// screen.
					runDelayed(new ScrollToPositionRunnable(this, index), 200);
				}
				return;
			}
		}

		runDelayed(new ResetSelectionRunnable(this), 500);
	}

	/**
	 * Replaces audioList with visibleList but keeps selections: old flags are copied to selected2,
	 * each new entry is reset to unselected with sortIndex equal to its row, then entries still
	 * present (by contains, so by equals) are selected again.
	 */
	final void applyAudioList(String itemKey, ArrayList<Audio> visibleList, String itemKeyForAudioList, String playState, int playingIndex,
			int position, int duration, int offset, boolean notInScreen) {

		if (container == null)
			return;

		ArrayList<Audio> oldList = null;
		if (audioList.size() > 0) {
			oldList = new ArrayList<Audio>();
			for (Audio audio : audioList) {
				audio.selected2 = audio.selected;
				oldList.add(audio);
			}
		}
		audioList.clear();
		if (visibleList != null && visibleList.size() > 0) {
			int index = 0;
			for (Audio audio : visibleList) {
				audio.selected = false;
				audio.sortIndex = index;
				audioList.add(audio);
				index++;
			}
		}
		if (oldList != null) {
			for (Audio audio : oldList) {
				// An old entry absent from the new list lives only in oldList and is dropped.
				if (audio.selected2 && audioList.contains(audio)) {
					audio.selected = true;
				}
			}
		}
		$(container, R.id.audio_list_view).notifyDataSetChanged();
		if (audioList.size() > 0) {
			$(container, R.id.audio_list_view).show();
			// Add and edit stay hidden for radio, usb and stream lists; playlist must be non-null
			// here.
			if (!"radio".equals(playlist.description) && !"usb".equals(playlist.description) && !"stream".equals(playlist.description)) {
				$(container, R.id.btn_add_music).show();
				$(container, R.id.btn_edit).show();
			}
			$(container, R.id.no_content_container).gone();
			// Playing state is applied only once rows exist, so the computed index can land on a
			// row.
			applyPlayingState(itemKeyForAudioList, playState, playingIndex, position, duration, offset, notInScreen);
		} else {
			$(container, R.id.audio_list_view).gone();

			// An empty list still offers edit, except for radio, usb and stream lists, and shows
			// the empty-content view only for other lists.
			if ("radio".equals(playlist.description) || "usb".equals(playlist.description) || "stream".equals(playlist.description)) {
				$(container, R.id.btn_edit).hide();
			} else {
				$(container, R.id.btn_edit).show();
			}
			if (!"radio".equals(playlist.description) && !"usb".equals(playlist.description) && !"stream".equals(playlist.description))
				$(container, R.id.no_content_container).show();

		}
	}

	public void updatePlayingInfo(final String itemKey, final String playState, final int playingIndex, final int position, final int duration,
			final int offset, final boolean notInScreen) {
		if (getInstance().isShowing())
			getInstance().run(
					new LoadPlaylistRunnable(this, itemKey, playState, playingIndex, position, duration, offset, notInScreen));
	}

	public void updateProgress(final int position, final int duration) {
		if (getInstance().isShowing())
			getInstance().run(new ProgressUpdateRunnable(this, position, duration));
	}

	/**
	 * Updates the progress line inside the selected row's view; nothing happens when that row has
	 * no itemView.
	 */
	public void updateProgressInner(int position, int duration) {
		if (listView != null) {
			SelectableListAdapter listAdapter = (SelectableListAdapter) listView.getInputAdapter();
			if (listAdapter != null) {
				Audio audio = (Audio) listAdapter.getItem(listAdapter.getSelectedPostion());
				if (audio != null && audio.itemView != null) {
					ProgressLine progressLine = (ProgressLine) $(audio.itemView, R.id.progress_line).get();
					if (progressLine != null) {
						progressLine.setBoth(position, duration);
					}
				}
			}
		}
	}

	/**
	 * Both branches renumber sortIndex to the current row order and clear selections, so later
	 * reorders show up as rows whose position differs from their sortIndex.
	 */
	final void setEditMode(boolean editing) {
		// A swiped-open row is closed first so it does not stay open across the mode change.
		if (listView.isCurentItemShowing())
			listView.hideCurrentItem();
		this.editing = editing;
		if (editing) {
			modeChanging = false;
			int index = 0;
			for (Audio audio : audioList) {
				audio.selected = false;
				audio.sortIndex = index;
				index++;
			}
			listView.setDragEnabled(true);
			// Width 0 removes the swipe-out area while rows can be dragged; normal mode gets 67 dp
			// back.
			listView.setRightViewWidth(DisplayUtils.dip2px(context, 0));

			$(container, R.id.top_container_for_normal_mode).gone();
			$(container, R.id.top_container_for_edit_mode).show();

			if (playlist != null) {
				$(container, R.id.edit_title).setText(playlist.path);
			}

			PlayingBarPage.getInstance().hideBottomBar(new EditBarShowListener(this));

			// Delete stays disabled until AudioItemClickListener counts a selected row.
			$(container, R.id.btn_delete_audio).setEnabled(false);
			$(container, R.id.delete_count).gone();
		} else {
			int index = 0;
			for (Audio audio : audioList) {
				audio.selected = false;
				audio.visible = true;
				audio.sortIndex = index;
				index++;
			}
			listView.setDragEnabled(false);
			listView.setRightViewWidth(DisplayUtils.dip2px(context, 67));

			$(container, R.id.top_container_for_normal_mode).show();
			$(container, R.id.top_container_for_edit_mode).gone();

			PlayingBarPage.getInstance().showBottomBar(null);

			$(container, R.id.edit_audio_bottom_bar).gone();
		}

		$(container, R.id.audio_list_view).notifyDataSetChanged();
	}

	/**
	 * 滚动到列表最后一首
	 */
	public void scrollToTheEnd() {
		if (getInstance().isShowing()) {
			getInstance().runDelayed(new ChannelAudioScrollToEndRunnable(this), AppConfig.ANIMATION_DURATION_IN_MS);
		}
	}

	/**
	 * Sets both titles from path; a playlist with a title loads its audio after the animation
	 * delay, one without shows the empty view. Radio, usb and stream lists get add and edit
	 * hidden.
	 */
	public void setPlaylist(Playlist playlist) {

		this.playlist = playlist;
		if (this.playlist != null) {
			$(container, R.id.title).setText(this.playlist.path);

			$(container, R.id.edit_title).setText(this.playlist.path);

			if (this.playlist.title != null) {
				getInstance().runDelayed(new LoadAudioListRunnable(this), AppConfig.ANIMATION_DURATION_IN_MS);
			} else {
				$(container, R.id.btn_edit).gone();
				$(container, R.id.audio_list_view).gone();
				$(container, R.id.no_content_container).show();
			}

			if ("radio".equals(this.playlist.description) || "usb".equals(this.playlist.description) || "stream".equals(this.playlist.description)) {
				$(container, R.id.btn_add_music).gone();
				$(container, R.id.btn_edit).gone();
			}

		}
	}

	public void updateAudioList(final String itemKey, final ArrayList<Audio> visibleList, final String itemKeyForAudioList, final String playState,
			final int playingIndex, final int position, final int duration, final int offset, final boolean notInScreen) {

		if (getInstance().isShowing()) {
			getInstance().run(
					new LoadAudiosRunnable(this, itemKey, visibleList, itemKeyForAudioList, playState, playingIndex, position, duration,
							offset, notInScreen));
		}
	}

	public void updateChannelName(final Playlist playlist) {
		if (getInstance().isShowing()) {
			run(new PlaylistRefreshRunnable(this, playlist));
		}
	}

	/**
	 * Sends edit results to the manager as two comma lists of absolute positions, old ones in
	 * fromPositions and new ones in toPositions, paired by order.
	 */
	public void saveEditResult(boolean delete) {
		final AudioListInfo info = MiSoundManager.getInstance().getBrowsingAudioListInfo();
		// startOffset -1 means the browsing list has no known place in the playlist, so nothing is
		// sent and a failure toast shows.
		if (info.startOffset == -1) {
			RootScreen.getInstance().showToast(R.string.edit_channel_list_failed, true);
			run(new RefreshRunnableFalse(this));
		} else {
			ArrayList<Audio> deletedAudios = new ArrayList<Audio>();
			// Maps old 1-based position to new 1-based position, or -1 for a deleted row; TreeMap
			// keeps keys ascending. Rows still at their sortIndex and not deleted get no entry.
			TreeMap<Integer, Integer> v = new TreeMap<Integer, Integer>();
			int index = 0;
			for (final Audio audio : audioList) {
				if (index != audio.sortIndex) {
					if (audio.selected && delete) {
						deletedAudios.add(audio);
						v.put(audio.sortIndex + 1, -1);
					} else {
						// Deletions so far move later rows up; e.g. at index 3 with one deletion,
						// newPos is 3+1-1=3.
						int newPos = index + 1 - deletedAudios.size();
						int oldPos = audio.sortIndex + 1;
						v.put(oldPos, newPos);
					}
				} else {
					if (audio.selected && delete) {
						deletedAudios.add(audio);
						v.put(audio.sortIndex + 1, -1);
					}
				}
				index++;
			}

			String fromPositions = "";
			String toPositions = "";
			// Example: [A,B,C] reordered to [C,A,B] gives 1→2, 2→3, 3→1; with startOffset 10 that
			// is from 11,12,13 and to 12,13,11.
			for (Integer key : v.keySet()) {
				fromPositions += String.valueOf(info.startOffset + key) + ",";
				Integer to = v.get(key);
				// A deleted row adds an empty field, keeping both lists the same length.
				if (to < 0 && delete)
					toPositions += ",";
				else
					toPositions += String.valueOf(info.startOffset + to) + ",";
			}

			// With no changed row, or no playlist, only RefreshRunnable runs.
			if (fromPositions.length() > 0 && playlist != null) {
				// Strips the trailing comma; toPositions ends in one too, since each key adds one
				// comma to both.
				fromPositions = fromPositions.substring(0, fromPositions.length() - 1);
				toPositions = toPositions.substring(0, toPositions.length() - 1);
				MiSoundManager.getInstance().sortAudiosInPlaylist(playlist.title, fromPositions, toPositions,
						new DeleteCallback(this, deletedAudios));
			} else {
				run(new RefreshRunnable(this));
			}
		}
	}

}
