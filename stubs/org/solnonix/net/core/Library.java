/*
 * Stand-in for the native UPnP stack's Java API (org.solnonix.net): in-process replacement of the
 * stack, with no network. The stack's lifetime: initialise, start the control point on a subnet,
 * suspend/resume, close. Log output and the debug level are kept for TraceAction.
 */
package org.solnonix.net.core;

import java.net.Inet4Address;

public class Library
{
    /** The library most recently initialised in this process; null once closed. */
    private static volatile Library sCurrent;

    private InitParams iParams;
    private volatile int iDebugLevel = DebugLevel.Error.intValue();
    private NetworkAdapter iCurrentSubnet;
    private ControlPointStack iCpStack;
    private boolean iSuspended;

    public void initialise(InitParams aParams)
    {
        iParams = aParams;
        sCurrent = this;
    }

    public void setDebugLevel(int aLevel)
    {
        iDebugLevel = aLevel;
    }

    public ControlPointStack startCp(Inet4Address aSubnet)
    {
        iCpStack = new ControlPointStack(aSubnet);
        return iCpStack;
    }

    public synchronized void setCurrentSubnet(NetworkAdapter aAdapter)
    {
        iCurrentSubnet = aAdapter;
    }

    public synchronized void notifySuspended()
    {
        iSuspended = true;
    }

    public synchronized void notifyResumed()
    {
        iSuspended = false;
    }

    public void close()
    {
        iCpStack = null;
        if (sCurrent == this)
            sCurrent = null;
    }

    /**
     * Hands a line to the log output of the current library when its debug level asks for more
     * than errors.
     */
    static void log(String aLine)
    {
        Library lib = sCurrent;
        if (lib != null && lib.iParams != null && lib.iParams.iLogOutput != null
                && (lib.iDebugLevel & ~DebugLevel.Error.intValue()) != 0)
            lib.iParams.iLogOutput.message(aLine);
    }
}
