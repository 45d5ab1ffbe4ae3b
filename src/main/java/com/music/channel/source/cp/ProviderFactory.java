/*
 * Static factory that turns integer service type codes into new music or radio provider objects,
 * and builds the list entries that carry those codes. The getSupport lists store each code in
 * IndexedItem.endIndex, and the IndexedItem overloads of createMusicProvider and
 * createRadioProvider read that same field back, so a code added to a list needs a matching branch
 * in the method that serves it. Every create call constructs a fresh provider, and nothing is
 * cached or shared between calls.
 */
package com.music.channel.source.cp;

import android.content.Context;

import com.music.channel.R;
import com.music.channel.data.IndexedItem;
import com.music.channel.source.cp.music.BeiWaProvider;
import com.music.channel.source.cp.music.KukeProvider;
import com.music.channel.source.cp.music.MusicListProvider;
import com.music.channel.source.cp.music.XiaMiProvider;
import com.music.channel.source.cp.music.XiaoMiProvider;
import com.music.channel.source.cp.radio.FengHuangProvider;
import com.music.channel.source.cp.radio.HimalayaProvider;
import com.music.channel.source.cp.radio.KaolaProvider;
import com.music.channel.source.cp.radio.LizhiProvider;
import com.music.channel.source.cp.radio.QingTingProvider;
import com.music.channel.source.cp.radio.RadioProvider;

import java.util.ArrayList;

public final class ProviderFactory {

	public static RadioProvider createFengHuangProvider(Context context) {
		return new FengHuangProvider(context);
	}

	public static RadioProvider createHimalayaProvider(Context context) {
		return new HimalayaProvider(context);
	}

	public static RadioProvider createKaolaProvider(Context context) {
		return new KaolaProvider(context);
	}

	public static RadioProvider createLizhiRadioProvider(Context context) {
		return new LizhiProvider(context);
	}

	public static MusicListProvider createBeiWaProvider(Context context) {
		return new BeiWaProvider(context);
	}

	public static MusicListProvider createKukeProvider(Context context) {
		return new KukeProvider(context);
	}

	/**
	 * Maps a music type code to its provider: 1200 gives XiaoMiProvider, 1203 XiaMiProvider, 1205
	 * KukeProvider and 1207 BeiWaProvider. Any other value, radio codes included, returns null, so
	 * callers must check the result.
	 */
	public static MusicListProvider createMusicProvider(Context context,
			int type) {

		if (type == 1200) {
			return createXiaoMiProvider(context);
		} else if (type == 1203) {
			return createXiaMiProvider(context);
		} else if (type == 1205) {
			return createKukeProvider(context);
		} else if (type == 1207) {
			return createBeiWaProvider(context);
		}

		return null;
	}

	/**
	 * Uses the same mapping as the int overload but keys on item.endIndex, and a null item also
	 * returns null. For example, the third entry of getSupportMuiscService has endIndex 1205 and
	 * yields a KukeProvider.
	 */
	public static MusicListProvider createMusicProvider(Context context,
			IndexedItem item) {
		if (item != null) {
			if (item.endIndex == 1200) {
				return createXiaoMiProvider(context);
			} else if (item.endIndex == 1203) {
				return createXiaMiProvider(context);
			} else if (item.endIndex == 1205) {
				return createKukeProvider(context);
			} else if (item.endIndex == 1207) {
				return createBeiWaProvider(context);
			}
		}

		return null;
	}

	public static RadioProvider createQingTingProvider(Context context) {
		return new QingTingProvider(context);
	}

	/**
	 * Maps a radio type code to its provider: 1201 gives LizhiProvider, 1202 HimalayaProvider,
	 * 1204 QingTingProvider, 1206 KaolaProvider and 1209 FengHuangProvider. Anything else returns
	 * null.
	 */
	public static RadioProvider createRadioProvider(Context context, int type) {
		if (type == 1201) {
			return createLizhiRadioProvider(context);
		} else if (type == 1202) {
			return createHimalayaProvider(context);
		} else if (type == 1204) {
			return createQingTingProvider(context);
		} else if (type == 1206) {
			return createKaolaProvider(context);
		} else if (type == 1209) {
			return createFengHuangProvider(context);
		}

		return null;
	}

	/**
	 * Keys on item.endIndex like the music overload. The last entry of getSupportRadioService
	 * carries 1003, which no branch here matches, so that item returns null rather than a
	 * provider.
	 */
	public static RadioProvider createRadioProvider(Context context,
			IndexedItem item) {
		if (item != null) {
			if (item.endIndex == 1201) {
				return createLizhiRadioProvider(context);
			} else if (item.endIndex == 1202) {
				return createHimalayaProvider(context);
			} else if (item.endIndex == 1204) {
				return createQingTingProvider(context);
			} else if (item.endIndex == 1206) {
				return createKaolaProvider(context);
			} else if (item.endIndex == 1209) {
				return createFengHuangProvider(context);
			}
		}

		return null;
	}

