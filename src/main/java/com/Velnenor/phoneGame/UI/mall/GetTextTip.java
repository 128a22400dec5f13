package com.Velnenor.phoneGame.UI.mall;

import com.Velnenor.phoneGame.UI.fight.FlyGoods;
import com.Velnenor.plugins.UI.UIManager;

/** The tip of goods got, such as "+3" with the goods' icon. */
public class GetTextTip {
	private static GetTextTip _mInstance;
	public static GetTextTip getInstance(){
		if(_mInstance == null)
			_mInstance = new GetTextTip();
		return _mInstance;
	}
	
	public void TextAction(float x, float y, int count, int goods){
		FlyGoods.getObj().playFly(goods, count, UIManager.getInstance().getCapLay(), x, y);
	}
}
