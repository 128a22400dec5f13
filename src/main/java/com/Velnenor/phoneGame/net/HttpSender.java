/*
 * Fetches the channel's config on each getChannelConfig call. It reads the server address from the
 * bundled net.properties, sends a GET with the channel id, and parses the JSON of a 200 reply. The
 * listener runs off the render thread, so the new values are applied through postRunnable. On
 * another status or a network failure nothing changes, so paySepTimes stays empty and the server
 * time stays 0.
 */
package com.Velnenor.phoneGame.net;

import com.Velnenor.phoneGame.GameValue;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net.HttpMethods;
import com.badlogic.gdx.Net.HttpRequest;
import com.badlogic.gdx.Net.HttpResponse;
import com.badlogic.gdx.Net.HttpResponseListener;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Asks the channel-config server (its address is channelConfigUrl in net.properties) for this
 * channel's pay windows and the server's time: {"paySepTimes": "...", "serverTime": ms}.
 */
public class HttpSender {
	private static HttpSender _mInstance;
	public static HttpSender getInstance(){
		if(_mInstance == null)
			_mInstance = new HttpSender();
		return _mInstance;
	}
	/** The pay windows, "days&HH:mm-HH:mm" joined by ";". */
	public static String paySepTimes = "";
	
	public void getChannelConfig(){
		Properties settings = new Properties();
		// Try-with-resources closes the stream even when load throws; on IOException it logs and
		// sends no request.
		try(InputStream in = Gdx.files.internal("net.properties").read()){
			settings.load(in);
		}catch(IOException e){
			Gdx.app.error("HttpSender", "no net.properties", e);
			return;
		}
		HttpRequest request = new HttpRequest(HttpMethods.GET);
		request.setUrl(settings.getProperty("channelConfigUrl") + "?channel=" + GameValue.mChannelID);
		Gdx.net.sendHttpRequest(request, new HttpResponseListener() {
			@Override
			public void handleHttpResponse(HttpResponse httpResponse) {
				if(httpResponse.getStatus().getStatusCode() != 200)
					return;
				// Parsed here, off the render thread; only the writes to the shared fields are
				// posted.
				final JsonValue reply = new JsonReader().parse(httpResponse.getResultAsString());
				Gdx.app.postRunnable(new Runnable() {
					@Override
					public void run() {
						paySepTimes = reply.getString("paySepTimes", "");
						GameValue.mCurrServerTime = reply.getLong("serverTime", 0);
					}
				});
			}
			
			@Override
			public void failed(Throwable t) {
				Gdx.app.error("HttpSender", "channel config failed", t);
			}
			
			@Override
			public void cancelled() {
			}
		});
	}
}
