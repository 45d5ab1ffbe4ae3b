/*
 * Stand-in for the native UPnP stack's Java API (org.solnonix.net): in-process replacement of the
 * stack, with no network. A parameter typed like the state variable (property) it relates to.
 */
package org.solnonix.net.core;

public class ParameterRelated extends Parameter
{
    private final Property iRelated;

    public ParameterRelated(String aName, Property aProperty)
    {
        super(aName);
        iRelated = aProperty;
    }

    @Override
    public Object convert(Object aValue)
    {
        return iRelated.getParameter().convert(aValue);
    }
}
