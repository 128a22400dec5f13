package com.Velnenor.plugins.utils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Named timers driven by the game's frame. A name added again replaces its timer. A timer runs at
 * most once a frame and is dropped after its last run.
 */
public class TimerManager {
	private static TimerManager _mInstance;
	public static TimerManager getInstance(){
		if(_mInstance == null)
			_mInstance = new TimerManager();
		return _mInstance;
	}
	private Map<String, TaskData> _mTaskMap = new LinkedHashMap<String, TaskData>();
	
	public void addTimer(String name, ITimerTaskHandle handle, int count, float ms){
		_mTaskMap.remove(name);
		_mTaskMap.put(name, new TaskData(name, handle, count, ms));
	}
	
	public void removeTime(String name){
		_mTaskMap.remove(name);
	}
	
	/** ms is the time since the last frame. */
	public void update(float ms){
		for(TaskData data : new ArrayList<TaskData>(_mTaskMap.values())){
			if(_mTaskMap.get(data.getName()) != data)
				continue;
			data.mTime += ms;
			if(data.mTime < data.mDelay)
				continue;
			data.mTime -= data.mDelay;
			data.countDown();
			if(data.getCurrentCount() <= 0)
				_mTaskMap.remove(data.getName());
			data.mHandle.onTimerHandle(data);
		}
	}
}
