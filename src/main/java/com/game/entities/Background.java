package com.game.entities;

import com.badlogic.gdx.math.Vector2;

/**
 * A road tile on the 480x800 screen. The y axis points down, so a positive velocity.y scrolls
 * it down.
 */
public class Background {

	/**
	 * Speed lost per second while braking.
	 */
	private static final float DECELERATION = 100;

	public Vector2 position;
	public Vector2 velocity;
	protected float width, height;

	public Background(float x, float y, float width, float height, float scrollSpeed) {
		position = new Vector2(x, y);
		velocity = new Vector2(0, scrollSpeed);
		this.width = width;
		this.height = height;
	}

	public void update(float delta) {
		position.y += velocity.y * delta;
	}

	public void decelarate(float delta) {
		velocity.y -= DECELERATION * delta;
		update(delta);
	}

	/**
	 * True once the top edge is at or below the bottom of the screen.
	 */
	public boolean isScrolledTop() {
		return position.y >= 800;
	}

	public void reset(float newY) {
		position.y = newY;
	}

	public void setVelocity(int velocity) {
		this.velocity.y = velocity;
	}

	public int getVelocity() {
		return (int) velocity.y;
	}

	public float getX() {
		return position.x;
	}

	public float getY() {
		return position.y;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}
}
