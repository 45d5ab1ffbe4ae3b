/*
 * Wraps a list of SelectableItem entries. The items field starts null, not empty.
 */
package com.music.channel.data.aidl;

import java.util.ArrayList;

public class SelectableItemList implements AidlMessage {
	public ArrayList<SelectableItem> items = null;
}
