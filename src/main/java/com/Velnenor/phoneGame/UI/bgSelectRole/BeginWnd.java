/*
 * A window on the top layer, built from layout/BeginWnd.xml and centered on each show;
 * PagLadingWnd shows it once page 2 has loaded.
 */
package com.Velnenor.phoneGame.UI.bgSelectRole;

import com.Velnenor.plugins.UI.UIManager;
import com.Velnenor.plugins.UI.UIWnd;

/** Page 2, the choice of roles before a level. */
public class BeginWnd extends UIWnd {
	private static BeginWnd _mInstance;
	public static BeginWnd getInstance(){
		if(_mInstance == null)
			_mInstance = new BeginWnd();
		return _mInstance;
	}
	
	private BeginWnd(){
		super(UIManager.getInstance().getTopLay(), "BeginWnd");
	}
}
