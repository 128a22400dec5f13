/*
 * Starts with guide1 saved as 1 and the about and more-games buttons enabled, then walks the title
 * screen. The about panel opens and closes, more games reaches the SDK once, and WelStar leads to
 * the level map under SceneChangeState instead of a level. It then loads page (1, 2), reopens the
 * already loaded page (1, 1), and shows the title again to check that its notice sprite returns.
 */
package com.Velnenor.phoneGame;

import com.Velnenor.phoneGame.UI.PagLadingWnd;
import com.Velnenor.phoneGame.UI.ProgressBarWnd;
import com.Velnenor.phoneGame.UI.WelcomeWnd;
import com.Velnenor.phoneGame.UI.bgSelectRole.BeginWnd;
import com.Velnenor.phoneGame.UI.pay.PayMrg;
import com.Velnenor.phoneGame.UI.weighting.Weighting;
import com.Velnenor.phoneGame.UI.xuanGuan.SceneChangeWnd;
import com.Velnenor.phoneGame.gameState.SceneChangeState;
import org.junit.BeforeClass;
import org.junit.Test;

import java.util.Properties;

import static org.junit.Assert.*;

/** A later start: the comic guide was done in an earlier run. */
public class TitleAgainTest extends GameTest {
	@BeforeClass
	public static void startGame() throws Exception {
		Properties saved = new Properties();
		saved.setProperty("guide1", "1");
		// Both flags are set before start so that the title builds the about and more-games
		// buttons.
		PayMrg.setAboutGame = PayMrg.setOpenMoreGame = true;
		start(saved);
	}
	
	@Test
	public void titleButtonsThenTheLevelMapAndItsPages() throws Exception {
		waitForTitle();
		touch(field(WelcomeWnd.getInstance(), "_mAboutGame"));
		waitFor("the about panel", () -> onStage(Weighting.getInstance()));
		touch(Weighting.getInstance().getChildByName("btnClose"));
		assertFalse(onStage(Weighting.getInstance()));
		touch(field(WelcomeWnd.getInstance(), "_mMoreGame"));
		waitFor("more games", () -> sdk.moreGames == 1);
		
		touch(top().findActor("WelStar"));
		// The progress bar is expected to count 14 items for the level map and 21 for page (1, 2).
		assertEquals(14, ProgressBarWnd.getInstance().all);
		waitFor("the level map", () -> onStage(SceneChangeWnd.getInstance()) && !onStage(PagLadingWnd.getInstance()));
		assertSame(SceneChangeState.getInstance(), phoneGame.getInstance().getGameState());
		assertNull(top().findActor("WelStar"));
		
		run(() -> { PagLadingWnd.getInstance().showWnd(1, 2); return null; });
		assertEquals(21, ProgressBarWnd.getInstance().all);
		waitFor("the role choice", () -> onStage(BeginWnd.getInstance()));
		// a page already loaded is shown on the next frame
		run(() -> { PagLadingWnd.getInstance().showWnd(1, 1); return null; });
		// Checked inside run on the step after showWnd, so the loading window must already be gone
		// and the bar full.
		assertFalse(run(() -> onStage(PagLadingWnd.getInstance())));
		assertEquals(1, ProgressBarWnd.getInstance().getChildByName("bar").getScaleX(), 0);
		
		// the title shown again (a new start in the same process) builds its notice sprites again
		run(() -> { WelcomeWnd.getInstance().show(); return null; });
		waitForTitle();
		assertTrue(onStage(field(WelcomeWnd.getInstance(), "_mJiaQuan")));
	}
}
