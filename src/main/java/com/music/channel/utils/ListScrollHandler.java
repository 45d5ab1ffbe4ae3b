/*
 * For message 1, finds the first row whose MediaItem.path begins with the requested letter,
 * caching the first row for each letter in req.indexes, then posts a ListSelectTask to scroll the
 * ListView there.
 */
package com.music.channel.utils;

import android.os.Handler;
import android.os.Message;
import android.widget.ListView;

import com.music.channel.data.MediaItem;

import java.util.List;

class ListScrollHandler extends Handler {
	final AlphabeticalIndexView.IndexSearcher owner;

	ListScrollHandler(AlphabeticalIndexView.IndexSearcher o) {
		owner = o;
	}

	@Override
	public void handleMessage(Message msg) {
		int pos = 0;
		switch (msg.what) {
		case 1:
			AlphabeticalIndexView.IndexSearcher.SearchRequest req = (AlphabeticalIndexView.IndexSearcher.SearchRequest) msg.obj;
			if (req == null)
				break;
			char letter = req.letter;
			int[] cache = req.indexes;
			ListView list = req.listView;
			List<?> l = req.list;

			// upper-case letter to lower case
			char c2 = (char) (letter + 32);
			// For example, 'C' (67) + 32 = 99 = 'c', which is cache slot 2; a character that does
			// not land in a-z leaves pos at 0, the top row.
			if (c2 >= 'a' && c2 <= 'z') {
				// -1 marks a letter not yet found. The scan records the first row for every letter
				// it passes before stopping at the target, so later lookups often hit the cache. A
				// letter with no match stays -1 and becomes the position.
				if (cache[c2 - 97] == -1) {
					for (int i = 0; i < l.size(); i++) {
						MediaItem media = (MediaItem) l.get(i);
						if (media == null)
							continue;
						String title = media.path;
						if (title == null || title.equals(""))
							continue;
						char first_letter = title.charAt(0);
						first_letter = PinYinUtils.toPinYin(first_letter);
						if (first_letter >= 'a' && first_letter <= 'z') {
							if (cache[first_letter - 97] == -1) {
								cache[first_letter - 97] = i;
							}
							if (c2 == first_letter)
								break;
						}
					}
				}
				pos = cache[c2 - 97];
			}
			owner.outer.post(new ListSelectTask(this, list, pos));
			break;
		default:
			break;
		}
	}
}
