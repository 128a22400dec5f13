/*
 * Keeps each guide's state by id in a map; isFinish is true only for state 1, and an id with no
 * entry is not done. saveData writes every entry, whatever its state. getData scans every stored
 * key, and for each key starting with guide it parses the rest as the id.
 */
package com.Velnenor.phoneGame.UI.guide;

import com.badlogic.gdx.Preferences;

import java.util.HashMap;
import java.util.Map;

/**
 * Which guides are done: 1 done, saved as "guide" + id.
 */
public class GuideData {
	public static final int ManHua_guide = 1;		// 漫画引导
	private static GuideData _mInstance;
	public static GuideData getInstance(){
		if(_mInstance == null)
			_mInstance = new GuideData();
		return _mInstance;
	}
	private Map<Integer, Integer> _mGuideMap = new HashMap<Integer, Integer>();
	
	public boolean isFinish(int id){
		Integer state = _mGuideMap.get(id);
		return state != null && state == 1;
	}
	
	public void putGuideData(int id, int state){
		_mGuideMap.put(id, state);
	}
	
	public void saveData(Preferences saver){
		for(Map.Entry<Integer, Integer> entry : _mGuideMap.entrySet())
			saver.putInteger("guide" + entry.getKey(), entry.getValue());
	}
	
	public void getData(Preferences saver){
		for(String key : saver.get().keySet()){
			if(key.startsWith("guide"))
				_mGuideMap.put(Integer.parseInt(key.substring(5)), saver.getInteger(key));
		}
	}
}
