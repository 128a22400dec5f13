package com.Velnenor.plugins.pool;

import com.badlogic.gdx.utils.Array;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps released objects by class so the factories can hand them out again.
 */
public class ObjPool {
	private static ObjPool _mInstance;
	public static ObjPool getInstance(){
		if(_mInstance == null)
			_mInstance = new ObjPool();
		return _mInstance;
	}
	private Map<Class<?>, Array<Object>> _mPoolMap = new HashMap<Class<?>, Array<Object>>();
	
	/** An object already in the pool is not added twice. */
	public void addPool(Object obj){
		Array<Object> list = _mPoolMap.get(obj.getClass());
		if(list == null){
			list = new Array<Object>();
			_mPoolMap.put(obj.getClass(), list);
		}
		if(!list.contains(obj, true))
			list.add(obj);
	}
	
	/** Returns a pooled object of exactly this class, or null when there is none. */
	@SuppressWarnings("unchecked")
	public <T> T getObj(Class<T> type){
		Array<Object> list = _mPoolMap.get(type);
		if(list == null || list.size == 0)
			return null;
		return (T)list.pop();
	}
}
