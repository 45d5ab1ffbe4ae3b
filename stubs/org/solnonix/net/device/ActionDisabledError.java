/*
 * Stand-in for the native UPnP stack's Java API (org.solnonix.net): in-process replacement of the
 * stack, with no network. Thrown by the default handler of an action its provider never
 * implemented; the caller gets UPnP error 501.
 */
package org.solnonix.net.device;

public class ActionDisabledError extends ActionError
{
    private static final long serialVersionUID = 1L;

    public ActionDisabledError()
    {
        super(501, "Action not implemented");
    }
}
