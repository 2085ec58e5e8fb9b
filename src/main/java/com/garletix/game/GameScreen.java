package com.garletix.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.game.entities.ActionResolver;
import com.game.handlers.RaceInputhandler;

public class GameScreen implements Screen {

	private GameWorld world;
	private GameRenderer renderer;

	public GameScreen(ActionResolver resolver) {
		world = new GameWorld();
		// GameRenderer reads this processor back, so it is installed first.
		Gdx.input.setInputProcessor(new RaceInputhandler(world, resolver));
		Gdx.input.setCatchKey(Input.Keys.BACK, true);
		renderer = new GameRenderer(world);
	}

	@Override
	public void render(float delta) {
		// Only a running race moves the world; the other states hold it still.
		if (GameRenderer.currentState == GameRenderer.GameState.RUNNING) {
			world.update(delta);
		}
		renderer.render(delta);
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void show() {
	}

	@Override
	public void hide() {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
	}
}
