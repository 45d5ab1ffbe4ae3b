/*
 * Holds the single alarm-repeat picker page, which lists five fixed repeat choices and highlights
 * the one that matches a repeat bitmask. initInstance must run before getInstance, and
 * onInitialize must have run (setting listView and its SelectableListAdapter) before updateUI is
 * called. updateUI refills the shared items list in place, asks the list view to refresh, then
 * maps the mask to a selected row. Row renders and row clicks are handled by RepeatItemRenderer
 * and RepeatItemClickListener, both of which receive this page.
 */
package com.music.channel.menu;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.music.channel.MiSoundActivity;
import com.music.channel.R;
import com.music.channel.utils.BasePage;
import com.music.channel.utils.SelectableListAdapter;
import com.music.channel.utils.ViewFinder;

import java.util.ArrayList;
import java.util.HashMap;

public class AlarmRepeatMenu extends BasePage {

    private static final String tag = AlarmRepeatMenu.class.getSimpleName();
    /**
     * Holds the one live page; each initInstance call replaces it with a new object, and
     * getInstance throws until the first call.
     */
    protected static AlarmRepeatMenu instance = null;
    /**
     * Row data for the list, one map per choice keyed by "title"; refilled in place by updateUI
     * rather than reassigned.
     */
    private ArrayList<HashMap<String, Object>> items = new ArrayList<HashMap<String, Object>>();
    ListView listView = null;
    /**
     * Last mask given to updateUI, kept on the page so other code in the package can read it.
     */
    int repeatValue = 0;

    protected AlarmRepeatMenu(Context context, boolean hasback) {
        super(context, hasback);
    }

    public static AlarmRepeatMenu getInstance() {
        if (null == instance) {
            throw new RuntimeException(tag + ": Must called the initInstance() before to call getInstance().");
        }
        return instance;
    }

    public static void initInstance(Context context, boolean hasback) {
        instance = new AlarmRepeatMenu(context, hasback);
    }

    @Override
    public void onInitialize() {
        // Pushes the content below the status bar by its height.
        ViewFinder.$(rootView).setPadding(0, MiSoundActivity.STATUS_BAR_HEIGHT, 0, 0);
        ViewFinder.$(rootView, R.id.btn_cancel).setOnClickListener(new AlarmRepeatHideMenuClickListener(this));
        listView = ViewFinder.$(rootView, R.id.list_view).get();
        // The adapter gets the same items list object that updateUI later clears and refills.
        SelectableListAdapter mSelectedListAdapter = new SelectableListAdapter(context, items, R.layout.list_view_item_4_delay_close,
                new RepeatItemRenderer(this));
        listView.setAdapter(mSelectedListAdapter);
        listView.setOnItemClickListener(new RepeatItemClickListener(this));
    }

    @Override
    public void onShow(boolean flush) {
    }

    @Override
    public void onHide() {
    }

    @Override
    public boolean onKeyEvent(KeyEvent event) {
        return false;
    }

    @Override
    public ViewGroup onCreateContainer() {
        return (ViewGroup) View.inflate(context, R.layout.menu_4_alarm_repeat, null);
    }

    @Override
    public void onFinalize() {
    }

    @Override
    public ViewGroup onCreateChildUIContainer() {
        return null;
    }

    /**
     * Row order is fixed: once, every day, weekdays, weekend, custom; the selection indexes below
     * depend on that order.
     */
    public void updateUI(int repeat) {
        repeatValue = repeat;
        // 刷新重复闹钟的列表
        items.clear();
        HashMap<String, Object> map = null;
        map = new HashMap<String, Object>();
        map.put("title", context.getString(R.string.only_one_time));
        items.add(map);
        map = new HashMap<String, Object>();
        map.put("title", context.getString(R.string.every_day));
        items.add(map);
        map = new HashMap<String, Object>();
        map.put("title", context.getString(R.string.week_one_to_five));
        items.add(map);
        map = new HashMap<String, Object>();
        map.put("title", context.getString(R.string.week_six_and_seven));
        items.add(map);
        map = new HashMap<String, Object>();
        map.put("title", context.getString(R.string.custom));
        items.add(map);
        // The refresh comes before the selection is set. Any mask not matched exactly falls to row
        // 4, for example 0x03 (two low bits) is not 0, 0x7F, 0x1F or 0x60, so "custom" is
        // selected.
        ViewFinder.$(rootView, R.id.list_view).notifyDataSetChanged();
        // 设置重复闹钟的选中的计划
        if (repeat == 0) {
            ((SelectableListAdapter) listView.getAdapter()).setSelectedPostion(0);
        } else if (repeat == 0x7F) { // 7天都闹钟设置
            ((SelectableListAdapter) listView.getAdapter()).setSelectedPostion(1);
        } else if (repeat == 0x1F) { // 周一至周五
            ((SelectableListAdapter) listView.getAdapter()).setSelectedPostion(2);
        } else if (repeat == 0x60) { // 周六、周日（周末）
            ((SelectableListAdapter) listView.getAdapter()).setSelectedPostion(3);
        } else {
            ((SelectableListAdapter) listView.getAdapter()).setSelectedPostion(4);
        }
    }
}
