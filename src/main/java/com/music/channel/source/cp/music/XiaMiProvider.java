/*
 * Music list provider built on the XiamiSDK library. getTopCategories returns a fixed menu
 * synchronously, while the three list methods and the two static search helpers each start a new
 * thread that runs a loader or task object holding the parameters, the callback and the request
 * id. The instance methods pass this provider to their loaders, so those loaders have the context
 * and the sdk created in the constructor. The static helpers build their own SDK instead.
 */
package com.music.channel.source.cp.music;

import android.content.Context;

import com.music.channel.R;
import com.music.channel.data.MusicCategory;
import com.music.channel.source.cp.SourceCallbacks.ResultCallback;
import com.xiami.sdk.XiamiSDK;

import java.util.ArrayList;

public class XiaMiProvider implements MusicListProvider {

	private static final String TAG = XiaMiProvider.class.getSimpleName();

	/**
	 * Key and secret passed to every XiamiSDK this class creates, both in the constructor and in
	 * the two static helpers.
	 */
	public static final String KEY = "YOUR_XIAMI_KEY";
	public static final String SECRET = "YOUR_XIAMI_SECRET";

	/**
	 * Artist type strings, each made of one of four prefixes joined to one of the suffixes _M, _F
	 * or _B, for twelve values in all.
	 */
	public static final String ArtistType_huayu_M = "chinese_M";
	public static final String ArtistType_huayu_F = "chinese_F";
	public static final String ArtistType_huayu_B = "chinese_B";

	public static final String ArtistType_oumei_M = "english_M";
	public static final String ArtistType_oumei_F = "english_F";
	public static final String ArtistType_oumei_B = "english_B";

	public static final String ArtistType_japan_M = "japanese_M";
	public static final String ArtistType_japan_F = "japanese_F";
	public static final String ArtistType_japan_B = "japanese_B";

	public static final String ArtistType_korea_M = "korea_M";
	public static final String ArtistType_korea_F = "korea_F";
	public static final String ArtistType_korea_B = "korea_B";

	/**
	 * Rank ids are numeric strings that run consecutively from 200001 to 200018 across the groups
	 * below.
	 */
	public static final String RankType_music_all = "200001";
	public static final String RankType_music_oumei = "200002";
	public static final String RankType_music_ri = "200003";
	public static final String RankType_music_han = "200004";
	public static final String RankType_music_huayu = "200005";
	public static final String RankType_music_original = "200006";
	public static final String RankType_music_demo = "200007";

	public static final String RankType_newmusic_all = "200008";
	public static final String RankType_newmusc_oumei = "200009";
	public static final String RankType_newmusic_ri = "200010";
	public static final String RankType_newmusic_han = "200011";
	public static final String RankType_newmusic_huayu = "200012";

	public static final String RankType_hito = "200013";
	public static final String RankType_jingge = "200014";
	public static final String RankType_uk = "200015";
	public static final String RankType_billboard = "200016";
	public static final String RankType_oricon = "200017";

	public static final String RankType_mnet = "200018";

	/**
	 * Top category ids, stored in MusicCategory.subtitle by getTopCategories. XiaoMiProvider
	 * reuses the strings 100001 to 100005 for its own categories, so an id only has meaning
	 * together with the category's type code.
	 */
	public static final String TOP_CATEGORY_ID_RecommendSongs = "100001";
	public static final String TOP_CATEGORY_ID_CollectsRecommend = "100002";
	public static final String TOP_CATEGORY_ID_RankList = "100003";
	public static final String TOP_CATEGORY_ID_NewAlbums = "100004";
	public static final String TOP_CATEGORY_ID_NewPromotionAlbums = "100005";
	public static final String TOP_CATEGORY_ID_WeekHotAlbums = "100006";
	public static final String TOP_CATEGORY_ID_RecommendArtists = "100007";
	public static final String TOP_CATEGORY_ID_ArtistsBook = "100008";

	/**
	 * These fields are package-private, so the loader classes in this package that receive this
	 * provider can read them. The sdk is created once per provider in the constructor.
	 */
	Context context = null;
	XiamiSDK sdk = null;

	public XiaMiProvider(Context context) {
		this.context = context;
		sdk = new XiamiSDK(this.context, KEY, SECRET);
	}


