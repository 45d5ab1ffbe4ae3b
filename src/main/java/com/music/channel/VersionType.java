/*
 * Reads and writes the app's version type, a string kept under key "app_version_type" in the
 * private preferences file of the same name. When nothing is stored, the version_type string
 * resource is the default.
 */
package com.music.channel;

import android.content.Context;
import android.content.SharedPreferences;

public class VersionType
{
    private static final String TAG = VersionType.class.getSimpleName();
    public static final String VERSION_TYPE_RELEASE = "release";
    public static final String VERSION_TYPE_TEST = "test";
    public static final String VERSION_TYPE_DEVEL = "devel";

    public static String getVersionType(Context context)
    {
        if (null != context) 
        {
            String defString = context.getString(R.string.version_type);
            android.content.SharedPreferences prefs = context.getSharedPreferences("app_version_type", Context.MODE_PRIVATE);
            return prefs.getString("app_version_type", defString);    		
        }
        // A null context yields null instead of the resource default.
        return null;
    }
    
    public static void setVersionType(Context context, String value)
    {
        android.content.SharedPreferences sp = context.getSharedPreferences("app_version_type", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("app_version_type", value);
        // commit writes synchronously and its boolean result is ignored; any string is accepted,
        // not only the three constants.
        editor.commit();
    }
}
