/*
 * Singleton that decides which paid pack window to pop up and when. mPayPopMap maps pop codes to
 * item IDs, and mPayLiBaoList holds the item IDs currently offered in "payN" slots. The show*
 * methods pick a pop code from game progress and pass its item ID to popLiBaoWnd, which checks
 * eligibility with isLQLiBao and opens LiBaoWnd, HongBaoWnd or StarAwardLiBao. Review mode
 * (isShenHe) suppresses most of these pop-ups. A timer started in the constructor keeps
 * re-checking HttpSender.paySepTimes against the server time to set isSepTime, and
 * saveData/getData persist both maps and isBuySepPay.
 */
package com.Velnenor.phoneGame.UI.pay;

import com.Velnenor.phoneGame.GameValue;
import com.Velnenor.phoneGame.UI.activityPacks.PacksComposing;
import com.Velnenor.phoneGame.UI.fight.FlyGoods;
import com.Velnenor.phoneGame.UI.pay.wnd.HongBaoWnd;
import com.Velnenor.phoneGame.UI.pay.wnd.LiBaoWnd;
import com.Velnenor.phoneGame.UI.pay.wnd.StarAwardLiBao;
import com.Velnenor.phoneGame.data.GuanDataMgr;
import com.Velnenor.phoneGame.data.RoleDataMgr;
import com.Velnenor.phoneGame.net.HttpSender;
import com.Velnenor.plugins.UI.UIManager;
import com.Velnenor.plugins.utils.ITimerTaskHandle;
import com.Velnenor.plugins.utils.TaskData;
import com.Velnenor.plugins.utils.TimerManager;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.math.MathUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 触发礼包订单号的触发事件
 */
public class PayMrg {
	public static boolean isOpenGuiZu = true;			// 贵族礼包
	public static boolean isOpenShouCh = true;			// 首充礼包
	public static boolean setOpenMoreGame = false;	// 首次进入游戏时是否弹出精品推荐
	public static boolean isPitXinShou = false;		// 新手礼包分支
	
	public static int payPriceCenter = 0;
	/**
	 * showMainLiBao pops its first-session, first-recharge and newbie packs only when this is 1.
	 */
	public static int banben = 2;
	public static int times = 0;
	/**
	 * Read by MCFingerBtn, where 2 swaps the button art.
	 */
	public static int bnt = 1;
	
	public static boolean setAboutGame = false;	//判断当前是否有关于游戏面板打开
	
	private static PayMrg _mInstance;
	private boolean firstGame = true;				//游戏打开的时候是否展示礼包
	public boolean firstChange = false;				//角色转职
	public boolean changeBnt = true;				//设置购买按钮与领取按钮
	public boolean isManJi = false;					//判断当前是不是满级
	public boolean isJueSe = false;					//判断当前是否有角色的购买
	public boolean isJingLing = false;				//判断当前精灵是否为满阶
	
	/**
	 * True by default; while it is set, most show* methods do nothing and checkHBOut returns
	 * false.
	 */
	public boolean isShenHe = true;					//是否打审核版本
	/**
	 * Selects which of the three image maps PayPrice.getURL reads (1, 2 or 3).
	 */
	public int clearLV = 1;
	/**
	 * Creates the instance on first call; constructing it also registers updatePayTimer.
	 */
	public static PayMrg getInstance(){
		if(_mInstance == null)
			_mInstance = new PayMrg();
		return _mInstance;
	}
	private final float outHB_rate = 0.7f;		//默认出红包概率
	private final float outHB_rate2 = 0.35f;    //审核版本出红包概率
	
	/**分割时间打开*/
	public boolean isSepTime = false;
	/**分割时间礼包是否购买过了*/
	public boolean isBuySepPay = false;
	private ITimerTaskHandle updateTime;
	
