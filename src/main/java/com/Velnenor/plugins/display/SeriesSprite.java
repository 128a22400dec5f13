package com.Velnenor.plugins.display;

import com.Velnenor.plugins.pool.ObjPool;

/**
 * A number drawn as a row of digit images. The url is the image path of the whole number in its
 * font, such as "font/53/30.png"; each character is drawn from the same folder ("font/53/3.png",
 * "font/53/0.png").
 */
public class SeriesSprite extends DisplayObjectContainer {
	
	public static SeriesSprite getObj(){
		SeriesSprite ser = ObjPool.getInstance().getObj(SeriesSprite.class);
		if(ser == null)
			return new SeriesSprite();
		ser.clear();
		ser.getColor().a = 1;
		ser.setVisible(true);
		return ser;
	}
	
	public void setDisplay(String url){
		setDisplay(url, 0);
	}
	
	/** gap is the space between two digits; a negative gap overlaps them. */
	public void setDisplay(String url, int gap){
		clearChildren();
		String dir = url.substring(0, url.lastIndexOf('/') + 1);
		String num = url.substring(dir.length(), url.lastIndexOf('.'));
		float x = 0, height = 0;
		for(int i = 0; i < num.length(); i++){
			Sprite_m sp = Sprite_m.getSprite_m(dir + num.charAt(i) + url.substring(url.lastIndexOf('.')));
			sp.setX(x);
			addActor(sp);
			x += sp.getWidth() + gap;
			height = Math.max(height, sp.getHeight());
		}
		setSize(Math.max(0, x - gap), height);
	}
}
