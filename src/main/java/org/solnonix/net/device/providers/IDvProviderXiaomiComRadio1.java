/*
 * Declares one string property, LastChange, with a getter and a setter that returns a boolean.
 */
package org.solnonix.net.device.providers;

interface IDvProviderXiaomiComRadio1
{
    boolean setPropertyLastChange(String aValue);
    String getPropertyLastChange();}
