/*
 * Plays the whole game through its screen, touch input and back key on the headless setup. It
 * checks state changes, what the mocked batch and font draw, what the recording audio plays and
 * what the resolver is asked for. Many tests jump straight into a state by setting the shared
 * static, then touch a dialog.
 */
package com.garletix.game;

import static com.garletix.game.GameRenderer.GameState.EXIT;
import static com.garletix.game.GameRenderer.GameState.EXPLOSION;
import static com.garletix.game.GameRenderer.GameState.GAMEOVER;
import static com.garletix.game.GameRenderer.GameState.GAMEWON;
import static com.garletix.game.GameRenderer.GameState.HOME;
import static com.garletix.game.GameRenderer.GameState.PAUSE;
import static com.garletix.game.GameRenderer.GameState.READY;
import static com.garletix.game.GameRenderer.GameState.RUNNING;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.anyFloat;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.atLeastOnce;
import static org.mockito.Mockito.clearInvocations;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.headless.HeadlessPreferences;
import com.game.entities.Background;
import com.game.entities.Car;
import com.game.entities.GameConstants;
import com.game.entities.Movecar;
import com.game.handlers.AssestHandler;
import com.garletix.game.GameRenderer.GameState;
import org.junit.Test;

public class RaceGameTest extends GameTestBase {

	@Test
	public void createLoadsTheAssetsAndDisposeFreesThem() {
		assertNotNull(AssestHandler.homeBackground);
		assertEquals(4, AssestHandler.lightAnimation.getKeyFrames().length);
		assertTrue(AssestHandler.soundPlay);
		Music drive = AssestHandler.driveMusic;
		Sound tap = AssestHandler.tap;
		game.dispose();
		verify(drive).dispose();
		verify(tap).dispose();
		verify(gl, atLeastOnce()).glDeleteTexture(anyInt());
	}

	@Test
	public void homeScreenShowsItsImagesAndATouchedButtonPressed() {
		// A press without a release, so the next frame shows the play button in its down region.
		input.touchDown(PLAY[0], PLAY[1], 0, 0);
		frame();
		for (Object region : new Object[] { AssestHandler.homeBackground, AssestHandler.homeHeader,
				AssestHandler.homeSound, AssestHandler.playsel, AssestHandler.morebtn,
				AssestHandler.reviewHome, AssestHandler.shareRegion }) {
			drawn(region);
		}
		verify(batch, never()).draw(eq(AssestHandler.playbtn), anyFloat(), anyFloat(), anyFloat(),
				anyFloat());
	}

	@Test
	public void moreAndReviewOpenTheStoreAndShareOpensTheShareSheet() {
		// These points are the more and review buttons, then the share icon; none of them leaves
		// the home state.
		touch(new int[] { 240, 390 });
		touch(new int[] { 243, 484 });
		verify(resolver, times(2)).openUri("");
		touch(new int[] { 429, 615 });
		verify(resolver).shareIntent();
		assertEquals(HOME, GameRenderer.currentState);
	}

	@Test
	public void soundIconFlipsTheStoredSettingThatTapsAndMusicObey() {
		touch(SOUND);
		assertFalse(AssestHandler.soundPlay);
		// A fresh preferences reader also sees false, so the setting was flushed to storage, and
		// the reload below keeps it.
		assertFalse(new HeadlessPreferences("RACEGAME", ".prefs/").getBoolean("soundPlay", true));
		frame();
		drawn(AssestHandler.homeSoundOff);
		AssestHandler.load();
		assertFalse(AssestHandler.soundPlay);
		race();
		verify(AssestHandler.tap, never()).play();
		verify(AssestHandler.driveMusic, never()).play();
	}

	@Test
	public void playCountsDownRedYellowGreenThenGoBeforeTheRace() {
		touch(PLAY);
		Object[] lights = AssestHandler.lightAnimation.getKeyFrames();
		// Each light is checked midway through its 1.5 s stage, at about 0.75, 2.25, 3.75 and 5.25
		// s, and only the fourth adds the go text. 1.5 s more passes 6 s and starts the race.
		for (int i = 0; i < 4; i++) {
			run(i == 0 ? 0.75f : 1.5f);
			clearInvocations(batch);
			frame();
			assertEquals(READY, GameRenderer.currentState);
			drawn(lights[i]);
			verify(batch, times(i == 3 ? 1 : 0)).draw(eq(AssestHandler.goText), anyFloat(),
					anyFloat(), anyFloat(), anyFloat());
		}
		run(1.5f);
		assertEquals(RUNNING, GameRenderer.currentState);
	}

