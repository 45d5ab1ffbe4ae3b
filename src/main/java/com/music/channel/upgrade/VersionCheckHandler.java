/*
 * Handles the text response of a version check for an AboutPage. It parses the JSON body and, when
 * its type field equals targetType, reads version.apkUrl. createQrBitmap turns that URL into a
 * bitmap, which is shown in the QR code image view.
 */
package com.music.channel.upgrade;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.loopj.android.http.TextHttpResponseHandler;
import com.music.channel.R;
import com.music.channel.utils.ViewFinder;

import java.util.HashMap;

import org.apache.http.Header;
import org.json.simple.JSONValue;

class VersionCheckHandler extends TextHttpResponseHandler {

	final AboutPage aboutPage;
	final String targetType;
	
	VersionCheckHandler(AboutPage aboutPage, String targetType) {
		this.aboutPage = aboutPage;
		this.targetType = targetType;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			String responseString, Throwable throwable) {
		if (aboutPage.rootView != null) {
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onSuccess(int statusCode, Header[] headers, String responseString) {
		// Only a 200 status with a body is parsed. Each later step stops silently on a missing
		// field, a type mismatch, a missing root view or a null bitmap.
		if (statusCode == 200 && responseString != null) {
			// Example: the body {"type":"X","version":{"apkUrl":"U"}} with targetType X produces a
			// QR code of U. json-simple returns a HashMap-based object for a JSON object body,
			// which is what the casts rely on.
			HashMap<String, Object> hashMap = (HashMap<String, Object>) JSONValue.parse(responseString);
			if (hashMap != null) {
				String type = (String) hashMap.get("type");
				if (type != null && type.equals(targetType)) {
					HashMap<String, String> versionMap = (HashMap<String, String>) hashMap.get("version");
					if (versionMap != null) {
						String apkUrl = versionMap.get("apkUrl");
						if (apkUrl != null && aboutPage.rootView != null) {
							ImageView qrView = (ImageView) ViewFinder.$(aboutPage.rootView, R.id.qr_code).get();
							Bitmap qrBitmap = aboutPage.createQrBitmap(apkUrl);
							if (qrBitmap != null) {
								qrView.setImageBitmap(qrBitmap);
							}
						}
					}
				}
			}
		}
	}	
	
}
