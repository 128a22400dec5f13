package com.Velnenor.phoneGame.UI;

import com.Velnenor.plugins.UI.UIManager;
import com.Velnenor.plugins.UI.UIWnd;

/** The test build's user-name window, shown on the title screen when GameValue.mIsTest is set. */
public class SelUseNameWnd extends UIWnd {
	private static SelUseNameWnd _mInstance;
	public static SelUseNameWnd getInstance(){
		if(_mInstance == null)
			_mInstance = new SelUseNameWnd();
		return _mInstance;
	}
	
	private SelUseNameWnd(){
		super(UIManager.getInstance().getTipLay(), "SelUseNameWnd");
	}
}
