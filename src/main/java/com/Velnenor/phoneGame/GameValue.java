/*
 * Holds the game's values as static fields that any class reads and writes, and moves them to and
 * from the preferences store. savePreferencesData writes its own fields, then has PayMrg,
 * GuideData, RoleDataMgr and GoodsEnum write theirs into the same Preferences object before one
 * flush. getPreferencesData reads them back in the same order, and each field keeps its current
 * value as the default when its key is absent. The instance holds no state of its own; the
 * singleton only gives access to the two methods.
 */
package com.Velnenor.phoneGame;

import com.Velnenor.phoneGame.UI.GoodsEnum;
import com.Velnenor.phoneGame.UI.guide.GuideData;
import com.Velnenor.phoneGame.UI.pay.PayMrg;
import com.Velnenor.phoneGame.data.RoleDataMgr;
import com.Velnenor.plugins.utils.UtilDate;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

/**
 * The game's values, and the saved ones written to and read from the preferences "phoneGame".
 */
public class GameValue {
	private static GameValue _mInstance;
	public static GameValue getInstance(){
		if(_mInstance == null)
			_mInstance = new GameValue();
		return _mInstance;
	}
	public static boolean quanXian = true;			// 健康游戏提示
	public static String mUserName = "";
	public static boolean mIsTest = false;
	public static boolean isOpenLogin = false;
	/**
	 * Sent as the channel query parameter by HttpSender.
	 */
	public static String mChannelID = "10000";
	/**
	 * Set from the channel-config reply by HttpSender; it is 0 until that reply has been applied.
	 */
	public static long mCurrServerTime = 0;
	
	public static int maxScene = 1;
	public static boolean isBuyOne = false;			// 首充礼包已买
	public static boolean isLQXinShou = false;		// 新手礼包已买
	public static boolean isBuyFund = false;		// 贵族基金已买
	public static long buyGuiZuTime = 0;
	public static int lingQuCount = 30;				// 基金可领天数
	public static boolean isLingQu = false;			// 今天已领
	public static long lingQuGuiZuTime = 0;
	public static boolean isChaoxing = false;
	public static boolean isHaoling = false;
	
	/**
	 * Fetched on each call rather than kept, so it needs Gdx.app and can only be used once the
	 * application is running.
	 */
	private Preferences getSaver(){
		return Gdx.app.getPreferences("phoneGame");
	}
	
	public void savePreferencesData(){
		Preferences saver = getSaver();
		saver.putInteger("maxScene", maxScene);
		saver.putBoolean("isBuyOne", isBuyOne);
		saver.putBoolean("isLQXinShou", isLQXinShou);
		saver.putBoolean("isBuyFund", isBuyFund);
		saver.putLong("buyGuiZuTime", buyGuiZuTime);
		saver.putInteger("lingQuCount", lingQuCount);
		saver.putBoolean("isLingQu", isLingQu);
		saver.putLong("lingQuGuiZuTime", lingQuGuiZuTime);
		saver.putBoolean("isChaoxing", isChaoxing);
		saver.putBoolean("isHaoling", isHaoling);
		PayMrg.getInstance().saveData(saver);
		GuideData.getInstance().saveData(saver);
		RoleDataMgr.getInstance().saveData(saver);
		GoodsEnum.getInstance().saveData(saver);
		// Nothing is persisted until flush, so without it the puts above can be lost.
		saver.flush();
	}
	
	/** A claim made before today's midnight is open again. */
	public void getPreferencesData(){
		Preferences saver = getSaver();
		maxScene = saver.getInteger("maxScene", maxScene);
		isBuyOne = saver.getBoolean("isBuyOne", isBuyOne);
		isLQXinShou = saver.getBoolean("isLQXinShou", isLQXinShou);
		isBuyFund = saver.getBoolean("isBuyFund", isBuyFund);
		buyGuiZuTime = saver.getLong("buyGuiZuTime", buyGuiZuTime);
		lingQuCount = saver.getInteger("lingQuCount", lingQuCount);
		isLingQu = saver.getBoolean("isLingQu", isLingQu);
		lingQuGuiZuTime = saver.getLong("lingQuGuiZuTime", lingQuGuiZuTime);
		isChaoxing = saver.getBoolean("isChaoxing", isChaoxing);
		isHaoling = saver.getBoolean("isHaoling", isHaoling);
		PayMrg.getInstance().getData(saver);
		GuideData.getInstance().getData(saver);
		RoleDataMgr.getInstance().getData(saver);
		GoodsEnum.getInstance().getData(saver);
		// Runs after every read, so a stored isLingQu of true is overridden rather than restored
		// when the claim time is older.
		if(lingQuGuiZuTime < UtilDate.getTimesmorning())
			isLingQu = false;
	}
}
