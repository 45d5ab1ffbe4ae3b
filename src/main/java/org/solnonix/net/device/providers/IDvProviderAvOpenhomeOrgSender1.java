package org.solnonix.net.device.providers;

/**
 * Core interface for providers that export av.solnonix.org:Sender:1. Audio is a boolean; the other
 * properties are strings.
 */
interface IDvProviderAvOpenhomeOrgSender1
{
    boolean setPropertyMetadata(String aValue);
    String getPropertyMetadata();

    boolean setPropertyAudio(boolean aValue);
    boolean getPropertyAudio();

    boolean setPropertyPresentationUrl(String aValue);
    String getPropertyPresentationUrl();

    boolean setPropertyStatus(String aValue);
    String getPropertyStatus();

    boolean setPropertyAttributes(String aValue);
    String getPropertyAttributes();}
