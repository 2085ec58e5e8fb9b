/*
 * Drives a ScrollHandler by hand with large time steps to check tile recycling, the win count and
 * the boost ramp. setUp resets the static base speed, lane table and game state, because these
 * runs change them.
 */
package com.game.handlers;

import static org.junit.Assert.assertEquals;

import com.game.entities.GameConstants;
import com.garletix.game.GameRenderer;
import com.garletix.game.GameRenderer.GameState;
import org.junit.Before;
import org.junit.Test;

public class ScrollHandlerTest {

	private ScrollHandler scroller;

	@Before
	public void setUp() {
		GameConstants.SCROLL_VELOCITY = 200;
		GameConstants.laneTaken = new boolean[] { true, false, false, true };
		GameRenderer.currentState = GameState.RUNNING;
		scroller = new ScrollHandler();
	}

	@Test
	public void tilesLeavingTheBottomGoBackAboveTheOthersAndOnlyRoad1Counts() {
		// At 200, a 4 s step moves every tile 800, a full screen height. Each tile that reaches
		// the bottom is sent back above the others, as the -800 and -1600 positions show.
		scroller.update(4f, false);
		assertEquals(-800, scroller.getRoad1().getY(), 0);
		assertEquals(0, scroller.getRoad2().getY(), 0);
		assertEquals(-1600, scroller.getLeftHouse1().getY(), 0);
		assertEquals(-1600, scroller.getRightHouse1().getY(), 0);
		assertEquals(0, scroller.getLeftHouse2().getY(), 0);
		assertEquals(558, scroller.sideCarValue);
		scroller.update(4f, false);
		assertEquals(-800, scroller.getRoad2().getY(), 0);
		assertEquals(-1600, scroller.getLeftHouse2().getY(), 0);
		// sideCarValue stays at 558 here because only road1's recycling counts, and this step
		// recycled road2.
		assertEquals(558, scroller.sideCarValue);
	}

	@Test
	public void theRaceIsWonAtThe45thRecycleOfRoad1AndRaisesTheBaseSpeed() {
		int updates = 0;
		while (GameRenderer.currentState == GameState.RUNNING) {
			scroller.update(4f, false);
			updates++;
		}
		// road1 leaves the screen on every other 4 s update, the 45th time on the 89th.
		assertEquals(89, updates);
		// Winning adds 50 to the base speed, 200 to 250, and resetGame gives the tiles that new
		// base.
		assertEquals(250, GameConstants.SCROLL_VELOCITY);
		assertEquals(568, scroller.sideCarValue);
		scroller.resetGame();
		assertEquals(250, scroller.getRightHouse3().getVelocity());
	}

	@Test
	public void boostRampsUpByThreeToAtMost303AndDownByFive() {
		scroller.shouldIncrease = true;
		// With delta 0 only the boost changes speed. 200 calls at 3 each would add 600, so the 503
		// reached is the 200 base plus the 303 cap.
		for (int i = 0; i < 200; i++) {
			scroller.update(0, false);
		}
		assertEquals(503, scroller.getRoad1().getVelocity());
		assertEquals(503, scroller.getLeftHouse3().getVelocity());
		scroller.shouldIncrease = false;
		// One call without boost takes 5 off, 503 to 498, and road2 shows the same value as road1.
		scroller.update(0, false);
		assertEquals(498, scroller.getRoad2().getVelocity());
	}
}