	/**
	 * Builds eight fixed categories without any request and reports them through onSuccess on the
	 * caller's thread, with a null parent and a stamp of 0. Each category keeps its id in
	 * subtitle, a drawable resource id in level and 1203, the factory's code for this provider, in
	 * type.
	 */
	@Override
	public void getTopCategories(long requestId,
			final ResultCallback resultCallback) {
		ArrayList<MusicCategory> categories = new ArrayList<MusicCategory>();
		MusicCategory category = null;

		category = new MusicCategory();
		category.subtitle = TOP_CATEGORY_ID_RecommendSongs;
		category.path = context.getString(R.string.recommend_music);
		category.level = R.drawable.list_recommend_music;
		// Only this first category starts collapsed; the seven others are created with expanded
		// set to true.
		category.expanded = false;
		category.type = 1203;
		categories.add(category);

		category = new MusicCategory();
		category.subtitle = TOP_CATEGORY_ID_CollectsRecommend;
		category.path = context.getString(R.string.recommend_collect);
		category.level = R.drawable.list_recommend_collect;
		category.expanded = true;
		category.type = 1203;
		categories.add(category);

		category = new MusicCategory();
		category.subtitle = TOP_CATEGORY_ID_RankList;
		category.path = context.getString(R.string.music_paihangbang);
		category.level = R.drawable.list_paihangbang;
		category.expanded = true;
		category.type = 1203;
		categories.add(category);

		category = new MusicCategory();
		category.subtitle = TOP_CATEGORY_ID_NewAlbums;
		category.path = context.getString(R.string.new_album);
		category.level = R.drawable.list_new_album;
		category.expanded = true;
		category.type = 1203;
		categories.add(category);

		category = new MusicCategory();
		category.subtitle = TOP_CATEGORY_ID_NewPromotionAlbums;
		category.path = context.getString(R.string.new_promotion_album);
		category.level = R.drawable.list_new;
		category.expanded = true;
		category.type = 1203;
		categories.add(category);

		category = new MusicCategory();
		category.subtitle = TOP_CATEGORY_ID_WeekHotAlbums;
		category.path = context.getString(R.string.week_hot_album);
		category.level = R.drawable.list_week_hot_album;
		category.expanded = true;
		category.type = 1203;
		categories.add(category);

		category = new MusicCategory();
		category.subtitle = TOP_CATEGORY_ID_RecommendArtists;
		category.path = context.getString(R.string.recommend_artist);
		category.level = R.drawable.list_recommend_artist;
		category.expanded = true;
		category.type = 1203;
		categories.add(category);

		category = new MusicCategory();
		category.subtitle = TOP_CATEGORY_ID_ArtistsBook;
		category.path = context.getString(R.string.artist_book);
		category.level = R.drawable.list_artists;
		category.expanded = true;
		category.type = 1203;
		categories.add(category);

		// With a null callback the built list is discarded.
		if (resultCallback != null)
			resultCallback.onSuccess(requestId, null, categories, 0);
	}

	@Override
	public void getCategoryList(long requestId, final String parentId,
			final int pageNumber, final int pageSize,
			final ResultCallback resultCallback) {
		// Starts one new thread per call and returns as soon as it is running; XiaMiChannelLoader
		// receives parentId and the paging values.
		Thread thread = new Thread(new XiaMiChannelLoader(this, parentId,
				pageNumber, pageSize, resultCallback, requestId));
		thread.start();
	}

	@Override
	public void getAlbumList(long requestId, String artisttype,
			final String channelcode, final int pageNumber, final int pageSize,
			final ResultCallback resultCallback) {
		// The loader takes channelcode before artisttype, which is the reverse of this method's
		// parameter order.
		Thread thread = new Thread(new XiaMiArtistLoader(this, channelcode,
				artisttype, pageNumber, pageSize, resultCallback, requestId));
		thread.start();
	}

	@Override
	public void getAudioList(long requestId, final String categoryId,
			final String parentId, final int pageNumber, final int pageSize,
			final ResultCallback resultCallback) {

		// AudioListTask takes parentId first and categoryId after the paging values, so keep this
		// order when changing either side.
		Thread thread = new Thread(new AudioListTask(this, parentId,
				pageNumber, pageSize, categoryId, resultCallback, requestId));
		thread.start();
	}


	public static void doSearchMusic(long requestId, Context context,
			String key, final int page, final int pagesize,
			final ResultCallback resultCallback) {
		// A static method has no provider, so it builds a fresh XiamiSDK from the given context on
		// each call.
		XiamiSDK sdk = new XiamiSDK(context, KEY, SECRET);
		Thread thread = new Thread(new SearchSongsTask(key, page, pagesize,
				sdk, resultCallback, requestId));
		thread.start();
	}



	public static void getSearchHotWords(long requestId, Context ct,
			final int limit, final ResultCallback resultCallback) {
		// Like doSearchMusic, this creates a new SDK and a new thread per call, and limit goes to
		// HotWordsTask unchanged.
		XiamiSDK sdk = new XiamiSDK(ct, KEY, SECRET);
		Thread thread = new Thread(new HotWordsTask(limit, sdk,
				resultCallback, requestId));
		thread.start();
	}

}
