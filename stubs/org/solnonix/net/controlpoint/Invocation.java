/*
 * Stand-in for the native UPnP stack's Java API (org.solnonix.net): in-process replacement of the
 * stack, with no network. One asynchronous action call: its input arguments and output slots. Once
 * it completes, the listener gets its handle, and the static readers below give its error or its
 * outputs for that handle until the listener returns.
 */
package org.solnonix.net.controlpoint;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.solnonix.net.core.Action;
import org.solnonix.net.core.LocalNetwork;

public class Invocation
{
    /** Completed invocations whose listener is running, by handle. */
    private static final Map<Long, Invocation> sCompleted = new ConcurrentHashMap<Long, Invocation>();

    private final long iHandle = LocalNetwork.newHandle();
    final CpProxy iProxy;
    final Action iAction;
    final ICpProxyListener iListener;
    final List<Argument> iInputs = new ArrayList<Argument>();
    final List<Argument> iOutputs = new ArrayList<Argument>();
    ProxyError iError;

    Invocation(CpProxy aProxy, Action aAction, ICpProxyListener aListener)
    {
        iProxy = aProxy;
        iAction = aAction;
        iListener = aListener;
    }

    public void addInput(Argument aArgument)
    {
        iInputs.add(aArgument);
    }

    public void addOutput(Argument aArgument)
    {
        iOutputs.add(aArgument);
    }

    /** Hands the completed call to its listener; the handle is valid while the listener runs. */
    void complete()
    {
        sCompleted.put(iHandle, this);
        try {
            if (iListener != null)
                iListener.callbackAsyncComplete(iHandle);
        }
        finally {
            sCompleted.remove(iHandle);
        }
    }

    private static Invocation get(long aHandle)
    {
        Invocation invocation = sCompleted.get(aHandle);
        if (invocation == null)
            throw new ProxyError(0, "No completed invocation for this handle");
        return invocation;
    }

    /** The call's error, or null if the device answered with outputs. */
    public static ProxyError error(long aHandle)
    {
        Invocation invocation = sCompleted.get(aHandle);
        if (invocation == null)
            return new ProxyError(0, "No completed invocation for this handle");
        return invocation.iError;
    }

    public static String getOutputString(long aHandle, int aIndex)
    {
        return ((ArgumentString)get(aHandle).iOutputs.get(aIndex)).getValue();
    }

    public static long getOutputUint(long aHandle, int aIndex)
    {
        return ((ArgumentUint)get(aHandle).iOutputs.get(aIndex)).getValue();
    }

    public static int getOutputInt(long aHandle, int aIndex)
    {
        return ((ArgumentInt)get(aHandle).iOutputs.get(aIndex)).getValue();
    }

    public static boolean getOutputBool(long aHandle, int aIndex)
    {
        return ((ArgumentBool)get(aHandle).iOutputs.get(aIndex)).getValue();
    }
}
