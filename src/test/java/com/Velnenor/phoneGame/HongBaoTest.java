/*
 * Drives HongBaoWnd through its _mMcOpen clip. In the free mode, each of two opens adds 300 to
 * GoodsEnum.JINBI, a touch during playback is ignored, the window closes itself, and no pay id is
 * asked. In the paid mode, btnClose is hidden and the clip asks id 2018. After an unpaid answer,
 * closing leaves ZUANSHI at 0 and isBuying off.
 */
package com.Velnenor.phoneGame;

import com.Velnenor.phoneGame.UI.GoodsEnum;
import com.Velnenor.phoneGame.UI.pay.PayMrg;
import com.Velnenor.phoneGame.UI.pay.PayTwoBtn;
import com.Velnenor.phoneGame.UI.pay.wnd.HongBaoWnd;
import com.Velnenor.plugins.display.MovieClip;
import org.junit.Test;

import static org.junit.Assert.*;

public class HongBaoTest extends GameTest {
	private HongBaoWnd wnd = HongBaoWnd.getInstance();
	
	private MovieClip clip() throws Exception {
		return field(wnd, "_mMcOpen");
	}
	
	@Test
	public void twoFreeOpensGiveCoinsAndClose() throws Exception {
		// payIds records every id asked of the test SDK, so it is cleared first for the emptiness
		// check at the end.
		sdk.payIds.clear();
		run(() -> { wnd.show(); return null; });
		touch(clip());
		assertEquals(300, GoodsEnum.getGoodsId(GoodsEnum.JINBI));
		touch(clip());
		assertEquals("no second open while the clip plays", 300, GoodsEnum.getGoodsId(GoodsEnum.JINBI));
		// Frame 1 marks the clip as finished with the first open, so the next touch counts.
		waitFor("the clip at rest", () -> clip().getCurrFrame() == 1);
		touch(clip());
		assertEquals(600, GoodsEnum.getGoodsId(GoodsEnum.JINBI));
		waitFor("the window to close by itself", () -> !onStage(wnd));
		assertTrue(sdk.payIds.isEmpty());
	}
	
	@Test
	public void thePaidStageAsksBillingAndClosingReportsUnpaid() throws Exception {
		PayMrg.getInstance().isShenHe = false;
		run(() -> { wnd.showPay(); return null; });
		assertFalse(wnd.getChildByName("btnClose").isVisible());
		touch(clip());
		waitFor("2018 asked", () -> sdk.payIds.contains(2018));
		touch(field(PayTwoBtn.getInstance(), "_mBtnGou"));
		assertTrue(PayTwoBtn.isBuying);
		waitFor("the unpaid answer", () -> !PayTwoBtn.isBuying);
		// The buy button asks one more id after 2018, making two in all.
		assertEquals(2, sdk.payIds.size());
		// isBuying is forced on so the close button's clearing of it can be seen.
		PayTwoBtn.isBuying = true;
		touch(field(PayTwoBtn.getInstance(), "_mBtnGb"));
		assertFalse(onStage(wnd));
		assertFalse(PayTwoBtn.isBuying);
		assertEquals(0, GoodsEnum.getGoodsId(GoodsEnum.ZUANSHI));
	}
}
