/*
 * A lazily created single popup window for one purchasable pack. `showData` stores the pack id and
 * shows the window. It then runs `changeName`, which picks the title and picture textures, and
 * `setPay`, which lays out the price sprite, the finger and the buy/close buttons from `PayMrg`
 * flags. One shared touch callback sends a press to `phoneGame.buyItem`, to `hide`, or to the
 * daily claim of pack 1014, whose state lives in the static `GameValue` fields `isBuyFund`,
 * `isLingQu` and `lingQuCount`. `hide` gives touch gestures back to the scene window and starts a
 * `PacksComposing` action for some pack ids.
 */
package com.Velnenor.phoneGame.UI.pay.wnd;

import com.Velnenor.phoneGame.GameUtils;
import com.Velnenor.phoneGame.GameValue;
import com.Velnenor.phoneGame.UI.Chestwnd;
import com.Velnenor.phoneGame.UI.GoodsEnum;
import com.Velnenor.phoneGame.UI.activityPacks.PacksComposing;
import com.Velnenor.phoneGame.UI.bgSelectRole.BeginWnd;
import com.Velnenor.phoneGame.UI.mall.GetTextTip;
import com.Velnenor.phoneGame.UI.pay.MCFingerBtn;
import com.Velnenor.phoneGame.UI.pay.PayMrg;
import com.Velnenor.phoneGame.UI.pay.PayPrice;
import com.Velnenor.phoneGame.UI.xuanGuan.SceneChangeWnd;
import com.Velnenor.phoneGame.gameState.SceneChangeState;
import com.Velnenor.phoneGame.phoneGame;
import com.Velnenor.plugins.UI.UILayFixType;
import com.Velnenor.plugins.UI.UIManager;
import com.Velnenor.plugins.UI.UIShowType;
import com.Velnenor.plugins.UI.UIWnd;
import com.Velnenor.plugins.display.Button_m;
import com.Velnenor.plugins.display.SeriesSprite;
import com.Velnenor.plugins.display.Sprite_m;
import com.Velnenor.plugins.eventHandle.IEventCallBack;
import com.Velnenor.plugins.eventHandle.TouchEvent;
import com.Velnenor.plugins.utils.ITimerTaskHandle;
import com.Velnenor.plugins.utils.TaskData;
import com.Velnenor.plugins.utils.TimerManager;
import com.Velnenor.plugins.utils.UtilDate;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class LiBaoWnd extends UIWnd{
	private static LiBaoWnd _mInstance;
	/**
	 * Set to true only by `changeName` for pack 2028. `setPay` reads it, so it only takes effect
	 * when `changeName` runs first.
	 */
	private boolean isWelComeLiBao=false;
		
	/**
	 * Later calls return the same object, so widget positions and visibility carry over from the
	 * previous showing unless they are set again.
	 */
	public static LiBaoWnd getInstance(){
		if(_mInstance==null){
			_mInstance=new LiBaoWnd();
		}
		return _mInstance;
	}
	private Sprite_m _mPricePre;
	private Button_m _mLingQuBnt;
	private SeriesSprite _mLingquNum;
	private Sprite_m _mAgainTip;
	MCFingerBtn finger;
	private Button_m _mBtnGou;
	private Button_m _mBtnGb;
	private Sprite_m _mTip;
	private LiBaoWnd() {
		super(UIManager.getInstance().getCapLay(), "LiBaoWnd", UIShowType.SCALE, UILayFixType.Custom,true);
		// Subtracting half the width puts the window's horizontal centre at x 272.
		setPosition(272-getWidth()*0.5f, 250);
		// Every button uses the same `onTouchDown` callback, which tells them apart by comparing
		// the event target.
		getChildByName("closeBnt").addEventListener("TouchDown", onTouchDown);
		
		_mPricePre=Sprite_m.getSprite_m();
		addActor(_mPricePre);
		
		_mLingQuBnt=new Button_m("wnd/ppl_czjj_lqan.png");
		addActor(_mLingQuBnt);
		_mLingQuBnt.addEventListener("TouchDown", onTouchDown);
		
		_mLingquNum=SeriesSprite.getObj();
		addActor(_mLingquNum);
		
		_mAgainTip=Sprite_m.getSprite_m("global/zt_mingtianzl.png");
		addActor(_mAgainTip);
		
		finger=new MCFingerBtn();
		finger.addEventListener("TouchDown", onTouchDown);
		addActor(finger);
		finger.setPosition(205, -50); 
		
		_mBtnGou=new Button_m("global/bt_gou.png");
		_mBtnGb=new Button_m("global/bt_gb.png");
		_mBtnGou.addEventListener("TouchDown", onTouchDown);
		_mBtnGb.addEventListener("TouchDown", onTouchDown);
		addActor(_mBtnGou);
		addActor(_mBtnGb);
		
		_mTip=Sprite_m.getSprite_m("wnd/zt_bayuan.png");
		addActor(_mTip);
	}
	@Override
	public void show() {
		super.show();
		// The claim button, claim count and again-tip start hidden; only `guizuLiBaoShow` turns
		// them back on.
		_mLingQuBnt.setVisible(false);
		
		_mLingquNum.setVisible(false);
		_mAgainTip.setVisible(false);
		
		finger.setVisible(true);
		// Scene gestures stay off while the popup is open; `hide` turns them back on.
		SceneChangeWnd.getInstance().removeGestureEventLister();
	}
	public void showData(int payId){
		this.payId=payId;
		show();
		// For 1014, `setPay` runs first so that `guizuLiBaoShow`, reached through `changeName`,
		// can override the price, finger and button layout. For other ids, `changeName` runs first
		// so that the 2028 remap and `isWelComeLiBao` are in place before `setPay`. For example,
		// `showData(2028)` leads `setPay` to use the price URL for 2017.
		if(payId==1014){
			setPay();
			changeName();
		}else{
			changeName();
			setPay();
		}
	}
	private void changeName()
	{
		// The tip is hidden by default; only pack 1013 at a `clearLV` other than 2 or 3 shows it.
		_mTip.setVisible(false);
		isWelComeLiBao=false;
		// An id not listed here leaves the title and picture textures from the previous showing.
		if(payId==2024){
			((Sprite_m)getChildByName("libaoName")).setTexture("wnd/ff_zt_hhjblb.png");
			((Sprite_m)getChildByName("contact")).setTexture("wnd/ff_tp_jinbilibao.jpg");
		}else if(payId==2019){
			((Sprite_m)getChildByName("libaoName")).setTexture("wnd/ff_zt_czjjlb.png");
			((Sprite_m)getChildByName("contact")).setTexture("wnd/ff_tp_czjjlb.jpg");
		}else if(payId==1013){
			if(PayMrg.getInstance().clearLV==3){
				_mPricePre.setPosition(87, 385);
			}else if(PayMrg.getInstance().clearLV==2){
				_mPricePre.setPosition(77, 385);
			}else{
				_mTip.setVisible(true);
				_mTip.setPosition(140, 365);
			}
			((Sprite_m)getChildByName("libaoName")).setTexture("wnd/ff_zt_sclb.png");
			((Sprite_m)getChildByName("contact")).setTexture("wnd/ff_tp_sclb.jpg");
		}else if(payId==2025){
			((Sprite_m)getChildByName("libaoName")).setTexture("wnd/ff_zt_zsyhlb.png");
			((Sprite_m)getChildByName("contact")).setTexture("wnd/ff_tp_zuanshilibao.jpg");
		}else if(payId==2023){
			((Sprite_m)getChildByName("libaoName")).setTexture("wnd/ff_zt_cztldlb.png");
			((Sprite_m)getChildByName("contact")).setTexture("wnd/ff_tp_tililibao.jpg");
		}else if(payId==2017){
			((Sprite_m)getChildByName("libaoName")).setTexture("wnd/ff_zt_xslb.png");
			((Sprite_m)getChildByName("contact")).setTexture("wnd/ff_tp_xinshoudali.jpg");
		}else if(payId==2022){
			((Sprite_m)getChildByName("libaoName")).setTexture("wnd/ff_zt_cjjldlb.png");
			((Sprite_m)getChildByName("contact")).setTexture("wnd/ff_tp_jjlb.jpg");
		}else if(payId==1014){
			((Sprite_m)getChildByName("libaoName")).setTexture("wnd/ff_zt_gzlb.png");
			((Sprite_m)getChildByName("contact")).setTexture("wnd/ff_tp_gzlb.jpg");
			guizuLiBaoShow();
		}else if(payId==2028){
			isWelComeLiBao=true;
			// From here on `payId` is 2017, so pricing, buying, the new-player button rule and
			// `hide` all treat this pack as 2017 while it keeps the welcome textures.
			payId=2017;
			((Sprite_m)getChildByName("libaoName")).setTexture("wnd/ff_zt_hylb.png");
			((Sprite_m)getChildByName("contact")).setTexture("wnd/ff_tp_huanyinglibao.jpg");
		}
	}
	private void setPay(){
		finger.play();
		String url=PayPrice.getInstance().getURL(payId);
		// A null URL keeps the price texture from the previous showing.
		if(url!=null){_mPricePre.setTexture(url);}
		_mPricePre.setVisible(true);
		if(PayMrg.getInstance().clearLV==1){
			finger.setPosition(205, 37); 
			// This centres the price on x 205; a sprite 100 wide, for example, ends up at x 155.
			_mPricePre.setPosition(205-_mPricePre.getWidth()*0.5f, 90);
		}else{
			if(PayMrg.getInstance().clearLV==3){
				if(isWelComeLiBao){
					_mPricePre.setPosition(70, 380);
				}else{
					_mPricePre.setPosition(87, 360);
				}
				// At level 3 the price is positioned and then hidden.
				_mPricePre.setVisible(false);
			}else if(PayMrg.getInstance().clearLV==2){
				if(isWelComeLiBao){
					_mPricePre.setPosition(70, -250);
				}else{
					_mPricePre.setPosition(70, -250);
				}
				// Old actions are cleared first so repeated showings do not stack fade sequences.
				// The price becomes transparent, waits 0.25 seconds, then becomes fully opaque.
				_mPricePre.clearActions();
				_mPricePre.addAction(Actions.sequence(Actions.alpha(0), Actions.delay(0.25f), Actions.alpha(1))); 
			}
			// For any `clearLV` other than 1, this overrides the price positions set above.
			if(PayMrg.payPriceCenter==1){
				_mPricePre.setPosition(70, -100);
			}
			finger.setPosition(205, 75); 
		}
		// Only the close button shows when it is not the special time, review mode is on, and this
		// is not the 2017 new-player case. Every other case shows the buy/close pair.
		if(PayMrg.getInstance().isSepTime==false&&PayMrg.getInstance().isShenHe==true&&!(payId==2017&&PayMrg.isPitXinShou)){
			getChildByName("closeBnt").setVisible(true);
			_mBtnGou.setVisible(false);
			_mBtnGb.setVisible(false);
		}else{
			getChildByName("closeBnt").setVisible(false);
			_mBtnGou.setVisible(true);
			_mBtnGb.setVisible(true);
			// Ids below 2023 put buy on the right and close on the left; 2023 and above swap them.
			// For example, 2017 puts buy at x 342.
			if(payId<2023){
				_mBtnGou.setPosition(342, 370);
				_mBtnGb.setPosition(12, 370);
			}else{
				_mBtnGou.setPosition(12, 370);
				_mBtnGb.setPosition(342, 370);
			}
			if(payId==2017&&PayMrg.isPitXinShou){
				_mBtnGou.setPosition(342, 390);
				_mBtnGb.setPosition(12, 390);
				_mBtnGb.setVisible(false);
				// The handler shows the close button and removes its own "xinshouTimer" entry, so
				// it fires once per showing.
				TimerManager.getInstance().addTimer("xinshouTimer", new ITimerTaskHandle() {
					@Override
					public void onTimerHandle(TaskData data) {
						_mBtnGb.setVisible(true);
						TimerManager.getInstance().removeTime("xinshouTimer");
					}
				}, 1, 2000);
			}
		}
	}
	@Override
	public void hide() {
		super.hide();
		// Gestures come back only when the begin window is not attached and the game is in the
		// scene change state.
		if(BeginWnd.getInstance().getParent()==null&&phoneGame.getInstance().getGameState()==SceneChangeState.getInstance()){
			SceneChangeWnd.getInstance().addGestureEventLister();
		}
		// Pack 2028 has already become 2017 here, so it also starts action 6.
		if(payId==1013){
			PacksComposing.getInstance().setAction(1);
		}else if(payId==1014){
			PacksComposing.getInstance().setAction(2);
		}else if(payId==2017){
			PacksComposing.getInstance().setAction(6);
		}
	}
	/**
	 * Set by `showData` and possibly rewritten by `changeName`; the touch callback reads it at the
	 * moment of buying.
	 */
	private int payId;
	private void guiZuLingQu(){
		GoodsEnum.getGoodsId(GoodsEnum.ZUANSHI);
		// The claim grants 10 `TILI`, 30 `ZUANSHI` and 5000 `JINBI` through fly animations, then 3
		// `LINESIGHT` and 2 `REVIVE` through text tips and `setGoodsId`.
		Chestwnd.getInstance().fly("wnd/sc_tl1.png",GoodsEnum.TILI,10,102,465,-10,890,true,true);
		
		Chestwnd.getInstance().fly("wnd/sc_zs1.png",GoodsEnum.ZUANSHI,30,235,465,167,892,true,true);
		Chestwnd.getInstance().fly("wnd/sc_jb1.png",GoodsEnum.JINBI,5000,368,465,343,890,true,true);
		GetTextTip.getInstance().TextAction(203, 350, 3, GoodsEnum.LINESIGHT);
		GetTextTip.getInstance().TextAction(336, 350, 2, GoodsEnum.REVIVE);
		
		GoodsEnum.getInstance().setGoodsId(GoodsEnum.LINESIGHT, 3);
		GoodsEnum.getInstance().setGoodsId(GoodsEnum.REVIVE, 2);
		
	}
	private void guizuLiBaoShow() {
		// There are three states: bought and not yet claimed shows the claim button, bought and
		// claimed shows the again-tip, and not bought changes nothing, which leaves the layout
		// from `setPay`.
		if(GameValue.isBuyFund&&!GameValue.isLingQu){
			_mPricePre.setVisible(true);
			_mPricePre.setTexture("global/ppl_sy.png");
			_mPricePre.setPosition(98, 100);
			
			_mLingQuBnt.setVisible(true);
			_mLingQuBnt.setPosition(108, 26);
			
			finger.setVisible(false);
			
			_mLingquNum.setVisible(true);
			_mLingquNum.setDisplay(GameUtils.getAssetUrl(53, GameValue.lingQuCount), -2);
			// The count sprite is re-centred on x 272 after its width changes with the new digits.
			_mLingquNum.setPosition(272-_mLingquNum.getWidth()*0.5f, 100);
			
			getChildByName("closeBnt").setVisible(true);
			_mBtnGou.setVisible(false);
			_mBtnGb.setVisible(false);
		}else if(GameValue.isBuyFund&&GameValue.isLingQu){
			_mPricePre.setVisible(true);
			_mPricePre.setTexture("global/ppl_sy.png");
			_mPricePre.setPosition(98, 100);
			
			_mLingQuBnt.setVisible(false);
			
			finger.setVisible(false);
			
			_mLingquNum.setVisible(true);
			_mLingquNum.setDisplay(GameUtils.getAssetUrl(53, GameValue.lingQuCount), -2);
			_mLingquNum.setPosition(272-_mLingquNum.getWidth()*0.5f, 100);
			
			_mAgainTip.setVisible(true);
			_mAgainTip.setPosition(83, 50);
			
			getChildByName("closeBnt").setVisible(true);
			_mBtnGou.setVisible(false);
			_mBtnGb.setVisible(false);
		}
		
	}
	private IEventCallBack<TouchEvent> onTouchDown=new IEventCallBack<TouchEvent>() {
		@Override
		public void onEventCallBack(final TouchEvent e) {
			// The buy/close pair are matched by listener target, and the other widgets by event
			// target.
			if(e.getListenerTarget()==_mBtnGou){
				phoneGame.getInstance().buyItem(payId);
			}else if(e.getListenerTarget()==_mBtnGb){
				if(payId==2017&&PayMrg.isPitXinShou){
					hide();
				}else{
					// In the special time, pressing close buys once if that purchase has not been
					// made, records it and saves; after that it only hides.
					if(PayMrg.getInstance().isSepTime&&PayMrg.getInstance().isBuySepPay==false){
						phoneGame.getInstance().buyItem(payId);
						PayMrg.getInstance().isBuySepPay=true;
						GameValue.getInstance().savePreferencesData();
						hide();
					}else{
						hide();
					}
				}
			}else if(e.getTarget()==finger){
				finger.onTouch();
				phoneGame.getInstance().buyItem(payId);
			}else if(e.getTarget()==_mLingQuBnt){
				// A claim marks today as claimed, spends one count and stores the morning
				// timestamp. When the count reaches 0, for example from 1, the fund resets to not
				// bought with 30 claims.
				GameValue.isLingQu=true;
				GameValue.lingQuCount--;
				GameValue.lingQuGuiZuTime=UtilDate.getTimesmorning();
				if(GameValue.lingQuCount==0){
					GameValue.isBuyFund=false;
					GameValue.isLingQu=false;
					GameValue.lingQuCount=30;
				}
				guiZuLingQu();
				
				GameValue.getInstance().savePreferencesData();
				// Refreshing through `changeName` re-runs `guizuLiBaoShow`. This shows the
				// again-tip, or leaves the layout alone if the fund has just ended.
				changeName();
			}else{
				((Actor) e.getTarget()).addAction(Actions.sequence(Actions.scaleTo(0.8f, 0.8f,0.1f), 
						Actions.scaleTo(1, 1,0.1f), Actions.run(new Runnable() {
					@Override
					public void run() {
						// Other targets get only the shrink-and-restore bounce; the close button
						// hides the window after the bounce finishes.
						if(e.getTarget()==getChildByName("closeBnt")){
							hide();
						}
					}
				})));
			}
		}
	};
}
