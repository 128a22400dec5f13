/*
 * Confirms quitting the game through one shared window on the tip layer, whose two buttons both go
 * to a single touch handler. Showing it may also call LiBaoWnd.showData(1014), but only when the
 * current game state is not ProloadState, GameValue.isBuyFund is false and PayMrg.banben is not 1.
 */
package com.Velnenor.phoneGame.UI;

import com.Velnenor.phoneGame.GameValue;
import com.Velnenor.phoneGame.UI.pay.PayMrg;
import com.Velnenor.phoneGame.UI.pay.wnd.LiBaoWnd;
import com.Velnenor.phoneGame.gameState.ProloadState;
import com.Velnenor.phoneGame.phoneGame;
import com.Velnenor.plugins.UI.UIManager;
import com.Velnenor.plugins.UI.UIWnd;
import com.Velnenor.plugins.eventHandle.IEventCallBack;
import com.Velnenor.plugins.eventHandle.TouchEvent;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class ExitWnd extends UIWnd {
	
	private static ExitWnd mInstance = null;
	
	/**
	 * Creates the one instance on the first call; every later call returns that same object.
	 */
	public static ExitWnd getInstance(){
		if(mInstance == null){
			mInstance = new ExitWnd();
		}
		return mInstance;
	}
	
	public ExitWnd(){
		super(UIManager.getInstance().getTipLay(), "exitWnd");
		// onTouchListner is a field initializer, so it has already been assigned by the time this
		// constructor body registers it on both buttons.
		this.getChildByName("exitOk").addEventListener("TouchDown", onTouchListner);
		this.getChildByName("exitCancel").addEventListener("TouchDown", onTouchListner);
	}
	
	@Override
	public void show() {
		super.show();
		if (phoneGame.getInstance().getGameState() != ProloadState.getInstance()) {
			if (!GameValue.isBuyFund) {
				if (PayMrg.banben != 1) {
					LiBaoWnd.getInstance().showData(1014);
				}
			}
		}
	}
	
	/**按钮动画效果**/
	public void bntAction(Object object){
		((Actor)object).addAction(
				Actions.sequence(
					Actions.scaleTo(0.8f, 0.8f, 0.1f),
					Actions.scaleTo(1.0f, 1.0f, 0.1f)));
	}
	
	private IEventCallBack<TouchEvent> onTouchListner = new IEventCallBack<TouchEvent>(){
		@Override
		public void onEventCallBack(TouchEvent e) {
			// The pulse runs for either button, and the listener target name then chooses between
			// exiting the game and hiding this window.
			bntAction(e.getTarget());
			if (e.getListenerTargetName().equals("exitOk")) {
				phoneGame.getInstance().exit();
			}
			if (e.getListenerTargetName().equals("exitCancel")) {
				hide();
			}
		}
	};
}
