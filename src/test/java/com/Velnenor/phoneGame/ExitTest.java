/*
 * Checks the Escape key on the stage. On the title screen, Escape opens ExitWnd without LiBaoWnd,
 * and exitCancel closes ExitWnd again. After the player enters the level map, Escape shows both
 * windows, and exitOk ends the game's main loop.
 */
package com.Velnenor.phoneGame;

import com.Velnenor.phoneGame.UI.ExitWnd;
import com.Velnenor.phoneGame.UI.pay.wnd.LiBaoWnd;
import com.Velnenor.phoneGame.UI.xuanGuan.SceneChangeWnd;
import com.Velnenor.plugins.UI.UIManager;
import com.badlogic.gdx.Input.Keys;
import org.junit.Test;

import static org.junit.Assert.*;

public class ExitTest extends GameTest {
	
	private static void escape() throws Exception {
		// The key goes to the stage on the game thread, as a pressed key would.
		run(() -> UIManager.getInstance().getStage().keyDown(Keys.ESCAPE));
	}
	
	@Test
	public void escapeOpensTheExitDialogWhichCancelsOrQuits() throws Exception {
		waitForTitle();
		escape();
		assertTrue(onStage(ExitWnd.getInstance()));
		assertFalse("no gift offer while preloading", onStage(LiBaoWnd.getInstance()));
		touch(ExitWnd.getInstance().getChildByName("exitCancel"));
		assertFalse(onStage(ExitWnd.getInstance()));
		
		// signed in through the platform, the player goes to the level map
		GameValue.isOpenLogin = true;
		touch(top().findActor("WelStar"));
		waitFor("the level map", () -> onStage(SceneChangeWnd.getInstance()));
		escape();
		assertTrue(onStage(ExitWnd.getInstance()));
		assertTrue("the noble fund is offered", onStage(LiBaoWnd.getInstance()));
		
		touch(ExitWnd.getInstance().getChildByName("exitOk"));
		// The headless loop thread is private, so it is read by reflection; if it is still alive
		// after a ten-second join, the test fails.
		Thread thread = field(app, "mainLoopThread");
		thread.join(10000);
		assertFalse("the game quits", thread.isAlive());
	}
}
