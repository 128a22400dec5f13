/*
 * Checks StarAwardLiBao in two uses. A free star award is stepped through by touching the finger
 * actor until the window closes with no billing call. A paid bundle's buy touch records its pack
 * id with the SDK. Both tests read private fields through field and wait for frames with waitFor.
 */
package com.Velnenor.phoneGame;

import com.Velnenor.phoneGame.UI.GoodsEnum;
import com.Velnenor.phoneGame.UI.pay.PayMrg;
import com.Velnenor.phoneGame.UI.pay.wnd.StarAwardLiBao;
import com.badlogic.gdx.scenes.scene2d.Actor;
import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.*;

public class StarTest extends GameTest {
	private StarAwardLiBao wnd = StarAwardLiBao.getInstance();
	
	@Test
	public void fiveCoinsComeInThreeFreeStagesThenTheWindowCloses() throws Exception {
		Map<Integer, Integer> award = new HashMap<Integer, Integer>();
		award.put(GoodsEnum.JINBI, 5);
		run(() -> { PayMrg.getInstance().showStarLiBao(award); return null; });
		assertTrue(onStage(wnd));
		assertEquals("stages 1, 1 and 3", "[1, 2, 3]", field(wnd, "LiBaoList").toString());
		// Each touch advances one stage. The finger must show again before the next touch, and the
		// third touch closes the window.
		for(int stage = 1; stage <= 3; stage++){
			touch(field(wnd, "finger"));
			if(stage < 3)
				waitFor("stage " + (stage + 1), () -> ((Actor)field(wnd, "finger")).isVisible());
		}
		waitFor("the window to close", () -> !onStage(wnd));
		assertTrue(sdk.payIds.isEmpty());
	}
	
	@Test
	public void aPaidBundleAsksBillingAndClosingReportsUnpaid() throws Exception {
		PayMrg.banben = 1;
		run(() -> { PayMrg.getInstance().popLiBaoWnd(2015, false); return null; });
		assertEquals(4, wnd.mType);
		touch(field(wnd, "finger"));
		waitFor("2015 asked", () -> sdk.payIds.contains(2015));
		// The SDK answers unpaid unless paid is set, so the window stays open after the billing
		// call.
		assertTrue(onStage(wnd));
		touch(wnd.getChildByName("btnColse"));
		assertFalse(onStage(wnd));
		assertFalse(GameValue.isChaoxing);
		
		// out of review, the second bundle comes with buy and close buttons
		PayMrg.getInstance().isShenHe = false;
		run(() -> { PayMrg.getInstance().popLiBaoWnd(2016, false); return null; });
		// Out of review, btnColse is expected to be hidden, and _mBtnGou is the touch that
		// triggers billing.
		assertFalse(wnd.getChildByName("btnColse").isVisible());
		touch(field(wnd, "_mBtnGou"));
		waitFor("2016 asked", () -> sdk.payIds.contains(2016));
	}
}
