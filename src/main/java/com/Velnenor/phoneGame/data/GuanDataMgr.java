package com.Velnenor.phoneGame.data;

import com.Velnenor.phoneGame.GameValue;

/**
 * The levels: the one being played, and the pages of the level map, ten levels a page.
 */
public class GuanDataMgr {
	private static GuanDataMgr _mInstance;
	public static GuanDataMgr getInstance(){
		if(_mInstance == null)
			_mInstance = new GuanDataMgr();
		return _mInstance;
	}
	public int mCurrGuanId = 1;
	
	/** The page of the highest level reached. */
	public int getMaxPage(){
		return (GameValue.maxScene - 1) / 10 + 1;
	}
}
