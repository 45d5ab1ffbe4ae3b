/*
 * A single page listing the radio services that ProviderFactory reports as supported. onInitialize
 * binds the back and search buttons, attaches a SelectableListAdapter over radioServices with
 * ServiceRenderer for rows and ServiceItemClickListener for taps, and then fills the list. The
 * page is created through initInstance and fetched through getInstance.
 */
package com.music.channel.radio.search;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.music.channel.R;
import com.music.channel.data.IndexedItem;
import com.music.channel.source.cp.ProviderFactory;
import com.music.channel.ui.MainAppScreen;
import com.music.channel.utils.BasePage;
import com.music.channel.utils.SelectableListAdapter;
import com.music.channel.utils.ViewFinder;

import java.util.ArrayList;

public class RadioServiceView extends BasePage {
    private static final String TAG = RadioServiceView.class.getSimpleName();
    protected static RadioServiceView instance = null;

    /**
     * Backing list given to the adapter; loadRadioServices refills it and onFinalize clears it.
     */
    private ArrayList<IndexedItem> radioServices = new ArrayList<IndexedItem>();
    private ListView listView = null;

    protected RadioServiceView(Context context, boolean withCling) {
        super(context, withCling);
    }

    private void loadRadioServices() {
        // The list is cleared first, so a null or empty result from ProviderFactory leaves no
        // services shown, and the list is redrawn in every case.
        radioServices.clear();
        ArrayList<IndexedItem> list = ProviderFactory.getSupportRadioService(context);
        if (list != null && list.size() > 0) {
            radioServices.addAll(list);
        }
        ViewFinder.$(container, R.id.radio_service_list_view).notifyDataSetChanged();
    }

    @Override
    public void onHide() {
    }

    public static RadioServiceView getInstance() {
        if (instance == null) {
            // Throws if initInstance has not created the page yet.
            throw new RuntimeException(TAG + ": Must called the initInstance() before to call getInstance().");
        }
        return instance;
    }

    public static void initInstance(Context context, boolean withCling) {
        // Each call replaces the current instance.
        instance = new RadioServiceView(context, withCling);
    }

    @Override
    public ViewGroup onCreateChildUIContainer() {
        return null;
    }

    @Override
    public ViewGroup onCreateContainer() {
        return (ViewGroup) View.inflate(context, R.layout.mi_sound_main_app_subscribe_channel_radio_service, null);
    }

    @Override
    public void onFinalize() {
        radioServices.clear();
    }

    @Override
    public void onInitialize() {
        ViewFinder.$(container, R.id.btn_back).setOnClickListener(new RadioServiceBackButtonListener(this));
        ViewFinder.$(container, R.id.btn_search).setOnClickListener(new SearchButtonListener(this));

        listView = (ListView) ViewFinder.$(container, R.id.radio_service_list_view).get();
        SelectableListAdapter adapter = new SelectableListAdapter(
                context,
                radioServices,
                R.layout.list_view_item_4_music_service,
                new ServiceRenderer(this));
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ServiceItemClickListener(this));

        // Runs after setAdapter, so the redraw in loadRadioServices reaches a list that has an
        // adapter.
        loadRadioServices();
    }

    @Override
    public void onShow(boolean isBkNav) {
    }

    @Override
    public boolean onKeyEvent(KeyEvent event) {
        // Back leaves the subscribe channel section for the main app page and consumes the event;
        // other keys return false.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            MainAppScreen.getInstance().switchChildUI(MainAppScreen.CHILD_ID_MAIN_PAGE, true,
                    R.anim.push_left_in, R.anim.push_right_out);
            return true;
        }
        return false;
    }
}
