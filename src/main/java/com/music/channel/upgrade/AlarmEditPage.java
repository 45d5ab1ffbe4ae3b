package com.music.channel.upgrade;

import android.content.Context;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.music.channel.MiSoundActivity;
import com.music.channel.R;
import com.music.channel.data.Alarm;
import com.music.channel.ui.MainAppScreen;
import com.music.channel.utils.BasePage;
import com.music.channel.utils.DisplayUtils;
import com.music.channel.utils.MyVolumeSeekBar;
import com.music.channel.utils.ViewFinder;

import java.text.DateFormatSymbols;
import java.util.Calendar;

import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.WheelViewAdapter;

/**
 * Singleton page that creates or edits one alarm: time wheels, repeat days, ring and volume.
 * setAlarm(null) starts a new alarm; SaveClickListener sends it.
 */
public class AlarmEditPage extends BasePage {
	private static final String TAG = AlarmEditPage.class.getSimpleName();
	protected static AlarmEditPage instance = null;

	/** The wheels whose value changed. */
	enum WheelUnit {
		HOUR,
		MINUTE,
		AM_PM,
	}

	/** Minute wheel texts; the wheel index is the minute. */
	static final String[] minuteValues = new String[60];
	static {
		for (int i = 0; i < minuteValues.length; i++) {
			minuteValues[i] = DisplayUtils.formatNumber2(i);
		}
	}

	/**
	 * Text items of a wheel; the selected one is drawn highlighted.
	 */
	static class WheelAdapter implements WheelViewAdapter {
		final Context context;
		final String[] texts;
		int selectedIndex = 0;

		WheelAdapter(Context context, String[] texts) {
			this.context = context;
			this.texts = texts;
		}

		void setSelectedIndex(int index) {
			selectedIndex = index;
		}

		@Override
		public int getItemsCount() {
			return texts.length;
		}

		@Override
		public View getItem(int index, View convertView, ViewGroup parent) {
			TextView text = (convertView instanceof TextView) ? (TextView) convertView : new TextView(context);
			text.setGravity(Gravity.CENTER);
			text.setText(texts[index]);
			text.setTextColor(index == selectedIndex ? 0xFFF54B34 : 0xFF999999);
			return text;
		}
	}

	/**
	 * The minute wheel's items, from minuteValues.
	 */
	static class TimeWheelAdapter extends WheelAdapter {
		TimeWheelAdapter(Context context) {
			super(context, minuteValues);
		}
	}

	protected AlarmEditPage(Context context, boolean isVirtualMode) {
		super(context, isVirtualMode);
	}

	public static AlarmEditPage getInstance() {
		if (instance == null)
			throw new RuntimeException(TAG + ": Must called the initInstance() before to call getInstance().");
		return instance;
	}

	public static void initInstance(Context context, boolean isVirtualMode) {
		instance = new AlarmEditPage(context, isVirtualMode);
	}

	@Override
	public ViewGroup onCreateContainer() {
		return (ViewGroup) View.inflate(context, R.layout.mi_sound_main_app_setting_alarm_clock_edit, null);
	}

	@Override
	public ViewGroup onCreateChildUIContainer() {
		return null;
	}

