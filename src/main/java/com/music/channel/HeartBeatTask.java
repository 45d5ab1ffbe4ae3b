/*
 * Polls the connected device's state once per run through the system-properties proxy, which
 * returns a JSON string of update IDs. The parsed HeartBeat is then posted to the manager's
 * handler as message 15 and processed on the handler thread. Nothing is polled or posted when the
 * manager is disconnected or the proxy is absent.
 */
package com.music.channel;

import android.util.Log;

import com.music.channel.data.aidl.HeartBeat;

import java.util.HashMap;

import org.json.simple.JSONValue;

class HeartBeatTask implements Runnable {

    final RemoteManager manager;
    
    HeartBeatTask(RemoteManager manager) {
        this.manager = manager;
    }
    
    @Override
    public void run() {
        Log.i(RemoteManager.TAG, "RemoteManager HeartBeat------------------------------------------Start");
        if (manager.connected && manager.systemPropertiesProxy != null) {
            String jsonStatus;
            HeartBeat hitBeat = null;
            try {
                jsonStatus = manager.systemPropertiesProxy.syncGetString("fastCall?command=state_update");
                Log.i(RemoteManager.TAG, "RemoteManager HeartBeat------------------------------------------jsonStatus="+jsonStatus);
                if (jsonStatus != null) {
                    // Each field is cast to String. A JSON value that is not a string, or a
                    // top-level value that is not an object, throws ClassCastException, and the
                    // catch below handles it.
                    HashMap<String, String> jsonObj = (HashMap<String, String>) JSONValue.parse(jsonStatus);
                    if (jsonObj != null) {
                        hitBeat = new HeartBeat();
                        // Field mapping: updateid_avt goes to sentAt, updateid_cds to receivedAt
                        // and updateid_property to sequence. A missing field leaves that HeartBeat
                        // field untouched.
                        String sentTime = (String)jsonObj.get("updateid_avt");
                        if (sentTime != null) {
                            // A non-numeric value throws NumberFormatException. The HeartBeat may
                            // then be only partly filled, and it is still posted below.
                            hitBeat.sentAt = Long.parseLong(sentTime);
                        }
                        String receivedTime = (String)jsonObj.get("updateid_cds");
                        if (receivedTime != null) {
                            hitBeat.receivedAt = Long.parseLong(receivedTime);
                        }
                        String incrementIdStr = (String)jsonObj.get("updateid_property");
                        if (incrementIdStr != null) {
                            hitBeat.sequence = Long.parseLong(incrementIdStr);
                        }
                    }
                }
                
            } catch (Exception e) {
                Log.i(RemoteManager.TAG, "RemoteManager HeartBeat------------------------------------------Exception: "+e.getClass().getSimpleName());
                manager.handleProxyError(manager.systemPropertiesProxy, e);
                Log.i(RemoteManager.TAG, "RemoteManager HeartBeat------------------------------------------Exception: "+e.getLocalizedMessage());
            } 
            // This is posted even after a failure; obj is null when the call threw before parsing
            // or returned nothing usable. Removing any queued 15 first keeps only the newest
            // result.
            manager.handler.removeMessages(15);
            manager.handler.sendMessage(manager.handler.obtainMessage(15, hitBeat));
        }
    }
    
}
