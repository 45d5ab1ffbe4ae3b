/*
 * Stand-in for the native UPnP stack's Java API (org.solnonix.net): in-process replacement of the
 * stack, with no network. Thrown by an action handler to answer the caller with a UPnP error. The
 * code defaults to 501 (Action Failed).
 */
package org.solnonix.net.device;

public class ActionError extends RuntimeException
{
    private static final long serialVersionUID = 1L;
    private final int iCode;

    public ActionError()
    {
        this(501, "Action Failed");
    }

    public ActionError(String aDescription)
    {
        this(501, aDescription);
    }

    public ActionError(int aCode, String aDescription)
    {
        super(aDescription);
        iCode = aCode;
    }

    public int getCode()
    {
        return iCode;
    }
}
