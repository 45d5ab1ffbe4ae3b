/*
 * Lists the sub-categories of a music category and lets the user open each one, paging through
 * them 30 at a time. loadData sets the category, the title and the header button, and empties the
 * list. After the page animation delay it shows the progress bar and requests page 1 from the
 * MusicListProvider for the category's type. Responses are applied only when their loadTime equals
 * the current loadStartTime, and appendCategories adds them to the list the adapter renders.
 * Pulling up at the end of the list asks for the next page until a short page marks the end, and
 * clicking an item opens either the album list or the track page for it.
 */
package com.music.channel.ui.library;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.extras.SoundPullEventListener;
import com.music.channel.AppConfig;
import com.music.channel.MiSoundActivity;
import com.music.channel.R;
import com.music.channel.data.AlbumOrRadio;
import com.music.channel.data.MediaItem;
import com.music.channel.data.MusicCategory;
import com.music.channel.source.cp.ProviderFactory;
import com.music.channel.source.cp.SourceCallbacks;
import com.music.channel.source.cp.music.MusicListProvider;
import com.music.channel.ui.RootScreen;
import com.music.channel.player.ui.AddMusicPage;
import com.music.channel.utils.BasePage;
import com.music.channel.utils.SelectableListAdapter;
import com.music.channel.utils.ViewFinder;

import java.util.ArrayList;

public class CategoryListPage extends BasePage {

	private static final String TAG = CategoryListPage.class.getSimpleName();
	
	/**
	 * Category whose children are listed. loadData sets it, and item clicks pass it on to the next
	 * page.
	 */
	MusicCategory 				currentCategory	= null;
	/**
	 * Backing list of the adapter; its size drives the paging in the pull-up listener.
	 */
	ArrayList<MusicCategory> 	categories 		= new ArrayList<MusicCategory>();
	
	PullToRefreshListView listView 			= null;
	
	/**
	 * Initialize the instance for the first time.
	 */
	public static void initInstance(Context context, boolean useCustomAnimation) {
		INSTANCE = new CategoryListPage(context, useCustomAnimation);
	}
	/**
	 * Get the instance
	 */
	public static CategoryListPage getInstance() {
		if (INSTANCE == null) {
			throw new RuntimeException(TAG + ": Must called the initInstance() before to call getInstance().");
		}
		
		return INSTANCE;
	}
	/**
	 * Instance
	 */
	protected static CategoryListPage INSTANCE = null;
	
	
	protected CategoryListPage(Context cxt, boolean useCustomAnimation) {
		super(cxt, useCustomAnimation);
	}

	@Override
	public void onFinalize() {
		if(listView!=null)
			listView.setAdapter(null);
		listView = null;
		categories.clear();
		currentCategory = null;
	}

