/*
 * Declares paired setters and getters for three string properties; each setter returns a boolean
 * and each getter returns the current string.
 */
package org.solnonix.net.device.providers;

interface IDvProviderUpnpOrgConnectionManager1
{
    boolean setPropertyCurrentConnectionIDs(String aValue);
    String getPropertyCurrentConnectionIDs();

    boolean setPropertySourceProtocolInfo(String aValue);
    String getPropertySourceProtocolInfo();

    boolean setPropertySinkProtocolInfo(String aValue);
    String getPropertySinkProtocolInfo();}
