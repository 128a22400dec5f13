/*
 * Runs the welcome sequence as a single instance. show preloads sounds, plays frames 1 to 30 of
 * the mcLogo_sy clip and queues an asynchronous load of the WelStar and WelBtnStart clip data. The
 * logo resumes past frame 30 only when update sees both that frame 30 was reached and that the
 * load finished. At its last frame the logo is removed and playEnterGame builds the welcome screen
 * on the top UI layer. A touch on the background then picks a route through enterGameOrMain, and
 * hide hands the screen's sprites and clips back.
 */
package com.Velnenor.phoneGame.UI;

import com.Velnenor.phoneGame.GameValue;
import com.Velnenor.phoneGame.UI.guide.GuideData;
import com.Velnenor.phoneGame.UI.pay.PayMrg;
import com.Velnenor.phoneGame.UI.weighting.Weighting;
import com.Velnenor.phoneGame.audio.AudioPlayer;
import com.Velnenor.phoneGame.data.GuanDataMgr;
import com.Velnenor.phoneGame.data.RoleDataMgr;
import com.Velnenor.phoneGame.phoneGame;
import com.Velnenor.plugins.UI.UIManager;
import com.Velnenor.plugins.display.MovieClip;
import com.Velnenor.plugins.display.MovieClipManager;
import com.Velnenor.plugins.display.MovieClipSafe;
import com.Velnenor.plugins.display.Sprite_m;
import com.Velnenor.plugins.eventHandle.Event;
import com.Velnenor.plugins.eventHandle.IEventCallBack;
import com.Velnenor.plugins.eventHandle.TouchEvent;
import com.Velnenor.plugins.module.AsynTask;
import com.Velnenor.plugins.module.ModuleMag;
import com.Velnenor.plugins.pool.ObjPool;
import com.Velnenor.plugins.resource.ResourceManager;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class WelcomeWnd extends MovieClipSafe{
	private static WelcomeWnd mInstance = null;
	public static WelcomeWnd getInstance(){
		if(mInstance == null){
			mInstance = new WelcomeWnd();
		}
		return mInstance;
	}
	
	private MovieClip _mMcBG;
	private Sprite_m _mMoreGame;
	private Sprite_m _mAboutGame;
	private MovieClip _mBtnStart;
	private Sprite_m _mJiaQuan;
	private Sprite_m _mWyBa;
	private Sprite_m _mKeFu;
	private MovieClip _mMcLogo, _mMcLogoSy;
	/**
	 * show resets both flags. onPlayCallBack sets _mFlashFinish at frame 30, the async task's
	 * callBack sets _mIsWelLoaded, and update needs both to be true.
	 */
	private Boolean _mFlashFinish = false, _mIsWelLoaded = false;
	
	private WelcomeWnd(){
	}
	
	public void show(){
		ResourceManager.getAudioM().getSoundFromAssets("audio/LOGO_Pop.mp3");
		ResourceManager.getAudioM().getSoundFromAssets("audio/BeginBnt_Pop.mp3");
		
		ResourceManager.getAudioM().getSoundFromAssets("audio/click.mp3");
		ResourceManager.getAudioM().getSoundFromAssets("audio/dialog.mp3");
		ResourceManager.getAudioM().getSoundFromAssets("audio/Leaf_Join.mp3");
		ResourceManager.getAudioM().getSoundFromAssets("audio/Leaf_Leave.mp3");
		
		this._mFlashFinish = false;
		this._mIsWelLoaded = false;
		this.playLogoSY();
		// Queued after the logo starts, so the first logo segment plays while the clip data loads.
		ModuleMag.getInstance().addAsynTask(_mTask);
		
		String name = phoneGame.getInstance().getIMEI();
		// A null name fails the "".equals test and stops at name==null, before isEmpty is called.
		// A missing or empty IMEI becomes 000000000 in GameValue.mUserName.
		if("".equals(name) || name==null ||name.isEmpty()){
			name = "000000000";
		}
		GameValue.mUserName = name;
	}
	
 	public void hide(){
		this.delMC();
		SelUseNameWnd.getInstance().hide();
	}
	
 
 	/**
 	 * Each optional sprite is removed from the stage, returned to ObjPool and nulled. The null
 	 * checks skip sprites that were never created, and the next playEnterGame builds fresh ones.
 	 */
 	private void delMC(){
		if (_mJiaQuan != null) {
			_mJiaQuan.remove();
			ObjPool.getInstance().addPool(_mJiaQuan);
			_mJiaQuan = null;
		}
		
		if (_mWyBa != null) {
			_mWyBa.remove();
			ObjPool.getInstance().addPool(_mWyBa);
			_mWyBa = null;
		}
		
		if (_mKeFu != null) {
			_mKeFu.remove();
			ObjPool.getInstance().addPool(_mKeFu);
			_mKeFu = null;
		}
		
		if (_mAboutGame != null) {
			_mAboutGame.remove();
			ObjPool.getInstance().addPool(_mAboutGame);
			_mAboutGame = null;
		}
		
		if (_mMoreGame != null) {
			_mMoreGame.remove();
			ObjPool.getInstance().addPool(_mMoreGame);
			_mMoreGame = null;
		}
		this.delMc(_mMcBG);
		this.delMc(_mBtnStart);
		this.delMc(_mMcLogo);
	}
	
	private void playLogoSY(){
		String name = "mcLogo_sy";
		// onPlayCallBack is attached here, and it drives the rest of the sequence at frame 30 and
		// again at the last frame.
		this._mMcLogoSy =  MovieClipManager.getInstance().getMovieClip(name, false, onPlayCallBack);
		this._mMcLogoSy.goToAndPlay(1, 30, false);
		this._mMcLogoSy.setIsAutoClean(false);
		this._mMcLogoSy.setPosition( UIManager.UILayWidth*0.5f,UIManager.UILayHeight*0.5f );
		UIManager.getInstance().getTopLay().addActor(this._mMcLogoSy);
	}
	
	public void update(){
		// resume the logo animation once both the first part has played and the welcome assets are loaded
		if(this._mIsWelLoaded && this._mFlashFinish){
			this._mMcLogoSy.goToAndPlay(30,this._mMcLogoSy.getTotalFrame(), false);
			// Clearing the flag makes the resume happen once; if it stayed set, every update would
			// restart playback from frame 30.
			this._mFlashFinish = false;
		}
	}
	
	/**进入游戏**/
	private void playEnterGame(){
		AudioPlayer.getInstance().playWelBgMusic();
		
		// The background and the start button are built from the clip data that _mTask loads, and
		// update waits for that load before the logo can finish and reach this method.
		this._mMcBG = createMC("WelStar", 270, 480, true);
		// Only the background clip starts the game; the start button gets no listener of its own.
		this._mMcBG.addEventListener("TouchDown", onTouchDown);
		
		this._mMcLogo = createMC("LoGoMc2",288,835,false);
		this._mMcLogo.setIsAutoClean(false);
		this._mMcLogo.setTouchable(Touchable.disabled);
		this._mBtnStart =this.createMC("WelBtnStart",144.95f,251.04999f,true);

		AudioPlayer.getInstance().playSound("audio/LOGO_Pop.mp3");
		AudioPlayer.getInstance().playSound("audio/BeginBnt_Pop.mp3");
		
		// These two sprites are created only when quanXian is set, anew on each show since hide
		// pools them. They ignore touches.
		if(GameValue.quanXian){
			_mJiaQuan = Sprite_m.getSprite_m("global/jiankangyouxi.png");
			_mJiaQuan.setTouchable(Touchable.disabled);
			UIManager.getInstance().getTopLay().addActor(_mJiaQuan);
			_mJiaQuan.setPosition(100, 60);
			
			_mWyBa = Sprite_m.getSprite_m("global/ww.png");
			_mWyBa.setTouchable(Touchable.disabled);
			UIManager.getInstance().getTopLay().addActor(_mWyBa);
			_mWyBa.setPosition(112, 33);
		}
		
		// Exactly one _mKeFu sprite is created on each call; isTianYi chooses its image and its x
		// position, 120 or 20.
		if (PayMrg.getInstance().isTianYi()==true) {
			this._mKeFu = Sprite_m.getSprite_m("wnd/tianyidh.png");
			UIManager.getInstance().getTopLay().addActor(_mKeFu);
			_mKeFu.setPosition(120, 0);
		}
		else{
			this._mKeFu = Sprite_m.getSprite_m("wnd/hskefu.png");
			UIManager.getInstance().getTopLay().addActor(_mKeFu);
			_mKeFu.setPosition(20, 0);
		}

		// These two sprites share onTouchDown with the background, and the handler tells them
		// apart by reference.
		if (PayMrg.setAboutGame == true) {
			this._mAboutGame = Sprite_m.getSprite_m("global/g4.png");
			UIManager.getInstance().getTopLay().addActor(_mAboutGame);
			_mAboutGame.setPosition(20, 900);
			_mAboutGame.addEventListener("TouchDown", onTouchDown);
		}
		
		if (PayMrg.setOpenMoreGame == true) {
			this._mMoreGame = Sprite_m.getSprite_m("global/g3.png");
			UIManager.getInstance().getTopLay().addActor(_mMoreGame);
			_mMoreGame.setPosition(370, 900);
			_mMoreGame.addEventListener("TouchDown", onTouchDown);
		}
		
		if (GameValue.mIsTest) {
			SelUseNameWnd.getInstance().show();
		}
	}
	
	private MovieClip createMC(String name, float x, float y, boolean loop){
		MovieClip mc = MovieClipManager.getInstance().getMovieClip(name, loop);
		mc.setPosition(x, y);
		UIManager.getInstance().getTopLay().addActor(mc);
		return mc;
	}
	
	/**
	 * Works only after playEnterGame has created _mBtnStart; before that the field is null.
	 */
	public void showBtnStart(boolean visible){
		this._mBtnStart.setVisible(visible);
	}
	
	/**进入游戏方式**/
	public void enterGameOrMain(int index){
		PayMrg.getInstance().send();
		AudioPlayer.getInstance().stopWelBgMusic();
		// Route 1 sets mCurrGuanId to 1 and the saved role "lv" to 3, persists them and opens
		// PagLadingWnd with 5 and 7. Route 2 opens it with 5 and 1. Any other index only calls
		// PayMrg.send and stops the welcome music.
		if(index == 1){
			GuanDataMgr.getInstance().mCurrGuanId = 1;
			RoleDataMgr.getInstance().setRoleSave("lv", 3);
			GameValue.getInstance().savePreferencesData();
			PagLadingWnd.getInstance().showWnd(5, 7);
		}else if(index == 2){
			PagLadingWnd.getInstance().showWnd(5, 1);
		}
	}
	
	 boolean pageIsTouch = false;
	 int page = 0;
	
	private IEventCallBack<Event> onPlayCallBack = new IEventCallBack<Event>(){
		@Override
		public void onEventCallBack(Event e) {
				// Only events from the logo clip matter. Frame 30 marks the first segment done,
				// and reaching the total frame deletes the clip, clears the field and builds the
				// welcome screen.
				if(e.getTarget().equals(_mMcLogoSy)){
					MovieClip mc = (MovieClip)e.getTarget();
					if(mc.getCurrFrame() == 30){
						_mFlashFinish = true;
					}else if(mc.getCurrFrame() == mc.getTotalFrame()){
						delMc(_mMcLogoSy);
						_mMcLogoSy = null;
						playEnterGame();
					}
				}
		}
	};
	
	 private IEventCallBack<TouchEvent> onTouchDown = new IEventCallBack<TouchEvent>(){
		@Override
		public void onEventCallBack(TouchEvent e) {
			if (e.getTarget() == _mMcBG) {
				 AudioPlayer.getInstance().playSound("audio/click.mp3");
				 // When isOpenLogin is set, route 2 is taken only if SDKAccoutLogin returns true;
				 // a false return leaves the screen as it is.
				 if (GameValue.isOpenLogin && phoneGame.getInstance().SDKAccoutLogin()) {
					 getInstance().enterGameOrMain(2);
				 }
				 
				 if (!GameValue.isOpenLogin) {
					 // Without login, the first touch while the ManHua guide is unfinished takes
					 // route 1 and saves the guide as done, so every later touch takes route 2.
					 if(GuideData.getInstance().isFinish(GuideData.ManHua_guide) == false){
						getInstance().enterGameOrMain(1);
						GuideData.getInstance().putGuideData(GuideData.ManHua_guide, 1);
						GameValue.getInstance().savePreferencesData();
					}else{
			    		getInstance().enterGameOrMain(2);
			    	}
					 }
			} else if (e.getTarget() == _mMoreGame) {
				 // The 0.2 second press pulse finishes before Actions.run calls moreGame; the
				 // about button below follows the same order before showing Weighting.
				 _mMoreGame.addAction(
							Actions.sequence(
								Actions.scaleTo(0.85f, 0.85f, 0.1f),
								Actions.scaleTo(1.0f, 1.0f,   0.1f),
								Actions.run((new Runnable() {
									public void run(){
						 				phoneGame.getInstance().moreGame();
									}
								}))
							)
						);
			} else if (e.getTarget() == _mAboutGame) {
				_mAboutGame.addAction(
						Actions.sequence(
							Actions.scaleTo(0.85f, 0.85f, 0.1f),
							Actions.scaleTo(1.0f, 1.0f,   0.1f),
							Actions.run((new Runnable() {
								public void run(){
									Weighting.getInstance().show();
								}
							}))
						)
					);
			}
		}
	};
	
	public static boolean isPlayTYLogo = false;

	
	private AsynTask _mTask = new AsynTask(null) {
		
		@Override
		public void handle() {
			// handle loads the two clips that playEnterGame builds from. callBack then sets
			// _mIsWelLoaded, one of the two conditions that update checks.
			MovieClipManager.getInstance().getMCXmlData("WelStar");
			MovieClipManager.getInstance().getMCXmlData("WelBtnStart");
		}
		
		@Override
		public void callBack() {
			_mIsWelLoaded = true;
		}
	};
	
}
