/*
 * Receives one event of type T, such as Event or TouchEvent.
 */
package com.Velnenor.plugins.eventHandle;

public interface IEventCallBack<T> {
	public void onEventCallBack(T e);
}
