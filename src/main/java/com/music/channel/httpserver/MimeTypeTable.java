package com.music.channel.httpserver;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Locale;

/**
 * File extension to MIME type table read from a mime.types style stream: one type a line followed
 * by its extensions ("audio/mpeg mp3 mpga"); '#' starts a comment.
 */
public class MimeTypeTable {

	private final HashMap<String, String> types = new HashMap<String, String>();

	public MimeTypeTable(InputStream is) {
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
			String line;
			while ((line = reader.readLine()) != null) {
				int comment = line.indexOf('#');
				if (comment >= 0) {
					line = line.substring(0, comment);
				}
				String[] fields = line.trim().split("\\s+");
				for (int i = 1; i < fields.length; i++) {
					types.put(fields[i].toLowerCase(Locale.US), fields[0]);
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/** The type of the extension (without dot), or null when the table has none. */
	public String getMimeType(String extension) {
		return types.get(extension.toLowerCase(Locale.US));
	}
}
