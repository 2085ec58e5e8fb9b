/*
 * Checks a traffic car's respawn, lane swap and edge flags against the static lane table. setUp
 * rebuilds that table before each test because every lane change writes to it.
 */
package com.game.entities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

public class MovecarTest {

	private Movecar car;

	@Before
	public void setUp() {
		GameConstants.laneTaken = new boolean[] { true, false, false, true };
		car = new Movecar(138, 0, 50, 105, 400, new Background(104, 0, 272, 800, 200), 0, true);
	}

	@Test
	public void aRegeneratedCarTakesARandomLaneRecordedInValueHolder() {
		for (int i = 0; i < 40; i++) {
			int lane = car.carNo;
			car.regenratePoints(-105);
			assertEquals(-105, car.getY(), 0);
			assertEquals(138 + 55 * car.carNo, car.getX(), 0);
			assertTrue(GameConstants.laneTaken[car.carNo]);
			assertTrue(lane == 3 || lane == car.carNo || !GameConstants.laneTaken[lane]);
			assertTrue(car.carImageIndex >= 0 && car.carImageIndex < 6);
		}
	}

	@Test
	public void swapMovesIntoAFreeLaneAndLeavesTheSharedOneTaken() {
		car.position.x = 303;
		car.carNo = 3;
		GameConstants.laneTaken[0] = false;
		car.swapTouchMove();
		assertEquals(0, car.carNo);
		assertEquals(138, car.getX(), 0);
		assertTrue(GameConstants.laneTaken[0]);
		assertTrue(GameConstants.laneTaken[3]);
	}

	@Test
	public void aCarLeavingEitherEdgeIsFlaggedForRegeneration() {
		// With the road at 200 and the car at 400, the car climbs 200 a second. After 0.5 s it is
		// at y -100, and its bottom edge at 5 is still on screen; 0.1 s more brings it to -120,
		// off the top.
		car.update(0.5f);
		assertFalse(car.isScrolledTop());
		car.update(0.1f);
		assertTrue(car.isScrolledTop());
		// At speed 0 the car falls with the road, 200 × 5 = 1000, to y 880, past the 800 bottom.
		car.scrollSpeed = 0;
		car.update(5f);
		assertTrue(car.isScrollableBottom);
		car.regenratePoints(-105);
		assertFalse(car.isScrollableBottom);
	}
}