	private PayMrg(){
		updateTime = new ITimerTaskHandle() {
			@Override
			public void onTimerHandle(TaskData data) {
				// isSepTime is cleared on every fire and set again only if one of the
				// ';'-separated windows matches now, so the flag drops once the window ends.
				isSepTime = false;
				if(HttpSender.paySepTimes.equals("")){
					return;
				}
				String[] _mstr = HttpSender.paySepTimes.split(";");
				if(_mstr.length < 1){
					return;
				}
				
				for(int i = 0; i < _mstr.length; i++){
					checkSpeState(_mstr[i]);
				}
			}
		};
		
		// These must exist before the timer is registered, because the handler parses and formats
		// with them.
		_dateFormat = new SimpleDateFormat("HH:mm");
		_dateTem = new Date();
		TimerManager.getInstance().addTimer("updatePayTimer", updateTime, 999999, 1000);
		
		mPayLiBaoList = new HashMap<String, Integer>();  
		mPaySDKMap = new HashMap<Integer, String>();
		mPayPopMap = new HashMap<String, Integer>();
		
		initPayList();
	}
	private SimpleDateFormat _dateFormat;
	private Date _dateTem;
	
	/**
	 * Pop codes 1 and 2 both point at 1014. Slots are keyed by index, so a later put on the same
	 * index replaces the earlier ID: pay8 ends as 2022 and pay9 as 2023, and isShow(2020) and
	 * isShow(2021) then return false.
	 */
	private void initPayList(){
		addPopList(1, 1014);	// 贵族礼包
		addPopList(2, 1014);	// 贵族礼包
		addPopList(3, 1013);	// 首充礼包
		addPopList(4, 2017);	// 新手礼包
		addPopList(5, 2019);	// 超值进阶礼包
		addPopList(6, 2020);	// 一键满级
		addPopList(7, 2021);	// 豪华角色礼包
		addPopList(8, 2022);	// 超级精灵大礼包
		addPopList(9, 2023);	// 超值体力大礼包
		addPopList(10, 2024);	// 豪华金币礼包
		addPopList(11, 2025);	// 钻石优惠礼包
		
		addPayLiBaoList(1013, 1);//首冲
		addPayLiBaoList(1014, 2);//贵族 
		addPayLiBaoList(2015, 3);//超星奖励
		addPayLiBaoList(2016, 4);//超星豪礼
		addPayLiBaoList(2017, 5);	// 新手礼包
		addPayLiBaoList(2018, 6);	// 红包大礼
		
		addPayLiBaoList(2019, 7);	// 超值进阶礼包
		addPayLiBaoList(2020, 8);	// 一键满级
		addPayLiBaoList(2021, 9);	// 豪华角色礼包
		
		addPayLiBaoList(2022, 8);	// 精灵礼包
		
		addPayLiBaoList(2023, 9);	// 体力大礼
		addPayLiBaoList(2024, 10);	// 金币大礼
		addPayLiBaoList(2025, 11);	// 钻石大礼
	}
	/**http*/
	public void send(){
		HttpSender.getInstance().getChannelConfig();
	}
	
	public boolean isTianYi(){
		return true;
	}
	
	public boolean isJTYS(){
		return GameValue.mChannelID.contains("isy");
	}
	
	/** 弹框编号对应的礼包ID */
	public Map<String, Integer> mPayPopMap;
	public void addPopList(int code, int itemID){
		mPayPopMap.put("Pop" + code, itemID);
	}
	/**
	 * Returns -1 for a code with no entry, such as 12 to 14 after initPayList (unless getData
	 * loaded one); popLiBaoWnd has no branch for -1, so nothing shows.
	 */
	public int getPop(int code){
		if(mPayPopMap.containsKey("Pop"+code)){
			return mPayPopMap.get("Pop"+code);
		}
		return -1;
	}
	
	public Map<String, Integer> mPayLiBaoList;		//礼包列表
	public void addPayLiBaoList(int itemID, int index){
		mPayLiBaoList.put("pay" + index, itemID);
	}
	
	/**
	 * Scans the slot values; true if any payN slot holds the ID.
	 */
	public boolean isShow(int payId) {
		return mPayLiBaoList.containsValue(payId);
	}

	
	
