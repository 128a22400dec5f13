/*
 * Drives PayMrg's pop rules from saved settings (Pop12, isBuySepPay, isBuyOne) and checks which
 * pack id the gift window shows for each occasion. The popped helper hides LiBaoWnd before each
 * step, so a window left open by an earlier step is not read as a new pop. The first test changes
 * shared state as it goes (isShenHe, maxScene, banben, role levels), so each assertion depends on
 * the ones before it. The second test checks that isSepTime follows HttpSender.paySepTimes only
 * while a server time is set.
 */
package com.Velnenor.phoneGame;

import com.Velnenor.phoneGame.UI.pay.PayMrg;
import com.Velnenor.phoneGame.UI.pay.wnd.LiBaoWnd;
import com.Velnenor.phoneGame.data.RoleDataMgr;
import com.Velnenor.phoneGame.net.HttpSender;
import org.junit.BeforeClass;
import org.junit.Test;

import java.util.Properties;

import static org.junit.Assert.*;

public class PayMrgTest extends GameTest {
	private PayMrg pay = PayMrg.getInstance();
	
	@BeforeClass
	public static void startGame() throws Exception {
		Properties saved = new Properties();
		saved.setProperty("Pop12", "2022");
		saved.setProperty("isBuySepPay", "true");
		saved.setProperty("isBuyOne", "true");
		start(saved);
	}
	
	/** The pack the gift window shows after the step, or 0 when it stays closed. */
	private int popped(Runnable step) throws Exception {
		return run(() -> {
			LiBaoWnd.getInstance().hide();
			step.run();
			// 0 means no pop, so a window whose payId is 0 would read the same as a closed one.
			return onStage(LiBaoWnd.getInstance()) ? (Integer)field(LiBaoWnd.getInstance(), "payId") : 0;
		});
	}
	
	@Test
	public void eachOccasionPopsItsPack() throws Exception {
		assertEquals("read back at start", 2022, pay.getPop(12));
		assertTrue(pay.isBuySepPay);
		assertEquals("in review nothing pops", 0, popped(() -> pay.showGuideFirst()));
		// Leaving review mode here is what lets the later steps pop.
		pay.isShenHe = false;
		assertEquals(2022, popped(() -> pay.showGuideFirst()));
		assertEquals(2025, popped(() -> pay.showTLZSJB(1)));
		assertEquals(2023, popped(() -> pay.showTLZSJB(2)));
		assertEquals(2024, popped(() -> pay.showTLZSJB(3)));
		// Only occasions 1 to 3 have packs, so occasion 4 is expected to pop nothing.
		assertEquals(0, popped(() -> pay.showTLZSJB(4)));
		assertEquals(2020, pay.getPop(6));
		assertEquals(0, popped(() -> pay.showLeadLiBao()));
		assertEquals("first charge already bought", 0, popped(() -> pay.popLiBaoWnd(1013, false)));
		assertEquals("no role at level 4", 0, popped(() -> pay.showPetLiBao()));
		RoleDataMgr.getInstance().setroleLVMap(2, 4);
		assertEquals(2019, popped(() -> pay.showPetLiBao()));
		
		GameValue.maxScene = 2;
		assertEquals("not on version 1", 0, popped(() -> pay.showMainLiBao()));
		// showMainLiBao is expected to pop only once banben is 1. With maxScene at 12, it shows
		// 2022 and leaves 2021 as pop 7.
		PayMrg.banben = 1;
		assertEquals(1014, popped(() -> pay.showMainLiBao()));
		GameValue.maxScene = 12;
		assertEquals("page 2: sprite pack", 2022, popped(() -> pay.showMainLiBao()));
		assertEquals("then role pack", 2021, pay.getPop(7));
		assertTrue(pay.checkHBOut());
		pay.isShenHe = true;
		assertFalse(pay.checkHBOut());
	}
	
	@Test
	public void payWindowsFollowTheServerTime() throws Exception {
		GameValue.mCurrServerTime = System.currentTimeMillis();
		HttpSender.paySepTimes = "1_7&00:00-23:59";
		waitFor("the pay window", () -> pay.isSepTime);
		HttpSender.paySepTimes = "";
		waitFor("no pay window", () -> !pay.isSepTime);
		HttpSender.paySepTimes = "1_7&00:00-23:59";
		GameValue.mCurrServerTime = 0;
		// Uses a sleep instead of waitFor because the flag must stay false. Without a server time,
		// the same window string that turned it on above must not turn it on.
		Thread.sleep(1200);
		assertFalse("no server time yet", pay.isSepTime);
	}
}
