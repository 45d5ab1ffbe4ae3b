package org.solnonix.net.device.providers;

/**
 * Core interface for providers that export tencent.com:QPlay:2
 */
interface IDvProviderTencentComQPlay2
{
}
