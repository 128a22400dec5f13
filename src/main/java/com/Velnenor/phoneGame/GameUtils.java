package com.Velnenor.phoneGame;

public class GameUtils {
	/** The image of a number in a number font, such as "font/53/30.png". */
	public static String getAssetUrl(int font, int value){
		return "font/" + font + "/" + value + ".png";
	}
}
