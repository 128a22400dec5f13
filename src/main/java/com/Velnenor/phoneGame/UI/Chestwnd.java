package com.Velnenor.phoneGame.UI;

import com.Velnenor.phoneGame.audio.AudioPlayer;
import com.Velnenor.plugins.UI.UIManager;
import com.Velnenor.plugins.display.Sprite_m;
import com.Velnenor.plugins.pool.ObjPool;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/**
 * Rewards flying from a window to their counter at the top of the screen.
 */
public class Chestwnd {
	private static Chestwnd _mInstance;
	public static Chestwnd getInstance(){
		if(_mInstance == null)
			_mInstance = new Chestwnd();
		return _mInstance;
	}
	
	/** The image flies from (x, y) to (toX, toY); isAdd grants count of the goods, isSound plays the pick-up sound. */
	public void fly(String img, int goods, int count, float x, float y, float toX, float toY, boolean isAdd, boolean isSound){
		if(isAdd)
			GoodsEnum.getInstance().setGoodsId(goods, count);
		if(isSound)
			AudioPlayer.getInstance().playSound("audio/Receive_Click.mp3");
		final Sprite_m sp = Sprite_m.getSprite_m(img);
		sp.setPosition(x, y);
		UIManager.getInstance().getCapLay().addActor(sp);
		sp.addAction(Actions.sequence(Actions.moveTo(toX, toY, 0.6f), Actions.run(new Runnable() {
			@Override
			public void run() {
				sp.remove();
				ObjPool.getInstance().addPool(sp);
			}
		})));
	}
}
