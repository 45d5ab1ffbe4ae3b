/*
 * Loads images into ImageViews asynchronously. URL and file images run as CachedBitmapLoadTask on
 * a pool of five threads, backed by a soft-reference memory cache and by PNG files in cacheDir.
 * Track artwork gets a new thread per request, and resource drawables are cached and set
 * synchronously. Workers post results back through the view's Activity, and release() must come
 * last, because loadImage submits to the executor that release() shuts down.
 */
package com.music.channel.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.music.channel.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageLoader {

	/**
	 * Every decode shares these options. RGB_565 uses two bytes per pixel and has no alpha, half
	 * the memory of ARGB_8888.
	 */
	static final BitmapFactory.Options decodeOptions;
	static {
		decodeOptions = new BitmapFactory.Options();
		decodeOptions.inPreferredConfig = Bitmap.Config.RGB_565;
        decodeOptions.inDither = false;
        decodeOptions.inJustDecodeBounds = false;
	}

	String cacheDir = null;
	ExecutorService executor = null;
	/**
	 * Keyed by the rewritten memory URL from loadImage. The garbage collector may clear the soft
	 * references, so an entry that is present can still come back empty.
	 */
	Map<String, SoftReference<CacheEntry>> memoryCache = Collections.synchronizedMap(new HashMap<String, SoftReference<CacheEntry>>());

	private Map<Integer, SoftReference<Drawable>> drawableCache = Collections.synchronizedMap(new HashMap<Integer, SoftReference<Drawable>>());
	
	/**
	 * Default side length for artwork and for the three-argument loadImage.
	 */
	int imageSideLen = 100;

	public ImageLoader(Context context, String cacheDir) {
        this.cacheDir = cacheDir;
        this.executor = Executors.newFixedThreadPool(5);
	}

	/**
	 * Reads to end of stream in 1 KB chunks with no size limit; an empty stream gives a
	 * zero-length array, which callers skip.
	 */
	static byte[] readStream(InputStream is) throws IOException {
        ByteArrayOutputStream bytestream = new ByteArrayOutputStream();
        int ch;
        byte imagedata[] = new byte[1024];

        while ((ch = is.read(imagedata)) != -1) {
            bytestream.write(imagedata, 0, ch);
        }
        bytestream.close();
        return bytestream.toByteArray();
    }

	public static void clearExpiredFileCached(Context context, final String cacheDir) {
	    new Thread(new ExpiredCacheCleaner(cacheDir)).start();
	}

	public void loadDrawableByResId(ImageView view, int resId) {
		if(view != null && resId > 0) {
			// A key whose soft reference was cleared is reloaded from resources and cached again.
			// A resId of zero or less is ignored.
			if(drawableCache.containsKey(resId)) {
				Drawable dr = null;
				SoftReference<Drawable> sr = drawableCache.get(resId);
				if(sr != null) {
					if((dr = sr.get()) != null) {
						view.setImageDrawable(dr);
					} else {
						dr = view.getContext().getResources().getDrawable(resId);
						if(dr != null) {
							drawableCache.put(resId, new SoftReference<Drawable>(dr));
							view.setImageDrawable(dr);
						}
					}
				}
			} else {
				Drawable dr = view.getContext().getResources().getDrawable(resId);
				if(dr != null) {
					drawableCache.put(resId, new SoftReference<Drawable>(dr));
					view.setImageDrawable(dr);
				}
			}
		}
	}

	public void loadImage(ImageView imageView, String url, int sideLen, boolean cacheInMemory, boolean rounded) {
		if(imageView != null && url != null && !url.equals("")) {
			String memoryUrl = new String(url);
			if(cacheInMemory && url.endsWith(".local") && url.contains("audioLocalId") && url.contains("audioLocalAlbumId") && url.contains("host")) {
				String[] urlStrs = url.split("://");
				if(urlStrs != null && urlStrs.length == 2 && urlStrs[1] != null) {
					int firstPos = urlStrs[1].indexOf("/");
					if(firstPos > 0) {
						String host = urlStrs[1].substring(0, firstPos);
						int pos = url.lastIndexOf("&host=");
						if(pos > 0) {
							memoryUrl = url.replace(host, url.substring(pos + "&host=".length()));
						}
					}
				}
			}

			SoftReference<CacheEntry> srCacheEntry = null;
			if(cacheInMemory && (srCacheEntry = memoryCache.get(memoryUrl)) != null) {
				CacheEntry cacheEntry = srCacheEntry.get();
				// A hit needs the same sideLen, and rounding is applied at display time, so the
				// cache holds the unrounded bitmap.
				if(cacheEntry != null && cacheEntry.sideLen == sideLen && cacheEntry.bitmap != null) {
					Bitmap bm = cacheEntry.bitmap;
						if(bm != null) {
							if(rounded)
								bm = DisplayUtils.toRoundBitmap(bm);
							imageView.setImageBitmap(bm);
							return;
						}
				}
			}

				// The tag lets ImageViewUpdateTask drop the result if the view has since been
				// given another URL.
				imageView.setTag(R.id.first_tag, memoryUrl.hashCode());

				CachedBitmapLoadTask bft = new CachedBitmapLoadTask(this, memoryUrl, sideLen, cacheInMemory, imageView, rounded, url);
				executor.submit(bft);
		}
	}

	public void loadImage(ImageView imageView, String url, boolean rounded) {
		loadImage(imageView, url, imageSideLen, true, rounded);
	}

	public void loadLocalImage(ImageView view, long id, long albumId, boolean roundedCorners)
	{
		if(id > 0 && albumId > 0)
		{
			// Artwork loads bypass the executor, so release() does not stop them; ids of zero or
			// less start nothing.
			Thread t = new Thread(new ArtworkLoadTask(this, view, id, albumId, roundedCorners));
			t.start();
		}
	}

	public void release() {
		if(memoryCache != null)
			memoryCache.clear();
		if(executor != null)
			executor.shutdown();
	}

	public class CacheEntry {
		public Bitmap bitmap = null;
		public int sideLen = 0;

		public CacheEntry() {
		}
	}

	public void setImageSideLen(int imageSideLen) {
		this.imageSideLen = imageSideLen;
	}
}