	@Override
	public void onInitialize() {
		ViewFinder.$(container).setPadding(0, MiSoundActivity.STATUS_BAR_HEIGHT, 0, 0);
		ViewFinder.$(container, R.id.btn_back).setOnClickListener(new PageBackClickListener(this));
		ViewFinder.$(container, R.id.btn_complete).setOnClickListener(new SaveClickListener(this));
		ViewFinder.$(container, R.id.ring_container).setOnClickListener(new EditAlarmClickListener(this));
		ViewFinder.$(container, R.id.repeat_container).setOnClickListener(new RingSelectClickListener(this));
		ViewFinder.$(container, R.id.btn_descrease).setOnClickListener(new VolumeDownClickListener(this));
		ViewFinder.$(container, R.id.btn_increase).setOnClickListener(new VolumeUpClickListener(this));
		MyVolumeSeekBar volume = (MyVolumeSeekBar) ViewFinder.$(container, R.id.volume_seek_bar).get();
		volume.setMax(100);
		volume.setOnProgressChangedListener(new AlarmVolumeProgressListener(this));

		// 24 hour items shown in 12 hour form; the AM/PM wheel follows the hour.
		String[] hours = new String[24];
		for (int i = 0; i < hours.length; i++) {
			hours[i] = String.valueOf((i % 12 == 0) ? 12 : i % 12);
		}
		hourWheel = (WheelView) ViewFinder.$(container, R.id.hour_wheel).get();
		hourWheel.setViewAdapter(new WheelAdapter(context, hours));
		hourWheel.addChangingListener(new HourWheelListener(this));
		minuteWheel = (WheelView) ViewFinder.$(container, R.id.minute_wheel).get();
		minuteWheel.setViewAdapter(new TimeWheelAdapter(context));
		minuteWheel.addChangingListener(new WheelChangeListener(this));
		amPmWheel = (WheelView) ViewFinder.$(container, R.id.am_pm_wheel).get();
		amPmWheel.setViewAdapter(new WheelAdapter(context, new DateFormatSymbols().getAmPmStrings()));
		amPmWheel.addChangingListener(new AmPmWheelListener(this));
	}

	@Override
	public void onFinalize() {
	}

	@Override
	public void onShow(boolean fromChild) {
	}

	@Override
	public boolean onKeyEvent(KeyEvent event) {
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			MainAppScreen.getInstance().switchChildUI(MainAppScreen.CHILD_ID_ALARM_CLOCK, true, R.anim.push_left_in, R.anim.push_right_out);
			return true;
		}
		return false;
	}

	/**
	 * Loads the alarm to edit, or a new one for null.
	 */
	public void setAlarm(Alarm alarm) {
		run(new EditDataRunnable(this, alarm));
	}

	/**
	 * Stores the weekday mask (kept in triggerTime) and shows it.
	 */
	public void setRepeat(int repeat) {
		if (currentAlarm != null) {
			currentAlarm.triggerTime = repeat;
		}
		ViewFinder.$(container, R.id.repeat_desc).setText(AlarmListPage.getInstance().describeRepeat(repeat));
	}

	/**
	 * Shows the ring chosen on the channel page.
	 */
	public void updateRing() {
		if (currentAlarm != null) {
			ViewFinder.$(container, R.id.ring_desc).setText(currentAlarm.extra);
		}
	}

	/**
	 * Turns the wheels to the calendar's hour and minute.
	 */
	void applyCalendar(Calendar calendar) {
		int hour = calendar.get(Calendar.HOUR_OF_DAY);
		int minute = calendar.get(Calendar.MINUTE);
		((WheelAdapter) hourWheel.getViewAdapter()).setSelectedIndex(hour);
		((WheelAdapter) minuteWheel.getViewAdapter()).setSelectedIndex(minute);
		((WheelAdapter) amPmWheel.getViewAdapter()).setSelectedIndex(hour / 12);
		hourWheel.setCurrentItem(hour);
		minuteWheel.setCurrentItem(minute);
		amPmWheel.setCurrentItem(hour / 12);
	}

	/**
	 * Keeps the hour and AM/PM wheels in step: a new hour sets the half of the day, a new half
	 * moves the hour by 12.
	 */
	void updateTime(WheelUnit unit, int value) {
		if (unit == WheelUnit.HOUR) {
			amPmWheel.setCurrentItem(value / 12);
		} else if (unit == WheelUnit.AM_PM) {
			hourWheel.setCurrentItem(hourWheel.getCurrentItem() % 12 + value * 12);
		}
		updateWheelValue(unit, value);
	}

	/**
	 * Writes the wheels' time into the alarm being edited.
	 */
	void updateWheelValue(WheelUnit unit, int value) {
		if (currentAlarm != null) {
			currentAlarm.time = DisplayUtils.formatNumber2(hourWheel.getCurrentItem()) + ":"
					+ minuteValues[minuteWheel.getCurrentItem()] + ":00";
		}
	}

	// A copy of the alarm being edited, sent on save.
	Alarm currentAlarm = null;
	WheelView hourWheel = null;
	WheelView minuteWheel = null;
	WheelView amPmWheel = null;
}
