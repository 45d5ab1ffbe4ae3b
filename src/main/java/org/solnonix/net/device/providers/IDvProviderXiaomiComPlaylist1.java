package org.solnonix.net.device.providers;

/**
 * Core interface for providers that export xiaomi.com:Playlist:1
 */
interface IDvProviderXiaomiComPlaylist1
{
}
