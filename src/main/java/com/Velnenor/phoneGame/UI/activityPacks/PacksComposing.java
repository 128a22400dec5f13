package com.Velnenor.phoneGame.UI.activityPacks;

import com.Velnenor.phoneGame.GameValue;
import com.Velnenor.plugins.UI.UIManager;
import com.Velnenor.plugins.UI.UIShowType;
import com.Velnenor.plugins.UI.UILayFixType;
import com.Velnenor.plugins.UI.UIWnd;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/**
 * The row of pack icons: pack1 the first charge (1013), pack2 the noble fund (1014), pack6 the
 * newcomer pack (2017). A bought pack's icon is hidden.
 */
public class PacksComposing extends UIWnd {
	public static boolean mOpenOne = true;		// 首充礼包开启
	public static boolean mOpenGuiZu = true;	// 贵族礼包开启
	private static PacksComposing _mInstance;
	public static PacksComposing getInstance(){
		if(_mInstance == null)
			_mInstance = new PacksComposing();
		return _mInstance;
	}
	
	private PacksComposing(){
		super(UIManager.getInstance().getTopLay(), "PacksComposing", UIShowType.NONE, UILayFixType.Custom, false);
		setPosition(UIManager.UILayWidth - getWidth(), 760);
	}
	
	@Override
	protected void onShow(){
		getChildByName("pack1").setVisible(mOpenOne && !GameValue.isBuyOne);
		getChildByName("pack2").setVisible(mOpenGuiZu);
		getChildByName("pack6").setVisible(!GameValue.isLQXinShou);
	}
	
	/** The icon of the pack whose window has just closed bounces, to show where it is. */
	public void setAction(int index){
		getChildByName("pack" + index).addAction(Actions.sequence(Actions.scaleTo(1.2f, 1.2f, 0.15f), Actions.scaleTo(1, 1, 0.15f)));
	}
}
