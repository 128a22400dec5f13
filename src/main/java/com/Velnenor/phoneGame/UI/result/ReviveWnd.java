package com.Velnenor.phoneGame.UI.result;

import com.Velnenor.phoneGame.scene.GameWorldScene;

/** The revive offer of a lost level. */
public class ReviveWnd {
	private static ReviveWnd _mInstance;
	public static ReviveWnd getInstance(){
		if(_mInstance == null)
			_mInstance = new ReviveWnd();
		return _mInstance;
	}
	
	/** A paid revive: the level goes on. */
	public void onServerReviveBack(){
		GameWorldScene.getInstance().setSuspend(false);
	}
}
