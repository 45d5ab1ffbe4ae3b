/*
 * Callback interface that receives one int status when a load finishes.
 */
package com.music.channel.cache;

public interface LoadCompletedListener {
	abstract void onLoadCompleted(int loadStatus);
}
