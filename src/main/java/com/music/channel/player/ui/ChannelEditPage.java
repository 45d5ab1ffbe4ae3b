/*
 * Singleton page for editing the channel list; initInstance must run before getInstance. It keeps
 * the playlists shown by a drag-sortable list, with per-row delete checkboxes and select-all,
 * complete and delete buttons, each handled by a listener class that reads and changes this page's
 * playlists, listView and animationSet. Drags reorder the list in place, checkboxes set each
 * playlist's selected flag, and saveEditResult turns the difference between each playlist's
 * current index and its sortType into a reorderPlaylist request.
 */
package com.music.channel.player.ui;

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
import com.mobeta.android.dslv.DragSortListView;
import com.music.channel.MiSoundActivity;
import com.music.channel.MiSoundManager;
import com.music.channel.R;
import com.music.channel.data.Playlist;
import com.music.channel.ui.MainAppScreen;
import com.music.channel.utils.BasePage;
import com.music.channel.utils.SelectableListAdapter;
import com.music.channel.utils.ViewFinder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.TreeMap;

public class ChannelEditPage extends BasePage
{
  private static final String TAG = ChannelEditPage.class.getSimpleName();
  protected static ChannelEditPage instance = null;
  private DragSortController dragController = null;
  private AlphaAnimation fadeInAnimation = null;
  private ScaleAnimation scaleAnimation = null;
  AnimationSet animationSet = null;
  /**
   * The adapter is given this same list in onInitialize, so it must be changed in place;
   * onFinalize clears it rather than replacing it.
   */
  ArrayList<Playlist> playlists = new ArrayList();
  DragSortListView listView = null;

  /**
   * One shared listener, attached by ChannelItemRenderer to the checkbox of each deletable row.
   */
  View.OnClickListener itemCheckListener = new ItemCheckClickListener(this);

  protected ChannelEditPage(Context context, boolean shouldLogTrace)
  {
    super(context, shouldLogTrace);
  }

  /**
   * Throws a RuntimeException until initInstance has been called.
   */
  public static ChannelEditPage getInstance()
  {
    if (instance == null)
      throw new RuntimeException(TAG + ": Must called the initInstance() before to call getInstance().");
    return instance;
  }

  /**
   * Each call replaces any earlier instance with a new page.
   */
  public static void initInstance(Context context, boolean shouldLogTrace)
  {
    instance = new ChannelEditPage(context, shouldLogTrace);
  }

  /**
   * updateId is not read; any change just refreshes the list.
   */
  public void onChannelListChanged(long updateId)
  {
    updateUI();
  }

  @Override
  public ViewGroup onCreateChildUIContainer()
  {
    return null;
  }

  @Override
  public ViewGroup onCreateContainer()
  {
    return (ViewGroup)View.inflate(this.context, R.layout.mi_sound_main_app_edit_channel_list, null);
  }

  @Override
  public void onFinalize()
  {
    this.playlists.clear();
  }

  @Override
  public void onHide()
  {
  }

