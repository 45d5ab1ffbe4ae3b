/*
 * Stand-in for the native UPnP stack's Java API (org.solnonix.net): in-process replacement of the
 * stack, with no network. One action call that a provider serves: the input values by name, and the
 * reply (output values by name, or an error) the handler writes.
 */
package org.solnonix.net.device;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DvCall
{
    /** Calls being served now, by handle. */
    static final Map<Long, DvCall> sCalls = new ConcurrentHashMap<Long, DvCall>();

    final Map<String, Object> iInputs;
    final Map<String, Object> iOutputs = new LinkedHashMap<String, Object>();
    boolean iReplied;
    int iErrorCode;
    String iErrorDescription;

    DvCall(Map<String, Object> aInputs)
    {
        iInputs = aInputs;
    }

    /** 0 for a reply with outputs, else the UPnP error code. */
    public int getErrorCode()
    {
        return iErrorCode;
    }

    public String getErrorDescription()
    {
        return iErrorDescription;
    }

    public Map<String, Object> getOutputs()
    {
        return iOutputs;
    }
}
