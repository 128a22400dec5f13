/*
 * Called by TimerManager on each run of a timer, with its TaskData.
 */
package com.Velnenor.plugins.utils;

public interface ITimerTaskHandle {
	void onTimerHandle(TaskData data);
}
