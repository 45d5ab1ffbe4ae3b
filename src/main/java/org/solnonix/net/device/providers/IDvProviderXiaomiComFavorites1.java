package org.solnonix.net.device.providers;

/**
 * Core interface for providers that export xiaomi.com:Favorites:1
 */
interface IDvProviderXiaomiComFavorites1
{
}