	@Override
	public void onInitialize() {		
		// Back button
		ViewFinder.$(rootView, R.id.btn_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Back always returns to the top category list, the same target as the Back key in
				// onKeyEvent.
				AddMusicPage.getInstance().switchChildUI(AddMusicPage.CHILD_ID_TOP_CATEGORY_LIST_4_MUSIC, true, R.anim.push_left_in, R.anim.push_right_out);
			}
		});
		
		// Album list view
		listView = (PullToRefreshListView) ViewFinder.$(rootView, R.id.album_list_view).get();
		listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
			}
			
			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				
				int currentCategorySize = categories.size();
				
				// A full page holds 30 items, so a size that is not a multiple of 30 means the
				// last page has already arrived. With 45 categories, 45 % 30 = 15, and the pull-up
				// only closes the refresh indicator.
				if((currentCategorySize % 30)>0) {
					// last page
					run(new Runnable() {
						@Override
						public void run() {
							if(listView != null)
								listView.onRefreshComplete();
						}
					});
				} else {
					// Otherwise the next page number follows from the full pages loaded: 60
					// categories give 60 / 30 + 1 = 3, and an empty list gives page 1. When the
					// total is an exact multiple of 30, one more request is made, which may return
					// nothing. A fresh loadStartTime makes replies to earlier requests no longer
					// match.
					int refreshModel = currentCategorySize / 30 + 1;
					loadStartTime = System.currentTimeMillis();
					loadPage(refreshModel);
				}
			}
		});
		SoundPullEventListener<ListView> soundListener = new SoundPullEventListener<ListView>(context);
        soundListener.addSoundEvent(PullToRefreshBase.State.REFRESHING, R.raw.refreshing_sound);
        listView.setOnPullEventListener(soundListener);
		
		SelectableListAdapter selectableListAdapter = new SelectableListAdapter(context, categories, R.layout.list_view_item_icon_title_arrow_underline, new SelectableListAdapter.ItemRenderer(){
			@Override
			public void onRenderView(int position, int id, View itemView, Object dataItem) {
				MusicCategory item = (MusicCategory)dataItem;
				
				if(item != null) {
					// Title
					ViewFinder.$(itemView, R.id.title).setText(item.path);
					
					// Renders the image if needed
					ImageView image = (ImageView)ViewFinder.$((ViewGroup)itemView, R.id.image).get();
					// Starts from the generic category icon and swaps in a type-specific drawable
					// for types 1200, 1203 and 1205.
					int imageResId = R.drawable.list_category;
					if(item.type==1200)
						imageResId = R.drawable.list_cover_xiaomi;
					else if(item.type==1203)
						imageResId = R.drawable.list_cover_xiami;
					else if(item.type==1205)
						imageResId = R.drawable.list_cover_kuke;
					
					((MiSoundActivity)context).imageLoader.loadDrawableByResId(image, imageResId);
					// A non-null summary is passed to loadImage as the image source, replacing the
					// icon set above; otherwise a level other than -1 is used as a drawable
					// resource id.
					if(item.summary!=null&&((MiSoundActivity)context).imageLoader!=null) {
						( (MiSoundActivity) context).imageLoader.loadImage(image, item.summary, false);
					} else if(item.level != -1) { 
						( (MiSoundActivity) context).imageLoader.loadDrawableByResId(image, item.level);
					}	
				}
			}
		});
		listView.setAdapter(selectableListAdapter);
		listView.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The item comes from the parent's header-wrapped adapter, so the click position,
				// which counts header rows, maps to the right category.
				MusicCategory album = (MusicCategory)parent.getAdapter().getItem(position);
				if(album != null && currentCategory!=null) {
					// Expanded items hold further albums and open the album list. Others open the
					// track page directly, with an AlbumOrRadio built from the item's path,
					// subtitle and type and with Back set to return here. In both branches the
					// child screen is switched before its data is set.
					if(album.expanded) {
						// Albums
						AddMusicPage.getInstance().switchChildUI(AddMusicPage.CHILD_ID_ALBUM_LIST_4_MUSIC, false);
						AlbumListFragment.getInstance().setData(album, currentCategory);
					} else {
						// Audios
						AddMusicPage.getInstance().switchChildUI(AddMusicPage.CHILD_ID_ALBUM_DETAIL_4_MUSIC, false);
						AlbumOrRadio albumOrRadio = new AlbumOrRadio();
						albumOrRadio.path = album.path;
						albumOrRadio.subtitle = album.subtitle;
						albumOrRadio.type = album.type;
						AlbumDetailPage.getInstance().setData(albumOrRadio, currentCategory, AlbumDetailPage.BackTarget.BACK_TARGET_CATEGORY_LIST);
					}
				}
			}
		});
	}
	
	@Override
	public void onShow(boolean useCustomAnimation) {
	}

	@Override
	public void onHide() {
		/* hide the progress bar */
		RootScreen.getInstance().hideProgressBar();
	}

	@Override
	public ViewGroup onCreateContainer() {
		return (ViewGroup) View.inflate(context, R.layout.mi_sound_main_app_add_music_album_list_4_music, null);
	}

	@Override
	public ViewGroup onCreateChildUIContainer() {
		return null;
	}
	
	
	/**
	 * A null category still replaces currentCategory, but it changes nothing on screen and starts
	 * no load, so the previous list stays.
	 */
	public void loadData(MusicCategory albumFolderInfo) {
		currentCategory = albumFolderInfo;
		
		if(currentCategory != null) {
			ViewFinder.$(rootView, R.id.title).setText(currentCategory.path);
			ViewFinder.$(rootView, R.id.title).setSelected(true);
			// Only type 1203 shows the header button, which opens a fixed web address through
			// ACTION_VIEW. FLAG_ACTIVITY_NEW_TASK lets startActivity run from a Context that may
			// not be an Activity.
			if(currentCategory.type==1203) {
				ViewFinder.$(rootView, R.id.btn_xiami).show();
				ViewFinder.$(rootView, R.id.btn_xiami).setImageResource(R.drawable.icon_app_xiami_selector);
				ViewFinder.$(rootView, R.id.btn_xiami).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Uri uri = Uri.parse("http://m.xiami.com/dl?ref=index");  
						Intent intent = new Intent(Intent.ACTION_VIEW, uri);
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(intent);
					}
				});
			} else {
				ViewFinder.$(rootView, R.id.btn_xiami).gone();
			}			
			
			// Clearing the list and then appending null empties the visible list before the
			// delayed first page arrives.
			categories.clear();
			appendCategories(null);
			// Stamps the new load before the delay, so replies to requests for a previously shown
			// category no longer match and are dropped.
			loadStartTime = System.currentTimeMillis();
			// show the progress bar and load once the page animation is over
			runDelayed(new Runnable() {
				@Override
				public void run() {
					// The progress bar
					RootScreen.getInstance().showProgressBar();
					
					// Load the albums
					loadPage(1);
				}
			}, AppConfig.ANIMATION_DURATION_IN_MS);
		}
	}

	
	long loadStartTime = 0;
	
	/**
	 * Requests page refreshModel, holding up to 30 categories, under currentCategory.subtitle,
	 * tagged with loadStartTime. No request is made without a category or when the factory returns
	 * no provider for its type.
	 */
	private void loadPage(int refreshModel) {
		
		if(currentCategory==null)
			return ;
		
		MusicListProvider musicProvider = ProviderFactory.createMusicProvider(context, currentCategory.type);
		if(musicProvider!=null) {
			musicProvider.getCategoryList(loadStartTime, currentCategory.subtitle, refreshModel, 30, new SourceCallbacks.ResultCallback() {
				@Override
				public void onSuccess(final long loadTime, MediaItem parentItem, final ArrayList<? extends MediaItem> results, long topIndex) {
					run(new Runnable(){
						@Override
						public void run() {
				    		// Replies to a superseded load, whose loadTime no longer equals
				    		// loadStartTime, are ignored entirely, so they neither stop the
				    		// current refresh nor add stale rows.
				    		if(loadStartTime == loadTime) {
				    			/* stop refresh */
				    			if(listView!=null)
					    			listView.onRefreshComplete(); 
	
				    			/* hide the progress bar */
				    			RootScreen.getInstance().hideProgressBar();
				    			
								/* append the Albums */
								appendCategories(((ArrayList<MusicCategory>)results));
				    		}
						}
					});
				}
				@Override
				public void onFailure(final long loadTime, int errorType, String errorMsg) {
					run(new Runnable(){
						@Override
						public void run() {
				    		// A failed current load only closes the refresh indicator and the
				    		// progress bar. The list keeps what it had, so pulling up again
				    		// retries the same page.
				    		if(loadStartTime == loadTime) {
				    			/* stop refresh */
				    			if(listView!=null)
									listView.onRefreshComplete();
				    			
				    			/* hide the progress bar */
				    			RootScreen.getInstance().hideProgressBar();  			
				    		}
						}
					});
				}
			});
		}
	}
	
	
	/**
	 * Unlike on the track page, categories are appended as they are, with no numbering. A null or
	 * empty batch only refreshes the adapter, which is unwrapped from the header-wrapped adapter
	 * of the inner ListView.
	 */
	private void appendCategories(ArrayList<MusicCategory> newCategories) {
		if(newCategories!=null&&!newCategories.isEmpty()) {
			categories.addAll(newCategories);
		}
		if(listView!=null) {
			SelectableListAdapter adapter = (SelectableListAdapter)((HeaderViewListAdapter)(listView.getRefreshableView().getAdapter())).getWrappedAdapter();
			if(adapter!=null) 
				adapter.notifyDataSetChanged();
		}
	}
	@Override
	public boolean onKeyEvent(KeyEvent keyEvent) {
		boolean handled = true;
		// Back is always consumed and returns to the top category list; other keys return false.
		switch(keyEvent.getKeyCode()) {
			case KeyEvent.KEYCODE_BACK : {
				AddMusicPage.getInstance().switchChildUI(AddMusicPage.CHILD_ID_TOP_CATEGORY_LIST_4_MUSIC, true, R.anim.push_left_in, R.anim.push_right_out);
				handled = true;
				break;
			}
			default:
				handled = false;
				break;
		}
		
		return handled;
	}

}
