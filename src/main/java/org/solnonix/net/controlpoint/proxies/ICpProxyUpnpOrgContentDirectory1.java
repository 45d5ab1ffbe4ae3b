/*
 * Declares a single Browse action and three evented properties, each with a change-listener setter
 * and a getter; SystemUpdateID is read as a long, the other two as strings.
 */
package org.solnonix.net.controlpoint.proxies;

import org.solnonix.net.controlpoint.ICpProxyListener;
import org.solnonix.net.controlpoint.IPropertyChangeListener;

/**
 * The calls of CpProxyUpnpOrgContentDirectory1: begin, end and sync per action,
 * its properties, dispose.
 */
public interface ICpProxyUpnpOrgContentDirectory1
{
    /**
     * Browse takes six inputs in this order; the starting index and requested count are longs, and
     * its several outputs come back as the nested Browse type.
     */
    void beginBrowse(String aObjectID, String aBrowseFlag, String aFilter, long aStartingIndex, long aRequestedCount, String aSortCriteria, ICpProxyListener aCallback);
    CpProxyUpnpOrgContentDirectory1.Browse endBrowse(long aAsyncHandle);
    CpProxyUpnpOrgContentDirectory1.Browse syncBrowse(String aObjectID, String aBrowseFlag, String aFilter, long aStartingIndex, long aRequestedCount, String aSortCriteria);
    void setPropertySystemUpdateIDChanged(IPropertyChangeListener aSystemUpdateIDChanged);
    long getPropertySystemUpdateID();
    void setPropertyContainerUpdateIDsChanged(IPropertyChangeListener aContainerUpdateIDsChanged);
    String getPropertyContainerUpdateIDs();
    void setPropertyTransferIDsChanged(IPropertyChangeListener aTransferIDsChanged);
    String getPropertyTransferIDs();
    void dispose();
}
