/*
 * The libGDX application listener. create sends input to UIManager's stage, loads saved data,
 * enters the starting state and shows the title screen. render advances TimerManager, ModuleMag,
 * PageLoadMgr and the title screen by the frame time, then acts and draws the stage, and pause
 * saves. The current state is an untyped object that other classes set and read. Purchases go out
 * through PhoneSDK, and their result is handled on the render thread.
 */
package com.Velnenor.phoneGame;

import com.Velnenor.phoneGame.UI.ExitWnd;
import com.Velnenor.phoneGame.UI.GoodsEnum;
import com.Velnenor.phoneGame.UI.PageLoadMgr;
import com.Velnenor.phoneGame.UI.WelcomeWnd;
import com.Velnenor.phoneGame.UI.pay.PayTwoBtn;
import com.Velnenor.phoneGame.UI.pay.wnd.BuySuccess;
import com.Velnenor.phoneGame.data.CoinData;
import com.Velnenor.phoneGame.data.CoinMag;
import com.Velnenor.phoneGame.gameState.ProloadState;
import com.Velnenor.plugins.UI.UIManager;
import com.Velnenor.plugins.module.ModuleMag;
import com.Velnenor.plugins.utils.TimerManager;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

import java.util.Map;

import phone.sdk.PhoneSDK;

/**
 * The game: one stage, the saved data, the game state and the phone platform's calls.
 */
public class phoneGame implements ApplicationListener {
	private static phoneGame mInstance;
	public static phoneGame getInstance(){
		if(mInstance == null)
			mInstance = new phoneGame();
		return mInstance;
	}
	private Object _mGameState;
	
	@Override
	public void create() {
		Gdx.input.setInputProcessor(UIManager.getInstance().getStage());
		// Keeps the Android back key from closing the app, so the listener below can show ExitWnd
		// instead.
		Gdx.input.setCatchKey(Keys.BACK, true);
		UIManager.getInstance().getStage().addListener(new InputListener(){
			@Override
			public boolean keyDown(InputEvent event, int keycode) {
				// Returning false leaves every other key to other listeners.
				if(keycode != Keys.ESCAPE && keycode != Keys.BACK)
					return false;
				ExitWnd.getInstance().show();
				return true;
			}
		});
		// Saved data is loaded before the title screen shows.
		GameValue.getInstance().getPreferencesData();
		setGameState(ProloadState.getInstance());
		WelcomeWnd.getInstance().show();
	}
	
	@Override
	public void render() {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		float delta = Gdx.graphics.getDeltaTime();
		// TimerManager takes milliseconds as a float and PageLoadMgr as a truncated int: a frame
		// of 0.0167 s gives 16.7 and 16.
		TimerManager.getInstance().update(delta * 1000);
		ModuleMag.getInstance().update();
		PageLoadMgr.getInstance().update((int)(delta * 1000));
		WelcomeWnd.getInstance().update();
		UIManager.getInstance().getStage().act(delta);
		UIManager.getInstance().getStage().draw();
	}
	
	@Override
	public void resize(int width, int height) {
		UIManager.getInstance().getStage().getViewport().update(width, height, true);
	}
	
	@Override
	public void pause() {
		// Saving on pause covers both going to the background and closing, since libGDX calls
		// pause before dispose.
		GameValue.getInstance().savePreferencesData();
	}
	
	@Override
	public void resume() {
	}
	
	@Override
	public void dispose() {
	}
	
	public Object getGameState(){
		return _mGameState;
	}
	
	public void setGameState(Object state){
		_mGameState = state;
	}
	
	public void exit(){
		Gdx.app.exit();
	}
	
	public String getIMEI(){
		return PhoneSDK.getInstance().getDeviceId();
	}
	
	public boolean SDKAccoutLogin(){
		return PhoneSDK.getInstance().login();
	}
	
	public void moreGame(){
		PhoneSDK.getInstance().moreGame();
	}
	
	/** Asks the platform to bill the pack; its answer comes back to buyHandle on the game thread. */
	public void buyItem(final int payId){
		// The SDK's result is not applied here; buyHandle runs on the render thread at a later
		// frame.
		final int result = PhoneSDK.getInstance().pay(payId);
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				buyHandle(payId, result);
			}
		});
	}
	
	/** result 0 is paid: the pack's rewards are granted; any other result frees the pay buttons. */
	public void buyHandle(int payId, int result){
		if(result == 0){
			CoinData coin = CoinMag.getInstance().getDataByID(payId);
			// A pay id with no entry in coin.json grants nothing here but still reaches
			// BuySuccess.
			if(coin != null){
				for(Map.Entry<Integer, Integer> entry : coin.mJiangli.entrySet())
					GoodsEnum.getInstance().setGoodsId(entry.getKey(), entry.getValue());
			}
			BuySuccess.getInstance().success(payId);
		}else{
			PayTwoBtn.isBuying = false;
		}
	}
}
