package com.music.channel.utils.encoding;

import java.nio.charset.Charset;

import org.mozilla.universalchardet.Constants;
import org.mozilla.universalchardet.UniversalDetector;

/**
 * Guesses the character set of a byte array with juniversalchardet. detectEncoding answers an
 * index into javaname, whose entry is the Java name of that character set, or null where Java
 * can't decode it.
 */
public class EncodingDetector {
	// The character sets the detector can name, in javaname's order. UTF-8 comes first: text
	// the detector can't place (plain ASCII) is read as UTF-8.
	private static final String[] detectorNames = {
			Constants.CHARSET_UTF_8, Constants.CHARSET_UTF_16BE, Constants.CHARSET_UTF_16LE,
			Constants.CHARSET_UTF_32BE, Constants.CHARSET_UTF_32LE, Constants.CHARSET_GB18030,
			Constants.CHARSET_HZ_GB_2312, Constants.CHARSET_ISO_2022_CN, Constants.CHARSET_BIG5,
			Constants.CHARSET_EUC_TW, Constants.CHARSET_EUC_JP, Constants.CHARSET_SHIFT_JIS,
			Constants.CHARSET_ISO_2022_JP, Constants.CHARSET_EUC_KR, Constants.CHARSET_ISO_2022_KR,
			Constants.CHARSET_ISO_8859_5, Constants.CHARSET_ISO_8859_7, Constants.CHARSET_ISO_8859_8,
			Constants.CHARSET_IBM855, Constants.CHARSET_IBM866, Constants.CHARSET_KOI8_R,
			Constants.CHARSET_MACCYRILLIC, Constants.CHARSET_WINDOWS_1251,
			Constants.CHARSET_WINDOWS_1252, Constants.CHARSET_WINDOWS_1253,
			Constants.CHARSET_WINDOWS_1255, Constants.CHARSET_X_ISO_10646_UCS_4_3412,
			Constants.CHARSET_X_ISO_10646_UCS_4_2143 };

	public static final String[] javaname = new String[detectorNames.length];

	static {
		for (int i = 0; i < detectorNames.length; i++) {
			try {
				javaname[i] = Charset.isSupported(detectorNames[i]) ? Charset.forName(detectorNames[i]).name() : null;
			} catch (IllegalArgumentException e) {
				javaname[i] = null;
			}
		}
	}

	/**
	 * Returns the index in javaname of the character set the bytes are most likely in.
	 */
	public int detectEncoding(byte[] data) {
		UniversalDetector detector = new UniversalDetector(null);
		detector.handleData(data, 0, data.length);
		detector.dataEnd();
		String name = detector.getDetectedCharset();
		for (int i = 0; name != null && i < detectorNames.length; i++) {
			if (detectorNames[i].equalsIgnoreCase(name)) {
				return i;
			}
		}
		return 0;
	}
}
