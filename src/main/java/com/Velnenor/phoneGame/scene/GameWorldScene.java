package com.Velnenor.phoneGame.scene;

import com.Velnenor.plugins.UI.UIManager;
import com.Velnenor.plugins.display.Sprite_m;

/**
 * Page 7, the level's scene: its backgrounds and its pause. The level's play itself is not part
 * of this program; the scene shows the level's background.
 */
public class GameWorldScene extends Sprite_m {
	private static GameWorldScene _mInstance;
	public static GameWorldScene getInstance(){
		if(_mInstance == null)
			_mInstance = new GameWorldScene();
		return _mInstance;
	}
	private boolean _mIsSuspend = false;
	
	public static String getPPBGImg(int guan){
		return "scene/pp_bg" + ((guan - 1) % 10 + 1) + ".jpg";
	}
	
	public static String getBossBGImg(int guan){
		return "scene/boss_bg" + ((guan - 1) % 10 + 1) + ".jpg";
	}
	
	public void show(int guan){
		setTexture(getPPBGImg(guan));
		UIManager.getInstance().getTopLay().addActor(this);
	}
	
	public void setSuspend(boolean bool){
		_mIsSuspend = bool;
	}
	
	@Override
	public void act(float delta) {
		if(!_mIsSuspend)
			super.act(delta);
	}
}
