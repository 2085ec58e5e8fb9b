package com.game.entities;

/**
 * A roadside tile, scrolling with the road.
 */
public class House extends Background {

	public House(float x, float y, float width, float height, float scrollSpeed, Background road) {
		super(x, y, width, height, scrollSpeed);
	}
}
