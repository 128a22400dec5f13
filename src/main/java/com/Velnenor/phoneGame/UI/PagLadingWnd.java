/*
 * Runs a page change in two calls. showWnd hides the title screen when coming from page 5, stores
 * the target, shows this window and the bar, and starts PageLoadMgr on the target. finishLoad then
 * hides both and opens the stored page, setting the matching game state first for pages 7 and 1.
 * Any other target, such as 5, opens nothing.
 */
package com.Velnenor.phoneGame.UI;

import com.Velnenor.phoneGame.UI.bgSelectRole.BeginWnd;
import com.Velnenor.phoneGame.UI.xuanGuan.SceneChangeWnd;
import com.Velnenor.phoneGame.data.GuanDataMgr;
import com.Velnenor.phoneGame.gameState.GameingState;
import com.Velnenor.phoneGame.gameState.SceneChangeState;
import com.Velnenor.phoneGame.phoneGame;
import com.Velnenor.phoneGame.scene.GameWorldScene;
import com.Velnenor.plugins.UI.UIManager;
import com.Velnenor.plugins.UI.UIWnd;

/**
 * The loading page between two pages: 5 the title, 7 a level, 1 the level map, 2 the role choice.
 */
public class PagLadingWnd extends UIWnd {
	private static PagLadingWnd _mInstance;
	public static PagLadingWnd getInstance(){
		if(_mInstance == null)
			_mInstance = new PagLadingWnd();
		return _mInstance;
	}
	/**
	 * Read by finishLoad, so showWnd must run first; it is 0 until then.
	 */
	private int _mToPage;
	
	private PagLadingWnd(){
		super(UIManager.getInstance().getTipLay(), "PagLadingWnd");
	}
	
	public void showWnd(int from, int to){
		if(from == 5)
			WelcomeWnd.getInstance().hide();
		_mToPage = to;
		show();
		ProgressBarWnd.getInstance().show();
		PageLoadMgr.getInstance().load(to);
	}
	
	public void finishLoad(){
		hide();
		ProgressBarWnd.getInstance().hide();
		if(_mToPage == 7){
			phoneGame.getInstance().setGameState(GameingState.getInstance());
			GameWorldScene.getInstance().show(GuanDataMgr.getInstance().mCurrGuanId);
		}else if(_mToPage == 1){
			phoneGame.getInstance().setGameState(SceneChangeState.getInstance());
			SceneChangeWnd.getInstance().show();
		}else if(_mToPage == 2){
			BeginWnd.getInstance().show();
		}
	}
}
