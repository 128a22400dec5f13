/*
 * A marker object for the level-map state, set by PagLadingWnd once page 1 has loaded.
 */
package com.Velnenor.phoneGame.gameState;

public class SceneChangeState {
	private static SceneChangeState _mInstance;
	public static SceneChangeState getInstance(){
		if(_mInstance == null)
			_mInstance = new SceneChangeState();
		return _mInstance;
	}
}
