package com.game.entities;

public class GameConstants {

	/**
	 * The road's base speed, below the traffic's 300 and 400. Each win adds 50 to it.
	 */
	public static int SCROLL_VELOCITY = 200;

	/**
	 * Which of the four lanes hold a traffic car: car1 starts in lane 0, car3 in lane 3.
	 */
	public static boolean[] laneTaken = { true, false, false, true };
}
