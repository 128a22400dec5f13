/*
 * Creates each MovieClip from a parsed Element. The Element comes from an internal file under mc/
 * and is cached by name, so every clip of that name shares one parsed Element. The overloads fill
 * in defaults and then pass through to the three-argument method.
 */
package com.Velnenor.plugins.display;

import com.Velnenor.plugins.eventHandle.Event;
import com.Velnenor.plugins.eventHandle.IEventCallBack;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.XmlReader;
import com.badlogic.gdx.utils.XmlReader.Element;

import java.util.HashMap;
import java.util.Map;

/**
 * Makes clips by name from their data files, mc/NAME.xml, each read once.
 */
public class MovieClipManager {
	private static MovieClipManager _mInstance;
	public static MovieClipManager getInstance(){
		if(_mInstance == null)
			_mInstance = new MovieClipManager();
		return _mInstance;
	}
	/**
	 * Entries are only added, never removed, for the life of the singleton.
	 */
	private Map<String, Element> _mXmlMap = new HashMap<String, Element>();
	
	public Element getMCXmlData(String name){
		Element data = _mXmlMap.get(name);
		if(data == null){
			data = new XmlReader().parse(Gdx.files.internal("mc/" + name + ".xml"));
			_mXmlMap.put(name, data);
		}
		return data;
	}
	
	public MovieClip getMovieClip(String name){
		// A clip asked for by name alone loops and has no callback.
		return getMovieClip(name, true);
	}
	
	public MovieClip getMovieClip(String name, boolean loop){
		return getMovieClip(name, loop, null);
	}
	
	public MovieClip getMovieClip(String name, boolean loop, IEventCallBack<Event> callBack){
		MovieClip mc = new MovieClip(getMCXmlData(name), loop, callBack);
		// The clip takes its data name, so a parent's findActor(name) returns it.
		mc.setName(name);
		return mc;
	}
}
