/*
 * Starts the game on desktop in a 540 by 960 window, the same size as UIManager's stage, running
 * the single phoneGame instance.
 */
package com.Velnenor.phoneGame;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

public class DesktopLauncher {
	public static void main(String[] args){
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("phoneGame");
		config.setWindowedMode(540, 960);
		new Lwjgl3Application(phoneGame.getInstance(), config);
	}
}
