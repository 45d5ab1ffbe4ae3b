/*
 * Text view that uses a font loaded from the first existing file among four fixed system paths,
 * kept in one static field shared by all instances. The class initializer tries the lookup first;
 * each constructor repeats it only while nothing has been loaded, then applies the shared
 * typeface.
 */
package com.music.channel.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import java.io.File;

public class MiuiFontTextView extends TextView {
    /**
     * Shared by every instance and stays null while no font file has been found.
     */
    private static Typeface miuiTypeface = null;

    static {
        File file = findFontFile();
        if (file != null) {
            Typeface typeface = Typeface.createFromFile(file);
            miuiTypeface = typeface;
        }
    }

    public MiuiFontTextView(Context context) {
        super(context);
        setMiuiFontTypeface();
    }

    public MiuiFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMiuiFontTypeface();
    }

    public MiuiFontTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setMiuiFontTypeface();
    }

    private void setMiuiFontTypeface() {
        // Retrying here lets a font file that appears after class loading still be picked up by
        // later instances.
        if (miuiTypeface == null ) {
            File file = findFontFile();
            if (file != null) {
                Typeface typeface = Typeface.createFromFile(file);
                miuiTypeface = typeface;
            }
        }

        // Applied even when still null, so with no font found the view gets whatever
        // setTypeface(null) gives.
        setTypeface(miuiTypeface);
    }

    /**
     * Checked in the same order as the edit text variant, and the first existing file wins.
     */
    private static File findFontFile() {
        File file = null;

        file = new File("/data/system/theme/fonts", "DroidSansFallback.ttf");
        if (file.exists()) {
            return file;
        }

        file = new File("/data/system/theme/fonts", "Miui-Regular.ttf");
        if (file.exists()) {
            return file;
        }

        file = new File("/system/fonts", "Miui-Regular.ttf");
        if (file.exists()) {
            return file;
        }

        file = new File("/system/fonts", "DroidSansFallbackMiuiMissing.ttf");
        if (file.exists()) {
            return file;
        }

        return null;
    }
}
