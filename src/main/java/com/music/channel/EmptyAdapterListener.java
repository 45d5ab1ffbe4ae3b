/*
 * Network-adapter listener whose notifyChange does nothing, so adapter changes reported to it
 * cause no subnet selection.
 */
package com.music.channel;

import org.solnonix.net.core.INetworkAdapterListener;
import org.solnonix.net.core.NetworkAdapter;

class EmptyAdapterListener implements INetworkAdapterListener{

    final RemoteManager manager;
    
    EmptyAdapterListener(RemoteManager manager) {
        this.manager = manager;
    }
    
    @Override
    public void notifyChange(NetworkAdapter thisInterface) {
        
    }
    
}