	@Test
	public void raceScrollsRecyclesTilesAndTrafficAndDrawsTheHud() {
		race();
		Background road1 = scroller.getRoad1(), road2 = scroller.getRoad2();
		Movecar car1 = scroller.getCar1();
		float y = road1.getY(), carY = car1.getY();
		// 15 frames at 200 move the road down 50, while car1, at 400 against it, climbs 50.
		run(0.25f);
		assertEquals(y + 50, road1.getY(), 0.1);
		assertEquals(carY - 50, car1.getY(), 0.1);
		run(4f);
		assertTrue(road1.getY() < road2.getY());
		assertEquals(-1550, scroller.getLeftHouse1().getY(), 50);
		assertEquals(-107, car1.getY(), 3);
		clearInvocations(batch, AssestHandler.font);
		frame();
		verify(AssestHandler.font).draw(batch, "10", 26, 55);
		verify(AssestHandler.font).draw(batch, "200", 384, 55);
		verify(batch).draw(AssestHandler.minicar, 410, 558, 26, 52);
	}

	@Test
	public void tiltingRightSteersRightOnTheRoadAboveSpeedTen() {
		race();
		Car car = world.getGameCar();
		// A tilt of -3 moves the car 3 to the right each frame. 60 more frames would add 180, but
		// the car stops at 376 minus its width of 50, which is 326.
		when(Gdx.input.getAccelerometerX()).thenReturn(-3f);
		frame();
		assertEquals(189, car.getX(), 0.01);
		run(1f);
		assertEquals(326, car.getX(), 0.01);
		when(Gdx.input.getAccelerometerX()).thenReturn(3f);
		// With the road slowed to 10, the opposite tilt leaves x at 326, so steering needs a speed
		// above 10.
		scroller.getRoad1().setVelocity(10);
		frame();
		assertEquals(326, car.getX(), 0.01);
	}

	@Test
	public void holdingTheBrakeSlowsTheRoadAndReleasingRestoresEveryVelocity() {
		race();
		// The brake is held across frames by a press with no release; the release alone restores
		// all eight tiles to 200, without any frame in between.
		input.touchDown(BRAKE[0], BRAKE[1], 0, 0);
		run(1f);
		drawn(AssestHandler.pressed);
		Background[] tiles = { scroller.getRoad1(), scroller.getRoad2(), scroller.getLeftHouse1(),
				scroller.getRightHouse1(), scroller.getLeftHouse2(), scroller.getRightHouse2(),
				scroller.getLeftHouse3(), scroller.getRightHouse3() };
		for (Background tile : tiles) {
			assertTrue(tile.getVelocity() < 200);
		}
		input.touchUp(BRAKE[0], BRAKE[1], 0, 0);
		for (Background tile : tiles) {
			assertEquals(200, tile.getVelocity());
		}
	}

	@Test
	public void holdingBoostRampsUpWithFlameAndMusicAndReleasingRampsDown() {
		race();
		// Sixty held frames at 3 each lift 200 to 380, under the 503 cap. After release each frame
		// takes off 5, so one frame gives 375; the next 60 frames would go below 200 but stop at
		// the base.
		input.touchDown(SPEED[0], SPEED[1], 0, 0);
		verify(AssestHandler.speedMusic).play();
		run(1f);
		assertEquals(380, scroller.getRoad1().getVelocity());
		drawn(AssestHandler.nitrousAnimation.getKeyFrame(0));
		input.touchUp(SPEED[0], SPEED[1], 0, 0);
		verify(AssestHandler.speedMusic).stop();
		frame();
		assertEquals(375, scroller.getRoad1().getVelocity());
		run(1f);
		assertEquals(200, scroller.getRoad1().getVelocity());
	}

	@Test
	public void car1TouchingCar3ChangesLaneAndTakesItsSpeed() {
		race();
		Movecar car1 = scroller.getCar1(), car3 = scroller.getCar3();
		assertEquals(400, car1.scrollSpeed);
		car1.setY(300);
		car3.setY(300);
		// Placed on car3, car1 swaps into the first free lane, lane 1 in the starting table, so x
		// is 138 + 55 = 193. It runs at car3's 300 for one frame and then returns to 400.
		car1.position.x = car3.getX();
		frame();
		assertEquals(300, car1.scrollSpeed);
		assertEquals(193, car1.getX(), 0);
		frame();
		assertEquals(400, car1.scrollSpeed);
	}

