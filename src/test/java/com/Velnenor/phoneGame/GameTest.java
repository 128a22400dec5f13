package com.Velnenor.phoneGame;

import com.Velnenor.plugins.UI.UIManager;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import org.junit.BeforeClass;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.Properties;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import phone.sdk.TestPhoneSDK;

import static org.junit.Assert.assertTrue;

/**
 * Starts the game once per test class (each class has its own JVM) on the headless backend, with
 * a GL that does nothing but report its shaders compiled. Tests run their steps on the game's
 * thread.
 */
public abstract class GameTest {
	protected static HeadlessApplication app;
	protected static TestPhoneSDK sdk;
	
	@BeforeClass
	public static void startGame() throws Exception {
		start(new Properties());
	}
	
	/** Starts the game with these values saved from an earlier run. */
	protected static void start(Properties saved) throws Exception {
		// the headless backend keeps preferences under the user's home
		File dir = new File(System.getProperty("user.home"), ".phoneGame-test");
		deleteAll(dir);
		dir.mkdirs();
		try(FileOutputStream out = new FileOutputStream(new File(dir, "phoneGame"))){
			saved.storeToXML(out, null);
		}
		sdk = TestPhoneSDK.install();
		Gdx.gl = Gdx.gl20 = (GL20)Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class[]{GL20.class}, (proxy, method, args) -> {
			String name = method.getName();
			if((name.equals("glGetShaderiv") || name.equals("glGetProgramiv")) && (Integer)args[1] >= 0x8B81 && (Integer)args[1] <= 0x8B82)
				((IntBuffer)args[2]).put(0, 1);
			Class<?> type = method.getReturnType();
			return type == int.class ? (name.startsWith("glCreate") || name.startsWith("glGen") ? 1 : 0) : type == boolean.class ? false : type == float.class ? 0f : type == String.class ? "" : null;
		});
		HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
		config.preferencesDirectory = ".phoneGame-test/";
		app = new HeadlessApplication(phoneGame.getInstance(), config);
		run(() -> null);
	}
	
	static void deleteAll(File file){
		File[] files = file.listFiles();
		if(files != null)
			for(File f : files)
				deleteAll(f);
		file.delete();
	}
	
	/** Runs the step on the game's thread, between two frames, and returns its result. */
	@SuppressWarnings("unchecked")
	protected static <T> T run(Callable<T> step) throws Exception {
		final Object[] result = new Object[2];
		final CountDownLatch done = new CountDownLatch(1);
		app.postRunnable(() -> {
			try{
				result[0] = step.call();
			}catch(Throwable e){
				result[1] = e;
			}
			done.countDown();
		});
		assertTrue("game thread did not answer", done.await(20, TimeUnit.SECONDS));
		if(result[1] != null)
			throw new AssertionError(result[1]);
		return (T)result[0];
	}
	
	/** Waits until the condition, checked on the game's thread, holds. */
	protected static void waitFor(String what, Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 15000;
		while(!run(condition)){
			assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
			Thread.sleep(20);
		}
	}
	
	/** A touch down on the actor, given to the stage as a player's touch is. */
	protected static void touch(Actor actor) throws Exception {
		run(() -> {
			InputEvent event = new InputEvent();
			event.setType(InputEvent.Type.touchDown);
			event.setStage(UIManager.getInstance().getStage());
			Actor hit = hitIn(actor);
			assertTrue(actor.getName() + " takes no touch", hit != null && onStage(actor));
			event.setTarget(hit);
			hit.fire(event);
			return null;
		});
	}
	
	private static Actor hitIn(Actor actor){
		Actor hit = actor.hit(actor.getWidth() * 0.5f, actor.getHeight() * 0.5f, true);
		if(hit == null && actor instanceof Group && actor.getTouchable() != Touchable.disabled)
			for(Actor child : ((Group)actor).getChildren())
				if(child.isVisible() && (hit = hitIn(child)) != null)
					break;
		return hit;
	}
	
	/** A field of the object that the test cannot reach otherwise. */
	@SuppressWarnings("unchecked")
	protected static <T> T field(Object obj, String name) throws Exception {
		java.lang.reflect.Field f = obj.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return (T)f.get(obj);
	}
	
	protected static void waitForTitle() throws Exception {
		waitFor("the title screen", () -> top().findActor("WelStar") != null && top().findActor("mcLogo_sy") == null);
	}
	
	protected static Group top(){
		return UIManager.getInstance().getTopLay();
	}
	
	protected static boolean onStage(Actor actor){
		return actor.getStage() != null;
	}
}
