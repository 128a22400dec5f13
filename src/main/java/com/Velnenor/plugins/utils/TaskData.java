package com.Velnenor.plugins.utils;

/**
 * A named timer: its handle runs every mDelay ms until its count is used up.
 */
public class TaskData {
	private String mName;
	ITimerTaskHandle mHandle;
	private int mCurrentCount;
	float mDelay;
	float mTime = 0;
	
	TaskData(String name, ITimerTaskHandle handle, int count, float delay){
		mName = name;
		mHandle = handle;
		mCurrentCount = count;
		mDelay = delay;
	}
	
	public String getName(){
		return mName;
	}
	
	/** The runs still to come after the one in progress. */
	public int getCurrentCount(){
		return mCurrentCount;
	}
	
	void countDown(){
		mCurrentCount--;
	}
}
