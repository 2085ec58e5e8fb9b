package com.game.ui;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;

/**
 * A button in the 480x800 virtual space that shows its down region while pressed.
 */
public class SimpleButton {

	private TextureRegion buttonUp, buttonDown;
	private Rectangle bounds;
	private boolean isPressed = false;

	public SimpleButton(float x, float y, float width, float height, TextureRegion buttonUp,
			TextureRegion buttonDown) {
		bounds = new Rectangle(x, y, width, height);
		this.buttonUp = buttonUp;
		this.buttonDown = buttonDown;
	}

	public boolean isTouchDown(int screenX, int screenY) {
		if (bounds.contains(screenX, screenY)) {
			isPressed = true;
			return true;
		}
		return false;
	}

	/**
	 * True only for a release inside after a press; the press is cleared either way.
	 */
	public boolean isTouchUp(int screenX, int screenY) {
		boolean released = isPressed && bounds.contains(screenX, screenY);
		isPressed = false;
		return released;
	}

	public void setPressed(boolean pressed) {
		isPressed = pressed;
	}

	public void draw(SpriteBatch batcher) {
		batcher.draw(isPressed ? buttonDown : buttonUp, bounds.x, bounds.y, bounds.width,
				bounds.height);
	}
}
