/*
 * Stand-in for the native UPnP stack's Java API (org.solnonix.net): in-process replacement of the
 * stack, with no network. Traces of the actions a device serves, sent to the library's log output.
 */
package org.solnonix.net.core;

public class TraceAction
{
    public static void traceUpnpCallIp(String aAddress, int aPort)
    {
        Library.log("UPnP call from " + aAddress + ":" + aPort);
    }

    public static void traceUpnpCallBegin(String aAction)
    {
        Library.log("UPnP call begin " + aAction);
    }

    public static void traceUpnpCallEnd(String aAction)
    {
        Library.log("UPnP call end " + aAction);
    }

    public static void traceUpnpCallArg(String aName, Object aValue)
    {
        Library.log("    " + aName + " = " + aValue);
    }
}
