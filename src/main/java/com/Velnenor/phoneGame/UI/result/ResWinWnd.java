package com.Velnenor.phoneGame.UI.result;

import com.Velnenor.plugins.UI.UIManager;
import com.Velnenor.plugins.UI.UIWnd;

/** The window of a won level. */
public class ResWinWnd extends UIWnd {
	private static ResWinWnd _mInstance;
	public static ResWinWnd getInstance(){
		if(_mInstance == null)
			_mInstance = new ResWinWnd();
		return _mInstance;
	}
	
	private ResWinWnd(){
		super(UIManager.getInstance().getCapLay(), "ResWinWnd");
	}
	
	/** Goes on from the level's win. */
	public void click(){
		hide();
	}
}
