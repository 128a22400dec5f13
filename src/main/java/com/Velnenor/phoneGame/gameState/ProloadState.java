/*
 * A marker object for the starting state, which phoneGame.create sets before the title screen
 * shows.
 */
package com.Velnenor.phoneGame.gameState;

public class ProloadState {
	private static ProloadState _mInstance;
	public static ProloadState getInstance(){
		if(_mInstance == null)
			_mInstance = new ProloadState();
		return _mInstance;
	}
}
