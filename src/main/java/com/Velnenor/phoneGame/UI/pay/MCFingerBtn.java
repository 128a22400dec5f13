/*
 * Shows a pay button in one of two modes, chosen by PayMrg's isShenHe flag. In review mode it is a
 * single sprite with buy-button art. Otherwise it is a "LiBaoBntMc" clip with a "LiBaoShouZhiMc"
 * finger clip on top. play builds the actors for the current mode, stop removes the clips, and
 * onTouch gives the active button a short press-scale pulse.
 */
package com.Velnenor.phoneGame.UI.pay;

import com.Velnenor.plugins.display.DisplayObjectContainer;
import com.Velnenor.plugins.display.MovieClip;
import com.Velnenor.plugins.display.MovieClipManager;
import com.Velnenor.plugins.display.Sprite_m;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class MCFingerBtn extends DisplayObjectContainer {
	private MovieClip _mBtn;
	private MovieClip _mFinger;
	private Sprite_m _mBuyBnt;
	
	public MCFingerBtn(){
		
	}
	
	/**
	 * Type 1 selects the lingqu texture and any other value, such as play's 2, selects goumai. It
	 * does nothing until play has created the sprite in review mode.
	 */
	public void setBtn(int type){
		if(_mBuyBnt != null){
			if(type == 1){
				_mBuyBnt.setTexture("wnd/ff_bt_lingqu.png");
			}else{
				_mBuyBnt.setTexture("wnd/ff_bt_goumai.png");
			}
		}
	}
	
	public void play(){
		if(PayMrg.getInstance().isShenHe){
			if(_mBuyBnt == null)
				_mBuyBnt = Sprite_m.getSprite_m();
			setBtn(2);
			addActor(_mBuyBnt);
			_mBuyBnt.setPosition(-78, -10);
		}else{
			// Old clips are removed before new ones are fetched, so repeated play calls do not
			// stack copies.
			delMc(_mBtn);
			delMc(_mFinger);
			_mBtn = MovieClipManager.getInstance().getMovieClip("LiBaoBntMc");
			_mBtn.setTouchable(Touchable.enabled);
	  		addActor(_mBtn);
			// When PayMrg.bnt is 2, the clip's "tuan" part is replaced with the lijigm art.
			if(PayMrg.bnt == 2)
				_mBtn.swapMcByName("tuan", Sprite_m.getSprite_m("wnd/ff_bt_lijigm.png"));
			
			_mFinger = MovieClipManager.getInstance().getMovieClip("LiBaoShouZhiMc");
			// The finger is added after the button and made untouchable, so it draws on top
			// without catching taps meant for the button.
			_mFinger.setTouchable(Touchable.disabled);
			_mFinger.setPosition(52, -110);
			addActor(_mFinger);
		}
		
	}
	
	/**
	 * Passing true keeps the clip's own "tuan" art even when PayMrg.bnt is 2.
	 */
	public void play(boolean lingqu){
		if(PayMrg.getInstance().isShenHe){
			if(_mBuyBnt == null)
				_mBuyBnt = Sprite_m.getSprite_m();
			setBtn(2);
			addActor(_mBuyBnt);
			_mBuyBnt.setPosition(-78, -10);
		}else{
			delMc(_mBtn);
			delMc(_mFinger);
			_mBtn = MovieClipManager.getInstance().getMovieClip("LiBaoBntMc");
			_mBtn.setTouchable(Touchable.enabled);
	  		addActor(_mBtn);
			if(PayMrg.bnt == 2 && !lingqu)
				_mBtn.swapMcByName("tuan", Sprite_m.getSprite_m("wnd/ff_bt_lijigm.png"));
			
			_mFinger = MovieClipManager.getInstance().getMovieClip("LiBaoShouZhiMc");
			_mFinger.setTouchable(Touchable.disabled);
			_mFinger.setPosition(52, -110);
			addActor(_mFinger);
		}
	}
	public void stop(){
		if(!PayMrg.getInstance().isShenHe){
			delMc(_mBtn);
			delMc(_mFinger);
		}
	}
	
	public void onTouch(){
		if(PayMrg.getInstance().isShenHe){
			// Scales to 0.8 over 0.1 s, then back to 1 over 0.1 s. The target is whichever actor
			// play created for the current mode.
			_mBuyBnt.addAction(Actions.sequence(Actions.scaleTo(0.8f, 0.8f,0.1f),Actions.scaleTo(1f, 1f,0.1f)));
		}else{
			_mBtn.addAction(Actions.sequence(Actions.scaleTo(0.8f, 0.8f,0.1f),Actions.scaleTo(1f, 1f,0.1f)));
		}
	}
}
