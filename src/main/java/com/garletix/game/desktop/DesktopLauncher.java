package com.garletix.game.desktop;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.game.entities.ActionResolver;
import com.garletix.game.RaceGame;

/**
 * Starts the game in a 480x800 desktop window. As its ActionResolver, openUri opens the address
 * in the browser, while shareIntent and interStialAds are stand-ins that only log the call: a
 * desktop has no share sheet and no ads.
 */
public class DesktopLauncher implements ActionResolver {

	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Race Game");
		config.setWindowedMode(480, 800);
		new Lwjgl3Application(new RaceGame(new DesktopLauncher()), config);
	}

	@Override
	public void interStialAds() {
		Gdx.app.log("DesktopLauncher", "interstitial ad (none on desktop)");
	}

	@Override
	public void shareIntent() {
		Gdx.app.log("DesktopLauncher", "share (none on desktop)");
	}

	@Override
	public void openUri(String uri) {
		Gdx.net.openURI(uri);
	}
}
