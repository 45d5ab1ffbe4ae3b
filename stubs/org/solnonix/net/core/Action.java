/*
 * Stand-in for the native UPnP stack's Java API (org.solnonix.net): in-process replacement of the
 * stack, with no network. An action: its name and its input and output parameters, in order.
 */
package org.solnonix.net.core;

import java.util.ArrayList;
import java.util.List;

public class Action
{
    private final String iName;
    private final List<Parameter> iInputs = new ArrayList<Parameter>();
    private final List<Parameter> iOutputs = new ArrayList<Parameter>();

    public Action(String aName)
    {
        iName = aName;
    }

    public String getName()
    {
        return iName;
    }

    public void addInputParameter(Parameter aParameter)
    {
        iInputs.add(aParameter);
    }

    public void addOutputParameter(Parameter aParameter)
    {
        iOutputs.add(aParameter);
    }

    public Parameter getInputParameter(int aIndex)
    {
        return iInputs.get(aIndex);
    }

    public Parameter getOutputParameter(int aIndex)
    {
        return iOutputs.get(aIndex);
    }

    public int getInputParameterCount()
    {
        return iInputs.size();
    }

    /**
     * Nothing native to free here.
     */
    public void destroy()
    {
    }
}
