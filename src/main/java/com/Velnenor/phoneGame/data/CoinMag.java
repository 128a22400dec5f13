package com.Velnenor.phoneGame.data;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;

import java.util.HashMap;
import java.util.Map;

/**
 * The pay packs' rewards from data/coin.json: { "payId": { "goodsId": count, ... }, ... }.
 */
public class CoinMag {
	private static CoinMag _mInstance;
	public static CoinMag getInstance(){
		if(_mInstance == null)
			_mInstance = new CoinMag();
		return _mInstance;
	}
	private Map<Integer, CoinData> _mDataMap = new HashMap<Integer, CoinData>();
	
	private CoinMag(){
		for(JsonValue pack : new JsonReader().parse(Gdx.files.internal("data/coin.json"))){
			CoinData coin = new CoinData();
			for(JsonValue goods : pack)
				coin.mJiangli.put(Integer.parseInt(goods.name), goods.asInt());
			_mDataMap.put(Integer.parseInt(pack.name), coin);
		}
	}
	
	/** null for a pack with no rewards of its own. */
	public CoinData getDataByID(int id){
		return _mDataMap.get(id);
	}
}
