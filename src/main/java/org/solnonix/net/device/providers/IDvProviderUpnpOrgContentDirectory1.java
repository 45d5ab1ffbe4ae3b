/*
 * Declares accessors for two string properties and one long property, SystemUpdateID; each setter
 * returns a boolean result.
 */
package org.solnonix.net.device.providers;

interface IDvProviderUpnpOrgContentDirectory1
{
    boolean setPropertyContainerUpdateIDs(String aValue);
    String getPropertyContainerUpdateIDs();

    boolean setPropertySystemUpdateID(long aValue);
    long getPropertySystemUpdateID();

    boolean setPropertyTransferIDs(String aValue);
    String getPropertyTransferIDs();}
