package org.solnonix.net.device.providers;

/**
 * Core interface for providers that export openhome.org:SubscriptionLongPoll:1
 */
interface IDvProviderOpenhomeOrgSubscriptionLongPoll1
{
}
