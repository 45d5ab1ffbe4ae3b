/*
 * Presents a playlist's audios for editing: the user drags rows into a new order, checks rows for
 * deletion, renames the channel or finishes. One instance is built by initInstance and reached
 * through getInstance. setPlaylist fills the shared audios list, which the adapter, the listeners
 * and the renderer all read and change, and each change is followed by a list refresh.
 * saveEditResult turns the edited order and checks into index strings for the manager and passes
 * the removed audios to the callback.
 */
package com.music.channel.player.ui;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;

import com.mobeta.android.dslv.DragSortController;
import com.mobeta.android.dslv.DragSortListView;
import com.music.channel.MiSoundActivity;
import com.music.channel.MiSoundManager;
import com.music.channel.R;
import com.music.channel.data.Audio;
import com.music.channel.data.Playlist;
import com.music.channel.ui.MainAppScreen;
import com.music.channel.utils.BasePage;
import com.music.channel.utils.SelectableListAdapter;
import com.music.channel.utils.ViewFinder;

import java.util.ArrayList;
import java.util.TreeMap;

public class EditMusicListPage extends BasePage {
	private static final String TAG = EditMusicListPage.class.getSimpleName();
	
	/**
	 * Set only by initInstance; getInstance throws until then.
	 */
	protected static EditMusicListPage instance = null;
	private AlphaAnimation fadeAnimation = null;
	private ScaleAnimation scaleAnimation = null;
	/**
	 * Shared with the listeners, which play it on the delete count badge each time it is shown.
	 */
	AnimationSet animationSet = null;
	
	Playlist playlist = null;
	DragSortListView listView = null;
	private DragSortController dragController = null;
	
	/**
	 * The list the adapter is built on; the listeners and setPlaylist change it in place rather
	 * than replacing it.
	 */
	ArrayList<Audio> audios = new ArrayList<Audio>();
	
	protected EditMusicListPage(Context context, boolean isChild) {
		super(context, isChild);
	}
	
	public static EditMusicListPage getInstance() {
		if (instance == null) {
			throw new RuntimeException(TAG + ": Must called the initInstance() before to call getInstance().");
		}
		
		return instance;
	}

	public static void initInstance(Context ctx, boolean isChild) {
		instance = new EditMusicListPage(ctx, isChild);
	}
	
	@Override
	public ViewGroup onCreateChildUIContainer() {
		return null;
	}

	@Override
	public ViewGroup onCreateContainer() {
		return (ViewGroup) View.inflate(context,
				R.layout.mi_sound_main_app_edit_music_list_in_channel, null);
	}

	@Override
	public void onFinalize() {
		// Leaves the page empty until setPlaylist is called again.
		playlist = null;
		audios.clear();
	}

	@Override
	public void onHide() {
	}

	@Override
	public void onInitialize() {
		ViewFinder.find(rootView).setPadding(0, MiSoundActivity.STATUS_BAR_HEIGHT, 0, 0);
		
		// Delete count animation
		fadeAnimation = new AlphaAnimation(0.0f, 1.0f);
		// The badge fades in from full transparency while it shrinks from 2.5 times to normal size
		// around its centre, over 500 ms, with one decelerating interpolator for both parts.
		scaleAnimation = new ScaleAnimation(2.5f, 1.0f, 2.5f, 1.0f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
		animationSet = new AnimationSet(true);
        animationSet.setDuration(500);
        animationSet.addAnimation(fadeAnimation);
        animationSet.addAnimation(scaleAnimation);
        DecelerateInterpolator interpolator = new DecelerateInterpolator();
        animationSet.setInterpolator(interpolator);
		
        // Action button callbacks
		ViewFinder.find(rootView, R.id.btn_select_all).setOnClickListener(new EditMusicListSelectAllClickListener(this));
		ViewFinder.find(rootView, R.id.btn_complete).setOnClickListener(new EditMusicListCompleteClickListener(this));
		ViewFinder.find(rootView, R.id.btn_delete).setOnClickListener(new EditMusicListDeleteClickListener(this));
		ViewFinder.find(rootView, R.id.btn_rename).setOnClickListener(new RenameClickListener(this));
		
		// Configure the drag controller
		listView = (DragSortListView)ViewFinder.find(rootView, R.id.music_list_view).get();
		dragController = new DragSortController(listView);
		// Dragging starts only from each row's handle view, and rows can be reordered but not
		// removed by dragging.
		dragController.setDragHandleId(R.id.btn_drag);
		dragController.setRemoveEnabled(false);
		dragController.setSortEnabled(true);
		dragController.setDragInitMode(1);
		dragController.setBackgroundColor(0xFFF2F2F2);
		listView.setFloatViewManager(dragController);
		listView.setOnTouchListener(dragController);
		listView.setDragEnabled(true);
		
		listView.setDropListener(new DragDropListener(this));
		SelectableListAdapter listAdapter = new SelectableListAdapter(context, audios, R.layout.list_view_item_delete_icon_title_v_desc_drag, new ListItemRenderer(this));
		listView.setAdapter(listAdapter);
		
		// Setup item selection callback
		listView.setOnItemClickListener(new ItemSelectListener(this));
		
		ViewFinder.find(rootView, R.id.btn_delete).setEnabled(false);
		ViewFinder.find(rootView, R.id.delete_count).gone();
	}

	@Override
	public boolean onKeyEvent(KeyEvent event) {
		boolean handled = true;
		// Back returns to the main page without saving; other keys are reported as unhandled.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			MainAppScreen.getInstance().switchChildUI(MainAppScreen.CHILD_ID_MAIN_PAGE, true, R.anim.push_left_in, R.anim.push_right_out);
		} else {
			handled = false;
		}
		return handled;
	}

