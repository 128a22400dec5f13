/*
 * Checks LiBaoWnd's pack windows against the pay ids recorded by the test SDK. The buy touch of
 * each pack asks its own id, with 2028 asking 2017. Buttons are placed per id, and the newcomer
 * pack's close button is delayed. During the pay window, the first close buys and sets
 * isBuySepPay, and a second close does not buy again.
 */
package com.Velnenor.phoneGame;

import com.Velnenor.phoneGame.UI.activityPacks.PacksComposing;
import com.Velnenor.phoneGame.UI.pay.PayMrg;
import com.Velnenor.phoneGame.UI.pay.wnd.LiBaoWnd;
import com.badlogic.gdx.scenes.scene2d.Actor;
import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.*;

public class PacksTest extends GameTest {
	private LiBaoWnd wnd = LiBaoWnd.getInstance();
	
	/**
	 * Runs before each test: LiBaoWnd is hidden, PacksComposing shown and the recorded ids
	 * cleared, so payIds holds only this test's asks.
	 */
	@Before
	public void closeAll() throws Exception {
		run(() -> { wnd.hide(); PacksComposing.getInstance().show(); return null; });
		sdk.payIds.clear();
	}
	
	private void show(int payId) throws Exception {
		run(() -> { wnd.showData(payId); return null; });
	}
	
	@Test
	public void buyingAPackAsksBillingWhichAnswersUnpaidThenClosingHandsOn() throws Exception {
		show(1013);
		touch(field(wnd, "finger"));
		waitFor("the billing answer", () -> sdk.payIds.contains(1013));
		// The answer is unpaid here, so isBuyOne stays false and the window stays up.
		assertFalse(GameValue.isBuyOne);
		assertTrue(onStage(wnd));
		touch(wnd.getChildByName("closeBnt"));
		waitFor("the window to close", () -> !onStage(wnd));
		// An action on pack1 after the close is the sign the test expects.
		assertTrue("the first-charge icon bounces", PacksComposing.getInstance().getChildByName("pack1").hasActions());
	}
	
	@Test
	public void eachPackSellsItsOwnIdAndPlacesItsButtons() throws Exception {
		show(2028);
		touch(field(wnd, "finger"));
		waitFor("the welcome pack sold as 2017", () -> sdk.payIds.contains(2017));
		
		PayMrg.getInstance().isShenHe = false;
		show(2019);
		// With isShenHe off, 2019 puts _mBtnGou at x 342 and hides closeBnt; 2024 then moves it to
		// x 12.
		assertEquals(342, ((Actor)field(wnd, "_mBtnGou")).getX(), 0);
		assertFalse(wnd.getChildByName("closeBnt").isVisible());
		show(2024);
		assertEquals(12, ((Actor)field(wnd, "_mBtnGou")).getX(), 0);
		touch(field(wnd, "_mBtnGou"));
		waitFor("2024 asked", () -> sdk.payIds.contains(2024));
		touch(field(wnd, "_mBtnGb"));
		assertFalse(onStage(wnd));
		// 2024 is the last id recorded, so closing with _mBtnGb asked nothing more.
		assertEquals(1, sdk.payIds.size() - sdk.payIds.indexOf(2024));
		
		// the newcomer pack's close button waits two seconds
		PayMrg.isPitXinShou = true;
		show(2017);
		assertFalse(((Actor)field(wnd, "_mBtnGb")).isVisible());
		waitFor("the close button", () -> ((Actor)field(wnd, "_mBtnGb")).isVisible());
		touch(field(wnd, "_mBtnGb"));
		assertFalse(onStage(wnd));
		assertTrue("the newcomer icon bounces", PacksComposing.getInstance().getChildByName("pack6").hasActions());
		PayMrg.isPitXinShou = false;
		
		// in a pay window, the first close also buys, once
		PayMrg.getInstance().isSepTime = true;
		show(2023);
		touch(field(wnd, "_mBtnGb"));
		waitFor("2023 asked", () -> sdk.payIds.contains(2023));
		assertTrue(PayMrg.getInstance().isBuySepPay);
		// The bought flag is also saved under isBuySepPay in the phoneGame preferences.
		assertTrue(app.getPreferences("phoneGame").getBoolean("isBuySepPay"));
		show(2023);
		touch(field(wnd, "_mBtnGb"));
		// The pause leaves time for a second ask of 2023 to be recorded before counting.
		Thread.sleep(200);
		// After two closes, 2023 must appear exactly once; the ids are counted on the game thread.
		assertEquals(1, run(() -> sdk.payIds.stream().filter(id -> id == 2023).count()).intValue());
	}
}
