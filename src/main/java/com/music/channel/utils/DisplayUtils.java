package com.music.channel.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Small helpers: screen units, network state, digests, round bitmaps and file downloads.
 */
public class DisplayUtils {

    /**
     * Receives the progress and end of loadAndSaveFile.
     */
    public interface DownloadListener {
        /**
         * The file is saved at localPath.
         */
        void onCompleted(String localPath);

        /**
         * The download failed: code is negative (see FileDownloadTask), msg says why.
         */
        void onErroe(int code, String msg);

        /**
         * bytes have been read so far.
         */
        void onProgress(long bytes);
    }

    public static int dip2px(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    /**
     * The number with at least two digits, e.g. 7 gives "07".
     */
    public static String formatNumber2(int number) {
        return String.format("%02d", number);
    }

    /**
     * True when the active network is Wi-Fi.
     */
    public static boolean isWifiNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
        return info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * True when a Wi-Fi network is connected.
     */
    public static boolean isWifiNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm != null ? cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI) : null;
        return info != null && info.isConnected();
    }

    private static WifiInfo getConnectedWifiInfo(Context context) {
        if (!isWifiNetworkAvailable(context)) {
            return null;
        }
        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wm != null ? wm.getConnectionInfo() : null;
    }

    /**
     * The name of the connected Wi-Fi network without quotes, or null when none is connected.
     */
    public static String getConnectedWifiSSID(Context context) {
        WifiInfo info = getConnectedWifiInfo(context);
        if (info == null || info.getSSID() == null) {
            return null;
        }
        String ssid = info.getSSID();
        if (ssid.length() >= 2 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }

    /**
     * The phone's IPv4 address on the connected Wi-Fi network as an int (lowest byte first), 0
     * when none is connected.
     */
    public static int getConnectedWifiIpAddress(Context context) {
        WifiInfo info = getConnectedWifiInfo(context);
        return info != null ? info.getIpAddress() : 0;
    }

    /**
     * The phone's IPv4 address on the connected Wi-Fi network, as "a.b.c.d", or null when none
     * is connected.
     */
    public static String getConnectedWifiIP(Context context) {
        int ip = getConnectedWifiIpAddress(context);
        if (ip == 0) {
            return null;
        }
        return (ip & 0xff) + "." + ((ip >> 8) & 0xff) + "." + ((ip >> 16) & 0xff) + "." + ((ip >> 24) & 0xff);
    }

    /**
     * The phone's device id (IMEI); where the system does not give it, the Android id.
     */
    @SuppressLint({ "MissingPermission", "HardwareIds" })
    public static String getDeviceId(Context context) {
        String id = null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                id = tm.getDeviceId();
            }
        } catch (SecurityException e) {
            // Newer systems give the IMEI to no app.
        }
        if (id == null) {
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return id;
    }

    /**
     * The MD5 of the string's UTF-8 bytes, as 32 lower-case hex digits; null for null.
     */
    public static String makeMD5(String text) {
        if (text == null) {
            return null;
        }
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            return toHex(md.digest(text.getBytes("UTF-8")));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The MD5 of the file's content, as 32 lower-case hex digits; null when it cannot be read.
     */
    public static String makeMD5ForFile(String filePath) {
        InputStream in = null;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            in = new FileInputStream(filePath);
            byte[] buf = new byte[8192];
            int len;
            while ((len = in.read(buf)) > 0) {
                md.update(buf, 0, len);
            }
            return toHex(md.digest());
        } catch (IOException e) {
            return null;
        } catch (NoSuchAlgorithmException e) {
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    // ignore
                }
            }
        }
    }

    private static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return sb.toString();
    }

    /**
     * True when the text holds an emoji; callers reject such text as a name.
     */
    public static boolean containsEmoji(String text) {
        int i = 0;
        while (i < text.length()) {
            int cp = text.codePointAt(i);
            if (isEmoji(cp)) {
                return true;
            }
            i += Character.charCount(cp);
        }
        return false;
    }

    private static boolean isEmoji(int cp) {
        return (cp >= 0x1F000 && cp <= 0x1FAFF) // pictographs, emoticons, transport, flags
                || (cp >= 0x2600 && cp <= 0x27BF) // miscellaneous symbols, dingbats
                || (cp >= 0x2B00 && cp <= 0x2BFF) // arrows and stars
                || (cp >= 0xFE00 && cp <= 0xFE0F) // variation selectors
                || cp == 0x200D || cp == 0x20E3; // joiner, keycap
    }

    /**
     * The bitmap cut to a circle in its middle, as wide as its shorter side.
     */
    public static Bitmap toRoundBitmap(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int side = Math.min(width, height);
        int left = (width - side) / 2;
        int top = (height - side) / 2;
        Bitmap output = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        canvas.drawCircle(side / 2f, side / 2f, side / 2f, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, new Rect(left, top, left + side, top + side), new Rect(0, 0, side, side), paint);
        return output;
    }

    /**
     * Downloads url to localPath on a new thread, telling the listener (may be null).
     */
    public static void loadAndSaveFile(String url, String localPath, DownloadListener listener) {
        new Thread(new FileDownloadTask(url, listener, localPath)).start();
    }
}
