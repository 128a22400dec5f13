package com.Velnenor.plugins.eventHandle;

/**
 * An event of a type (such as "MC_Played") sent by a target.
 */
public class Event {
	private String mType;
	private Object mTarget;
	
	public Event(String type, Object target){
		mType = type;
		mTarget = target;
	}
	
	public String getType(){
		return mType;
	}
	
	public Object getTarget(){
		return mTarget;
	}
}
