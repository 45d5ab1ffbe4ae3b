/*
 * Stand-in for the native UPnP stack's Java API (org.solnonix.net): in-process replacement of the
 * stack, with no network. The failure of an action call made through a proxy: the UPnP error the
 * device answered, or code 2 "Connection timed out" when the device could not be reached.
 */
package org.solnonix.net.controlpoint;

public class ProxyError extends RuntimeException
{
    private static final long serialVersionUID = 1L;
    private final int iErrorCode;

    public ProxyError(int aErrorCode, String aDescription)
    {
        super(aDescription);
        iErrorCode = aErrorCode;
    }

    public int getErrorCode()
    {
        return iErrorCode;
    }
}
