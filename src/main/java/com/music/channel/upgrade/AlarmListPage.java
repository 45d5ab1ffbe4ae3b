/*
 * Singleton settings page that lists alarms in a swipeable list. loadAllAlarm asks MiSoundManager
 * for the list, and AlarmLoadCallback and AlarmLoadRunnable hand the result to refreshAlarms.
 * Separate listener classes then add, update, toggle or delete entries in the alarms list. The
 * adapter is built over that same list, so every change is followed by notifyDataSetChanged on the
 * list view. initInstance must run before getInstance.
 */
package com.music.channel.upgrade;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.mobeta.android.dslv.SwipeListView;
import com.music.channel.MiSoundActivity;
import com.music.channel.MiSoundManager;
import com.music.channel.R;
import com.music.channel.data.Alarm;
import com.music.channel.data.aidl.DidlXml;
import com.music.channel.ui.MainAppScreen;
import com.music.channel.ui.RootScreen;
import com.music.channel.utils.BasePage;
import com.music.channel.utils.DisplayUtils;
import com.music.channel.utils.SelectableListAdapter;
import com.music.channel.utils.ViewFinder;

import java.util.ArrayList;
import java.util.List;

import org.jupnp.support.model.DIDLContent;
import org.jupnp.support.model.container.Container;
import org.jupnp.support.model.item.Item;

public class AlarmListPage extends BasePage {
	private static final String TAG = AlarmListPage.class.getSimpleName();
	// static instance
	protected static AlarmListPage instance = null;
	// alarm list
	ArrayList<Alarm> alarms = new ArrayList<Alarm>();
	/**
	 * Assigned in onInitialize, so it is null until the page has been initialized.
	 */
	SwipeListView listView = null;
	/**
	 * One listener instance of each kind serves every row; the row is identified through the view
	 * tag.
	 */
	View.OnClickListener deleteListener = new DeleteClickListener(this);
	View.OnClickListener switchListener = new SwitchClickListener(this);
	protected AlarmListPage(Context context, boolean isVirtualMode) {
		super(context, isVirtualMode);
	}
	/**
	 * get this singleton instance
	 * @return AlarmListPage
	 */
	public static AlarmListPage getInstance() {
		// Throws instead of creating the page lazily, because creation needs a Context and the
		// virtual-mode flag.
		if (instance == null)
			throw new RuntimeException(TAG + ": Must called the initInstance() before to call getInstance().");
		return instance;
	}
	/**
	 * Calling this again replaces the singleton, and the old page's state is dropped.
	 */
	public static void initInstance(Context context, boolean isVirtualMode) {
		instance = new AlarmListPage(context, isVirtualMode);
	}

