/*
 * Button_m adds nothing to Sprite_m: it builds one image from a path.
 */
package com.Velnenor.plugins.display;

public class Button_m extends Sprite_m {
	public Button_m(String path){
		super(path);
	}
}
