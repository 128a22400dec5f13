/*
 * Runs a singleton reward window that steps the player through a queue of packs. Packs 1 to 3 are
 * free and are built from a goods map. Packs 4 and 5 are paid and backed by items 2015 and 2016.
 * showData fills LiBaoMap (pack number to a goods-id→count map) and LiBaoList (display order),
 * then shows the window, and indexAll walks that list. Claiming a free pack goes isFuFei →
 * playLingQu, which flies the goods and starts the "Lingqu" timer that advances the box art; a
 * paid pack calls buyItem instead, and severCallBack advances the same way afterwards. Closing or
 * declining goes through next(), and when no pack remains hide() clears the shared maps.
 */
package com.Velnenor.phoneGame.UI.pay.wnd;

import com.Velnenor.phoneGame.GameUtils;
import com.Velnenor.phoneGame.GameValue;
import com.Velnenor.phoneGame.UI.GoodsEnum;
import com.Velnenor.phoneGame.UI.fight.FlyGoods;
import com.Velnenor.phoneGame.UI.pay.MCFingerBtn;
import com.Velnenor.phoneGame.UI.pay.PayMrg;
import com.Velnenor.phoneGame.UI.pay.PayPrice;
import com.Velnenor.phoneGame.UI.result.ResWinWnd;
import com.Velnenor.phoneGame.audio.AudioPlayer;
import com.Velnenor.phoneGame.data.CoinMag;
import com.Velnenor.phoneGame.data.GuanDataMgr;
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
import com.Velnenor.plugins.pool.ObjPool;
import com.Velnenor.plugins.utils.ITimerTaskHandle;
import com.Velnenor.plugins.utils.TaskData;
import com.Velnenor.plugins.utils.TimerManager;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StarAwardLiBao extends UIWnd {
	/**
	 * Created lazily by getInstance; the constructor is private.
	 */
	private static StarAwardLiBao _mInstance; 
	/**
	 * Chooses which paid packs fufeilibao queues when PayMrg.banben is 1; showData draws 1 to 4,
	 * then forces 1 for type 4 and 2 for type 5.
	 */
	private int randNum = 0;
	private int randFree = 0 ;
	/**
	 * Cursor into LiBaoList; show and hide reset it to 0, and isFuFei, severCallBack and next
	 * advance it.
	 */
	private int indexAll = 0;
	/**
	 * Pack number being claimed, set by isFuFei; stays 0 when the cursor is already past the end
	 * of the list.
	 */
	private int starNowNum = 0;
	/**
	 * Pack number to display after the current one; 0 means none is left, which makes nextStar
	 * hide the window.
	 */
	int starNextNum =0;
	public int  mType=0;
	
	/**
	 * Fires after playLingQu schedules "Lingqu". nextStar runs first and may hide the window when
	 * starNextNum is 0; the rest of the handler still runs on the hidden window.
	 */
	private ITimerTaskHandle LingQutimer = new ITimerTaskHandle() {
		
		@Override
		public void onTimerHandle(TaskData data) {
			if(data.getName().equals("Lingqu")){
				nextStar();
				// A following free pack shows its goods; otherwise (a paid pack or nothing left)
				// the goods sprites are cleared and the price and banner are shown instead.
				if(starNextNum<=3 && starNextNum!=0){
					showWZ(starNextNum);
				}else{
					// Only reached with starNextNum 0 or at least 4, so play(true) here means no
					// pack is left.
					if(starNextNum<4){
						finger.play(true);
					}else{
						finger.play();
					}
					removeS();
					if(PayMrg.getInstance().clearLV == 3){
						getChildByName("money").setVisible(false);
					}else{
						getChildByName("money").setVisible(true);
					}
					if(starNextNum == 4 )((Sprite_m)getChildByName("news")).setTexture("wnd/ff_zt_chaoxingjl.png");
					else if(starNextNum == 5 )((Sprite_m)getChildByName("news")).setTexture("wnd/ff_zt_chaoxinghl.png");
					if(starNextNum!=0)
					getChildByName("news").setVisible(true);
				}
				finger.setVisible(true);
			}
		}
	};
	private Button_m _mBtnGou;
	private Button_m _mBtnGb;
    public static StarAwardLiBao getInstance(){
    	if(_mInstance==null){
    		_mInstance = new StarAwardLiBao();
    	}
    	return _mInstance;
    }
    
    private StarAwardLiBao(){
		super(UIManager.getInstance().getCapLay(), "StarAwardLiBao", UIShowType.SHAKE, UILayFixType.Custom, true);
		setMaskAlpha(0.6f);
		setPosition(65, 210);
		// Every touchable control shares onTouchDown, which tells them apart by the event target.
		getChildByName("btnColse").addEventListener("TouchDown", onTouchDown);
		
		LiBaoMap = new HashMap<Integer, Map<Integer,Integer>>();
		
		LiBaoList = new ArrayList<Integer>();
		
		_mNameSpMap = new HashMap<Integer, Sprite_m>();
		
		_mNameSerMap = new HashMap<Integer, SeriesSprite>();
		
        finger = new MCFingerBtn();
		finger.addEventListener("TouchDown", onTouchDown);
		addActor(finger);
		// Starting position only; setPay moves the finger again on every show.
		finger.setPosition(208, -50);
		
		_mBtnGou = new Button_m("global/bt_gou.png");
		_mBtnGb = new Button_m("global/bt_gb.png");
		
		addActor(_mBtnGou);
		addActor(_mBtnGb);
		
		_mBtnGou.addEventListener("TouchDown", onTouchDown);
		_mBtnGb.addEventListener("TouchDown", onTouchDown);
    }
	
    private void setPay(){ 
    	// clearLV 1 uses a fixed layout. Value 3 hides the price. Any other value fades the price
    	// in: alpha 0, a 0.6 s wait, then alpha 1. After either branch, payPriceCenter 1 moves the
    	// price to y -90.
    	if(PayMrg.getInstance().clearLV != 1){
			if(PayMrg.getInstance().clearLV == 3){
				getChildByName("money").setVisible(false);
				getChildByName("money").setPosition(70, 310);
			}else{
				getChildByName("money").setVisible(true);
				getChildByName("money").setPosition(70, -210);
				getChildByName("money").clearActions();
				getChildByName("money").addAction(Actions.sequence(Actions.alpha(0.0f),Actions.delay(0.6f),Actions.alpha(1.0f)));
			}
			if(PayMrg.payPriceCenter==1) getChildByName("money").setPosition(70, -90);
			finger.setPosition(210, 71);
		}else{
			getChildByName("money").setPosition(18, 99);
			finger.setPosition(208, 41);
		}
    }
    public void show(){
    	super.show();
    	indexAll = 0;
    	setPay();
    }
	/**
	 * Does nothing while the window already has a parent, so a repeat call while shown won't
	 * rebuild the queue. Types 4 and 5 open straight on a paid pack; other types build free packs
	 * from map.
	 */
	public void showData(Map<Integer, Integer> map ,int type ){
		getChildByName("money").setVisible(false);
		getChildByName("news").setVisible(false);
		getChildByName("box").setVisible(true);
		getChildByName("wish").setVisible(true);
		if(type < 4){
			finger.play(true);
		}else{
			finger.play();
		}
		mType = type;
		if(StarAwardLiBao.getInstance().getParent()==null){
			// Math.random()*4 is in [0,4), so the cast gives 0 to 3 and the +1 makes 1 to 4.
			randNum =(int) (Math.random()*4) +1;
			if(type == 4){
				randNum =  1;
				// With randNum 1, a banben of 1 queues only pack 4; otherwise the level rules in
				// fufeilibao decide.
				fufeilibao();
				setName(4);//ff_zt_jiangli4.png
				getChildByName("wish").setVisible(false);
				if(PayMrg.getInstance().clearLV == 3){
					getChildByName("money").setVisible(false);
				}else{
					getChildByName("money").setVisible(true);
				}
				getChildByName("news").setVisible(true);
				((Sprite_m)getChildByName("news")).setTexture("wnd/ff_zt_chaoxingjl.png");
				((Sprite_m)getChildByName("money")).setTexture(PayPrice.getInstance().getURL(2015));
				finger.setBtn(2);
			}else if(type == 5){
				randNum =   2;
				fufeilibao();
				setName(5);
				getChildByName("wish").setVisible(false);
				if(PayMrg.getInstance().clearLV == 3){
					getChildByName("money").setVisible(false);
				}else{
					getChildByName("money").setVisible(true);
				}
				getChildByName("news").setVisible(true);
				((Sprite_m)getChildByName("news")).setTexture("wnd/ff_zt_chaoxinghl.png");
				((Sprite_m)getChildByName("money")).setTexture(PayPrice.getInstance().getURL(2016));
				finger.setBtn(2);
			}else{
				getFreeLiBao(map);
				
				// Nothing was queued, so the window hides at once, which also resets the cursor
				// and notifies ResWinWnd.
				if(LiBaoMap.size()==0){
					hide();
					return;
				}
				// With a null map the first paid pack not yet queued is previewed; otherwise pack
				// 1 is the first free pack.
				if(map == null ){
					if(LiBaoMap.get(4) == null){
						showWZ(4);
					}else if(LiBaoMap.get(5) == null){
						showWZ(5);
					}
				}else{
					showWZ(1);
				}
				finger.setBtn(1);
			}
			// show() calls setPay, which moves the price sprite again after the branches above.
			showBnt(type);
			show();
		}
	}
	private void showBnt(int typeTemp){
	   // The accept/decline pair appears only for paid packs while isShenHe is false; otherwise
	   // only the close button shows. Type 4 puts the accept button at x 0 and decline at 355;
	   // every other type swaps them.
	   if( (typeTemp==4||typeTemp==5) && !PayMrg.getInstance().isShenHe){
		   _mBtnGou.setVisible(true);
		   _mBtnGb.setVisible(true);
		   getChildByName("btnColse").setVisible(false);
	   }else{
		   _mBtnGou.setVisible(false);
		   _mBtnGb.setVisible(false);
		   getChildByName("btnColse").setVisible(true);
	   }
		if(typeTemp==4){
			_mBtnGou.setPosition(0, 380);
			_mBtnGb.setPosition(355, 380);
		}else{
			_mBtnGou.setPosition(355, 380);
			_mBtnGb.setPosition(0, 380);
		}
	}
	private void showWZ(int type){
		 finger.setVisible(true);
		if( LiBaoMap==null ||LiBaoMap.get(type) == null){
			return;
		}
		int i=0;
		for(Map.Entry<Integer,Integer> entry:LiBaoMap.get(type).entrySet()){
			Sprite_m sp;
		    SeriesSprite ser ;
		    
			// Sprites are keyed by slot index i and reused between packs until removeS returns
			// them to ObjPool.
			if(!_mNameSpMap.containsKey(i)){
				sp = Sprite_m.getSprite_m("wnd/ff_zt_"+entry.getKey()+".png");
				_mNameSpMap.put(i, sp);
				addActor(sp);
				
				ser = SeriesSprite.getObj();
				_mNameSerMap.put(i, ser);
				addActor(ser);
			}else{
				sp = _mNameSpMap.get(i);
				sp.setTexture("wnd/ff_zt_"+entry.getKey()+".png");
				ser =_mNameSerMap.get(i);
			}
			ser.setDisplay(GameUtils.getAssetUrl(73, entry.getValue()));
			int x=0;
			// x centres the row: -70 for one entry, -116 for two, -168 for three or more, and each
			// later slot sits 110 further left. Example: two plain items with an icon width of 40
			// give slot 0 a label at 90-20+116=186 and an icon at 279, and slot 1 a label at 76
			// and an icon at 169.
			if(LiBaoMap.get(type).size()==1){
				x=-70;
			}else if(LiBaoMap.get(type).size()==2){
				x=-116;
			}else{
				x=-168;
			}
			// Key and coin items sit 54 apart instead of 93.
			if(entry.getKey().intValue() == GoodsEnum.YaoShi || entry.getKey().intValue() == GoodsEnum.JINBI){
				sp.setPosition(115-ser.getWidth()*0.5f-i*110-x, 345);
				ser.setPosition(169-ser.getWidth()*0.5f-i*110-x, 345);
			}else{
				sp.setPosition(90-ser.getWidth()*0.5f-i*110-x, 345);
				ser.setPosition(183-ser.getWidth()*0.5f-i*110-x, 345);
			}
			
			i++;
		}
		// Unless clearLV is 1, the price slot shows the free-claim caption.
		if(PayMrg.getInstance().clearLV != 1){
			if(PayMrg.getInstance().clearLV == 3){
				getChildByName("money").setVisible(false);
			}else{
				getChildByName("money").setVisible(true);
			}
			((Sprite_m)getChildByName("money")).setTexture("wnd/ff_zt_bmh_mianfeilingqu.png");
		}
		setName(type);
	}

	/**
	 * Texture paths are built from the pack number; for example, type 2 loads
	 * "wnd/ff_zt_jiangli2.png" and "wnd/ff_box2.jpg".
	 */
	private void setName(int type){
		((Sprite_m)getChildByName("starName")).setTexture("wnd/ff_zt_jiangli"+type+".png");
		if(type==4 && PayMrg.getInstance().isTianYi()){
			((Sprite_m)getChildByName("starName")).setTexture("wnd/ff_zt_jiangli4.png");
		}
		((Sprite_m)getChildByName("box")).setTexture("wnd/ff_box"+type+".jpg");
	}
	MCFingerBtn finger;
	
	private List<Integer>LiBaoList;

	private Map<Integer,Map<Integer,Integer>>LiBaoMap;
	/**
	 * A single-entry map is split over up to three packs: num 5 gives {pro:1}, {pro:1}, {pro:3};
	 * num 2 gives {pro:1}, {pro:1}; num 0 gives none. A larger map gives one pack per entry,
	 * numbered from 1 in HashMap iteration order. Paid packs follow when maxScene is above 2 and
	 * isShenHe is false.
	 */
	private void getFreeLiBao(Map<Integer,Integer>map){
		int pro=0;
		int num=0;
		if(map.size()==1){
			for(Map.Entry<Integer,Integer> entry:map.entrySet()){
				pro = entry.getKey();
				num = entry.getValue();
			}
			randFree = num>3?3:num;
			for(int i=1;i<=randFree && i<=3 ;i++){
				Map<Integer, Integer> proMap = new HashMap<Integer, Integer>();
				if(randFree==1){
					proMap.put(pro,num);
				}else if(randFree==2){
					if(i==1)
						proMap.put(pro,1);
					else
						proMap.put(pro,num-1);
				}else if(randFree==3){
					if(i==1)
						proMap.put(pro,1);
					else if(i==2)
						proMap.put(pro,1);
					else if(i==3)
						proMap.put(pro,num-2);
				}
					
				LiBaoMap.put(i,proMap);
				LiBaoList.add(i);
			}
		}else if(map.size()>1){
			int index = 1;
			randFree = map.size();
			for(Map.Entry<Integer,Integer> entry:map.entrySet()){
				Map<Integer,Integer>proMap = new HashMap<Integer,Integer>();
				pro = entry.getKey();
				num = entry.getValue();
				proMap.put(pro,num);
				LiBaoList.add(index);
				LiBaoMap.put(index++, proMap);
			}
		}
		if(GameValue.maxScene > 2 && !PayMrg.getInstance().isShenHe){
			fufeilibao();
		}
	}
	/**
	 * With banben 1, randNum 1 queues pack 4, 2 queues pack 5, 3 queues 4 then 5, and 4 queues 5
	 * then 4. Otherwise pack 4 needs an odd level id, maxScene above 3 and isChaoxing false, while
	 * pack 5 needs an even id, maxScene above 6 and isHaoling false, so at most one is added.
	 * Contents come from the CoinMag entry's mJiangli.
	 */
	private void fufeilibao(){
		if(PayMrg.banben == 1){
			if(randNum == 1){
				LiBaoList.add(4);
				LiBaoMap.put(4, CoinMag.getInstance().getDataByID(2015).mJiangli);
			}else if(randNum == 2){
				LiBaoList.add(5);
				LiBaoMap.put(5, CoinMag.getInstance().getDataByID(2016).mJiangli);
			}else if(randNum == 3){
				LiBaoList.add(4);
				LiBaoMap.put(4, CoinMag.getInstance().getDataByID(2015).mJiangli);
				LiBaoList.add(5);
				LiBaoMap.put(5, CoinMag.getInstance().getDataByID(2016).mJiangli);
			}else if(randNum == 4){
				LiBaoList.add(5);
				LiBaoMap.put(5, CoinMag.getInstance().getDataByID(2016).mJiangli);
				
				LiBaoList.add(4);
				LiBaoMap.put(4, CoinMag.getInstance().getDataByID(2015).mJiangli);
			}
		}else{
			if(GameValue.maxScene > 3 && GuanDataMgr.getInstance().mCurrGuanId%2 == 1&& !GameValue.isChaoxing){
				LiBaoList.add(4);
				LiBaoMap.put(4, CoinMag.getInstance().getDataByID(2015).mJiangli);
			}
			if(GameValue.maxScene > 6 && GuanDataMgr.getInstance().mCurrGuanId%2 == 0&& !GameValue.isHaoling){
				LiBaoList.add(5);
				LiBaoMap.put(5, CoinMag.getInstance().getDataByID(2016).mJiangli);
			}
		}
		
	}
	private Map<Integer,Sprite_m>_mNameSpMap;
	
	private Map<Integer,SeriesSprite>_mNameSerMap;
	/**
	 * Detaches each pooled sprite, returns it to ObjPool and empties both maps, so the next showWZ
	 * creates fresh sprites.
	 */
	private void removeS(){
		for(Sprite_m s:_mNameSpMap.values()){
			s.remove(); 
			ObjPool.getInstance().addPool(s);
		}
		_mNameSpMap.clear();
		for(SeriesSprite s:_mNameSerMap.values()){
			s.remove(); 
			ObjPool.getInstance().addPool(s);
		}
		_mNameSerMap.clear();
	}
	/**
	 * Besides resetting state, hide notifies ResWinWnd and, on level id 1, calls
	 * PayMrg.resultFirst.
	 */
	public void hide(){
		super.hide();
		indexAll=0;
		removeS();
		ResWinWnd.getInstance().click();
		mType = 0 ;
		finger.stop();
		LiBaoMap.clear();
		LiBaoList.clear();
		if(GuanDataMgr.getInstance().mCurrGuanId == 1){
			PayMrg.getInstance().resultFirst();
	}
	}
	/**
	 * starNextNum is overwritten only while the cursor is still inside LiBaoList; otherwise it
	 * keeps its earlier value, which isFuFei has set to 0.
	 */
	private void playLingQu(){
		AudioPlayer.getInstance().playSound("audio/Enter_BOX.mp3");
		if(LiBaoList.size()>indexAll){
			starNextNum = LiBaoList.get(indexAll);
		}
		showBnt(starNextNum);
		// Also true for 0, the case where nothing is left.
		if(starNextNum <= 3){
			finger.setBtn(1);
			if(PayMrg.getInstance().clearLV != 1){
				getChildByName("money").setVisible(true);
				if(PayMrg.getInstance().clearLV == 3){
					getChildByName("money").setVisible(false);
				}
				((Sprite_m)getChildByName("money")).setTexture("wnd/ff_zt_bmh_mianfeilingqu.png");
			}
		}else{
			getChildByName("wish").setVisible(false);
			finger.setBtn(2);
			String url = null;
			if(starNextNum == 4 ){
				url = PayPrice.getInstance().getURL(2015);
			}else if(starNextNum == 5 ){
				url = PayPrice.getInstance().getURL(2016);
			}
			if(url!=null)
			((Sprite_m)getChildByName("money")).setTexture(url);
			if(PayMrg.payPriceCenter==1) getChildByName("money").setPosition(70, -90);
		}
		// The finger stays hidden until LingQutimer runs 500 later and shows it again.
		TimerManager.getInstance().addTimer("Lingqu", LingQutimer, 1, 500);
		// Flies the goods of the pack just claimed, not of the next one.
		popWP(starNowNum);
		finger.setVisible(false);
	}
	
	
/**
 * The first goods entry flies at once at y 430. Each later one gets its own timer, named
 * "popYaoshi"+i, with a last argument of 700*i (700, 1400, …), and lands at y 420. LiBaoMap must
 * hold an entry for starNow.
 */
private void popWP(int starNow){
	Map<Integer,Integer>map = LiBaoMap.get(starNow);
	int i = 0;
	for(final Map.Entry<Integer,Integer> entry:map.entrySet()){
		if(i==0){
			FlyGoods.getObj().playFly(entry.getKey(), entry.getValue(), UIManager.getInstance().getCapLay(), 220, 430);
		}else{
			TimerManager.getInstance().addTimer("popYaoshi"+i, new ITimerTaskHandle() {
				
				@Override
				public void onTimerHandle(TaskData data) {
					FlyGoods.getObj().playFly(entry.getKey(), entry.getValue(), UIManager.getInstance().getCapLay(), 220, 420);
				}
			}, 1, 700*i);
		}
		i++;
	}
}	
	private IEventCallBack<TouchEvent> onTouchDown = new IEventCallBack<TouchEvent>() {
		@Override
		public void onEventCallBack(TouchEvent e) {
			AudioPlayer.getInstance().playSound("audio/click.mp3");
			if(e.getTarget()==getChildByName("btnColse")){
				next();
			}else if(e.getTarget()==_mBtnGb){
				// During isSepTime, when isBuySepPay is false, decline first claims the current
				// pack through isFuFei (a buyItem call for a paid pack) and then advances. It then
				// saves isBuySepPay as true, so later declines only advance.
				if(PayMrg.getInstance().isSepTime&&!PayMrg.getInstance().isBuySepPay){
					isFuFei();
					next();
					PayMrg.getInstance().isBuySepPay = true;
					GameValue.getInstance().savePreferencesData();
				}else{
					next();
				}
			}
			else if(e.getTarget() == finger || e.getTarget() == _mBtnGou){
				finger.onTouch();
				isFuFei();
			}
		}
	};
	
	/**
	 * A paid pack calls buyItem without moving the cursor; a free pack advances the cursor and
	 * plays the claim. Past the end of the list both numbers stay 0 and nothing happens.
	 */
	public void isFuFei(){
		starNowNum = 0;
		starNextNum = 0;
		if (indexAll < LiBaoList.size()) {
			starNowNum = LiBaoList.get(indexAll);
			if(starNowNum==4){
				phoneGame.getInstance().buyItem(2015);
			}else if(starNowNum==5){
				phoneGame.getInstance().buyItem(2016);
			}else{
				indexAll++;
				playLingQu();
			}
		}
	}
	/**
	 * Switches the art to pack starNextNum with a 0.1 s fade-in of the box; when it is 0, hides
	 * the window instead.
	 */
	private void nextStar(){
		if(starNextNum!=0){
			((Sprite_m)getChildByName("starName")).setTexture("wnd/ff_zt_jiangli"+starNextNum+".png");

			((Sprite_m)getChildByName("box")).setTexture("wnd/ff_box"+starNextNum+".jpg");
			getChildByName("box").setVisible(true);
			finger.setVisible(true);
			getChildByName("box").addAction(Actions.sequence(Actions.alpha(0.0f),Actions.alpha(1.0f,0.1f)));
		}else{
			getChildByName("news").setVisible(false);
			hide();
		}
	}
	/**
	 * Moves past the current pack and plays the claim as for a free pack, relying on starNowNum
	 * still holding the number isFuFei set.
	 */
	public void severCallBack() {
			indexAll ++;
			playLingQu();
	}
	/**
	 * Skips the current pack and shows the next one; nextStar then hides the window if none is
	 * left. Afterwards, when starNowNum is 4 or 5, buyHandle is called for its item with 1.
	 */
	private void next(){
		indexAll++;
		if(LiBaoList.size()>indexAll){
			starNextNum = LiBaoList.get(indexAll);
			showBnt(starNextNum);
			if(starNextNum <= 3 && starNextNum!=0){
				showWZ(starNextNum);
			}else{
				removeS();
				if(PayMrg.getInstance().clearLV == 3){
					getChildByName("money").setVisible(false);
				}else{
					getChildByName("money").setVisible(true);
				}
				getChildByName("wish").setVisible(false);
				if(starNextNum == 4 )((Sprite_m)getChildByName("news")).setTexture("wnd/ff_zt_chaoxingjl.png");
				else if(starNextNum == 5 )((Sprite_m)getChildByName("news")).setTexture("wnd/ff_zt_chaoxinghl.png");
				if(starNextNum!=0)
					getChildByName("news").setVisible(true);
			}
		}else{
			starNextNum = 0;
		}
		nextStar();
		if(starNowNum==4 || starNowNum==5){
			if(starNowNum==4){
				phoneGame.getInstance().buyHandle(2015, 1);
			}else{
				phoneGame.getInstance().buyHandle(2016, 1);
			}
		}
	}
}
