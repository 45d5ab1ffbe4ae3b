/*
 * Shows a channel's albums or radios in a pull-to-refresh list that loads more items from its end.
 * setData stores the channel, category and back target, then schedules RefreshRunnable for after
 * the page animation. loadPage fetches a block either from the playlist service through
 * PlaylistResponseHandler or from the channel's radio provider through RadioLoadCallback. Both
 * feed showRadios, which appends through AddRadiosTask. initInstance must run before getInstance.
 */
package com.music.channel.radio.search;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.extras.SoundPullEventListener;
import com.music.channel.AppConfig;
import com.music.channel.MiSoundManager;
import com.music.channel.R;
import com.music.channel.VersionType;
import com.music.channel.data.AlbumOrRadio;
import com.music.channel.data.IndexedItem;
import com.music.channel.data.MusicCategory;
import com.music.channel.source.cp.ProviderFactory;
import com.music.channel.ui.RootScreen;
import com.music.channel.player.ui.SubscribeChannelPage;
import com.music.channel.utils.BasePage;
import com.music.channel.utils.HttpRequests;
import com.music.channel.utils.SelectableListAdapter;
import com.music.channel.utils.ViewFinder;

import java.util.ArrayList;

public class RadioListPage extends BasePage {
	private static final String TAG = RadioListPage.class.getSimpleName();
    protected static RadioListPage instance = null;

    IndexedItem channel = null;
    private MusicCategory category = null;
    /**
     * Shared with AddRadiosTask, which appends to it, and with the adapter built over it in
     * onInitialize.
     */
    ArrayList<AlbumOrRadio> radios =new ArrayList<AlbumOrRadio>();
    /**
     * Null until onInitialize; loadPage and the response callbacks check it before completing a
     * refresh.
     */
    PullToRefreshListView pullListView = null;
    /**
     * Chooses the screen the back key returns to; when it is null, the key is not handled.
     */
    BackTarget backTarget = null;
    
    Animation slideInAnimation = AnimationUtils.loadAnimation(context, R.anim.push_left_in);
    Animation slideOutAnimation = AnimationUtils.loadAnimation(context, R.anim.push_right_out);
    
    View.OnClickListener toggleListener = new RadioToggleListener(this);
	boolean selectMode = false;
	
	View.OnClickListener playClickListener = new AlbumPlayToggleListener(this);
	
    /**
     * Registered in onInitialize and removed in onFinalize, so those two calls must stay paired.
     */
    private MiSoundManager.PlayStateListener playStateListener = new ListPlayStateListener(this);
    /**
     * Passed with each provider request and compared by RadioLoadCallback with the time the reply
     * carries; a later setData changes it, so replies to the older request are dropped.
     */
    long requestTime = 0;
    
    protected RadioListPage(final Context context, final boolean nightMode) {
        super(context, nightMode);
    }
    
    void loadPage(final int offset) {
		// Without a channel, or without a category for a provider channel, nothing is requested
		// and only the refresh indicator is closed.
		if (channel == null) {
            if (pullListView != null) {
            	pullListView.onRefreshComplete();
            }
			
		} else {
        	RootScreen.getInstance().showProgressBar();
        	
        	// For this channel, a pull-up with a non-zero offset sends no request.
        	if (channel.endIndex == 1003) {
        		// the recommended playlists come in a single request
        		if (offset == 0) {
        			final String url = String.format("http://playlist-service.example/upgrade/default_playlist?pt=%s&t=mobile", VersionType.getVersionType(context));
        			HttpRequests.doGet(url, new PlaylistResponseHandler(this));
                }
        		
        	} else {
            	if (category == null) {
                	if (null != pullListView) {
                    	pullListView.onRefreshComplete();
        			}
        			
        		} else {
        	        // Asks the provider for 30 items starting at offset, under the category's name
        	        // and subtitle.
        	        ProviderFactory.createRadioProvider(context, channel).
        	        getAlbumOrRadioList(requestTime, category.name, category.subtitle, offset, 
        	        		30, new RadioLoadCallback(this));
        		}
        	}
		}
    }

    void showRadios(final ArrayList<AlbumOrRadio> radios) {
    	// The items are appended inside AddRadiosTask, posted through run, not directly in this
    	// call.
    	run(new AddRadiosTask(this, radios));
    }

    public static RadioListPage getInstance() {
        if (null == RadioListPage.instance) {
            throw new RuntimeException(TAG + ": Must called the initInstance() before to call getInstance().");
        }
        return RadioListPage.instance;
    }

    public static void initInstance(final Context context, final boolean nightMode) {
    	RadioListPage.instance = new RadioListPage(context, nightMode);
    }
    
    public static enum BackTarget {
        BACK_TO_TOP_CATEGORY_LIST,
        BACK_TO_CATEGORY_LIST,
        BACK_TO_RADIO_SERVICE
    }

