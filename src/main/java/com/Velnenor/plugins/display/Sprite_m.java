package com.Velnenor.plugins.display;

import com.Velnenor.plugins.pool.ObjPool;
import com.Velnenor.plugins.resource.ResourceManager;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/**
 * A container holding one image, sized to its texture. Paths are relative to images/.
 */
public class Sprite_m extends DisplayObjectContainer {
	private Image _mImg = new Image();
	
	public Sprite_m(){
		addActor(_mImg);
	}
	
	public Sprite_m(String path){
		this();
		setTexture(path);
	}
	
	/** A pooled sprite comes back with no listeners or actions, opaque, unscaled and visible. */
	public static Sprite_m getSprite_m(){
		Sprite_m sp = ObjPool.getInstance().getObj(Sprite_m.class);
		if(sp == null)
			return new Sprite_m();
		sp.clear();
		sp.addActor(sp._mImg);
		sp.getColor().a = 1;
		sp.setScale(1);
		sp.setVisible(true);
		return sp;
	}
	
	public static Sprite_m getSprite_m(String path){
		Sprite_m sp = getSprite_m();
		sp.setTexture(path);
		return sp;
	}
	
	public void setTexture(String path){
		Texture texture = ResourceManager.getInstance().getTexture("images/" + path);
		_mImg.setDrawable(new TextureRegionDrawable(texture));
		_mImg.setSize(texture.getWidth(), texture.getHeight());
		setSize(texture.getWidth(), texture.getHeight());
	}
}
