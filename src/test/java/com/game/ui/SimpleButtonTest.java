/*
 * Walks one button through several press and release orders; regions are null because nothing is
 * drawn. The corner at 110, 60 counts as inside.
 */
package com.game.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SimpleButtonTest {

	@Test
	public void aReleaseCountsOnlyInsideAfterAPressInside() {
		SimpleButton button = new SimpleButton(10, 10, 100, 50, null, null);
		assertFalse(button.isTouchUp(20, 20));
		assertFalse(button.isTouchDown(200, 20));
		assertTrue(button.isTouchDown(20, 20));
		assertFalse(button.isTouchUp(200, 20));
		assertFalse(button.isTouchUp(20, 20));
		assertTrue(button.isTouchDown(110, 60));
		assertTrue(button.isTouchUp(110, 60));
	}
}
