/*
 * Stand-in for the native UPnP stack's Java API (org.solnonix.net): in-process replacement of the
 * stack, with no network. The handler's view of one call: reads the inputs by name, writes the
 * outputs by name, or reports an error instead.
 */
package org.solnonix.net.device;

public class DvInvocation implements IDvInvocation
{
    private final DvCall iCall;

    public DvInvocation(long aInvocationPtr)
    {
        iCall = DvCall.sCalls.get(aInvocationPtr);
    }

    /**
     * A fixed loopback address here, and port 0 from getClientPort, since this stub has no
     * network; a network stack reports the calling client's own address and port.
     */
    public String getClientAddress()
    {
        return "127.0.0.1";
    }

    public int getClientPort()
    {
        return 0;
    }

    public void readStart()
    {
    }

    private Object input(String aName)
    {
        if (!iCall.iInputs.containsKey(aName))
            throw new ActionError(402, "Invalid Args");
        return iCall.iInputs.get(aName);
    }

    public String readString(String aName)
    {
        return (String)input(aName);
    }

    public long readUint(String aName)
    {
        return ((Long)input(aName)).longValue();
    }

    public int readInt(String aName)
    {
        return ((Integer)input(aName)).intValue();
    }

    public boolean readBool(String aName)
    {
        return ((Boolean)input(aName)).booleanValue();
    }

    public void readEnd()
    {
    }

    public void writeStart()
    {
        if (iCall.iReplied)
            throw new ActionError("Reply already sent");
    }

    public void writeString(String aName, String aValue)
    {
        iCall.iOutputs.put(aName, aValue);
    }

    public void writeUint(String aName, long aValue)
    {
        iCall.iOutputs.put(aName, Long.valueOf(aValue));
    }

    public void writeInt(String aName, int aValue)
    {
        iCall.iOutputs.put(aName, Integer.valueOf(aValue));
    }

    public void writeBool(String aName, boolean aValue)
    {
        iCall.iOutputs.put(aName, Boolean.valueOf(aValue));
    }

    public void writeEnd()
    {
        iCall.iReplied = true;
    }

    /** Answers with the error's code and description. */
    public void reportActionError(ActionError aError, String aActionName)
    {
        String description = aError.getMessage();
        reportError(aError.getCode(), description != null ? description : aActionName + " failed");
    }

    public void reportError(int aCode, String aDescription)
    {
        iCall.iOutputs.clear();
        iCall.iErrorCode = aCode;
        iCall.iErrorDescription = aDescription;
        iCall.iReplied = true;
    }
}
