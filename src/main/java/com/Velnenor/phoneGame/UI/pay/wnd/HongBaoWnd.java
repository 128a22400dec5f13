/*
 * Window with a tappable opening clip that hands out coins and leads into purchase 2018. _mGetTime
 * is the shared stage: taps at stage 0 or 1 each grant 300 coins and advance it. Stage 2 turns
 * taps into a buy request and shows PayTwoBtn when PayMrg allows, and payGetBack sets 3 so the
 * next finished clip closes the window. show() pauses the game world and removes SceneChangeWnd
 * gestures; hide() undoes both and reports a purchase left at stage 2 through buyHandle.
 */
package com.Velnenor.phoneGame.UI.pay.wnd;

import com.Velnenor.phoneGame.UI.GoodsEnum;
import com.Velnenor.phoneGame.UI.fight.FlyGoods;
import com.Velnenor.phoneGame.UI.pay.PayMrg;
import com.Velnenor.phoneGame.UI.pay.PayPrice;
import com.Velnenor.phoneGame.UI.pay.PayTwoBtn;
import com.Velnenor.phoneGame.UI.xuanGuan.SceneChangeWnd;
import com.Velnenor.phoneGame.audio.AudioPlayer;
import com.Velnenor.phoneGame.data.CoinData;
import com.Velnenor.phoneGame.data.CoinMag;
import com.Velnenor.phoneGame.gameState.GameingState;
import com.Velnenor.phoneGame.gameState.SceneChangeState;
import com.Velnenor.phoneGame.phoneGame;
import com.Velnenor.phoneGame.scene.GameWorldScene;
import com.Velnenor.plugins.UI.UILayFixType;
import com.Velnenor.plugins.UI.UIManager;
import com.Velnenor.plugins.UI.UIShowType;
import com.Velnenor.plugins.UI.UIWnd;
import com.Velnenor.plugins.display.MovieClip;
import com.Velnenor.plugins.display.MovieClipManager;
import com.Velnenor.plugins.display.Sprite_m;
import com.Velnenor.plugins.eventHandle.Event;
import com.Velnenor.plugins.eventHandle.IEventCallBack;
import com.Velnenor.plugins.eventHandle.TouchEvent;
import com.Velnenor.plugins.utils.ITimerTaskHandle;
import com.Velnenor.plugins.utils.TaskData;
import com.Velnenor.plugins.utils.TimerManager;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import java.util.ArrayList;

public class HongBaoWnd extends UIWnd {
	private static HongBaoWnd _mInstance;
	public static HongBaoWnd getInstance() {		
		if (_mInstance == null)
			_mInstance = new HongBaoWnd();
		return _mInstance;
	}
	private MovieClip _mMcOpen;
	/**
	 * 0 and 1 are free taps, 2 is the paid stage and 3 follows a completed purchase.
	 */
	private int _mGetTime = 0;				//打开次数
	private final int outJinBi = 300;
	public HongBaoWnd() {
		super(UIManager.getInstance().getCapLay(), "HongBaoWnd", UIShowType.NONE, UILayFixType.Custom, true);
		_mTxtPay = Sprite_m.getSprite_m();
		addActor(_mTxtPay);
		_mTxtAward=Sprite_m.getSprite_m("wnd/ff_zt_hongbao.png");
		addActor(_mTxtAward);
		_mTxtAward.setPosition(85, 80);
		_mOpen = Sprite_m.getSprite_m();

		setPosition(32,121);
		_mPayItemArr=new ArrayList<int[]>();
	}
	
	private boolean _mShowPay=false;
	
