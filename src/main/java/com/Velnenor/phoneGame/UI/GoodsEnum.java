/*
 * Counts each kind of goods the player holds in one map keyed by the id constants, and a missing
 * id reads as 0. setGoodsId adds to the current count, so a negative count lowers it. Only ids 1
 * to 6, JINBI through YaoShi, are saved and loaded; counts under any other id stay in memory only.
 */
package com.Velnenor.phoneGame.UI;

import com.badlogic.gdx.Preferences;

import java.util.HashMap;
import java.util.Map;

/**
 * The goods the player holds, by goods id, saved as "goods" + id.
 */
public class GoodsEnum {
	public static final int JINBI = 1;		// 金币
	public static final int ZUANSHI = 2;	// 钻石
	public static final int TILI = 3;		// 体力
	public static final int LINESIGHT = 4;	// 瞄准线
	public static final int REVIVE = 5;		// 复活
	public static final int YaoShi = 6;		// 钥匙
	private static GoodsEnum _mInstance;
	public static GoodsEnum getInstance(){
		if(_mInstance == null)
			_mInstance = new GoodsEnum();
		return _mInstance;
	}
	private Map<Integer, Integer> _mGoodsMap = new HashMap<Integer, Integer>();
	
	public static int getGoodsId(int goods){
		Integer count = getInstance()._mGoodsMap.get(goods);
		return count == null ? 0 : count;
	}
	
	/** Adds count of the goods. */
	public void setGoodsId(int goods, int count){
		_mGoodsMap.put(goods, getGoodsId(goods) + count);
	}
	
	public void saveData(Preferences saver){
		for(int id = JINBI; id <= YaoShi; id++)
			saver.putInteger("goods" + id, getGoodsId(id));
	}
	
	public void getData(Preferences saver){
		for(int id = JINBI; id <= YaoShi; id++)
			_mGoodsMap.put(id, saver.getInteger("goods" + id, getGoodsId(id)));
	}
}
