/*
 * Turns the HTTP reply of a software update check into view state and a shared progress code. The
 * handler's requestId is compared with the owner's lastCheckTime, so only the newest check changes
 * the screen. On success it parses the JSON and compares the server's versionCode with the
 * installed one. It then sets progressValue to 3 for a newer build, 2 when the app is already
 * current, or 1 for a failure or unusable reply. The hardware check writes totalValue under the
 * same lock, and the 'newest' toast appears only once both sides have reported without an upgrade.
 */
package com.music.channel.upgrade;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.loopj.android.http.TextHttpResponseHandler;
import com.music.channel.R;
import com.music.channel.ui.RootScreen;
import com.music.channel.utils.ViewFinder;

import java.util.HashMap;

import org.apache.http.Header;
import org.json.simple.JSONValue;

class CheckUpgradeResponseHandler extends TextHttpResponseHandler {
    final UpgradeHelper owner;
    /**
     * Id of the check that issued this request; a reply whose id no longer equals
     * owner.lastCheckTime belongs to a superseded check.
     */
    final long requestId;
    /**
     * Gates the 'software and hardware are newest' toast; the progress code and button tag are
     * updated either way.
     */
    final boolean showToast;
    /**
     * Only a reply whose JSON "type" equals this string is accepted; any other type falls through
     * to the progressValue 1 path.
     */
    final String expectedType;
    /**
     * May be null; when set, it is told about a newer build with its version name, APK URL, size
     * and MD5.
     */
    final UpgradeHelper.UpgradeListener callback;
    
