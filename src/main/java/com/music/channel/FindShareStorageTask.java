/*
 * Fetches share storage servers from the remote interface as a JSON string and parses it with
 * json-simple. It then passes a SelectableItemList to the callback. Each JSON object gives an item
 * its title from "host" and its selected flag from "exist".
 */
package com.music.channel;

import android.os.RemoteException;

import com.music.channel.data.aidl.SelectableItem;
import com.music.channel.data.aidl.SelectableItemList;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.simple.JSONValue;

class FindShareStorageTask implements Runnable {

    final MiSoundManager.DataCallback callback;
    final MiSoundManager service;
    
    FindShareStorageTask(MiSoundManager service, MiSoundManager.DataCallback callback) {
        this.service = service;
        this.callback = callback;
    }

    @SuppressWarnings({ "rawtypes", "unchecked" })
    @Override
    public void run() {
        // Stays null when the interface is null, when the call throws, when the reply is null, or
        // when the parsed array is null or empty. The callback must therefore accept null.
        SelectableItemList list = null;
        if (service.remoteService != null) {
            try {
                String data = service.remoteService.findShareStorage();
                if (data != null) {
                    // Expects a top-level JSON array whose elements are objects, which json-simple
                    // returns as ArrayList and HashMap instances.
                    ArrayList items = (ArrayList) JSONValue.parse(data);
                    if (items != null && items.size() > 0) {
                        // If every entry has exist set to true, the callback receives a non-null
                        // list with no items instead of null.
                        list = new SelectableItemList();
                        list.items = new ArrayList();
                        for (HashMap map : (ArrayList<HashMap>) items) {
                            SelectableItem si = new SelectableItem();
                            si.title = (String) map.get("host");
                            si.selected = (Boolean) map.get("exist");
                            if (!si.selected) {
                                //只有不存在的Server才返回
                                list.items.add(si);
                            }
                        }
                    }
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        if (callback != null) {
            callback.onCallback(list);
        }
    }
}
