package com.Velnenor.phoneGame.UI;

import com.Velnenor.plugins.UI.UIManager;
import com.Velnenor.plugins.UI.UIWnd;

/**
 * The loading bar: all is the number of items to load, and each Action() fills one more.
 */
public class ProgressBarWnd extends UIWnd {
	private static ProgressBarWnd _mInstance;
	public static ProgressBarWnd getInstance(){
		if(_mInstance == null)
			_mInstance = new ProgressBarWnd();
		return _mInstance;
	}
	public int all = 0;
	private int _mCount = 0;
	
	private ProgressBarWnd(){
		super(UIManager.getInstance().getTipLay(), "ProgressBarWnd");
	}
	
	@Override
	protected void onShow(){
		_mCount = 0;
		setBar(0);
	}
	
	public void Action(){
		_mCount++;
		setBar(all == 0 ? 1 : (float)_mCount / all);
	}
	
	/** A page already loaded fills the bar at once. */
	public void queLoding(){
		setBar(1);
	}
	
	private void setBar(float rate){
		getChildByName("bar").setScaleX(Math.min(rate, 1));
	}
}
