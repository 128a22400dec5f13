/*
 * Checks two engine parts on their own. One is TimerManager's counting, removal and replacement of
 * named timers. The other is a MovieClip that plays a frame segment once, reports MC_Played and
 * leaves its parent.
 */
package com.Velnenor.plugins;

import com.Velnenor.phoneGame.GameTest;
import com.Velnenor.plugins.display.MovieClip;
import com.Velnenor.plugins.display.MovieClipManager;
import com.Velnenor.plugins.eventHandle.Event;
import com.Velnenor.plugins.utils.TimerManager;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.*;

public class EngineTest extends GameTest {
	
	@Test
	public void timersCountDownTheRunsStillToCome() {
		TimerManager timers = new TimerManager();
		List<String> runs = new ArrayList<String>();
		timers.addTimer("a", data -> runs.add("a" + data.getCurrentCount()), 3, 100);
		timers.addTimer("b", data -> runs.add("b" + data.getCurrentCount()), 2, 100);
		// A second timer under "b" replaces the first, so only B runs. update(60) passes B's 50
		// and leaves 0 runs (B0). update(500) fires a once, not five times, leaving 2 (a2). After
		// a is removed, nothing else fires.
		timers.addTimer("b", data -> runs.add("B" + data.getCurrentCount()), 1, 50);
		timers.update(60);
		timers.update(500);
		timers.removeTime("a");
		for(int i = 0; i < 5; i++)
			timers.update(100);
		assertEquals("[B0, a2]", runs.toString());
	}
	
	@Test
	public void aClipCallsBackAtTheEndOfItsSegmentAndLeaves() throws Exception {
		List<Integer> ends = new ArrayList<Integer>();
		MovieClip mc = run(() -> {
			MovieClip clip = MovieClipManager.getInstance().getMovieClip("LiBaoBntMc", false, (Event e) -> {
				assertEquals("MC_Played", e.getType());
				ends.add(((MovieClip)e.getTarget()).getCurrFrame());
			});
			// Plays frames 3 to 6 without looping, so the callback sees frame 6.
			clip.goToAndPlay(3, 6, false);
			top().addActor(clip);
			return clip;
		});
		waitFor("the end", () -> !ends.isEmpty());
		assertEquals("[6]", ends.toString());
		assertNull(mc.getParent());
	}
}
