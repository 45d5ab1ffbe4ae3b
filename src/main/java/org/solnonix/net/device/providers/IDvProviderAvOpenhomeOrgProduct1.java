/*
 * Declares the property accessors that a Product:1 provider implements, one setter and getter pair
 * per property. The interface has no access modifier, so it is package-private: only classes in
 * this package can implement or refer to it. Nothing here fixes the order in which properties are
 * enabled or set. As the SystemProperties provider in this package shows, a getter that uses a
 * property field which was never enabled can fail at run time.
 */
package org.solnonix.net.device.providers;

/**
 * Core interface for providers that export av.solnonix.org:Product:1. Each property has a setter
 * returning a boolean and a matching getter. SourceIndex and SourceCount are longs and Standby is
 * a boolean. All other properties are strings.
 */
interface IDvProviderAvOpenhomeOrgProduct1
{
    boolean setPropertyManufacturerImageUri(String aValue);
    String getPropertyManufacturerImageUri();

    boolean setPropertyAttributes(String aValue);
    String getPropertyAttributes();

    boolean setPropertyModelImageUri(String aValue);
    String getPropertyModelImageUri();

    boolean setPropertyProductRoom(String aValue);
    String getPropertyProductRoom();

    boolean setPropertyProductName(String aValue);
    String getPropertyProductName();

    boolean setPropertyModelUrl(String aValue);
    String getPropertyModelUrl();

    boolean setPropertySourceIndex(long aValue);
    long getPropertySourceIndex();

    boolean setPropertyStandby(boolean aValue);
    boolean getPropertyStandby();

    boolean setPropertySourceCount(long aValue);
    long getPropertySourceCount();

    boolean setPropertyProductUrl(String aValue);
    String getPropertyProductUrl();

    boolean setPropertyModelInfo(String aValue);
    String getPropertyModelInfo();

    boolean setPropertyManufacturerUrl(String aValue);
    String getPropertyManufacturerUrl();

    boolean setPropertySourceXml(String aValue);
    String getPropertySourceXml();

    boolean setPropertyModelName(String aValue);
    String getPropertyModelName();

    boolean setPropertyManufacturerName(String aValue);
    String getPropertyManufacturerName();

    boolean setPropertyProductInfo(String aValue);
    String getPropertyProductInfo();

    boolean setPropertyProductImageUri(String aValue);
    String getPropertyProductImageUri();

    boolean setPropertyManufacturerInfo(String aValue);
    String getPropertyManufacturerInfo();}
