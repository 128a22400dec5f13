/*
 * Applies the result of a completed purchase: success() branches on the pay id to grant goods, set
 * and save GameValue flags, or hand control back to the window that started the purchase. Several
 * branches close LiBaoWnd through a 700 ms delayed timer so the reward animation starts first. The
 * first-purchase and 2022 branches add a short floating caption built from pooled sprites, with
 * 2022 showing three captions 750 ms apart through a timer that feeds back into getJingLingLiBao.
 * popWP staggers several flying rewards 400 ms apart.
 */
package com.Velnenor.phoneGame.UI.pay.wnd;

import com.Velnenor.phoneGame.GameValue;
import com.Velnenor.phoneGame.UI.Chestwnd;
import com.Velnenor.phoneGame.UI.GoodsEnum;
import com.Velnenor.phoneGame.UI.activityPacks.PacksComposing;
import com.Velnenor.phoneGame.UI.fight.FlyGoods;
import com.Velnenor.phoneGame.UI.pay.PayMrg;
import com.Velnenor.phoneGame.UI.result.ReviveWnd;
import com.Velnenor.phoneGame.data.CoinMag;
import com.Velnenor.phoneGame.data.FirstMgr;
import com.Velnenor.phoneGame.data.RoleDataMgr;
import com.Velnenor.plugins.UI.UIManager;
import com.Velnenor.plugins.display.DisplayObjectContainer;
import com.Velnenor.plugins.display.Sprite_m;
import com.Velnenor.plugins.pool.ObjPool;
import com.Velnenor.plugins.utils.ITimerTaskHandle;
import com.Velnenor.plugins.utils.TaskData;
import com.Velnenor.plugins.utils.TimerManager;
import com.Velnenor.plugins.utils.UtilDate;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import java.util.Map;

public class BuySuccess {
	private static BuySuccess _mInstance;

	public static BuySuccess getInstance(){
		if(_mInstance==null)
			_mInstance=new BuySuccess();
		return _mInstance;
	}
	
	private BuySuccess(){
		
	}

	/**
	 * Ids that match no branch fall through and do nothing.
	 */
	public void success(int payId) {
		if(payId==2024){
			hideLiBaoWnd();
			Chestwnd.getInstance().fly("wnd/sc_jb3.png", GoodsEnum.JINBI, 1000000, 250, 400, 340, 890, true, true);
		}else if(payId==2025){//钻石大礼包
			hideLiBaoWnd();
			Chestwnd.getInstance().fly("wnd/sc_zs3.png", GoodsEnum.ZUANSHI, 400, 245, 405, 165, 890, true, true);
		}else if(payId==2023){//体力大礼包
			hideLiBaoWnd();
			Chestwnd.getInstance().fly("wnd/sc_tl2.png", GoodsEnum.TILI, 150, 250, 400, -10, 890, true, true);
		}else if(payId==2019){
			hideLiBaoWnd();		
			PayMrg.getInstance().popWP(CoinMag.getInstance().getDataByID(2019).mJiangli);
		}else if(payId==2018){//红包
			HongBaoWnd.getInstance().payGetBack();
		}else if(payId==1013){//首冲礼包
			getFirstLiBao();
		}else if(payId==2017){
			GameValue.isLQXinShou=true;
			PacksComposing.getInstance().show();
			hideLiBaoWnd();
			PayMrg.getInstance().popWP(CoinMag.getInstance().getDataByID(2017).mJiangli);
		}else if(payId==2022){//精灵礼包
			hideLiBaoWnd();
			getJingLingLiBao(2);
			// The direct call handles 2; the timer, set for two runs 750 ms apart, supplies the
			// later values from its current count, and the 0 branch removes this timer.
			TimerManager.getInstance().addTimer("jinglingLiBaoTimer", new ITimerTaskHandle() {				
				@Override
				public void onTimerHandle(TaskData data) {				
					getJingLingLiBao(data.getCurrentCount());
				}
			}, 2, 750);
		}else if(payId==2026){//复活币
			ReviveWnd.getInstance().onServerReviveBack();
		}else if(payId==1014){//基金
			GameValue.isBuyFund=true;
			GameValue.buyGuiZuTime=UtilDate.getTimesmorning();
			LiBaoWnd.getInstance().showData(payId);
			GameValue.getInstance().savePreferencesData();			
		}else if(payId==2015 || payId==2016){//升星大礼包
			if(payId==2015){
				GameValue.isChaoxing=true;
				GameValue.getInstance().savePreferencesData();
			}else if(payId==2016){
				GameValue.isHaoling=true;
				GameValue.getInstance().savePreferencesData();
			}
			
			StarAwardLiBao.getInstance().severCallBack();
		}
		
	}
	private void hideLiBaoWnd(){
		TimerManager.getInstance().addTimer("hideLiBaoWndTimer", new ITimerTaskHandle() {
			
			@Override
			public void onTimerHandle(TaskData data) {
				LiBaoWnd.getInstance().hide();
			}
		}, 1, 700);
	}
	private void getFirstLiBao(){
		GameValue.isBuyOne=true;
		PacksComposing.getInstance().show();
		GameValue.getInstance().savePreferencesData();
		PayMrg.getInstance().popWP(FirstMgr.getInstance().List);
		hideLiBaoWnd();
		RoleDataMgr.getInstance().setroleLVMap(9, 1);
		final DisplayObjectContainer contant=new DisplayObjectContainer();
		final Sprite_m _mHuode=Sprite_m.getSprite_m("global/ppl_czjj_hd.png");
		final Sprite_m _mname=Sprite_m.getSprite_m("wnd/roleName29.png");
		_mname.setPosition(50, 8);
		contant.setPosition(240, 470);
		UIManager.getInstance().getCapLay().addActor(contant);
		contant.addActor(_mHuode);
		contant.addActor(_mname);
		// The caption is hidden for 1.8 s, appears, rises 30 px over 1 s, waits 0.1 s and fades
		// for 0.5 s, so it is gone about 3.4 s after the purchase.
		contant.addAction(Actions.sequence(Actions.alpha(0),
				Actions.delay(1.8f),Actions.alpha(1),
				Actions.moveBy(0, 30, 1),Actions.delay(0.1f),Actions.alpha(0,0.5f),
				Actions.run(new Runnable() {				
					@Override
					public void run() {
						_mHuode.remove();
						contant.remove();
						_mname.remove();
						// Each object is detached before going back to ObjPool, so a pooled object
						// is no longer on screen.
						ObjPool.getInstance().addPool(_mHuode);
						ObjPool.getInstance().addPool(contant);
						ObjPool.getInstance().addPool(_mname);						
					}
				})
				));
	}
	
