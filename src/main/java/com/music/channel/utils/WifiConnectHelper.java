package com.music.channel.utils;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import java.util.List;

/**
 * Looks up the Wi-Fi networks the phone's WifiManager sees.
 */
public class WifiConnectHelper {

    /**
     * A Wi-Fi network the phone sees.
     */
    public static class WifiEntry {
        public final String ssid;

        public WifiEntry(String ssid) {
            this.ssid = ssid;
        }
    }

    /**
     * The network of this name among the phone's last scan results, or null when the phone does
     * not see it.
     */
    public static WifiEntry getWiFiBySsid(Context context, String ssid) {
        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        List<ScanResult> results = wm != null ? wm.getScanResults() : null;
        if (ssid == null || results == null) {
            return null;
        }
        for (ScanResult result : results) {
            if (ssid.equals(result.SSID)) {
                return new WifiEntry(result.SSID);
            }
        }
        return null;
    }
}
