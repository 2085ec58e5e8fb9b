/*
 * Gives each game test a freshly created RaceGame, with its screen's world, scroller and input
 * processor pulled out for direct driving. Helpers step frames at 60 per second and tap fixed
 * button points. The libGDX setup runs once per JVM and is shared by every subclass. Per-test
 * state kept in statics is reset before each game is made: the base speed, lane table, stored
 * preferences and recorded app calls.
 */
package com.garletix.game;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyFloat;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.atLeastOnce;
import static org.mockito.Mockito.clearInvocations;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.doNothing;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Application;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.game.entities.ActionResolver;
import com.game.entities.GameConstants;
import com.game.handlers.AssestHandler;
import com.game.handlers.ScrollHandler;
import com.garletix.game.GameRenderer.GameState;
import java.lang.reflect.Field;
import java.nio.IntBuffer;
import org.junit.Before;
import org.junit.BeforeClass;
import org.mockito.AdditionalAnswers;

/**
 * Starts a RaceGame on libGDX's headless backend with a mocked GL, audio that records what it
 * plays, an Input that keeps its processor, and a mocked SpriteBatch and font in the renderer
 * so that what is drawn can be checked. Touches are in the 480x800 space.
 */
public abstract class GameTestBase {

	/**
	 * Touch points in the 480x800 space; YES and NO are reused for every two-button dialog.
	 */
	protected static final int[] PLAY = { 240, 300 }, SOUND = { 51, 615 }, YES = { 150, 477 },
			NO = { 320, 477 }, REVIEW = { 256, 400 }, BRAKE = { 56, 664 }, SPEED = { 410, 664 };

	protected static GL20 gl;
	private static InputProcessor processor;

	protected ActionResolver resolver = mock(ActionResolver.class);
	protected SpriteBatch batch = mock(SpriteBatch.class);
	protected RaceGame game;
	protected GameWorld world;
	protected ScrollHandler scroller;
	protected InputProcessor input;

	@BeforeClass
	public static void startHeadless() {
		// The static gl doubles as a done flag, so a second test class in the same JVM keeps the
		// first setup.
		if (gl != null) {
			return;
		}
		// Calls go to a real headless application, so preferences and logging work, while exit is
		// stubbed so it can be verified without ending the run.
		Application app = mock(Application.class, AdditionalAnswers.delegatesTo(
				new HeadlessApplication(new ApplicationAdapter() {})));
		doNothing().when(app).exit();
		Gdx.app = app;
		gl = mock(GL20.class);
		// Nonzero ids and success statuses let shader programs and textures built during loading
		// pass their checks.
		when(gl.glCreateShader(anyInt())).thenReturn(1);
		when(gl.glCreateProgram()).thenReturn(1);
		when(gl.glGenTexture()).thenReturn(1);
		// These queries report through the IntBuffer argument, so the answer writes 1 into its
		// first slot.
		doAnswer(i -> ((IntBuffer) i.getArgument(2)).put(0, 1)).when(gl).glGetShaderiv(anyInt(),
				eq(GL20.GL_COMPILE_STATUS), any(IntBuffer.class));
		doAnswer(i -> ((IntBuffer) i.getArgument(2)).put(0, 1)).when(gl).glGetProgramiv(anyInt(),
				eq(GL20.GL_LINK_STATUS), any(IntBuffer.class));
		Gdx.gl = Gdx.gl20 = gl;
		Gdx.graphics = mock(Graphics.class);
		when(Gdx.graphics.getWidth()).thenReturn(480);
		when(Gdx.graphics.getHeight()).thenReturn(800);
		Gdx.input = mock(Input.class);
		// The mock keeps whatever processor is installed and returns it, so the handler that
		// GameScreen creates can be fetched and fed touches.
		doAnswer(i -> processor = i.getArgument(0)).when(Gdx.input).setInputProcessor(any());
		when(Gdx.input.getInputProcessor()).thenAnswer(i -> processor);
		Gdx.audio = mock(Audio.class);
		when(Gdx.audio.newMusic(any())).thenAnswer(i -> music());
		when(Gdx.audio.newSound(any())).thenAnswer(i -> mock(Sound.class));
	}

	private static Music music() {
		// A one-slot array holds the flag because lambdas may only capture effectively final
		// locals.
		boolean[] playing = { false };
		Music music = mock(Music.class);
		doAnswer(i -> playing[0] = true).when(music).play();
		doAnswer(i -> playing[0] = false).when(music).stop();
		when(music.isPlaying()).thenAnswer(i -> playing[0]);
		return music;
	}

	@Before
	public void startGame() throws Exception {
		GameConstants.SCROLL_VELOCITY = 200;
		GameConstants.laneTaken = new boolean[] { true, false, false, true };
		// Cleared so that verify(Gdx.app).exit() counts only this test's calls.
		clearInvocations(Gdx.app);
		// Clearing the stored settings before create means loading sees no saved choice, and sound
		// starts on in every test.
		Gdx.app.getPreferences("RACEGAME").clear();
		Gdx.app.getPreferences("RACEGAME").flush();
		when(Gdx.input.getAccelerometerX()).thenReturn(0f);
		game = new RaceGame(resolver);
		game.create();
		world = (GameWorld) field(game.getScreen(), "world");
		scroller = world.getScroller();
		input = Gdx.input.getInputProcessor();
		// The renderer's private batch is replaced after create, so every later draw is recorded.
		Field spriteBatcher = GameRenderer.class.getDeclaredField("spriteBatcher");
		spriteBatcher.setAccessible(true);
		spriteBatcher.set(field(game.getScreen(), "renderer"), batch);
		AssestHandler.font = mock(BitmapFont.class);
	}

	public static Object field(Object owner, String name) throws Exception {
		Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.get(owner);
	}

	protected void frame() {
		game.getScreen().render(1 / 60f);
	}

	protected void run(float seconds) {
		// Frames are counted by rounding, so 0.25 s is 15 frames and 6.1 s is 366.
		for (int i = Math.round(seconds * 60); i > 0; i--) {
			frame();
		}
	}

	protected void touch(int[] at) {
		input.touchDown(at[0], at[1], 0, 0);
		input.touchUp(at[0], at[1], 0, 0);
	}

	protected void back() {
		input.keyDown(Input.Keys.BACK);
	}

	/** One home frame, Play, then the 6 s countdown into the race. */
	protected void race() {
		frame();
		touch(PLAY);
		run(6.1f);
	}

	protected void state(GameState state) {
		GameRenderer.currentState = state;
	}

	protected void drawn(Object region) {
		verify(batch, atLeastOnce()).draw(eq((TextureRegion) region), anyFloat(), anyFloat(),
				anyFloat(), anyFloat());
	}
}
