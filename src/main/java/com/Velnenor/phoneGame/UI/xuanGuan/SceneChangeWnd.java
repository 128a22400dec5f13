package com.Velnenor.phoneGame.UI.xuanGuan;

import com.Velnenor.plugins.UI.UIManager;
import com.Velnenor.plugins.UI.UIWnd;
import com.badlogic.gdx.scenes.scene2d.Touchable;

/** Page 1, the level map. */

public class SceneChangeWnd extends UIWnd {
	private static SceneChangeWnd _mInstance;
	public static SceneChangeWnd getInstance(){
		if(_mInstance == null)
			_mInstance = new SceneChangeWnd();
		return _mInstance;
	}
	
	private SceneChangeWnd(){
		super(UIManager.getInstance().getTopLay(), "SceneChangeWnd");
	}
	
	/** The map takes touches again once a window over it has closed. */
	public void addGestureEventLister(){
		setTouchable(Touchable.enabled);
	}
	
	public void removeGestureEventLister(){
		setTouchable(Touchable.disabled);
	}
}
