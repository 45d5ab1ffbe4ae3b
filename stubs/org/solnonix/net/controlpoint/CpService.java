/*
 * Stand-in for the native UPnP stack's Java API (org.solnonix.net): in-process replacement of the
 * stack, with no network. The service a proxy talks to: makes invocations and sends them, on a
 * stack thread, to the provider of the same service on the proxy's device.
 */
package org.solnonix.net.controlpoint;

import java.util.LinkedHashMap;
import java.util.Map;

import org.solnonix.net.core.Action;
import org.solnonix.net.core.LocalNetwork;
import org.solnonix.net.device.DvCall;
import org.solnonix.net.device.DvDevice;
import org.solnonix.net.device.DvProvider;

public class CpService
{
    private final CpProxy iProxy;

    CpService(CpProxy aProxy)
    {
        iProxy = aProxy;
    }

    public Invocation getInvocation(Action aAction, ICpProxyListener aListener)
    {
        return new Invocation(iProxy, aAction, aListener);
    }

    /** Sends the call and returns at once; the invocation's listener is told when it completes. */
    public void invokeAction(final Invocation aInvocation)
    {
        LocalNetwork.runAction(new Runnable() {
            public void run()
            {
                try {
                    call(aInvocation);
                }
                catch (RuntimeException e) {
                    aInvocation.iError = new ProxyError(501, "Action Failed");
                }
                aInvocation.complete();
            }
        });
    }

    private void call(Invocation aInvocation)
    {
        DvProvider provider = iProxy.provider();
        if (provider == null) {
            // nobody answers at the device's address
            aInvocation.iError = new ProxyError(2, "Connection timed out");
            return;
        }
        Map<String, Object> inputs = new LinkedHashMap<String, Object>();
        for (Argument a : aInvocation.iInputs)
            inputs.put(a.getParameter().getName(), a.getObjectValue());
        DvCall reply = provider.invoke(aInvocation.iAction.getName(), inputs);
        if (reply.getErrorCode() != 0) {
            aInvocation.iError = new ProxyError(reply.getErrorCode(), reply.getErrorDescription());
            return;
        }
        Map<String, Object> outputs = reply.getOutputs();
        for (Argument a : aInvocation.iOutputs)
            a.setObjectValue(outputs.get(a.getParameter().getName()));
    }
}
