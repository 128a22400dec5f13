/*
 * Checks the claim rules of a bought fund through LiBaoWnd. It makes one claim and checks the
 * goods and flags, then moves the saved claim time before today's midnight and reloads. Last, it
 * sets one claim remaining and claims again.
 */
package com.Velnenor.phoneGame;

import com.Velnenor.phoneGame.UI.GoodsEnum;
import com.Velnenor.phoneGame.UI.pay.wnd.LiBaoWnd;
import com.Velnenor.plugins.utils.UtilDate;
import com.badlogic.gdx.scenes.scene2d.Actor;
import org.junit.Test;

import static org.junit.Assert.*;

public class FundTest extends GameTest {
	private LiBaoWnd wnd = LiBaoWnd.getInstance();
	
	private Actor claim() throws Exception {
		return field(wnd, "_mLingQuBnt");
	}
	
	@Test
	public void theFundIsClaimedOnceADayUntilItsLastDay() throws Exception {
		GameValue.isBuyFund = true;
		run(() -> { wnd.showData(1014); return null; });
		touch(claim());
		// lingQuCount reads 29 after this first claim.
		assertEquals(29, GameValue.lingQuCount);
		assertTrue(GameValue.isLingQu);
		// Saved values start empty for this class, so these counts are what this single claim
		// gave.
		assertEquals(5000, GoodsEnum.getGoodsId(GoodsEnum.JINBI));
		assertEquals(30, GoodsEnum.getGoodsId(GoodsEnum.ZUANSHI));
		assertEquals(10, GoodsEnum.getGoodsId(GoodsEnum.TILI));
		assertEquals(3, GoodsEnum.getGoodsId(GoodsEnum.LINESIGHT));
		assertEquals(2, GoodsEnum.getGoodsId(GoodsEnum.REVIVE));
		assertFalse("claimed today", claim().isVisible());
		assertTrue(((Actor)field(wnd, "_mAgainTip")).isVisible());
		
		// a new day: the saved claim was before today's midnight
		GameValue.lingQuGuiZuTime = UtilDate.getTimesmorning() - 1000;
		// A save followed by a load runs the back-dated claim time through the load path: isLingQu
		// clears and the count stays 29.
		run(() -> { GameValue.getInstance().savePreferencesData(); GameValue.getInstance().getPreferencesData(); return null; });
		assertFalse(GameValue.isLingQu);
		assertEquals(29, GameValue.lingQuCount);
		
		// the last day's claim ends the fund
		GameValue.lingQuCount = 1;
		run(() -> { wnd.showData(1014); return null; });
		touch(claim());
		assertFalse(GameValue.isBuyFund);
		assertEquals(30, GameValue.lingQuCount);
	}
}
