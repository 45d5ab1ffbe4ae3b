/*
 * Stand-in for the native UPnP stack's Java API (org.solnonix.net): in-process replacement of the
 * stack, with no network. Receives text from the stack (log output, fatal errors).
 */
package org.solnonix.net.core;

public interface IMessageListener
{
    void message(String aMessage);
}
