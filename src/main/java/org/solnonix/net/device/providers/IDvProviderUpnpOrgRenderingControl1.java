/*
 * Declares one string property, LastChange, with a getter and a setter that returns a boolean.
 */
package org.solnonix.net.device.providers;

interface IDvProviderUpnpOrgRenderingControl1
{
    boolean setPropertyLastChange(String aValue);
    String getPropertyLastChange();}
