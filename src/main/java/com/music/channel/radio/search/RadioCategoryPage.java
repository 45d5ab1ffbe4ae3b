/*
 * Shows the categories of a radio channel as a selectable list inside the subscribe-channel
 * screen. setData stores the channel and the chosen category, sets the title, and schedules
 * SelectItemTask for after the slide animation. loadRadios then asks the channel's radio provider
 * for categories, and the results arrive through ListLoadCallback and showRadios. initInstance
 * creates the single instance, and getInstance reads it.
 */
package com.music.channel.radio.search;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.music.channel.AppConfig;
import com.music.channel.R;
import com.music.channel.data.IndexedItem;
import com.music.channel.data.MusicCategory;
import com.music.channel.source.cp.ProviderFactory;
import com.music.channel.ui.RootScreen;
import com.music.channel.player.ui.SubscribeChannelPage;
import com.music.channel.utils.BasePage;
import com.music.channel.utils.SelectableListAdapter;
import com.music.channel.utils.ViewFinder;

import java.util.ArrayList;

public class RadioCategoryPage extends BasePage {
	private static final String TAG = RadioCategoryPage.class.getSimpleName();
    protected static RadioCategoryPage instance = null;

    /**
     * Set by setData; while it is null, loadRadios sends no request.
     */
    IndexedItem channel = null;
    private ListView listView = null;
    private ArrayList<MusicCategory> categories = new ArrayList<MusicCategory>();
    
    private Animation slideInAnimation = AnimationUtils.loadAnimation(context, R.anim.push_left_in);
    private Animation slideOutAnimation = AnimationUtils.loadAnimation(context, R.anim.push_right_out);
    /**
     * -1 means no category is chosen; setData replaces it with the category's level.
     */
    private int selectedId = -1;
    /**
     * Stamped for each category request and passed to the provider with it.
     */
    long requestTime = 0;

    protected RadioCategoryPage(final Context context, final boolean nightMode) {
        super(context, nightMode);
    }
    
    void loadRadios(final MusicCategory uiItem) {
        if (channel != null) {
        	requestTime = System.currentTimeMillis();
        	RootScreen.getInstance().showProgressBar();
        	
        	ProviderFactory.createRadioProvider(context, channel).getCategories(requestTime, uiItem.subtitle, new ListLoadCallback(this));
        	
        }
    }

    void showRadios(final ArrayList<MusicCategory> categories) {
    	// The list is emptied and refilled in place rather than replaced, so the object given to
    	// the adapter in onInitialize is still the one that holds the data.
    	this.categories.clear();
    	this.categories.addAll(categories);
    	ViewFinder.$(this.rootView, R.id.list_view).notifyDataSetChanged();
    }

    public static RadioCategoryPage getInstance() {
        if (null == RadioCategoryPage.instance) {
            // Calling getInstance before initInstance throws here instead of returning null.
            throw new RuntimeException(TAG + ": Must called the initInstance() before to call getInstance().");
        }
        return RadioCategoryPage.instance;
    }

    public static void initInstance(final Context context, final boolean nightMode) {
    	RadioCategoryPage.instance = new RadioCategoryPage(context, nightMode);
    }

    @Override
    public ViewGroup onCreateChildUIContainer() {
        return null;
    }

    @Override
    public ViewGroup onCreateContainer() {
        return (ViewGroup)View.inflate(this.context, R.layout.mi_sound_main_app_subscribe_channel_category_for_radio, null);
    }

    @Override
    public void onFinalize() {
    	// Hides the progress bar in case a request is still pending, and drops the loaded
    	// categories.
    	RootScreen.getInstance().hideProgressBar();
        this.categories.clear();
    }

    @Override
    public void onHide() {
    }

    @Override
    public void onInitialize() {
        // Reset on every initialization, so a selection from an earlier use does not carry over.
        selectedId = -1;
        this.rootView.findViewById(R.id.btn_back).setOnClickListener(new CategoryBackListener(this));
        
        final CoverRenderer decorator = new CoverRenderer(this);
        
        final ListAdapter adapter = new SelectableListAdapter(context, categories,
						        							  R.layout.list_view_item_icon_title_arrow_underline, decorator);
        this.listView = (ListView) ViewFinder.$(this.rootView, R.id.list_view).get();
        this.listView.setAdapter(adapter);
        this.listView.setOnItemClickListener(new TopCategoryItemClick(this));
    }

    @Override
    public boolean onKeyEvent(final KeyEvent event) {
        boolean used = true;

        // Back returns to the top category list with the slide animations; every other key is
        // reported unused so it passes on.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            SubscribeChannelPage.getInstance().switchChildUI(SubscribeChannelPage.CHILD_ID_TOP_CATEGORY_4_RADIO, true, R.anim.push_left_in, R.anim.push_right_out);
        } else {
            used = false;
        }

        return used;
    }

    @Override
    public void onShow(final boolean reload) {
    }
    
    public void setData(final IndexedItem channel, final MusicCategory category) {
		this.channel = channel;
		
		if (null != category) {
            this.selectedId = category.level;
		}
		
		// The title changes only when both a channel and a category are given.
		if (null != this.channel && null != category) {
			ViewFinder.$(this.rootView, R.id.title).setText(category.path);
		}
		
		// Selection waits AppConfig.ANIMATION_DURATION_IN_MS so that it follows the page
		// transition; the task is also scheduled when category is null.
		runDelayed(new SelectItemTask(this, category), AppConfig.ANIMATION_DURATION_IN_MS);
	}
}
