/*
 * List is the very reward map CoinMag holds for pay id 1013, taken when getInstance first runs.
 */
package com.Velnenor.phoneGame.data;

import java.util.Map;

/** The first-charge pack's rewards. */
public class FirstMgr {
	private static FirstMgr _mInstance;
	public static FirstMgr getInstance(){
		if(_mInstance == null)
			_mInstance = new FirstMgr();
		return _mInstance;
	}
	public Map<Integer, Integer> List = CoinMag.getInstance().getDataByID(1013).mJiangli;
}
