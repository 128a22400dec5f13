/*
 * Returns textures, sounds and music from internal files, keeping each in a map keyed by its path
 * string. The first request for a path creates the object, and every later request for that same
 * string returns the cached one. getAudioM hands back the same single instance as getInstance.
 */
package com.Velnenor.plugins.resource;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;

import java.util.HashMap;
import java.util.Map;

/**
 * Textures, sounds and music from the assets, each loaded once.
 */
public class ResourceManager {
	private static ResourceManager _mInstance;
	public static ResourceManager getInstance(){
		if(_mInstance == null)
			_mInstance = new ResourceManager();
		return _mInstance;
	}
	
	/**
	 * Another name for getInstance: textures and audio share one manager and its caches.
	 */
	public static ResourceManager getAudioM(){
		return getInstance();
	}
	private Map<String, Texture> _mTextureMap = new HashMap<String, Texture>();
	private Map<String, Sound> _mSoundMap = new HashMap<String, Sound>();
	private Map<String, Music> _mMusicMap = new HashMap<String, Music>();
	
	/**
	 * The path is the key as given, so two spellings of one file load it twice.
	 */
	public Texture getTexture(String path){
		Texture texture = _mTextureMap.get(path);
		if(texture == null){
			texture = new Texture(Gdx.files.internal(path));
			_mTextureMap.put(path, texture);
		}
		return texture;
	}
	
	public Sound getSoundFromAssets(String path){
		Sound sound = _mSoundMap.get(path);
		if(sound == null){
			// A libgdx Sound is loaded whole into memory, while a Music at 482 is streamed.
			sound = Gdx.audio.newSound(Gdx.files.internal(path));
			_mSoundMap.put(path, sound);
		}
		return sound;
	}
	
	public Music getMusicFromAssets(String path){
		Music music = _mMusicMap.get(path);
		if(music == null){
			music = Gdx.audio.newMusic(Gdx.files.internal(path));
			_mMusicMap.put(path, music);
		}
		return music;
	}
}
