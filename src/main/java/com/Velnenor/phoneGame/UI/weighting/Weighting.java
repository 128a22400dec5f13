/*
 * A dialog on the tip layer, built from layout/Weighting.xml and centered on each show; if that
 * layout has a btnClose child, touching it hides the dialog.
 */
package com.Velnenor.phoneGame.UI.weighting;

import com.Velnenor.plugins.UI.UIManager;
import com.Velnenor.plugins.UI.UIWnd;

/** The about-the-game panel of the title screen. */
public class Weighting extends UIWnd {
	private static Weighting _mInstance;
	public static Weighting getInstance(){
		if(_mInstance == null)
			_mInstance = new Weighting();
		return _mInstance;
	}
	
	private Weighting(){
		super(UIManager.getInstance().getTipLay(), "Weighting");
	}
}
