/*
 * Declares the LastChange accessors that DvProviderXiaomiComSystemProperties1 implements with its
 * PropertyString field.
 */
package org.solnonix.net.device.providers;

interface IDvProviderXiaomiComSystemProperties1
{
    boolean setPropertyLastChange(String aValue);
    String getPropertyLastChange();}