    CheckUpgradeResponseHandler(UpgradeHelper helper, long requestId, boolean showToast, String expectedType, UpgradeHelper.UpgradeListener listener) {
        this.owner = helper;
        this.requestId = requestId;
        this.showToast = showToast;
        this.expectedType = expectedType;
        this.callback = listener;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        // Without a root view the failure is ignored entirely, and progressValue is not touched
        // either.
        if (this.owner.rootView != null) {
            if (this.requestId == this.owner.lastCheckTime) {
                ViewFinder.$(this.owner.rootView, R.id.software_has_upgrade).gone();
                synchronized (this.owner.lock) {
                    // 1 marks the software check as finished with no upgrade found.
                    this.owner.progressValue = 1;
                    // Toast only when the hardware side has already reported (non-zero) and found
                    // no upgrade (not 3); for example totalValue 2 shows it, while 0 or 3 does
                    // not.
                    if (this.owner.totalValue != 0 && this.owner.totalValue != 3) {
                        if (this.showToast) {
                            RootScreen.getInstance().showToast((int)R.string.the_software_and_hardware_is_the_newest, true);
                        }
                        ViewFinder.$(this.owner.rootView, R.id.btn_check_upgrade).setTag(UpgradeHelper.UpdateButtonState.CHECK_UPDATE);
                    }
                    if (this.showToast) {
                    }
                }
            }
        }
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        Log.i("", "onSuccess()==============================data=" + responseString);
        // A reply to an older check is dropped completely, even when it succeeded.
        if (this.requestId == this.owner.lastCheckTime) {
            if (statusCode == 200 && responseString != null) {
                // JSONValue.parse returns null for text it cannot parse, and the null check below
                // sends that case to the fallback path.
                HashMap<String, Object> jsonObject = (HashMap<String, Object>)JSONValue.parse(responseString);
                if (jsonObject != null) {
                    String type = (String)jsonObject.get("type");
                    if (type != null && type.equals(this.expectedType)) {
                        HashMap app = (HashMap)jsonObject.get("version");
                        if (app != null) {
                            String appName = (String)app.get("appName");
                            // json-simple gives integral numbers as Long, hence the Long casts for
                            // appVersionCode and apkSize.
                            Long appVersionCode = (Long)app.get("appVersionCode");
                            String appVersionName = (String)app.get("appVersionName");
                            String packageName = (String)app.get("packageName");
                            String apkUrl = (String)app.get("apkUrl");
                            String qrCode = (String)app.get("qrCode");
                            String md5 = (String)app.get("md5");
                            Long apkSize = (Long)app.get("apkSize");
                            HashMap logs = (HashMap)app.get("logs");
                            PackageInfo info = null;
                            PackageManager manager = this.owner.context.getPackageManager();
                            // If the app's own package info can't be read, info stays null and the
                            // reply is treated as unusable.
                            try {
                                info = manager.getPackageInfo(this.owner.context.getPackageName(), 0);
                            } catch (PackageManager.NameNotFoundException e) {
                                e.printStackTrace();
                            }
                            // Version code, version name, package name and a non-empty apkUrl are
                            // all required, and the package must be this app's; otherwise control
                            // drops to the fallback below with progressValue 1.
                            if (info != null && appVersionCode != null && appVersionName != null && packageName != null && apkUrl != null && !apkUrl.equals("") && info.packageName.equals(packageName)) {
                                // Example: an installed versionCode of 12 against a server value
                                // of 13 offers an upgrade; 13 against 13 counts as current.
                                if (info.versionCode < appVersionCode.longValue()) {
                                    if (this.owner.rootView != null) {
                                        ViewFinder.$(this.owner.rootView, R.id.software_has_upgrade).show();
                                        ViewFinder.$(this.owner.rootView, R.id.btn_check_upgrade).setText(this.owner.context.getText(R.string.upgrade_now));
                                        ViewFinder.$(this.owner.rootView, R.id.btn_check_upgrade).setBackgroundResource(R.drawable.btn_highlight_selector);
                                        ViewFinder.$(this.owner.rootView, R.id.btn_check_upgrade).setTag(UpgradeHelper.UpdateButtonState.UPDATE_NOW);
                                    }
                                    // The listener is told even when there is no root view.
                                    if (this.callback != null) {
                                        this.callback.softwareHasUpgrade(appVersionName, apkUrl, apkSize, md5);
                                    }
                                    // Keeps the offer for the later download: url holds the
                                    // version name, etag the APK URL, lastModified the size and
                                    // md5 the checksum that DownloadCallback verifies the file
                                    // against.
                                    this.owner.upgradeState.cached = true;
                                    this.owner.upgradeState.url = appVersionName;
                                    this.owner.upgradeState.etag = apkUrl;
                                    this.owner.upgradeState.lastModified = apkSize;
                                    this.owner.upgradeState.md5 = md5;
                                    synchronized (this.owner.lock) {
                                        // 3 keeps the hardware side from showing the 'newest'
                                        // toast or resetting the button.
                                        this.owner.progressValue = 3;
                                    }
                                    return;
                                }
                                else if (this.owner.rootView != null) {
                                    ViewFinder.$(this.owner.rootView, R.id.software_has_upgrade).gone();
                                    synchronized (this.owner.lock) {
                                        // 2 marks the software side as checked and current.
                                        this.owner.progressValue = 2;
                                        if (this.owner.totalValue != 0 && this.owner.totalValue != 3) {
                                            if (this.showToast) {
                                                RootScreen.getInstance().showToast((int)R.string.the_software_and_hardware_is_the_newest, true);
                                            }
                                            ViewFinder.$(this.owner.rootView, R.id.btn_check_upgrade).setTag(UpgradeHelper.UpdateButtonState.CHECK_UPDATE);
                                        }
                                        return;
                                    }
                                }
                                return;
                            }
                        }
                    }
                }
            }
            // Fallback for a non-200 status, a null body, unparseable JSON, a wrong type, a
            // missing version block or failed field checks.
            if (this.owner.rootView != null) {
                ViewFinder.$(this.owner.rootView, R.id.software_has_upgrade).gone();
                ViewFinder.$(this.owner.rootView, R.id.btn_check_upgrade).setTag(UpgradeHelper.UpdateButtonState.CHECK_UPDATE);
            }
            synchronized (this.owner.lock) {
                // The same toast rule as in onFailure applies here.
                this.owner.progressValue = 1;
                if (this.owner.totalValue != 0 && this.owner.totalValue != 3) {
                    if (this.showToast) {
                        RootScreen.getInstance().showToast((int)R.string.the_software_and_hardware_is_the_newest, true);
                    }
                    ViewFinder.$(this.owner.rootView, R.id.btn_check_upgrade).setTag(UpgradeHelper.UpdateButtonState.CHECK_UPDATE);
                }
                if (this.showToast) {
                }
            }
        }
    }
}
