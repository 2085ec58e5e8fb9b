package com.game.entities;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

import java.util.Random;

/**
 * A traffic car driving up the road at scrollSpeed while the road scrolls down, in one of four
 * lanes 55 apart from x 138.
 */
public class Movecar {

	public Vector2 position;
	public int scrollSpeed;
	/**
	 * The lane, 0 to 3.
	 */
	public int carNo;
	/**
	 * Index into GameRenderer's carArray, 0 to 5.
	 */
	public int carImageIndex;
	public boolean isScrollableBottom = false;

	private float width, height;
	private Background road;
	private Rectangle boundingRectangle = new Rectangle();
	private Random random = new Random();

	public Movecar(float x, float y, float width, float height, int scrollSpeed, Background road,
			int carNo, boolean flag) {
		position = new Vector2(x, y);
		this.width = width;
		this.height = height;
		this.scrollSpeed = scrollSpeed;
		this.road = road;
		this.carNo = carNo;
		carImageIndex = random.nextInt(6);
	}

	public void update(float delta) {
		position.y += (road.velocity.y - scrollSpeed) * delta;
		if (position.y >= 800) {
			isScrollableBottom = true;
		}
	}

	/**
	 * True once the car is entirely above the screen.
	 */
	public boolean isScrolledTop() {
		return position.y + height < 0;
	}

	/**
	 * Restarts the car at y with a new look in a random lane, which may be the other car's.
	 */
	public void regenratePoints(float y) {
		position.y = y;
		isScrollableBottom = false;
		carImageIndex = random.nextInt(6);
		GameConstants.laneTaken[carNo] = false;
		setLane(random.nextInt(4));
	}

	/**
	 * Moves into the first free lane; the lane left keeps the car it was touching.
	 */
	public void swapTouchMove() {
		for (int lane = 0; lane < GameConstants.laneTaken.length; lane++) {
			if (!GameConstants.laneTaken[lane]) {
				setLane(lane);
				return;
			}
		}
	}

	private void setLane(int lane) {
		carNo = lane;
		GameConstants.laneTaken[lane] = true;
		position.x = 138 + 55 * lane;
	}

	public Rectangle getBoundingRectangle() {
		return boundingRectangle.set(position.x, position.y, width, height);
	}

	public void setY(float y) {
		position.y = y;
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
