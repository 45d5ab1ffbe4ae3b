package org.solnonix.net.device.providers;

/**
 * Core interface for providers that export xiaomi.com:Queue:1
 */
interface IDvProviderXiaomiComQueue1
{
}
