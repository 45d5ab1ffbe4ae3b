/*
 * Declares paired accessors for five properties typed long, String, byte[], int and boolean; each
 * setter returns a boolean result.
 */
package org.solnonix.net.device.providers;

interface IDvProviderOpenhomeOrgTestBasic1
{
    boolean setPropertyVarUint(long aValue);
    long getPropertyVarUint();

    boolean setPropertyVarStr(String aValue);
    String getPropertyVarStr();

    boolean setPropertyVarBin(byte[] aValue);
    byte[] getPropertyVarBin();

    boolean setPropertyVarInt(int aValue);
    int getPropertyVarInt();

    boolean setPropertyVarBool(boolean aValue);
    boolean getPropertyVarBool();}
