/*
 * Lookup tables for pay packs. An ID-to-information table is always filled. Of the three
 * item-ID-to-image tables, only the one matching PayMrg.clearLV during construction is filled.
 * getURL picks a table by the current clearLV and returns null when the level is outside 1–3 or
 * the ID is absent. getInformation returns the "label&number" string for an ID, or null.
 */
package com.Velnenor.phoneGame.UI.pay;

import java.util.HashMap;
import java.util.Map;

public class PayPrice {
	private static PayPrice _mInstance;
	private Map<Integer, String> mPriceMap;
	private Map<Integer, String> mPriceMap2; 
	private Map<Integer, String> mPriceMap3; 
	Map<String, String> mInformationMap;
	/**
	 * Creates the instance on first call; construction calls PayMrg.getInstance(), which may
	 * create PayMrg and register its timer.
	 */
	public static PayPrice getInstance(){
		if(_mInstance == null)
			_mInstance = new PayPrice();
		return _mInstance;
	}
	private PayPrice(){
		mPriceMap = new HashMap<Integer, String>();
		mPriceMap2 = new HashMap<Integer, String>();
		mPriceMap3 = new HashMap<Integer, String>();
		mInformationMap = new HashMap<String, String>();
		addInformation();
		addMap();
	}
	
	/**
	 * Fills only the map for the current clearLV. If clearLV changes later, getURL reads a map
	 * that stays empty, returning null, until addMap runs again.
	 */
	public void addMap(){
		if(PayMrg.getInstance().clearLV == 1){
			mPriceMap.put(1013, "wnd/ff_zt_shouchong.png");
			mPriceMap.put(1014, "wnd/ff_zt_guizulibao.png");
			//超星奖励
			if(PayMrg.getInstance().isTianYi()){
				mPriceMap.put(2015, "wnd/ff_zt_jifei20_ty.png");
			}else{
				mPriceMap.put(2015, "wnd/ff_zt_jifei20.png");	
			}
			mPriceMap.put(2016, "wnd/ff_zt_jifei25.png");
			mPriceMap.put(2017, "wnd/ff_zt_xinshoudali.png");
			mPriceMap.put(2018, "wnd/ff_zt_hongbao1.png");
			mPriceMap.put(2019, "wnd/ff_zt_chaozhijinjie.png");
			mPriceMap.put(2022, "wnd/ff_zt_jifei29.png");	//精灵礼包
			mPriceMap.put(2023, "wnd/ff_zt_tililibao.png");	//体力大礼
			mPriceMap.put(2024, "wnd/ff_zt_jinbilibao.png");	//金币大礼
			mPriceMap.put(2025, "wnd/ff_zt_suanslibao.png");	//钻石礼包
			mPriceMap.put(2026, "wnd/ff_zt_fuhuo.png");	//复活
		}else if (PayMrg.getInstance().clearLV == 2) {
			mPriceMap2.put(1013, "wnd/ff_zt_bmh_shouchong.png");
			mPriceMap2.put(1014, "wnd/zt_jinxu_mhb.png");
			//超星奖励
			mPriceMap2.put(2015, "wnd/ff_zt_bmh_chaoxingjiangli.png");
			mPriceMap2.put(2016, "wnd/ff_zt_bmh_chaoxinghaoli.png");
			mPriceMap2.put(2017, "wnd/ff_zt_bmh_huikuidali.png");
			mPriceMap2.put(2018, "wnd/ff_zt_bmh_hongbao.png");
			mPriceMap2.put(2019, "wnd/ff_zt_bmh_jinjiedali.png");

			mPriceMap2.put(2022, "wnd/ff_zt_bmh_jinglilibao.png");	//精灵礼包
			mPriceMap2.put(2023, "wnd/ff_zt_bmh_tilidali.png");	//体力大礼
			mPriceMap2.put(2024, "wnd/ff_zt_bmh_jinbidali.png");	//金币大礼
			mPriceMap2.put(2025, "wnd/ff_zt_bmh_zuanshidali.png");	//钻石礼包
			mPriceMap2.put(2026, "wnd/ff_zt_bmh_fuhuo.png");	//复活
		}else if(PayMrg.getInstance().clearLV == 3){
			mPriceMap3.put(1013, "wnd/ff_zt_mh_shouchong.png");
			mPriceMap3.put(1014, "wnd/zt_jinxu_mh.png");
			//超星奖励
			mPriceMap3.put(2015, "wnd/ff_zt_mh_chaoxingjiangli.png");
			mPriceMap3.put(2016, "wnd/ff_zt_mh_chaoxinghaoli.png");
			mPriceMap3.put(2017, "wnd/ff_zt_mh_huikuidali.png");
			mPriceMap3.put(2018, "wnd/ff_zt_mh_hongbao.png");
			mPriceMap3.put(2019, "wnd/ff_zt_mh_jinjiedali.png");

			mPriceMap3.put(2022, "wnd/ff_zt_mh_jinglilibao.png");	//精灵礼包
			mPriceMap3.put(2023, "wnd/ff_zt_mh_tilidali.png");	//体力大礼
			mPriceMap3.put(2024, "wnd/ff_zt_mh_jinbidali.png");	//金币大礼
			mPriceMap3.put(2025, "wnd/ff_zt_mh_zuanshidali.png");	//钻石礼包
			mPriceMap3.put(2026, "wnd/ff_zt_mh_fuhuo.png");	//复活
		}
	}
	/**
	 * Keys are the item IDs as strings; entries 1001–1012 share one label and differ only in the
	 * number after '&'.
	 */
	private void addInformation(){
		mInformationMap.put("1001", "砖石&1");
		mInformationMap.put("1002", "砖石&10");
		mInformationMap.put("1003", "砖石&100");
		mInformationMap.put("1004", "砖石&200");
		mInformationMap.put("1005", "砖石&500");
		mInformationMap.put("1006", "砖石&600");	
		mInformationMap.put("1007", "砖石&800");
		mInformationMap.put("1008", "砖石&1000");
		mInformationMap.put("1009", "砖石&1500");	
		mInformationMap.put("1010", "砖石&2000");
		mInformationMap.put("1011", "砖石&2500");	
		mInformationMap.put("1012", "砖石&3000");
		mInformationMap.put("1013", "首充礼包&800");
		mInformationMap.put("1014", "贵族礼包&2800");
		//超星奖励
		mInformationMap.put("2015", "超星奖励&2000");
		mInformationMap.put("2016", "超星豪礼&2500");
		mInformationMap.put("2017", "新手礼包&10");
		mInformationMap.put("2018", "红包大礼&2000");
		mInformationMap.put("2019", "超值进阶礼包&1600");
		mInformationMap.put("2020", "一键满级&1800");
		mInformationMap.put("2021", "豪华角色礼包&2600");
		mInformationMap.put("2022", "超级精灵大礼包&2900");	//精灵
		mInformationMap.put("2023", "超值体力大礼包&1500");
		mInformationMap.put("2024", "豪华金币礼包&1500");
		mInformationMap.put("2025", "钻石优惠礼包&2000");
		mInformationMap.put("2026", "复活&400");
	}
	
	/**
	 * Returns the live map, so changes made by callers are seen by getInformation.
	 */
	public Map<String, String> getInformationMap(){
		return mInformationMap;
	}
	
	/**
	 * For example, getInformation(2017) returns "新手礼包&10", and an ID with no entry returns null.
	 */
	public String getInformation(int id){
		if(mInformationMap.containsKey(String.valueOf(id))){
			return mInformationMap.get(String.valueOf(id));
		}
		return null;
	}
	public String getURL(int payId){
		Map<Integer, String> mMap = null;
		if(PayMrg.getInstance().clearLV == 1){
			mMap = mPriceMap;
		}else if (PayMrg.getInstance().clearLV == 2) {
			mMap = mPriceMap2;
		}else if (PayMrg.getInstance().clearLV == 3) {
			mMap = mPriceMap3;
		}
		// Also covers a clearLV outside 1–3, which leaves mMap null.
		if(mMap == null)
			return null;
		if(mMap.containsKey(payId)){
			return mMap.get(payId);
		}
		
		return null;
	}
}