	public Map<Integer, String> mPaySDKMap;			//计费列表
	public void addPaySDKList(int itemID, String fuFeiId){
		mPaySDKMap.put(itemID, fuFeiId);
	}
	public String getPaySDK(int payId){
		if(mPaySDKMap.containsKey(payId)){
			return mPaySDKMap.get(payId);
		}
		return null;
	}
	
	public void showMainLiBao(){
		// Returns early until the player has passed scene 1, and always in review mode.
		if(GameValue.maxScene <= 1 || isShenHe){
			return;
		}
		// firstGame and firstChange are cleared only inside the banben 1 branch, so while banben
		// is not 1 and firstGame is true, each call ends here and shows nothing.
		if(firstGame || firstChange){
			if(banben == 1){
				if(firstGame){
					firstGame = false;
					popLiBaoWnd(getPop(1), false);	//贵族
				}else if(firstChange){
					firstChange = false;
					popLiBaoWnd(getPop(2), false);	//贵族
				}
			}
		}else{
			// After scene 5, index alternates the offer on each call. On page 1, an even index
			// pops Pop4 (2017) and an odd one pops Pop3 (1013), but only when banben is 1. On
			// later pages, even pops Pop8 (2022) and odd pops Pop7 (2021). index increments either
			// way, so three calls on page 2 go 2022, 2021, 2022.
			if(GameValue.maxScene > 5){
				if(GuanDataMgr.getInstance().getMaxPage() == 1){		//第一页
					if(index % 2 == 0){
						if(banben == 1){
							popLiBaoWnd(getPop(4), false);	//新手礼包
						}
					}else if(index % 2 == 1){
						if(banben == 1){
							popLiBaoWnd(getPop(3), false);	//首充礼包
						}
					}
					index++;
				}else if(GuanDataMgr.getInstance().getMaxPage() > 1){	//第二页及以后
					if(index % 2 == 0){
						popLiBaoWnd(getPop(8), false);	//超级精灵大礼包
					}else if(index % 2 == 1){
						popLiBaoWnd(getPop(7), false);	//豪华角色礼包
					}
					index++;
				}
			}
		}
	}
	
	int index = 0;
	public void showPetLiBao(){
		if(!isShenHe){	
			popLiBaoWnd(getPop(5), false); //超值进阶礼包
		}
	}
	/**复活*/
	public void showRevive(){
	}
	/**体力、钻石、金币不足时弹出礼包*/
	public void showTLZSJB(int type){
		// Type 1 pops Pop11, 2 pops Pop9 and 3 pops Pop10; any other value shows nothing.
		if(type == 1){
			popLiBaoWnd(getPop(11), false);   //钻石优惠礼包
		}else if(type == 2){
			popLiBaoWnd(getPop(9), false);   //超值体力大礼包
		}else if(type == 3){
			popLiBaoWnd(getPop(10), false);   //豪华金币礼包
		}
	}
	/**战斗中引导*/
	public void showGuideFirst(){
		if(!isShenHe){
			popLiBaoWnd(getPop(12), false);
		}
	}
	public void resultFirst(){
		if(!isShenHe){
			popLiBaoWnd(getPop(13), false);
		}
	}
	/**初次进入游戏*/
	public void entenFirstWelcome(){
		if(!isShenHe){
			popLiBaoWnd(getPop(14), false);
		}
	}
	
	/** 判断是否出红包 */
	public boolean checkHBOut(){
		boolean result = true;
		if(isShenHe || !PayMrg.getInstance().isShow(2018)){
			result = false;
		}else{
			// This branch runs only outside review mode and when 2018 sits in a pay slot, so the
			// rate resolves to 0.7, or 1 on level 1. For example, a draw of 0.5 yields true and
			// 0.8 yields false.
			float rate = isShenHe ? outHB_rate2 : outHB_rate;
			// 第一关必出，后面随机数出
			if(!isShenHe && GuanDataMgr.getInstance().mCurrGuanId == 1){
				rate = 1f;
			}
			if(MathUtils.random() <= rate){
				result = true;
			}else{
				result = false;
			}
		}
		
		return result;
	}
	
	
	/**在新手引导之前开启的礼包*/
	public void showLeadLiBao(){
		if(!isShenHe){
			popLiBaoWnd(getPop(6), false);   //一键满级
		}
	}
	
