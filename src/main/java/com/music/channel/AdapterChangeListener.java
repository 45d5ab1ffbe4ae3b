/*
 * Turns network-adapter change callbacks into one delayed message 0 on the manager's handler, so a
 * burst of changes leads to a single adapter selection two seconds after the last one.
 */
package com.music.channel;

import org.solnonix.net.core.INetworkAdapterListener;
import org.solnonix.net.core.NetworkAdapter;

class AdapterChangeListener implements INetworkAdapterListener{

    final RemoteManager manager;
    
    AdapterChangeListener(RemoteManager manager) {
        this.manager = manager;
    }
    
    @Override
    public void notifyChange(NetworkAdapter thisInterface) {
        if (thisInterface != null) {
            // Dropping any queued message 0 first restarts the 2000 ms delay, and only the newest
            // adapter is carried in msg.obj.
            manager.handler.removeMessages(0);
            manager.handler.sendMessageDelayed(manager.handler.obtainMessage(0, thisInterface), 2000);
        }
        
    }
    
}
