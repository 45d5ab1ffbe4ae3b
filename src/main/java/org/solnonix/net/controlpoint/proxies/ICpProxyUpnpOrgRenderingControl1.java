/*
 * Declares getting and setting the volume of one channel of an instance, with volumes as longs,
 * plus the evented LastChange property with its listener setter and getter.
 */
package org.solnonix.net.controlpoint.proxies;

import org.solnonix.net.controlpoint.ICpProxyListener;
import org.solnonix.net.controlpoint.IPropertyChangeListener;

/**
 * The calls of CpProxyUpnpOrgRenderingControl1: begin, end and sync per action,
 * its properties, dispose.
 */
public interface ICpProxyUpnpOrgRenderingControl1
{
    void beginGetVolume(long aInstanceID, String aChannel, ICpProxyListener aCallback);
    /**
     * SetVolume declares no result, so its end call returns nothing.
     */
    void beginSetVolume(long aInstanceID, String aChannel, long aDesiredVolume, ICpProxyListener aCallback);
    long endGetVolume(long aAsyncHandle);
    void endSetVolume(long aAsyncHandle);
    long syncGetVolume(long aInstanceID, String aChannel);
    void syncSetVolume(long aInstanceID, String aChannel, long aDesiredVolume);
    void setPropertyLastChangeChanged(IPropertyChangeListener aLastChangeChanged);
    String getPropertyLastChange();
    void dispose();
}
