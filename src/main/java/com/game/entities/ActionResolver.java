package com.game.entities;

/**
 * What the game asks of the platform it runs on; the launcher hands its own implementation in.
 */
public interface ActionResolver {

	public void interStialAds();

	public void shareIntent();

	public void openUri(String uri);
}
