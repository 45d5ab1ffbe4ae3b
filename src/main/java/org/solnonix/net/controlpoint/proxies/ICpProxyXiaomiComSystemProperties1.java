/*
 * Declares three actions that each name a variable (reading its string, setting it, removing it),
 * each as a begin call with a listener, a matching end call on a handle, and a blocking sync call;
 * it also declares a LastChange property with a change listener, and dispose.
 */
package org.solnonix.net.controlpoint.proxies;

import org.solnonix.net.controlpoint.ICpProxyListener;
import org.solnonix.net.controlpoint.IPropertyChangeListener;

/**
 * The calls of CpProxyXiaomiComSystemProperties1: begin, end and sync per action,
 * its properties, dispose.
 */
public interface ICpProxyXiaomiComSystemProperties1
{
    void beginGetString(String aVariableName, ICpProxyListener aCallback);
    void beginSetString(String aVariableName, String aStringValue, ICpProxyListener aCallback);
    void beginRemove(String aVariableName, ICpProxyListener aCallback);
    String endGetString(long aAsyncHandle);
    void endSetString(long aAsyncHandle);
    void endRemove(long aAsyncHandle);
    String syncGetString(String aVariableName);
    void syncSetString(String aVariableName, String aStringValue);
    void syncRemove(String aVariableName);
    void setPropertyLastChangeChanged(IPropertyChangeListener aLastChangeChanged);
    String getPropertyLastChange();
    void dispose();
}
