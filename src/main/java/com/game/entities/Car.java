package com.game.entities;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

/**
 * The player car, steered sideways by tilting and kept on the road.
 */
public class Car {

	private static final float ROAD_LEFT = 104, ROAD_RIGHT = 376;

	private Vector2 position;
	private float width, height;
	private Rectangle boundingRectangle = new Rectangle();

	public Car(float x, float y, float width, float height) {
		position = new Vector2(x, y);
		this.width = width;
		this.height = height;
	}

	/**
	 * Android reports a tilt to the right as a negative X value, so the car moves against it.
	 */
	public void updateSensor(float value) {
		position.x = Math.max(ROAD_LEFT, Math.min(ROAD_RIGHT - width, position.x - value));
	}

	public Rectangle getBoundingRectangle() {
		return boundingRectangle.set(position.x, position.y, width, height);
	}

	public float getX() {
		return position.x;
	}

	public float getY() {
		return position.y;
	}

	public void setX(float x) {
		position.x = x;
	}

	public void setY(float y) {
		position.y = y;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}
}