    @Override
    public ViewGroup onCreateChildUIContainer() {
        return null;
    }

    @Override
    public ViewGroup onCreateContainer() {
        return (ViewGroup)View.inflate(this.context, R.layout.mi_sound_main_app_subscribe_channel_radio_list_4_radio, null);
    }

    @Override
    public void onFinalize() {
    	RootScreen.getInstance().hideProgressBar();
    	MiSoundManager.getInstance().removeOnPlayStateChangedListener(playStateListener);
        this.radios.clear();
    }

    @Override
    public void onHide() {
    }

    @Override
    public void onInitialize() {
        this.rootView.findViewById(R.id.btn_back).setOnClickListener(new BackClickListener(this));
        ViewFinder.$(this.rootView, R.id.btn_select_all).setOnClickListener(new SelectAllClickListener(this));
        
        pullListView = (PullToRefreshListView) ViewFinder.$(this.rootView, R.id.radio_list_view).get();
        final ListView listView = pullListView.getRefreshableView();
        // Pulling from the end only: pulling down does nothing, and pulling up at the end of the
        // list loads more through PullUpRefreshListener.
        pullListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        pullListView.setOnRefreshListener(new PullUpRefreshListener(this));
    	final SoundPullEventListener<ListView> soundListener = new SoundPullEventListener<ListView>(context);  
        // The refreshing sound plays when the list enters the REFRESHING state.
        soundListener.addSoundEvent(PullToRefreshBase.State.REFRESHING, R.raw.refreshing_sound);
        pullListView.setOnPullEventListener(soundListener);
        
        listView.setAdapter(new SelectableListAdapter(context, radios, 
        		R.layout.list_view_item_4_music_list_source, new AlbumRenderer(this)));
        listView.setOnItemClickListener(new RadioItemClickListener(this));
        
        MiSoundManager.getInstance().addOnPlayStateChangedListener(playStateListener);
    }
    
    @Override
    public boolean onKeyEvent(final KeyEvent event) {
    	// Each back target switches SubscribeChannelPage to its screen with the page's slide
    	// animations and consumes the key; other keys, or no target, return false.
    	if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
        	if (this.backTarget == BackTarget.BACK_TO_TOP_CATEGORY_LIST) {
        		SubscribeChannelPage.getInstance().switchChildUI(SubscribeChannelPage.CHILD_ID_TOP_CATEGORY_4_RADIO, true, slideInAnimation, slideOutAnimation);
        		return true;
        				
        	} else if (this.backTarget == BackTarget.BACK_TO_CATEGORY_LIST) {
        		SubscribeChannelPage.getInstance().switchChildUI(SubscribeChannelPage.CHILD_ID_CATEGORY_4_RADIO, true, slideInAnimation, slideOutAnimation);
        		return true;
        		
        	} else if (this.backTarget == BackTarget.BACK_TO_RADIO_SERVICE) {
        		SubscribeChannelPage.getInstance().switchChildUI(SubscribeChannelPage.CHILD_ID_RADIO_SERVICE, true, slideInAnimation, slideOutAnimation);
        		return true;
        	}
        }
    	
		return false;
	}

    @Override
    public void onShow(final boolean reload) {
    	// Each time the page is shown, the selection is cleared and the list redrawn. The casts
    	// assume the list view's adapter is a HeaderViewListAdapter wrapping the
    	// SelectableListAdapter set in onInitialize.
    	final ListView listView = pullListView.getRefreshableView();
    	final HeaderViewListAdapter adapter = (HeaderViewListAdapter)listView.getAdapter();
    	((SelectableListAdapter)adapter.getWrappedAdapter()).setSelectedPostion(-1);
    	((SelectableListAdapter)adapter.getWrappedAdapter()).notifyDataSetChanged();
    }
	
	public void notifyRadioListUpdate() {
		// The check uses the singleton's showing state, and the list is redrawn only while the
		// page is visible.
		if (getInstance().isShowing()) {
			final ListView listView = pullListView.getRefreshableView();
			((SelectableListAdapter) (((HeaderViewListAdapter) listView.getAdapter())
					.getWrappedAdapter())).notifyDataSetChanged();
		}
	}
	
    public void setData(final IndexedItem channel, final MusicCategory uiItem, BackTarget target) {
		this.channel = channel;
		this.backTarget = target;
		this.category = uiItem;

		// The category's path is used as the title; the channel's path is used only when no
		// category is given.
		if (uiItem != null) {
			ViewFinder.$(this.rootView, R.id.title).setText(uiItem.path);
		} else if (channel != null) {
			ViewFinder.$(this.rootView, R.id.title).setText(channel.path);
		}
		
		// A fresh stamp is set here, so replies to requests made for the previous channel or
		// category no longer match.
		requestTime = System.currentTimeMillis();
		runDelayed(new RefreshRunnable(this), AppConfig.ANIMATION_DURATION_IN_MS);
	}
}
