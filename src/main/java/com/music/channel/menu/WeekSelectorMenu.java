/*
 * Singleton page that lets the user pick alarm days one by one; initInstance must run before
 * getInstance. onInitialize binds the list to weekItems, a list of maps holding "title" and
 * "selected", and updateUI fills those maps from a day bitmask. Taps toggle the flags in place.
 * Confirm folds the flags back into a mask for AlarmEditPage, while cancel only closes the menu.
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

public class WeekSelectorMenu extends BasePage {
    
    protected WeekSelectorMenu(Context context, boolean visible) {
        super(context, visible);
    }
    
    public static WeekSelectorMenu getInstance() {
        if(instance == null) {
            // Calling this before initInstance fails fast with a RuntimeException.
            throw new RuntimeException(TAG+": Must called the initInstance() before to call getInstance().");
        }
        
        return instance;
    }

    public static void initInstance(Context context, boolean visible) {
        // Each call replaces the previous instance.
        instance = new WeekSelectorMenu(context, visible);
    }

    @Override
    public ViewGroup onCreateContainer() {
        return (ViewGroup)View.inflate(this.context, R.layout.menu_4_week_selector, null);
    }

    @Override
    public void onInitialize() {
        // The top padding equals the status bar height, which keeps content below the status bar.
        ViewFinder.$(container).setPadding(0, MiSoundActivity.STATUS_BAR_HEIGHT, 0, 0);
        
        ViewFinder.$(container, R.id.btn_cancel).setOnClickListener(new WeekCancelClickListener(this));
        ViewFinder.$(container, R.id.btn_confirm).setOnClickListener(new WeekConfirmClickListener(this));
        
        listView = (ListView)ViewFinder.$(container, R.id.list_view).get();
        // The adapter holds weekItems itself, so updateUI must change that same list rather than
        // assign a new one.
        SelectableListAdapter listAdapter = new SelectableListAdapter(context, weekItems, R.layout.list_view_item_4_week, new WeekItemRenderer(this));
        listView.setAdapter(listAdapter);
        listView.setOnItemClickListener(new WeekItemClickListener(this));
    }

    @Override
    public void onFinalize() {
    }

    @Override
    public void onShow(boolean initialized) {
    }

    @Override
    public void onHide() {
    }
    
    @Override
    public ViewGroup onCreateChildUIContainer() {
        return null;
    }
    
    @Override
    public boolean onKeyEvent(KeyEvent event) {
        return false;
    }
    
    /**
     * Rebuilds the seven items, with bit i of repeatValue setting the flag of item i+1. For
     * example, 0x60 selects only week_6 and week_7, and -1 (the repeat menu's custom marker)
     * selects all seven.
     */
    public void updateUI(int repeatValue) {
        weekItems.clear();
        
        HashMap week1 = new HashMap();
        week1.put("title", context.getString(R.string.week_1));
        // After masking, each value is either 0 or a single positive bit no larger than 0x40, so
        // the > 0 test is exact for all seven bits.
        week1.put("selected", (repeatValue & (0x1<<0))>0 ? true : false);
        weekItems.add(week1);
        
        HashMap week2 = new HashMap();
        week2.put("title", context.getString(R.string.week_2));
        week2.put("selected", (repeatValue & (0x1<<1))>0 ? true : false);
        weekItems.add(week2);
        
        HashMap week3 = new HashMap();
        week3.put("title", context.getString(R.string.week_3));
        week3.put("selected", (repeatValue & (0x1<<2))>0 ? true : false);
        weekItems.add(week3);
        
        HashMap week4 = new HashMap();
        week4.put("title", context.getString(R.string.week_4));
        week4.put("selected", (repeatValue & (0x1<<3))>0 ? true : false);
        weekItems.add(week4);
        
        HashMap week5 = new HashMap();
        week5.put("title", context.getString(R.string.week_5));
        week5.put("selected", (repeatValue & (0x1<<4))>0 ? true : false);
        weekItems.add(week5);
        
        HashMap week6 = new HashMap();
        week6.put("title", context.getString(R.string.week_6));
        week6.put("selected", (repeatValue & (0x1<<5))>0 ? true : false);
        weekItems.add(week6);
        
        HashMap week7 = new HashMap();
        week7.put("title", context.getString(R.string.week_7));
        week7.put("selected", (repeatValue & (0x1<<6))>0 ? true : false);
        weekItems.add(week7);

        // Tells the adapter that its backing list has changed.
        ViewFinder.$(container, R.id.list_view).notifyDataSetChanged();
    }

    private static final String TAG = WeekSelectorMenu.class.getSimpleName();
    protected static WeekSelectorMenu instance = null;
    
    private ListView listView = null;
    /**
     * Shared with WeekItemClickListener and WeekConfirmClickListener, which read and write the
     * "selected" flags directly.
     */
    ArrayList<HashMap<String, Object>> weekItems = new ArrayList<HashMap<String, Object>>();
}