	public static MusicListProvider createXiaMiProvider(Context context) {
		return new XiaMiProvider(context);
	}

	public static MusicListProvider createXiaoMiProvider(Context context) {
		return new XiaoMiProvider(context);
	}
	
	/**
	 * Builds a throwaway provider for the given type and asks it for the first radio cover URL.
	 * Each cast holds because the create method called just before it constructs exactly the cast
	 * class. Only the 1204 branch uses id; the others pass channelcode alone. Type 1202 and every
	 * unlisted type fall through and return null.
	 */
	public static String getFirstItemCoverUrl(Context context, int type, String id, String channelcode) {
		
		String url = null;
		
		if (1201 == type) {
			LizhiProvider lProvider = (LizhiProvider)ProviderFactory.createLizhiRadioProvider(context);
			url = lProvider.getFirstRadioCoverUrl(channelcode);
		} else if(1204 == type){
			QingTingProvider qProvider = (QingTingProvider)ProviderFactory.createQingTingProvider(context);
			url = qProvider.getFirstRadioCoverUrl(id, channelcode);
		} else if(1206 == type) {
			KaolaProvider kProvider = (KaolaProvider)ProviderFactory.createKaolaProvider(context);
			url = kProvider.getFirstRadioCoverUrl(channelcode);
		} else if(1209 == type) {
			FengHuangProvider fProvider = (FengHuangProvider)ProviderFactory.createFengHuangProvider(context);
			url = fProvider.getFirstRadioCoverUrl(channelcode);
		} 

		return url;
	}

	/**
	 * Returns null for a null context instead of an empty list. Each of the four entries uses path
	 * for a title read from string resources, startIndex for a drawable resource id and endIndex
	 * for the music type code that createMusicProvider accepts. The entries appear in the order
	 * they are added here.
	 */
	public static ArrayList<IndexedItem> getSupportMuiscService(Context context) {
		if(context == null){
			return null;
		}
		
		ArrayList<IndexedItem> indexedItems = new ArrayList<IndexedItem>();
		IndexedItem item = null;
		
		item = new IndexedItem();
		item.path = context.getString(R.string.xiaomi_music);
		item.startIndex = R.drawable.list_mimusic;
		item.endIndex = 1200;
		indexedItems.add(item); 
		
		item = new IndexedItem();
		item.path = context.getString(R.string.xiami_music);
		item.startIndex = R.drawable.list_xiami;
		item.endIndex = 1203;
		indexedItems.add(item); 	
		
		item = new IndexedItem();
		item.path = context.getString(R.string.kuke_music);
		item.startIndex = R.drawable.list_kuke;
		item.endIndex = 1205;
		indexedItems.add(item); 	
		
		item = new IndexedItem();
		item.path = context.getString(R.string.beiwa_music);
		item.startIndex = R.drawable.list_beiwa;
		item.endIndex = 1207;
		indexedItems.add(item); 		
						
		return indexedItems;
	}

	/**
	 * Has the same layout as getSupportMuiscService, with six entries. The first five carry radio
	 * codes that createRadioProvider accepts, and the final 1003 entry carries a code that no
	 * create method in this class maps.
	 */
	public static ArrayList<IndexedItem> getSupportRadioService(Context context) {
		if(context == null){
			return null;
		}
		
		ArrayList<IndexedItem> indexedItems = new ArrayList<IndexedItem>();
		IndexedItem item = null;
		
		item = new IndexedItem();
		item.path = context.getString(R.string.qingting_radio);
		item.startIndex = R.drawable.list_qingting;
		item.endIndex = 1204;
		indexedItems.add(item); 
		
		item = new IndexedItem();
		item.path = context.getString(R.string.kaola_radio);
		item.startIndex = R.drawable.list_kaola;
		item.endIndex = 1206;
		indexedItems.add(item); 
		
		item = new IndexedItem();
		item.path = context.getString(R.string.fenghuang_radio);
		item.startIndex = R.drawable.list_fenghuang;
		item.endIndex = 1209;
		indexedItems.add(item); 
		
		item = new IndexedItem();
		item.path = context.getString(R.string.litchi_radio);
		item.startIndex = R.drawable.list_lizhi;
		item.endIndex = 1201;
		indexedItems.add(item); 
				
		item = new IndexedItem();
		item.path = context.getString(R.string.himalaya_radio);
		item.startIndex = R.drawable.list_ximalaya;
		item.endIndex = 1202;
		indexedItems.add(item); 
		
		item = new IndexedItem();
		item.path = context.getString(R.string.recommand_channel);
		item.startIndex = R.drawable.list_radio;
		item.endIndex = 1003;
		indexedItems.add(item); 
				
		return indexedItems;
	}

}