  @Override
  public void onInitialize()
  {
    // Top padding equal to the status bar height keeps the page below the status bar.
    ViewFinder.$(this.containerView).setPadding(0, MiSoundActivity.STATUS_BAR_HEIGHT, 0, 0);
    this.fadeInAnimation = new AlphaAnimation(0.0F, 1.0F);
    // The count badge animation scales from 2.5 times to normal size about its centre while fading
    // in, over 500 ms with deceleration; AnimationSet(true) makes both share that interpolator.
    this.scaleAnimation = new ScaleAnimation(2.5F, 1.0F, 2.5F, 1.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
    this.animationSet = new AnimationSet(true);
    this.animationSet.setDuration(500L);
    this.animationSet.addAnimation(this.fadeInAnimation);
    this.animationSet.addAnimation(this.scaleAnimation);
    this.animationSet.setInterpolator(new DecelerateInterpolator());
    ViewFinder.$(this.containerView, R.id.btn_select_all).setOnClickListener(new SelectAllClickListener(this));
    ViewFinder.$(this.containerView, R.id.btn_complete).setOnClickListener(new CompleteClickListener(this));
    ViewFinder.$(this.containerView, R.id.btn_delete).setOnClickListener(new DeleteClickListener(this));
    this.listView = ((DragSortListView)ViewFinder.$(this.containerView, R.id.channel_list_view).get());
    this.dragController = new DragSortController(this.listView);
    // Rows can be dragged only by their btn_drag handle, and only to reorder; swipe removal is
    // off.
    this.dragController.setDragHandleId(R.id.btn_drag);
    this.dragController.setRemoveEnabled(false);
    this.dragController.setSortEnabled(true);
    this.dragController.setDragInitMode(DragSortController.ON_DRAG);
    this.dragController.setBackgroundColor(-855310);
    this.listView.setFloatViewManager(this.dragController);
    this.listView.setOnTouchListener(this.dragController);
    this.listView.setDragEnabled(true);
    this.listView.setDropListener(new ChannelDropListener(this));
    // The adapter renders this.playlists through ChannelItemRenderer.
    this.listView.setAdapter(new SelectableListAdapter(this.context, this.playlists, R.layout.list_view_item_delete_icon_title_v_desc_drag, new ChannelItemRenderer(this)));
    this.listView.setOnItemClickListener(new PlaylistItemClickListener(this));
    // Nothing is checked yet, so delete starts disabled and its count badge hidden.
    ViewFinder.$(this.containerView, R.id.btn_delete).setEnabled(false);
    ViewFinder.$(this.containerView, R.id.delete_count).gone();
  }

  @Override
  public boolean onKeyEvent(KeyEvent event)
  {
    boolean handled = true;
    // Back returns to the main page; any other key is reported as unhandled.
    if (event.getKeyCode() == KeyEvent.KEYCODE_BACK)
      MainAppScreen.getInstance().switchChildUI(MainAppScreen.CHILD_ID_MAIN_PAGE, true, R.anim.push_left_in, R.anim.push_right_out);
    else
      handled = false;
    return handled;
  }

  @Override
  public void onResume()
  {
    updateUI();
  }

  @Override
  public void onShow(boolean flag)
  {
    updateUI();
  }

  /**
   * deleteChecked is false from the Complete button, so checked channels are then only reordered,
   * not deleted.
   */
  public void saveEditResult(boolean deleteChecked)
  {
    ArrayList deleted = new ArrayList();
    // Maps each original 1-based position to its new one; -1 marks a deleted channel
    TreeMap positions = new TreeMap();
    // position is each playlist's current 0-based index, compared with sortType, its original
    // index.
    int position = 0;
    Iterator iterator = this.playlists.iterator();
    while (iterator.hasNext())
    {
      Playlist playlist = (Playlist)iterator.next();
      if (position != playlist.sortType)
      {
        if ((playlist.selected) && (deleteChecked))
        {
          deleted.add(playlist);
          positions.put(Integer.valueOf(1 + playlist.sortType), Integer.valueOf(-1));
        }
        else
        {
          positions.put(Integer.valueOf(1 + playlist.sortType), Integer.valueOf(1 + position));
        }
      }
      else if ((playlist.selected) && (deleteChecked))
      {
        deleted.add(playlist);
        positions.put(Integer.valueOf(1 + playlist.sortType), Integer.valueOf(-1));
      }
      position++;
    }
    // Example with deleteChecked true: order B(sortType 1), A(sortType 0), C(sortType 2, checked)
    // yields the map {1:2, 2:1, 3:-1}, giving oldPositions 1,2,3 and newPositions 2,1, whose empty
    // last field marks the deleted C.
    String str = "";
    String newPositions = "";
    Iterator keyIterator = positions.keySet().iterator();
    while (keyIterator.hasNext())
    {
      Integer oldPosition = (Integer)keyIterator.next();
      str = str + oldPosition + ",";
      Integer newPosition = (Integer)positions.get(oldPosition);
      if ((newPosition.intValue() >= 0) || (!deleteChecked))
        newPositions = newPositions + newPosition + ",";
      else
        newPositions = newPositions + ",";
    }
    // An empty map means no channel moved or was deleted, so the page just returns to the main
    // page without a request.
    if (str.length() > 0)
    {
      // Both strings end with a comma after the loop; the last character is dropped.
      String oldPositions = str.substring(0, str.length() - 1);
      newPositions = newPositions.substring(0, newPositions.length() - 1);
      // EditResultCallback receives the deleted playlists for handling the reply.
      MiSoundManager.getInstance().reorderPlaylist(oldPositions, newPositions, new EditResultCallback(this, deleted));
    }
    else
    {
      MainAppScreen.getInstance().switchChildUI(MainAppScreen.CHILD_ID_MAIN_PAGE, true, R.anim.push_left_in, R.anim.push_right_out);
    }
  }

  /**
   * Called from onResume, onShow and onChannelListChanged to redraw the rows from playlists.
   */
  public void updateUI()
  {
    ViewFinder.$(this.containerView, R.id.channel_list_view).notifyDataSetChanged();
  }
}
