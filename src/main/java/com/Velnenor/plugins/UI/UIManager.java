/*
 * Owns the single stage with a 540 x 960 FitViewport and three full-size layers. The layers are
 * added in order, so later ones draw above and take touches before earlier ones. A layer ignores
 * touches on itself and passes them to its children, so an empty area lets touches reach the layer
 * below.
 */
package com.Velnenor.plugins.UI;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.viewport.FitViewport;

/**
 * The one stage, 540 x 960, with its layers from the bottom up: top (screens), cap (windows) and
 * tip (dialogs).
 */
public class UIManager {
	public static final int UILayWidth = 540;
	public static final int UILayHeight = 960;
	private static UIManager _mInstance;
	public static UIManager getInstance(){
		if(_mInstance == null)
			_mInstance = new UIManager();
		return _mInstance;
	}
	private Stage _mStage;
	/**
	 * Field initializers run before the constructor body, so the layers exist when it adds them.
	 */
	private Group _mTopLay = newLay();
	private Group _mCapLay = newLay();
	private Group _mTipLay = newLay();
	
	private UIManager(){
		_mStage = new Stage(new FitViewport(UILayWidth, UILayHeight));
		_mStage.addActor(_mTopLay);
		_mStage.addActor(_mCapLay);
		_mStage.addActor(_mTipLay);
	}
	
	private Group newLay(){
		Group lay = new Group();
		lay.setSize(UILayWidth, UILayHeight);
		lay.setTouchable(Touchable.childrenOnly);
		return lay;
	}
	
	public Stage getStage(){
		return _mStage;
	}
	
	public Group getTopLay(){
		return _mTopLay;
	}
	
	public Group getCapLay(){
		return _mCapLay;
	}
	
	public Group getTipLay(){
		return _mTipLay;
	}
}
