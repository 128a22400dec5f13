package com.Velnenor.plugins.module;

/**
 * A task queued on ModuleMag: handle() does the work, then callBack() reports it, both on the
 * game thread.
 */
public abstract class AsynTask {
	protected Object mData;
	
	public AsynTask(Object data){
		mData = data;
	}
	
	public abstract void handle();
	
	public abstract void callBack();
}