	/**
	 * Starts the window directly at stage 2; hide() clears the flag again.
	 */
	public void showPay(){
		_mShowPay=true;
		show();
	}
	@Override
	public void show() {
		super.show();
		AudioPlayer.getInstance().playSound("audio/click.mp3");
		
		if(SceneChangeWnd.getInstance().getParent()!=null){
			SceneChangeWnd.getInstance().removeGestureEventLister();
		}
		if(phoneGame.getInstance().getGameState()==GameingState.getInstance()){
			GameWorldScene.getInstance().setSuspend(true);
		}
		
		if(_mShowPay){
			_mGetTime = 2;
		}else{
			_mGetTime = 0;
		}
		
		delMc(_mMcOpen);
		_mMcOpen = MovieClipManager.getInstance().getMovieClip("mcHongBaoOpen",false, onPlay);
		addActor(_mMcOpen);
		
		_mMcOpen.setPosition(238, 264);
		_mMcOpen.setTouchable(Touchable.enabled);
		_mMcOpen.setIsAutoClean(false);
		// Holding the clip at frame 1 matters because onTouchDown accepts taps only on that frame,
		// so taps while the opening plays are ignored.
		_mMcOpen.goToAndPlay(1, 1, false);
		_mMcOpen.addEventListener("TouchDown", onTouchDown);
		
		reOpenTxt();
		updateTxt();
		showGouCha();
	}
	private void showGouCha(){
		// For example stage 2 with isShenHe set and isSepTime clear keeps the close button and
		// shows no pay buttons.
		if(_mGetTime==2 && (PayMrg.getInstance().isSepTime || !PayMrg.getInstance().isShenHe)){
			getChildByName("btnClose").setVisible(false);
			PayTwoBtn.getInstance().show(this);
		}else{
			getChildByName("btnClose").setVisible(true);
			PayTwoBtn.getInstance().hide();
		}
		
	}
	private void reOpenTxt(){
		if(_mGetTime>=2 && PayMrg.getInstance().isShenHe){
			_mOpen.setTexture("flash/flashRes_X3_2.png");
		}else{
			_mOpen.setTexture("flash/flashRes_X3.png");
		}
		
		_mMcOpen.swapMcByName("open", _mOpen);
	}
	@Override
	protected void onShow() {
		super.onShow();
		
	}
	@Override
	public void hide() {
		super.hide();
		_mShowPay=false;
		delMc(_mMcOpen);
		PayTwoBtn.getInstance().hide();
		if(phoneGame.getInstance().getGameState()==GameingState.getInstance()){
			GameWorldScene.getInstance().setSuspend(false);
		}
		
		// Only stage 2 reports; a window closed after payGetBack is at stage 3 and skips this.
		if(_mGetTime==2)
		{
			phoneGame.getInstance().buyHandle(2018, 1);
		}
		
		if(SceneChangeWnd.getInstance().getParent()!=null && phoneGame.getInstance().getGameState()==SceneChangeState.getInstance() ){
			SceneChangeWnd.getInstance().addGestureEventLister();
		}
	}
	private IEventCallBack<Event> onPlay = new IEventCallBack<Event>() {
		@Override
		public void onEventCallBack(Event e) {
			if (e.getType().equals("MC_Played")) {
				MovieClip mc = (MovieClip) e.getTarget();
				// A finished play of frames 20 to 41 from playOpen lands here; the clip rewinds to
				// frame 1, which makes it tappable again.
				if (mc.getCurrFrame() != 1) {
					mc.goToAndPlay(1, 1, false);
					reOpenTxt();
					if(_mGetTime >= 3){						
						HongBaoWnd.this.hide();
					}
				}
			}
		}
	};
	private IEventCallBack<TouchEvent> onTouchDown = new IEventCallBack<TouchEvent>() {
		@Override
		public void onEventCallBack(TouchEvent e) {
			if(e.getListenerTarget()==_mMcOpen && _mMcOpen.getCurrFrame() == 1){
				AudioPlayer.getInstance().playSound("audio/click.mp3");
				if(_mGetTime==2){
					phoneGame.getInstance().buyItem(2018);
				}else{
					_mGetTime ++;
					// With banben 1, or when opened by showPay, reaching stage 2 switches to the
					// paid buttons; otherwise the free flow ends instead.
					if(PayMrg.banben==1){
						if(_mGetTime==2){
							showGouCha();
						}
					}else {
						if(_mShowPay){
							if(_mGetTime==2){
								showGouCha();
							}
						}else{
							if(_mGetTime==2){
								TimerManager.getInstance().removeTime("timer2012");
								TimerManager.getInstance().addTimer("timer2012", new ITimerTaskHandle() {
									@Override
									public void onTimerHandle(TaskData data) {
										HongBaoWnd.this.hide();
									}
								}, 1, 1000);
								// Resetting to 1 keeps hide() from calling buyHandle when the
								// timer closes the window 1000 ms later, and the earlier timer is
								// removed first so repeated taps do not stack closes.
								_mGetTime=1;
							}
						}
					}
					
					playOpen();
					// The coins are granted on every accepted free tap, including the one that
					// reaches stage 2.
					FlyGoods.getObj().playFly(GoodsEnum.JINBI, outJinBi, UIManager.getInstance().getCapLay(), 215, 500);
					GoodsEnum.getInstance().setGoodsId(GoodsEnum.JINBI, outJinBi);
					AudioPlayer.getInstance().playSound("audio/flower_arrive.mp3");
				}
				
			}
		}		
	};
	private Sprite_m _mTxtPay;
	private Sprite_m _mTxtAward;
	private Sprite_m _mOpen;
	
