package com.Velnenor.plugins.display;

import com.Velnenor.plugins.eventHandle.Event;
import com.Velnenor.plugins.eventHandle.IEventCallBack;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.XmlReader.Element;

/**
 * Frames of a clip from its data file: a frame count and its parts (image, x, y, optional name),
 * played at 30 frames a second. A clip takes no touches until it is made touchable.
 */
public class MovieClip extends DisplayObjectContainer {
	private static final float FRAME_TIME = 1 / 30f;
	private IEventCallBack<Event> _mCallBack;
	private int _mTotalFrame;
	private int _mCurrFrame = 1;
	private int _mStartFrame;
	private int _mEndFrame;
	private boolean _mLoop;
	private boolean _mIsPlaying;
	private boolean _mIsAutoClean = true;
	private float _mTime = 0;
	
	public MovieClip(Element data, boolean loop, IEventCallBack<Event> callBack){
		setTouchable(Touchable.disabled);
		_mCallBack = callBack;
		_mTotalFrame = data.getIntAttribute("frames");
		for(Element part : data.getChildrenByName("part")){
			Sprite_m sp = Sprite_m.getSprite_m(part.getAttribute("img"));
			sp.setName(part.getAttribute("name", null));
			sp.setPosition(part.getFloatAttribute("x", 0), part.getFloatAttribute("y", 0));
			addActor(sp);
		}
		goToAndPlay(1, _mTotalFrame, loop);
	}
	
	/**
	 * Plays from start to end. A segment that does not loop stops on its end frame, calls back
	 * "MC_Played", and then, with auto clean on, leaves its parent.
	 */
	public void goToAndPlay(int start, int end, boolean loop){
		_mCurrFrame = start;
		_mStartFrame = start;
		_mEndFrame = end;
		_mLoop = loop;
		_mIsPlaying = true;
		_mTime = 0;
	}
	
	@Override
	public void act(float delta) {
		super.act(delta);
		if(!_mIsPlaying)
			return;
		_mTime += delta;
		while(_mIsPlaying && _mTime >= FRAME_TIME){
			_mTime -= FRAME_TIME;
			if(_mCurrFrame < _mEndFrame){
				_mCurrFrame++;
			}else if(_mLoop){
				_mCurrFrame = _mStartFrame;
			}else{
				_mIsPlaying = false;
				if(_mCallBack != null)
					_mCallBack.onEventCallBack(new Event("MC_Played", this));
				if(_mIsAutoClean && !_mIsPlaying)
					remove();
			}
		}
	}
	
	public int getCurrFrame(){
		return _mCurrFrame;
	}
	
	public int getTotalFrame(){
		return _mTotalFrame;
	}
	
	public void setIsAutoClean(boolean bool){
		_mIsAutoClean = bool;
	}
	
	/** Puts the sprite in the named part's place; the old part goes back to the pool. A sprite already there stays. */
	public void swapMcByName(String name, Sprite_m sp){
		Actor old = findActor(name);
		if(old == null || old == sp)
			return;
		sp.setName(name);
		sp.setPosition(old.getX(), old.getY());
		addActorAfter(old, sp);
		delMc(old);
	}
}
