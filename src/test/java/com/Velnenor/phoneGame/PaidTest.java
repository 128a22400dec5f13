/*
 * Sets sdk.paid, buys packs through phoneGame.buyItem and checks each grant in order. The checks
 * cover goods totals, role levels and their saved values, flags and the buy date, a suspended
 * GameWorldScene resuming, and the windows a purchase shows. Totals build up across the buys, so
 * each expected number depends on all the earlier steps. A second test reads PayPrice paths and
 * texts by id.
 */
package com.Velnenor.phoneGame;

import com.Velnenor.phoneGame.UI.GoodsEnum;
import com.Velnenor.phoneGame.UI.pay.PayMrg;
import com.Velnenor.phoneGame.UI.pay.PayPrice;
import com.Velnenor.phoneGame.UI.pay.wnd.HongBaoWnd;
import com.Velnenor.phoneGame.UI.pay.wnd.LiBaoWnd;
import com.Velnenor.phoneGame.UI.pay.wnd.StarAwardLiBao;
import com.Velnenor.phoneGame.data.RoleDataMgr;
import com.Velnenor.phoneGame.scene.GameWorldScene;
import com.Velnenor.plugins.utils.UtilDate;
import org.junit.Test;

import static org.junit.Assert.*;

/** Purchases the billing stand-in answers paid: it is set so here, in test code only. */
public class PaidTest extends GameTest {
	
	/**
	 * The second, empty step returns only after everything the purchase posted to the game thread
	 * has run, since posted runnables run in order.
	 */
	private static void buy(int payId) throws Exception {
		run(() -> { phoneGame.getInstance().buyItem(payId); return null; });
		run(() -> null);
	}
	
	private static int goods(int id){
		return GoodsEnum.getGoodsId(id);
	}
	
	@Test
	public void eachPaidPackGivesItsRewards() throws Exception {
		sdk.paid = true;
		buy(2024);
		buy(2025);
		buy(2023);
		// These totals are what 2024, 2025 and 2023 gave together.
		assertEquals(1000000, goods(GoodsEnum.JINBI));
		assertEquals(400, goods(GoodsEnum.ZUANSHI));
		assertEquals(150, goods(GoodsEnum.TILI));
		
		buy(2019);
		// 2019 adds 5000 to the JINBI total.
		assertEquals(1005000, goods(GoodsEnum.JINBI));
		buy(1013);
		assertTrue(GameValue.isBuyOne);
		assertEquals(1, RoleDataMgr.getInstance().getroleLVMap(9));
		// 1013 raises role 9 to level 1 and adds 2000 more, 1005000 plus 2000.
		assertEquals(1007000, goods(GoodsEnum.JINBI));
		assertTrue(app.getPreferences("phoneGame").getBoolean("isBuyOne"));
		buy(2017);
		assertTrue(GameValue.isLQXinShou);
		
		buy(2022);
		assertEquals(1, RoleDataMgr.getInstance().getroleLVMap(5));
		// The role flag is set later, so the test waits for it before reading the saved roleLV7.
		waitFor("the sprite roles", () -> RoleDataMgr.getInstance().isGetJingLing());
		assertEquals(1, app.getPreferences("phoneGame").getInteger("roleLV7"));
		
		run(() -> { GameWorldScene.getInstance().setSuspend(true); return null; });
		buy(2026);
		// 2026 clears the suspension set just before the buy.
		assertFalse((Boolean)field(GameWorldScene.getInstance(), "_mIsSuspend"));
		
		buy(1014);
		assertTrue(GameValue.isBuyFund);
		// The recorded buy time is today's midnight, not the moment of purchase.
		assertEquals(UtilDate.getTimesmorning(), GameValue.buyGuiZuTime);
		assertTrue(onStage(LiBaoWnd.getInstance()));
		
		// With banben at 1, the test expects popLiBaoWnd(2015) to show StarAwardLiBao.
		PayMrg.banben = 1;
		run(() -> { PayMrg.getInstance().popLiBaoWnd(2015, false); return null; });
		touch(field(StarAwardLiBao.getInstance(), "finger"));
		waitFor("the star bundle", () -> GameValue.isChaoxing);
		// The star bundle adds 6000 JINBI, from 1007000 to 1013000.
		assertEquals(1013000, goods(GoodsEnum.JINBI));
		
		run(() -> { HongBaoWnd.getInstance().showPay(); return null; });
		buy(2018);
		waitFor("the red envelope to close itself", () -> !onStage(HongBaoWnd.getInstance()));
		// The last term of the sum, 100, is what 2018 added after HongBaoWnd.showPay.
		assertEquals(30 + 400 + 50 + 100, goods(GoodsEnum.ZUANSHI));
	}
	
	@Test
	public void pricesAndNames() throws Exception {
		assertEquals("wnd/ff_zt_jifei20_ty.png", PayPrice.getInstance().getURL(2015));
		// An id with no entry gives null rather than an empty string.
		assertNull(PayPrice.getInstance().getURL(2027));
		assertEquals("复活&400", PayPrice.getInstance().getInformation(2026));
		assertNull(PayPrice.getInstance().getInformation(2028));
	}
}
