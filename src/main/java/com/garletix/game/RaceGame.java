/*
 * Loads the shared assets, then shows a single game screen built with the platform resolver; on
 * dispose it lets the base class close that screen before freeing the assets.
 */
package com.garletix.game;

import com.badlogic.gdx.Game;
import com.game.entities.ActionResolver;
import com.game.handlers.AssestHandler;

public class RaceGame extends Game {

	private ActionResolver resolver;

	public RaceGame(ActionResolver resolver) {
		this.resolver = resolver;
	}

	@Override
	public void create() {
		AssestHandler.load();
		setScreen(new GameScreen(resolver));
	}

	@Override
	public void dispose() {
		super.dispose();
		AssestHandler.dispose();
	}
}
