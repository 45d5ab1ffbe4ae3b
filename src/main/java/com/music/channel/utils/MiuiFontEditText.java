/*
 * Edit text that, on construction, looks for a font file at four fixed system paths and uses the
 * first one found as its typeface. When none exists, the inherited typeface is left in place. The
 * lookup and font loading run again for every instance created.
 */
package com.music.channel.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.EditText;

import java.io.File;

public class MiuiFontEditText extends EditText {
    public MiuiFontEditText(Context context) {
        super(context);
        setMiuiFontTypeface();
    }

    public MiuiFontEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMiuiFontTypeface();
    }

    public MiuiFontEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setMiuiFontTypeface();
    }

    private void setMiuiFontTypeface() {
        File file = findFontFile();
        if (file != null) {
            Typeface typeface = Typeface.createFromFile(file);
            setTypeface(typeface);
        }
    }

    /**
     * Order matters: the two files under /data/system/theme/fonts are tried before the two under
     * /system/fonts, and the first existing file wins.
     */
    private File findFontFile() {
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
