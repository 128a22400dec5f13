/*
 * Plays sounds and the looping title music through ResourceManager's audio store. stopWelBgMusic
 * fetches the music again by the same path rather than keeping a reference.
 */
package com.Velnenor.phoneGame.audio;

import com.Velnenor.plugins.resource.ResourceManager;
import com.badlogic.gdx.audio.Music;

public class AudioPlayer {
	private static AudioPlayer _mInstance;
	public static AudioPlayer getInstance(){
		if(_mInstance == null)
			_mInstance = new AudioPlayer();
		return _mInstance;
	}
	
	public void playWelBgMusic(){
		Music music = ResourceManager.getAudioM().getMusicFromAssets("audio/welcome.mp3");
		music.setLooping(true);
		music.play();
	}
	
	public void stopWelBgMusic(){
		ResourceManager.getAudioM().getMusicFromAssets("audio/welcome.mp3").stop();
	}
	
	public void playSound(String path){
		ResourceManager.getAudioM().getSoundFromAssets(path).play();
	}
}
