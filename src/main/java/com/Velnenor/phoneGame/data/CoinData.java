package com.Velnenor.phoneGame.data;

import java.util.LinkedHashMap;
import java.util.Map;

/** One pay pack: its rewards, goods id to count. */
public class CoinData {
	public Map<Integer, Integer> mJiangli = new LinkedHashMap<Integer, Integer>();
}
