/*
 * Fetches one image for ImageLoader on its thread pool. It first tries a PNG file in the loader's
 * cache directory, named from the cache key and side length. If that misses, it reads originalUrl
 * over HTTP(S) or from a local file, scales the image, caches it in memory, posts it and writes
 * the file back. imageUrl is the memory-cache key, and its hash must match the view's first_tag;
 * originalUrl is what is actually read. Exceptions are printed, not thrown.
 */
package com.music.channel.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.Log;
import android.widget.ImageView;

import com.music.channel.source.cp.ProviderFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

class CachedBitmapLoadTask implements Runnable {
	final ImageLoader loader;
	final ImageView view;
	final boolean roundCorners;
	final String imageUrl, originalUrl;
	final boolean cacheInMemory;
	final int sideLen;

	CachedBitmapLoadTask(ImageLoader image_loader, String url, int sideLen, boolean cacheInMemory, ImageView view, boolean round_corners, String original_url) {
		loader = image_loader;
		imageUrl = url;
		this.sideLen = sideLen;
		this.cacheInMemory = cacheInMemory;
		this.view = view;
		roundCorners = round_corners;
		originalUrl = original_url;
	}

    public void run() {
    	Bitmap bitmap = null;

    	String imageKey = DisplayUtils.makeMD5(imageUrl);
    	// The side length is part of the file name, so one URL requested at 100 and at 200 pixels
    	// gets two separate cache files.
    	String file_name = imageKey + "_" + sideLen + ".msic";
    	String filePath = loader.cacheDir + "/" + file_name;
    	File imageFile = new File(filePath);
    	if(imageFile.exists()) {
    		// A cache file that fails to decode falls through to a fresh download, which deletes
    		// and rewrites it.
    		bitmap = BitmapFactory.decodeFile(filePath, ImageLoader.decodeOptions);
    		if(bitmap != null) {
    			if(cacheInMemory) {
    				ImageLoader.CacheEntry cacheEntry = loader.new CacheEntry();
    				cacheEntry.bitmap = bitmap;
    				cacheEntry.sideLen = sideLen;
    				loader.memoryCache.put(imageUrl, new SoftReference<ImageLoader.CacheEntry>(cacheEntry));
    			}

				Activity activity = null;
				if((activity = (Activity)view.getContext()) != null)
					activity.runOnUiThread(new ImageViewUpdateTask(this, bitmap));

    			// Each disk hit refreshes the file's modification time, so its age reflects its
    			// last use rather than when it was written.
    			imageFile.setLastModified(System.currentTimeMillis());
    			return;
    		}
    	}

    	InputStream is = null;
    	String url = originalUrl;
    	try {
    		// Only parameter positions matter, not their keys. For cp=3&id=17&type=big, cp is 3,
    		// cat_id is "17" and icon_type is "big"; the third parameter is optional. A null cover
    		// URL from the provider ends the load.
    		if(url.startsWith("x-mi://cp/category?cp=")) {
    			String params[] = url.split("&");
    			if(params != null && params.length >= 2) {
    				String kv1[] = null, kv2[] = null, kv3[] = null;
    				String sCp = null, cat_id = null, icon_type = null;
    				if(params[0] != null && (kv1 = params[0].split("=")) != null && kv1.length == 2)
    					sCp = kv1[1];
    				if(params[1] != null && (kv2 = params[1].split("=")) != null && kv2.length == 2)
    					cat_id = kv2[1];
    				if(params.length == 3 && params[2] != null && (kv3 = params[2].split("=")) != null && kv3.length == 2)
    					icon_type = kv3[1];

    				if(sCp != null && cat_id != null) {
    					// A non-numeric cp throws NumberFormatException, which only the final
    					// catch-all handles, so the load is dropped.
    					int cp = Integer.parseInt(sCp);
    					url = ProviderFactory.getFirstItemCoverUrl(view.getContext(), cp, icon_type, cat_id);
    				}
    			}
    		}

    		if(url == null) return;

    		// Any other scheme leaves the stream null, so nothing is decoded and the view keeps
    		// its current image.
    		if(url.startsWith("http://") || url.startsWith("https://")) {
    			URLConnection conn = new URL(url).openConnection();
				conn.connect();
				is = conn.getInputStream();
    		} else if(url.startsWith("file://")) {
    			String filename = url.substring("file://".length());
    			if(filename != null) {
    				File iFile = new File(filename);
    		    	if(iFile.exists() && iFile.isFile()) {
    					is = new FileInputStream(iFile);
    		    	}
    			}
    		}

			if(is != null && is!=null) {
				try {
					// The whole image is buffered so it can be decoded a second time if the first
					// decode runs out of memory.
					byte[] data = ImageLoader.readStream(is);
					if(data != null && data.length > 0) {
						try {
							bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, ImageLoader.decodeOptions);
						} catch(OutOfMemoryError oom) {
							BitmapFactory.Options decodeOptions2 = new BitmapFactory.Options();
							decodeOptions2.inJustDecodeBounds = true;
							BitmapFactory.decodeByteArray(data, 0, data.length, decodeOptions2);
							decodeOptions2.inDither = false;
							decodeOptions2.inPreferredConfig = ImageLoader.decodeOptions.inPreferredConfig;
							decodeOptions2.inSampleSize = 1;

							if(decodeOptions2.outWidth!=0 && decodeOptions2.outHeight!=0) {
								if(decodeOptions2.outWidth > decodeOptions2.outHeight)
									decodeOptions2.inSampleSize = decodeOptions2.outWidth / sideLen;
								else
									decodeOptions2.inSampleSize = decodeOptions2.outHeight / sideLen;

								decodeOptions2.inJustDecodeBounds = false;
								bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, decodeOptions2);
							}
						}

						if(bitmap != null) {
							int w = bitmap.getWidth(), h = bitmap.getHeight();
							int max = (w>h) ? w : h;
							if(max > 0) {
								if(sideLen != w || sideLen != h) {
									// 按照预设尺寸生成图片
									float scale = sideLen*1.0f / max;

									// This is the same truncation rule as in ArtworkLoadTask. With
									// sideLen 100, an 80x80 image gives 1.25 and stays 80x80,
									// while a 40x40 one gives 2.5 and is enlarged to 100x100.
									if ((int) (scale) != 1) {
										Matrix matrix = new Matrix();

										matrix.postScale(scale, scale);

										Bitmap bitmap2 = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
										bitmap.recycle();
										bitmap = bitmap2;
									}
								}

								// 保存到缓存
								if(cacheInMemory) {
									// The entry records sideLen because loadImage reuses only an
									// entry whose sideLen matches the request.
									ImageLoader.CacheEntry cacheEntry = loader.new CacheEntry();
									cacheEntry.bitmap = bitmap;
									cacheEntry.sideLen = sideLen;
									loader.memoryCache.put(imageUrl, new SoftReference<ImageLoader.CacheEntry>(cacheEntry));
								}

								Activity activity = null;
								// If the context is not an Activity, the cast throws and the catch
								// below skips the disk write.
								if((activity = (Activity)view.getContext()) != null)
									activity.runOnUiThread(new DownloadedImageUpdateTask(this, bitmap));

								// The file is written after the bitmap is posted, so the view may
								// update first. Any old file is removed before the new one is
								// created.
								if(imageFile.exists())
									imageFile.delete();

								try {
									imageFile.createNewFile();
								} catch(IOException ioerror) {
									ioerror.printStackTrace();
								}

								try
								{
									FileOutputStream out = new FileOutputStream(imageFile);
									// A failed write is only printed; an empty or partial file
									// will fail to decode on the next load and be downloaded
									// again.
									bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
									out.flush();
									out.close();
								}
								catch(FileNotFoundException fnferror) {
									fnferror.printStackTrace();
								}
								catch(IOException ioerror) {
									ioerror.printStackTrace();
								}
								catch(Exception error) {
									error.printStackTrace();
								}
							}
						}
					}
				}
				catch(Exception error) {
					error.printStackTrace();
				}
				finally {
					try {
						is.close();
					} catch(Exception error) {
						error.printStackTrace();
					}
				}
    		}
    	} catch(MalformedURLException e) {
    		Log.i("ImageLoader", "MalformedURLException: ========url=" + url);
    		e.printStackTrace();
    	} catch(FileNotFoundException e) {
    		e.printStackTrace();
    	} catch(IOException e) {
    		e.printStackTrace();
    	} catch(Exception error) {
    		error.printStackTrace();
    	}
    }
}
