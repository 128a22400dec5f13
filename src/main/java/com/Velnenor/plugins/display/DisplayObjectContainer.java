package com.Velnenor.plugins.display;

import com.Velnenor.plugins.eventHandle.IEventCallBack;
import com.Velnenor.plugins.eventHandle.TouchEvent;
import com.Velnenor.plugins.pool.ObjPool;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;

public class DisplayObjectContainer extends Group {
	
	/**
	 * "TouchDown" calls back with a TouchEvent whose target is this container, for a touch on it
	 * or on any of its children. Adding the listener makes the container touchable.
	 */
	public void addEventListener(final String type, final IEventCallBack<TouchEvent> callBack){
		setTouchable(Touchable.enabled);
		if("TouchDown".equals(type)){
			addListener(new InputListener(){
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					callBack.onEventCallBack(new TouchEvent(type, DisplayObjectContainer.this));
					return true;
				}
			});
		}
	}
	
	/** Removes the actor from its parent and gives it back to the pool; null is ignored. */
	public void delMc(Actor actor){
		if(actor != null){
			actor.remove();
			ObjPool.getInstance().addPool(actor);
		}
	}
}
