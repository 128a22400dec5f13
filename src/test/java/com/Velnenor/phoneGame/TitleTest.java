/*
 * Follows a first start. The title shows under ProloadState, WelStar goes straight into a level
 * under GameingState, and guide1 is then saved as 1. The channel-config server started on port
 * 8765 is expected to fill HttpSender.paySepTimes and GameValue.mCurrServerTime.
 */
package com.Velnenor.phoneGame;

import channel.ChannelConfigServer;
import com.Velnenor.phoneGame.UI.PagLadingWnd;
import com.Velnenor.phoneGame.UI.ProgressBarWnd;
import com.Velnenor.phoneGame.data.RoleDataMgr;
import com.Velnenor.phoneGame.gameState.GameingState;
import com.Velnenor.phoneGame.gameState.ProloadState;
import com.Velnenor.phoneGame.net.HttpSender;
import com.Velnenor.phoneGame.scene.GameWorldScene;
import org.junit.Test;

import static org.junit.Assert.*;

public class TitleTest extends GameTest {
	
	@Test
	public void titleStartsALevelFirstThenTheLevelMap() throws Exception {
		waitForTitle();
		assertNotNull(top().findActor("WelBtnStart"));
		assertEquals("000000000", GameValue.mUserName);
		assertSame(ProloadState.getInstance(), phoneGame.getInstance().getGameState());
		
		// Started before WelStar is touched. The final waitFor expects its answer to reach
		// HttpSender and GameValue.
		ChannelConfigServer.main(new String[]{"8765", "stubs/channelConfig.properties"});
		touch(top().findActor("WelStar"));
		waitFor("the level", () -> onStage(GameWorldScene.getInstance()));
		assertSame(GameingState.getInstance(), phoneGame.getInstance().getGameState());
		assertFalse(onStage(PagLadingWnd.getInstance()) || onStage(ProgressBarWnd.getInstance()));
		assertNull(top().findActor("WelStar"));
		// Starting the level marks the comic guide done in the phoneGame preferences, the same
		// value TitleAgainTest saves up front.
		assertEquals(1, app.getPreferences("phoneGame").getInteger("guide1"));
		assertEquals(1, RoleDataMgr.getInstance().getroleLVMap(3));
		waitFor("the channel's pay windows", () -> HttpSender.paySepTimes.equals("6_7&20:00-22:00") && GameValue.mCurrServerTime > 0);
		
	}
}