	@Test
	public void touchingTrafficExplodesShowsTheBlastThenGameOver() {
		race();
		scroller.getCar1().setY(480);
		frame();
		assertEquals(EXPLOSION, GameRenderer.currentState);
		verify(AssestHandler.explode).play();
		run(1f);
		drawn(AssestHandler.blastAnimation.getKeyFrame(0));
		run(0.6f);
		assertEquals(GAMEOVER, GameRenderer.currentState);
		frame();
		drawn(AssestHandler.popup);
		drawn(AssestHandler.tryAgain);
	}

	@Test
	public void gameOverYesGoesHomeNoExitsReviewOpensTheStore() {
		Movecar car1 = scroller.getCar1();
		car1.setY(480);
		// The score and car1's position are set first so the test can show that yes resets both.
		world.setScore();
		state(GAMEOVER);
		touch(YES);
		assertEquals(HOME, GameRenderer.currentState);
		assertEquals(0, car1.getY(), 0);
		assertEquals(0, world.getScore());
		state(GAMEOVER);
		touch(NO);
		verify(resolver).interStialAds();
		verify(Gdx.app).exit();
		car1.setY(480);
		touch(REVIEW);
		verify(resolver).openUri("");
		assertEquals(HOME, GameRenderer.currentState);
		assertEquals(0, car1.getY(), 0);
	}

	@Test
	public void the45thRecycleWinsRaisesTheSpeedAndDrivesOff() {
		race();
		// With sideCarValue at 128 and road1 one pixel from the bottom, the next frame's recycle
		// is the winning one.
		scroller.sideCarValue = 128;
		scroller.getRoad1().reset(799);
		frame();
		assertEquals(GAMEWON, GameRenderer.currentState);
		assertEquals(250, GameConstants.SCROLL_VELOCITY);
		float y = world.getGameCar().getY();
		frame();
		assertTrue(world.getGameCar().getY() < y);
		drawn(AssestHandler.congrats);
		touch(YES);
		assertEquals(HOME, GameRenderer.currentState);
		state(GAMEWON);
		touch(NO);
		verify(resolver).interStialAds();
		verify(Gdx.app).exit();
	}

	@Test
	public void theFinishLineScrollsWithTheRoadOnTheLastStretch() {
		race();
		scroller.sideCarValue = 128;
		frame();
		verify(batch).draw(AssestHandler.finishline, 125, scroller.getRoad1().getY(), 236, 82);
	}

	@Test
	public void driveMusicPlaysWhileRacingAndStopsWhenTheRaceIsLeft() {
		race();
		assertTrue(AssestHandler.driveMusic.isPlaying());
		// Back during the race pauses it, and the following frame stops the drive music.
		back();
		frame();
		assertFalse(AssestHandler.driveMusic.isPlaying());
	}

	@Test
	public void backOnTheExitDialogTapsOnlyWithSoundOn() {
		touch(SOUND);
		state(EXIT);
		back();
		assertEquals(HOME, GameRenderer.currentState);
		verify(AssestHandler.tap, never()).play();
	}

	@Test
	public void backKeyStepsBetweenScreens() {
		// Each pair gives a start state and the state that back leads to. Leaving for home resets
		// the traffic, as the final check on car1 shows.
		GameState[][] steps = { { HOME, EXIT }, { EXIT, HOME }, { READY, HOME },
				{ RUNNING, PAUSE }, { PAUSE, RUNNING }, { EXPLOSION, HOME } };
		scroller.getCar1().setY(480);
		for (GameState[] step : steps) {
			state(step[0]);
			back();
			assertEquals(step[1], GameRenderer.currentState);
		}
		assertEquals(0, scroller.getCar1().getY(), 0);
	}

	@Test
	public void exitDialogYesShowsTheAdAndExitsNoGoesHome() {
		state(EXIT);
		touch(YES);
		verify(resolver).interStialAds();
		verify(Gdx.app).exit();
		touch(NO);
		assertEquals(HOME, GameRenderer.currentState);
	}

	@Test
	public void pauseDialogYesResetsAndGoesHomeNoResumes() {
		scroller.getCar1().setY(480);
		state(PAUSE);
		touch(YES);
		assertEquals(HOME, GameRenderer.currentState);
		assertEquals(0, scroller.getCar1().getY(), 0);
		state(PAUSE);
		touch(NO);
		assertEquals(RUNNING, GameRenderer.currentState);
	}
}