	@Override
	public ViewGroup onCreateContainer() {
		return (ViewGroup) View.inflate(context, R.layout.mi_sound_main_app_setting_alarm_clock, null);
	}
	@Override
	public ViewGroup onCreateChildUIContainer() {
		return null;
	}
	@Override
	public void onInitialize() {
		// Top padding keeps the content below the status bar.
		ViewFinder.$(container).setPadding(0, MiSoundActivity.STATUS_BAR_HEIGHT, 0, 0);
		ViewFinder.$(container, R.id.title).setText(context.getString(R.string.alarm_clock));
		ViewFinder.$(container, R.id.btn_back).setOnClickListener(new ListBackClickListener(this));
		ViewFinder.$(container, R.id.btn_new_alarm).setOnClickListener(new NewAlarmClickListener(this));
		listView = (SwipeListView)ViewFinder.$(container, R.id.list_view).get();
		// Width in pixels of the area shown when a row is swiped, converted from 67 dp.
		listView.setRightViewWidth(DisplayUtils.dip2px(context, 67.0F));
		// The adapter wraps the alarms field itself, so later changes to that list appear after
		// notifyDataSetChanged.
		SelectableListAdapter adapter = new SelectableListAdapter(context, alarms,
				R.layout.list_view_item_4_alarm, new AlarmItemRenderer(this));
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ItemClickListener(this));
	}
	@Override
	public void onFinalize() {
		
	}
	@Override
	public void onShow(boolean flag) {
		
	}
	@Override
	public void onHide() {
	
	}
	/**
	 * Maps a 7-bit weekday mask to display text, with bit 0 for week_1 through bit 6 for week_7.
	 * Four masks have a fixed phrase: 0, 127 (all bits), 31 (bits 0 to 4) and 96 (bits 5 and 6).
	 * Any other mask lists its days, each followed by a space. For example, 5 (bits 0 and 2) gives
	 * the week_1 text, a space, the week_3 text, a space.
	 */
	String describeRepeat(int repeat) {
		String repeatText = "";
		if (repeat == 0) {
			repeatText = context.getString(R.string.only_one_time);
		}
		// 0111 1111
		else if (repeat == 127) {
			repeatText = context.getString(R.string.every_day);
		}
		// 0001 1111
		else if (repeat == 31) {
			repeatText = context.getString(R.string.week_one_to_five);
		}
		// 0110 0000
		else if (repeat == 96) {
			repeatText = context.getString(R.string.week_six_and_seven);
		}
		else {
			// In this branch a mask with no bits 0 to 6 set, such as 128, yields an empty string.
			if ((repeat & 1) == 1) {
				repeatText += context.getString(R.string.week_1) + " ";
			}
			if ((repeat & 2) == 2) {
				repeatText += context.getString(R.string.week_2) + " ";
			}
			if ((repeat & 4) == 4) {
				repeatText += context.getString(R.string.week_3) + " ";
			}
			if ((repeat & 8) == 8) {
				repeatText += context.getString(R.string.week_4) + " ";
			}
			if ((repeat & 16) == 16) {
				repeatText += context.getString(R.string.week_5) + " ";
			}
			if ((repeat & 32) == 32) {
				repeatText += context.getString(R.string.week_6) + " ";
			}
			if ((repeat & 64) == 64) {
				repeatText += context.getString(R.string.week_7) + " ";
			}
		}
		return repeatText;
	}
	/**
	 * Replaces the list contents with the given alarms, filling each alarm's extra with a display
	 * title taken from its ringtone metadata. A title from the first container overrides one from
	 * the first item. A parse exception is swallowed, which leaves extra unchanged while the alarm
	 * is still added. A null or empty argument leaves the list empty.
	 */
	void refreshAlarms(ArrayList<Alarm> refreshAlarms) {
		alarms.clear();
		if (refreshAlarms != null && refreshAlarms.size() > 0) {
			for (Alarm infor : refreshAlarms) {
				if (infor.ringtone != null) {
					try {
						DIDLContent didl = DidlXml.parseMetaDataXml(infor.ringtone);
						if (didl != null) {
							List<Item> mlist = didl.getItems();
							if (mlist != null && mlist.size() > 0) {
								Item mItem = mlist.get(0);
								if (mItem != null) {
									infor.extra = mItem.getTitle();
								}
							}
							List<Container> dlist = didl.getContainers();
							if (dlist != null && dlist.size() > 0) {
								Container dItem = dlist.get(0);
								if (dItem != null) {
									infor.extra = dItem.getTitle();
								}
							}
						}
					}
					catch (Exception e) {
					}
				}
				else {
					infor.extra = "";
				}
				alarms.add(infor);
			}
		}
		// Runs even when the list is empty, so a stale list is cleared on screen.
		ViewFinder.$(container, R.id.list_view).notifyDataSetChanged();
	}
	public void addAlarm(Alarm alarm) {
		// Ignored when the page is not showing; the alarm is then not added to the list.
		if (alarm != null && AlarmListPage.getInstance().isShowing()) {
			alarms.add(alarm);
			ViewFinder.$(container, R.id.list_view).notifyDataSetChanged();
		}
	}
	public void updateAlarm(Alarm alarm) {
		if (alarm != null && AlarmListPage.getInstance().isShowing()) {
			for (Alarm infor : alarms) {
				// Copies fields into the existing list entry instead of replacing it, so row tags
				// that reference the instance stay valid. Every entry with a matching alarmId is
				// updated.
				if (infor != null && infor.alarmId == alarm.alarmId) {
					infor.enabled = alarm.enabled;
					infor.time = alarm.time;
					infor.repeat = alarm.repeat;
					infor.triggerTime = alarm.triggerTime;
					infor.label = alarm.label;
					infor.ringtone = alarm.ringtone;
					infor.extra = alarm.extra;
					infor.sound = alarm.sound;
					infor.volume = alarm.volume;
				}
			}
			ViewFinder.$(container, R.id.list_view).notifyDataSetChanged();
		}
	}
	@Override
	public boolean onKeyEvent(KeyEvent event) {
		boolean returnValue = false;
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			returnValue = true;
			// The back key first closes an open swipe row and leaves the page only on a second
			// press. It is always reported as consumed.
			if (listView.isCurentItemShowing()) {
				listView.hideCurrentItem();
			}
			else {
				MainAppScreen.getInstance().switchChildUI(MainAppScreen.CHILD_ID_SETTING, true,
						R.anim.push_left_in, R.anim.push_right_out);
			}
		}
		return returnValue;
	}
	/**
	 * Shows the progress bar here; AlarmLoadCallback hides it when the response arrives.
	 */
	public void loadAllAlarm() {
		RootScreen.getInstance().showProgressBar();
		MiSoundManager.getInstance().getAlarmList(new AlarmLoadCallback(this));
	}
}