	@Override
	public void onShow(boolean resumed) {
		updateUI();
	}
	
	/**
	 * Sends the changed order of the audios to the service; when deleteBtnClicked is set,
	 * the selected audios are removed as well.
	 * @param deleteBtnClicked
	 */
	public void saveEditResult(boolean deleteBtnClicked) {
		ArrayList<Audio> removedAudios = new ArrayList<Audio>();
		int newPosition = 0;
		TreeMap<Integer, Integer> indexMap = new TreeMap<Integer, Integer>();
		
		// Walks the list in its edited order, where newPosition is each audio's new 0-based place
		// and sortIndex is its old one. Only moved or deleted audios enter the map, keyed by old
		// place plus one, with new place plus one or -1 if deleted. For example, old order 0,1,2
		// dragged to 2,0,1 gives {1=2, 2=3, 3=1}.
		for (Audio audio : audios) {
			if (newPosition != audio.sortIndex) {
				if (audio.selected && deleteBtnClicked) {
					removedAudios.add(audio);
					indexMap.put(audio.sortIndex+1, -1);
				} else {
					indexMap.put(audio.sortIndex+1, newPosition+1);
				}
			}else {
				if (audio.selected && deleteBtnClicked) {
					removedAudios.add(audio);
					indexMap.put(audio.sortIndex+1, -1);
				}
			}
			
			// Deleted audios still advance newPosition, so later destinations count places in the
			// list before deletion.
			newPosition ++;
		}
		
		String sourceIndices = "";
		String destinationIndices = "";
		// The TreeMap yields old places in ascending order, and each entry appends a source field
		// and a destination field with a trailing comma. A deleted audio leaves its destination
		// field empty, and the example above gives "1,2,3" and "2,3,1".
		for (Integer key : indexMap.keySet()) {
			sourceIndices += key + ",";
			Integer value = indexMap.get(key);
			if (value.intValue() < 0 && deleteBtnClicked) {
				destinationIndices += "" + ",";
			} else {
				destinationIndices += "" + value.intValue() + ",";
			}
		}
		
		// An empty source string means nothing moved or was deleted, so no request is sent. For
		// example, deleting only the second audio gives "2" and an empty destination once the
		// trailing commas are cut.
		if (sourceIndices.length() > 0 && playlist != null) {
			sourceIndices = sourceIndices.substring(0, sourceIndices.length() - 1);
			destinationIndices = destinationIndices.substring(0, destinationIndices.length() - 1);
			
			MiSoundManager.getInstance().sortAudiosInPlaylist(playlist.title, sourceIndices, destinationIndices, new EditPlaylistCallback(this, removedAudios));
		} else {
			MainAppScreen.getInstance().switchChildUI(MainAppScreen.CHILD_ID_MAIN_PAGE, true, R.anim.push_left_in, R.anim.push_right_out);
		}
		
	}
	
	public void setPlaylist(Playlist playlist, ArrayList<Audio> audios) {
		this.playlist = playlist;
		// Refills the existing list instead of replacing it, so the adapter keeps the same object.
		this.audios.clear();
		this.audios.addAll(audios);
		// Set the title text
		if (this.playlist != null) {
			ViewFinder.find(rootView, R.id.title).setText(this.playlist.path);
		}
	}
	
	public void updateChannelName() {
		if (playlist != null) {
			ViewFinder.find(rootView, R.id.title).setText(this.playlist.path);
		}
	}
	
	public void updateUI() {
		// Refreshes only while the page is visible; onShow calls this.
		if (getInstance().isShowing()) {
			ViewFinder.find(rootView, R.id.music_list_view).notifyDataSetChanged();
		}
	}

	/**
	 * One listener for every row's check button; ListItemRenderer attaches it and tags each button
	 * with its audio.
	 */
	View.OnClickListener itemCheckListener = new EditMusicListItemCheckClickListener(this);
}
