/*
 * A pooled animation actor: getObj reuses a FlyGoods from ObjPool or makes a new one. playFly sets
 * the goods image and the count digits from number font 73 and puts the digits right of the icon.
 * It resets alpha to 1 because a reused one was faded out. It then rises 80 units over 0.8 s,
 * fades over 0.3 s, removes itself and returns to the pool.
 */
package com.Velnenor.phoneGame.UI.fight;

import com.Velnenor.phoneGame.GameUtils;
import com.Velnenor.plugins.display.DisplayObjectContainer;
import com.Velnenor.plugins.display.SeriesSprite;
import com.Velnenor.plugins.display.Sprite_m;
import com.Velnenor.plugins.pool.ObjPool;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/**
 * A goods icon with its count that rises and fades: it shows a reward, it does not grant it.
 */
public class FlyGoods extends DisplayObjectContainer {
	private Sprite_m _mIcon = new Sprite_m();
	private SeriesSprite _mNum = new SeriesSprite();
	
	private FlyGoods(){
		addActor(_mIcon);
		addActor(_mNum);
	}
	
	public static FlyGoods getObj(){
		FlyGoods fly = ObjPool.getInstance().getObj(FlyGoods.class);
		return fly == null ? new FlyGoods() : fly;
	}
	
	public void playFly(int goods, int count, Group parent, float x, float y){
		_mIcon.setTexture("goods/" + goods + ".png");
		_mNum.setDisplay(GameUtils.getAssetUrl(73, count));
		_mNum.setPosition(_mIcon.getWidth(), 0);
		setPosition(x, y);
		getColor().a = 1;
		parent.addActor(this);
		addAction(Actions.sequence(Actions.moveBy(0, 80, 0.8f), Actions.fadeOut(0.3f), Actions.run(new Runnable() {
			@Override
			public void run() {
				remove();
				ObjPool.getInstance().addPool(FlyGoods.this);
			}
		})));
	}
}
