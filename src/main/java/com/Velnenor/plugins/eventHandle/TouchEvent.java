package com.Velnenor.plugins.eventHandle;

import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * A touch on the object a listener was added to; that object is both the target and the listener
 * target.
 */
public class TouchEvent extends Event {
	
	public TouchEvent(String type, Actor target){
		super(type, target);
	}
	
	public Object getListenerTarget(){
		return getTarget();
	}
	
	public String getListenerTargetName(){
		return ((Actor)getTarget()).getName();
	}
}