	/**
	 * Maps time 2, 1 and 0 to roleName25, 26 and 27 and the matching setroleLVMap keys 5, 6 and 7;
	 * any other value leaves the name sprite without a texture set here.
	 */
	private void getJingLingLiBao(int time) {
		final DisplayObjectContainer contant = new DisplayObjectContainer();
		final Sprite_m _mHuode = Sprite_m.getSprite_m("global/ppl_czjj_hd.png");
		final Sprite_m _mname=Sprite_m.getSprite_m();
		if (time == 0) {
			_mname.setTexture("wnd/roleName27.png");
			// Saving happens only in this last step, after all three entries are set.
			TimerManager.getInstance().removeTime("jinglingLiBaoTimer");
			RoleDataMgr.getInstance().setroleLVMap(7, 1);
			GameValue.getInstance().savePreferencesData();
		}else if(time == 1){
			_mname.setTexture("wnd/roleName26.png");
			RoleDataMgr.getInstance().setroleLVMap(6, 1);
		}else if(time == 2){
			_mname.setTexture("wnd/roleName25.png");
			RoleDataMgr.getInstance().setroleLVMap(5, 1);
		}
		
		_mname.setPosition(50, 8);
		contant.setPosition(220, 470);
		UIManager.getInstance().getCapLay().addActor(contant);
		contant.addActor(_mHuode);
		contant.addActor(_mname);
		// Each caption lives about 1.6 s, longer than the 750 ms gap, so successive captions
		// overlap at the same spot.
		contant.addAction(Actions.sequence(Actions.alpha(1), Actions.moveBy(0, 30, 1), Actions.delay(0.1f), Actions.alpha(0, 0.5f), Actions.run(new Runnable() {
			@Override
			public void run() {
				_mHuode.remove();
				contant.remove();
				_mname.remove();
				ObjPool.getInstance().addPool(_mHuode);
				ObjPool.getInstance().addPool(contant);
				ObjPool.getInstance().addPool(_mname);
			}
		})));
	}

	/**
	 * The first entry flies at once and entry i after i*400 ms under timer name popYaoshi plus i;
	 * with three entries the flights start at 0, 400 and 800 ms in the map's iteration order.
	 */
	public void popWP(Map<Integer,Integer> map){
		int i=0;
		
		for (final Map.Entry<Integer, Integer> obj : map.entrySet()) {
			if(i==0){
				FlyGoods.getObj().playFly(obj.getKey(), obj.getValue(),  UIManager.getInstance().getCapLay(), 210, 480);
			}else{
				TimerManager.getInstance().addTimer("popYaoshi"+i, new ITimerTaskHandle() {				
					@Override
					public void onTimerHandle(TaskData data) {
						FlyGoods.getObj().playFly(obj.getKey(), obj.getValue(), UIManager.getInstance().getCapLay(), 210, 480);
					}
				}, 1, i*400);
			}
			i++;
		}
	}
	
	
}
