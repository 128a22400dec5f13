/*
 * Holds two maps: chosen roles by slot key, and role levels by role id. Role 3 starts at level 1,
 * and a missing id reads as 0. saveData writes every slot as roleSave_ plus its key, and levels
 * for ids 1 to getAllRoleSize, which is 10. getData reads back all roleSave_ keys and those ten
 * levels, and a missing level keeps its in-memory value.
 */
package com.Velnenor.phoneGame.data;

import com.badlogic.gdx.Preferences;

import java.util.HashMap;
import java.util.Map;

/**
 * The roles: the chosen ones by slot (a role id, 0 for none) and each role's level (0 = not owned).
 */
public class RoleDataMgr {
	private static RoleDataMgr _mInstance;
	public static RoleDataMgr getInstance(){
		if(_mInstance == null)
			_mInstance = new RoleDataMgr();
		return _mInstance;
	}
	/**
	 * Keys are slot names as given to setRoleSave; getRoleSave hands out this map itself, so a
	 * caller's changes reach the next save.
	 */
	private Map<String, Integer> _mRoleSave = new HashMap<String, Integer>();
	private Map<Integer, Integer> _mRoleLVMap = new HashMap<Integer, Integer>();
	
	private RoleDataMgr(){
		_mRoleLVMap.put(3, 1);
	}
	
	public Map<String, Integer> getRoleSave(){
		return _mRoleSave;
	}
	
	public void setRoleSave(String key, int roleId){
		_mRoleSave.put(key, roleId);
	}
	
	public int getroleLVMap(int id){
		Integer lv = _mRoleLVMap.get(id);
		return lv == null ? 0 : lv;
	}
	
	public void setroleLVMap(int id, int lv){
		_mRoleLVMap.put(id, lv);
	}
	
	public int getAllRoleSize(){
		return 10;
	}
	
	/** The sprite pack's three roles are all owned. */
	public boolean isGetJingLing(){
		return getroleLVMap(5) >= 1 && getroleLVMap(6) >= 1 && getroleLVMap(7) >= 1;
	}
	
	public void saveData(Preferences saver){
		for(Map.Entry<String, Integer> entry : _mRoleSave.entrySet())
			saver.putInteger("roleSave_" + entry.getKey(), entry.getValue());
		for(int i = 1; i <= getAllRoleSize(); i++)
			saver.putInteger("roleLV" + i, getroleLVMap(i));
	}
	
	public void getData(Preferences saver){
		for(String key : saver.get().keySet()){
			if(key.startsWith("roleSave_"))
				_mRoleSave.put(key.substring(9), saver.getInteger(key));
		}
		for(int i = 1; i <= getAllRoleSize(); i++)
			_mRoleLVMap.put(i, saver.getInteger("roleLV" + i, getroleLVMap(i)));
	}
}
