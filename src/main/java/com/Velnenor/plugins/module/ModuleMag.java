package com.Velnenor.plugins.module;

import java.util.ArrayList;

/**
 * Runs the queued tasks from the game's frame. A task queued while others run waits for the next
 * frame.
 */
public class ModuleMag {
	private static ModuleMag _mInstance;
	public static ModuleMag getInstance(){
		if(_mInstance == null)
			_mInstance = new ModuleMag();
		return _mInstance;
	}
	private ArrayList<AsynTask> _mTaskArr = new ArrayList<AsynTask>();
	
	public void addAsynTask(AsynTask task){
		_mTaskArr.add(task);
	}
	
	public void update(){
		ArrayList<AsynTask> tasks = new ArrayList<AsynTask>(_mTaskArr);
		_mTaskArr.clear();
		for(AsynTask task : tasks){
			task.handle();
			task.callBack();
		}
	}
}
