/*
 * A marker object for the playing state, passed to phoneGame.setGameState when page 7 opens.
 */
package com.Velnenor.phoneGame.gameState;

public class GameingState {
	private static GameingState _mInstance;
	public static GameingState getInstance(){
		if(_mInstance == null)
			_mInstance = new GameingState();
		return _mInstance;
	}
}