	/**每章胜利的提示*/
	public void showStarLiBao(Map<Integer, Integer> data){
		StarAwardLiBao.getInstance().showData(data, 0);
	}

	/**
	 * Only some IDs go through isLQLiBao. IDs with no branch here, such as -1, 2020, 2021 or 2026,
	 * open nothing.
	 */
	public void popLiBaoWnd(int itemID, boolean forceShow){
		if(itemID == 1013 && isLQLiBao(itemID)){        //首充礼包
			LiBaoWnd.getInstance().showData(1013);
		}else if(itemID == 1014 && isLQLiBao(itemID)){      //贵族礼包
			LiBaoWnd.getInstance().showData(1014);
		}else if((itemID == 2017 || itemID == 2027) && isLQLiBao(itemID)){      // 新手礼包
			// 2027 uses the 2017 window, and isPitXinShou records which of the two was requested.
			if(itemID == 2027){
				isPitXinShou = true;
			}else{
				isPitXinShou = false;
			}
			LiBaoWnd.getInstance().showData(2017);
		}else if(itemID == 2019){
			// Without forceShow, 2019 appears only if some role from index 1 to getAllRoleSize has
			// a level-map value of 4.
			if(!forceShow){
				boolean isShow = false;
				for(int i=1; i<=RoleDataMgr.getInstance().getAllRoleSize(); i++){
					if(RoleDataMgr.getInstance().getroleLVMap(i) == 4){
						isShow = true;
						break;
					}
				}
				if(isShow)
					LiBaoWnd.getInstance().showData(2019);
			}else{
				LiBaoWnd.getInstance().showData(2019);
			}
		}else if(itemID == 2022 && isLQLiBao(itemID)){
			// 精灵大礼
			LiBaoWnd.getInstance().showData(2022);
		}else if(itemID == 2023){
			// 体力大礼
			LiBaoWnd.getInstance().showData(2023);
		}else if(itemID == 2024){
			// 金币大礼
			LiBaoWnd.getInstance().showData(2024);
		}else if(itemID == 2025){
			// 钻石大礼
			LiBaoWnd.getInstance().showData(2025);
		}else if(itemID == 2018){
			// 红包大礼
			HongBaoWnd.getInstance().showPay();
		}else if (itemID == 2015) {
			//超星奖励
			StarAwardLiBao.getInstance().showData(null, 4);
		}else if (itemID == 2016) {
			//超星豪礼
			StarAwardLiBao.getInstance().showData(null, 5);
		}else if(itemID == 2028 && isLQLiBao(itemID)){	//新手大礼
			isPitXinShou = true;
			LiBaoWnd.getInstance().showData(2028);
		}
	}
	
	/**
	 * 1013 needs the pack opened and not yet bought, 1014 follows PacksComposing.mOpenGuiZu, 2022
	 * needs the spirit not yet obtained, and the newbie IDs need the newbie pack unclaimed. Any
	 * other ID counts as eligible.
	 */
	public boolean isLQLiBao(int itemID){
		if(itemID == 1013){		//首充礼包
			return PacksComposing.mOpenOne && !GameValue.isBuyOne;
		}else if(itemID == 1014){	//贵族礼包
			return PacksComposing.mOpenGuiZu;
		}else if(itemID == 2022){	//精灵大礼
			return !RoleDataMgr.getInstance().isGetJingLing();
		}else if(itemID == 2017 || itemID == 2027 || itemID == 2028){	//新手礼包
			return !GameValue.isLQXinShou;
		}
		return true;
	}
	