	private void updateTxt(){
		if(_mGetTime==0 || _mGetTime==1){
			if(PayMrg.getInstance().clearLV==1){
				_mTxtPay.setVisible(false);
			}else{
				_mTxtPay.setVisible(true);
				_mTxtPay.setTexture("wnd/ff_zt_bmh_mianfeilingqu.png");
			}
			_mTxtAward.setVisible(false);
		}else{
			_mTxtAward.setVisible(true);
			_mTxtPay.setVisible(true);
			if(PayMrg.getInstance().clearLV==3){
				_mTxtPay.setVisible(false);
			}else{
				_mTxtPay.setVisible(true);
			}
			// Any exception from the price image lookup hides the price instead of failing the
			// show.
			try {
				_mTxtPay.setTexture(PayPrice.getInstance().getURL(2018));
			} catch (Exception e) {
				_mTxtPay.setVisible(false);
			}
		}
		
		// Centres within a 476 px width: a 200 px wide texture gives x = 138. The y of 115 is
		// replaced by -122 when clearLV is 2 and by 50 when payPriceCenter is 1, which is checked
		// last and wins.
		_mTxtPay.setPosition((476-_mTxtPay.getWidth())*0.5f, 115);
		if(PayMrg.getInstance().clearLV==2){
			_mTxtPay.setPosition((476-_mTxtPay.getWidth())*0.5f, -122);
		}
		if(PayMrg.payPriceCenter==1){
			_mTxtPay.setPosition((476-_mTxtPay.getWidth())*0.5f, 50);
		}
	}
	private void playOpen() {
		if(getParent()==null)
			return;
		if(_mMcOpen!=null){
			_mMcOpen.goToAndPlay(20, 41, false);
		}
		clearActions();
		
		// Scaling around x 238 keeps the squash centred; the four steps take 0.366 s before
		// updateTxt runs, so the text changes after the bounce.
		setOrigin(238,0);
		setScale(1);
		Runnable run = new Runnable() {
			@Override
			public void run() {
				updateTxt();
			}
		};
		addAction(Actions.sequence(
				Actions.scaleTo(1.008f, 0.953f, 0.1f), 
				Actions.scaleTo(1.0f, 1.002f, 0.066f), 
				Actions.scaleTo(1.013f, 0.989f, 0.1f),
				Actions.scaleTo(1.0f,1, 0.1f),
				Actions.run(run)
				
				));
	}
	private ArrayList<int[]> _mPayItemArr;//支付后掉的物品列表
	/** 支付后动画回调 */
	public void payGetBack() {
		_mGetTime = 3;
		playOpen();
		// The reward list is built once from CoinMag's entry 2018 and reused by later purchases.
		if(_mPayItemArr.size()<=0){
			CoinData coin=CoinMag.getInstance().getDataByID(2018);
			for (int id : coin.mJiangli.keySet()) {
				int[] item={id,coin.mJiangli.get(id)};
				_mPayItemArr.add(item);
			}
		}
		if (_mPayItemArr.size()>0) {
			playFly(0);
			// Item 0 flies now and the timer runs once per item at 700 ms; playFly skips indexes
			// outside the list.
			TimerManager.getInstance().addTimer("hongBaoTipTimer", hongBaoTipTimer, _mPayItemArr.size(), 700);
			AudioPlayer.getInstance().playSound("audio/flower_arrive.mp3");
		}
		
	}
	private ITimerTaskHandle hongBaoTipTimer=new ITimerTaskHandle(){
		@Override
		public void onTimerHandle(TaskData data) {
			// With three items, a current count of 2 gives index 1.
			int index=_mPayItemArr.size()-data.getCurrentCount();
			playFly(index);
		}
	};
	private void playFly(int index) {
		if(index>=0 && index<_mPayItemArr.size()){
			int[] itemArr=_mPayItemArr.get(index);
			FlyGoods.getObj().playFly(itemArr[0], itemArr[1], UIManager.getInstance().getCapLay(), 225, 500);
		}
	}
}
