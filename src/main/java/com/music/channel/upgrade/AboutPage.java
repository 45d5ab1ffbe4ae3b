/*
 * Builds the settings About screen as a single shared page. onInitialize fills in the title, the
 * back button, the installed version label and the feedback button. Whenever the page is shown
 * from outside its own child UI, an AutoCheckRunnable is queued through run. checkLatestVersion
 * sends an asynchronous HTTP GET whose reply goes to a VersionCheckHandler holding this page and
 * the version type. createQrBitmap turns a text into a 160 by 160 black-and-white QR bitmap.
 * initInstance must be called before getInstance, which otherwise throws.
 */
package com.music.channel.upgrade;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.loopj.android.http.AsyncHttpClient;
import com.music.channel.MiSoundActivity;
import com.music.channel.R;
import com.music.channel.VersionType;
import com.music.channel.ui.MainAppScreen;
import com.music.channel.utils.BasePage;
import com.music.channel.utils.ViewFinder;

import java.util.HashMap;

public class AboutPage extends BasePage {
	private static final String TAG = AboutPage.class.getSimpleName();
	/**
	 * Holds the page built by initInstance; a later initInstance call replaces it with a new page.
	 */
	protected static AboutPage instance = null;

	public static AboutPage getInstance() {
		if (instance == null)
			throw new RuntimeException(TAG
					+ ": Must called the initInstance() before to call getInstance().");
		return instance;
	}

	public static void initInstance(Context context, boolean isInLockScreen) {
		instance = new AboutPage(context, isInLockScreen);
	}

	protected AboutPage(Context context, boolean isInLockScreen) {
		super(context, isInLockScreen);
	}

	@Override
	public ViewGroup onCreateContainer() {
		// Inflated with a null parent, so no layout parameters from a parent are applied at
		// inflation time.
		return (ViewGroup) View.inflate(context, R.layout.mi_sound_main_app_setting_about, null);
	}

	@Override
	public ViewGroup onCreateChildUIContainer() {
		// This page has no child UI area of its own.
		return null;
	}

	@Override
	public void onInitialize() {
		// Pushes the content down by the status bar height so it starts below the bar.
		ViewFinder.$(container).setPadding(0, MiSoundActivity.STATUS_BAR_HEIGHT, 0, 0);
		ViewFinder.$(container, R.id.title).setText(context.getString(R.string.about));
		ViewFinder.$(container, R.id.btn_back).setOnClickListener(new SettingsBackClickListener(this));
		PackageManager packageManager = context.getPackageManager();
		PackageInfo packInfo = null;
		try {
			// Flag 0 requests only the basic package info, which already includes versionName.
			packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			// If the lookup fails, packInfo stays null and the version label keeps whatever the
			// layout gave it.
			e.printStackTrace();
		}
		if (packInfo != null) {
			String versionName = packInfo.versionName;
			// The version_type resource picks a suffix, e.g. versionName 1.2 with type test
			// becomes 1.2 followed by the test_version text; any other type leaves the name
			// without a suffix.
			String versionType = context.getString(R.string.version_type);
			if (versionType != null) {
				if ("release".equals(versionType)) {
					versionName += context.getString(R.string.release_version);
				} else if ("test".equals(versionType)) {
					versionName += context.getString(R.string.test_version);
				} else if ("devel".equals(versionType)) {
					versionName += context.getString(R.string.develop_version);
				}
			}
			ViewFinder.$(container, R.id.version_number).setText(versionName);
		}
		// The feedback button opens another page through an OpenPageClickListener that is given
		// this page.
		ViewFinder.$(container, R.id.btn_feedback).setOnClickListener(
				new OpenPageClickListener(AboutPage.this));
	}

	@Override
	public void onFinalize() {

	}

	@Override
	public boolean onKeyEvent(KeyEvent keyEvent) {
		// Back returns to the settings child UI with the slide animations and consumes the key;
		// every other key returns false so the caller can handle it.
		if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			MainAppScreen.getInstance().switchChildUI(MainAppScreen.CHILD_ID_SETTING, true,
					R.anim.push_left_in, R.anim.push_right_out);
			return true;
		}
		return false;
	}

	final Bitmap createQrBitmap(String url) {
		// Stays null for a null or empty url, so callers must handle a null result.
		Bitmap bitmap = null;
		if (url != null && !url.equals("")) {
			int QR_WIDTH = 160, QR_HEIGHT = 160;
			HashMap<EncodeHintType, String> hints = new HashMap<EncodeHintType, String>();
			// UTF-8 is requested so that non-ASCII characters in the text are encoded as such.
			hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
			try {
				BitMatrix matrix = new MultiFormatWriter().encode(url, BarcodeFormat.QR_CODE,
						QR_WIDTH, QR_HEIGHT, hints);
				bitmap = Bitmap.createBitmap(QR_WIDTH, QR_HEIGHT, Bitmap.Config.ARGB_8888);
				// Each true cell becomes an opaque black pixel and every other cell an opaque
				// white one; the loops read only the first 160 by 160 cells.
				for (int y = 0; y < QR_HEIGHT; y++) {
					for (int x = 0; x < QR_WIDTH; x++) {
						if (matrix.get(x, y)) {
							bitmap.setPixel(x, y, 0xff000000);
						} else {
							bitmap.setPixel(x, y, 0xffffffff);
						}
					}
				}
			} catch (Exception e) {
				// A failure while filling the pixels still returns the partly drawn bitmap
				e.printStackTrace();
			}
		}
		return bitmap;
	}

	final void checkLatestVersion() {
		// The version type is sent as the pt query parameter and is also handed to the response
		// handler.
		String versionType = VersionType.getVersionType(context);
		String checkUpdateUrl = String.format(
				"http://update-server.example/upgrade/miguoapp?pt=%s", versionType);
		AsyncHttpClient client = new AsyncHttpClient();
		// The call returns at once; the response arrives later in VersionCheckHandler.
		client.get(checkUpdateUrl, new VersionCheckHandler(AboutPage.this, versionType));
	}

	@Override
	public void onHide() {

	}

	@Override
	public void onShow(boolean fromChild) {
		// Coming back from a child page does not start another update check; only showing the page
		// from elsewhere does.
		if (!fromChild) {
			getInstance().run(new AutoCheckRunnable(AboutPage.this));
		}
	}
}