	public void saveData(Preferences _mSaver){
		// Preferences.put writes each map entry under its own key, such as "pay1" or "Pop3", which
		// are the keys getData reads back.
		_mSaver.put(mPayLiBaoList);
		_mSaver.put(mPayPopMap);
		_mSaver.putBoolean("isBuySepPay", isBuySepPay);
	}
	public void getData(Preferences _mSaver){
		// Only indices 0 to 29 are restored. Stored values overwrite the initPayList defaults, and
		// keys not in storage keep them.
		for(int i = 0; i < 30; i++){
			if(_mSaver.contains("pay" + i)){
				mPayLiBaoList.put("pay" + i, _mSaver.getInteger("pay" + i, 0));
			}
			if(_mSaver.contains("Pop" + i)){
				mPayPopMap.put("Pop" + i, _mSaver.getInteger("Pop" + i, 0));
			}
		}
		
		// Comes back false when the key was never saved.
		isBuySepPay = _mSaver.getBoolean("isBuySepPay");
	}
	int i;
	/**
	 * The first entry flies at once; entry n (n ≥ 1) is scheduled 400·n later by a timer that
	 * removes itself when it fires. Three entries therefore fly at 0, 400 and 800, in the map's
	 * iteration order.
	 */
	public void popWP(Map<Integer, Integer> data){
		i = 0;
		for(final java.util.Map.Entry<Integer, Integer> entry : data.entrySet()){
			if(i == 0){
				FlyGoods.getObj().playFly(entry.getKey(), entry.getValue(), UIManager.getInstance().getCapLay(), 210, 480);
			}else{
				// Each delayed entry gets its own timer name so the registrations do not collide.
				final String name = "popYaoshi" + i;
				TimerManager.getInstance().addTimer(name, new ITimerTaskHandle() {
					@Override
					public void onTimerHandle(TaskData data) {
						TimerManager.getInstance().removeTime(name);
						FlyGoods.getObj().playFly(entry.getKey(), entry.getValue(), UIManager.getInstance().getCapLay(), 210, 480);
					}
				}, 1, 400 * i);
			}
			i++;
		}
	}
	
	/**
	 * The expected format is "minDay_maxDay&HH:mm-HH:mm", for example "1_5&12:00-14:00". A single
	 * day such as "6" sets maxDay equal to minDay, and nothing is checked until
	 * GameValue.mCurrServerTime is non-zero.
	 */
	private void checkSpeState(String speState){
		if(speState.equals("")){
			return;
		}
		if(GameValue.mCurrServerTime == 0){
			return;
		}
		
		String[] _mArr = speState.split("&");
		if(_mArr.length != 2){
			return;
		}
		
		String dayStr = _mArr[0];
		String timeStr = _mArr[1];
		
		_mArr = dayStr.split("_");
		int minDay = -1, maxDay = -1;
		if(_mArr.length >= 1){
			minDay = Integer.parseInt(_mArr[0]);
		}
		if(_mArr.length >= 2){
			maxDay = Integer.parseInt(_mArr[1]);
		}else{
			maxDay = minDay;
		}
		// Calendar counts Sunday as 1; this remaps to Monday 1 through Sunday 7, so Sunday becomes
		// 7 and Wednesday (4) becomes 3.
		int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
		if(today == 1){	//星期天
			today = 7;
		}else{
			today--;
		}
		if(minDay <= today && today <= maxDay){	//判断日期相符
			_mArr = timeStr.split("-");
			// Both bounds and the server time all go through the same "HH:mm" format, so they are
			// seconds on the same base day and compare directly. For example, the window
			// 12:00-14:00 with a server time of 13:05 sets isSepTime.
			int minTime = Integer.valueOf( (int)getSimpleDateTime(_mArr[0]) / 1000);
			int maxTime = Integer.valueOf( (int)getSimpleDateTime(_mArr[1]) / 1000);
			
			_dateTem.setTime(GameValue.mCurrServerTime);
			String nowTime = _dateFormat.format(_dateTem);
			int currTime =  Integer.valueOf( (int)getSimpleDateTime(nowTime) / 1000);
			if(minTime <= currTime && currTime <= maxTime){
				isSepTime = true;
			}
		}
	}
	
	/** 返回指定时间戳 */
	private long getSimpleDateTime(String dateStr){

		// A parse failure prints its trace and returns 0.
		long time = 0;
		try {
			time = _dateFormat.parse(dateStr).getTime();
		} catch (ParseException e) {
			e.printStackTrace();
		}
		
	    return time;
	}
	
}
