/*
 * Draws every frame of a top-down racing game in a 480x800 y-down view and moves the shared
 * GameState between screens as frames play out. The constructor takes the scrolling objects from
 * GameWorld and its ScrollHandler, the textures and animations from AssestHandler, and the menu
 * buttons from the active input processor. render then calls one draw routine for the current
 * state. READY becomes RUNNING when the start-light animation ends. RUNNING becomes EXPLOSION when
 * the player car hits a traffic car, and EXPLOSION becomes GAMEOVER when the blast animation ends.
 * The soundNormal flag, kept across frames, makes sure the drive music is started or stopped only
 * once per change of state.
 */
package com.garletix.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Intersector;
import com.game.entities.Background;
import com.game.entities.Car;
import com.game.entities.House;
import com.game.entities.Movecar;
import com.game.handlers.AssestHandler;
import com.game.handlers.RaceInputhandler;
import com.game.handlers.ScrollHandler;
import com.game.ui.SimpleButton;

import java.util.List;

public class GameRenderer
{

	/**
	 * World whose scroller and player car supply every moving object drawn here; read once in
	 * getObjects.
	 */
	private GameWorld mWorld;

	/**
	 * Set up once in the constructor and never moved, so the projection copied to both renderers
	 * stays valid for the whole game.
	 */
	private OrthographicCamera camera;

	private SpriteBatch spriteBatcher;

	private ShapeRenderer shapeRender;
	/**
	 * Holds the road halves, houses, traffic cars and the sideCarValue progress counter that the
	 * score and mini-map read.
	 */
	private ScrollHandler scroll;

	/**
	 * Two road segments drawn one after the other; bg1's velocity also decides music and the speed
	 * readout.
	 */
	private Background bg1;
	private Background bg2;

	private House houseRight1;

	private House houseLeft1;

	private House houseRight2;

	private House houseLeft2;

	private House houseRight3;

	private House houseLeft3;

	/**
	 * Player car; its position is overwritten every HOME frame and moved upward by drawWinCars.
	 */
	private Car gameCar;

	private Movecar car1;

	private Movecar car3;

	private Animation<TextureRegion> lightAnimation;

	private Animation<TextureRegion> blastAnimation;

	private Animation<TextureRegion> nitrousAnimation;

	/**
	 * True while this renderer has not started the drive music; RUNNING sets it false after
	 * play(), and every non-running state stops the music and sets it back to true.
	 */
	private boolean soundNormal = true;

	private float lightX = 0;

	private float lightY = 0;

	/**
	 * Animation clock shared by drawReady and drawExplosion; each resets it to 0 when its
	 * animation ends, so the next one starts from its first frame.
	 */
	private float readyTime = 0;

	/**
	 * Clock for the nitrous flame; it only advances while scroll.shouldIncrease is set.
	 */
	private float nitrousTime = 0f;

	private List<SimpleButton> menuList;

	/**
	 * Base for the displayed score, shown as SCORE - sideCarValue; HOME sets sideCarValue to this
	 * value, so a new race starts at score 0.
	 */
	private int SCORE = 568;

	private TextureRegion backGround;

	private TextureRegion gameRoad;

	private TextureRegion homeSound;
	private TextureRegion homeSoundOff;

	private TextureRegion gameHomeLeft1;

	private TextureRegion gameHomeRight1;

	private TextureRegion gameHomeLeft2;

	private TextureRegion gameHomeRight2;

	private TextureRegion gameHomeLeft3;

	private TextureRegion gameHomeRight3;

	private TextureRegion goText;

	private TextureRegion gameCarImage;

	private TextureRegion popup;

	private TextureRegion upperTab;

	private TextureRegion homebg;

	private TextureRegion homeheader;
	private TextureRegion transbg;
	/**
	 * Traffic car images picked by each Movecar's carImageIndex; the fill order in getImages sets
	 * which index maps to which image.
	 */
	private TextureRegion[] carArray = new TextureRegion[6];

	private TextureRegion exitmsg;

	private TextureRegion line;

	private TextureRegion minicar;

	private TextureRegion scoreText;
	private TextureRegion speedText;
	private TextureRegion finishline;
	private TextureRegion tryAgain;

	/**
	 * Public and static so other classes can read or change the screen; render switches on it
	 * every frame.
	 */
	public static GameState currentState;

	public enum GameState
	{
		HOME, READY, EXIT, RUNNING, GAMEOVER, EXPLOSION, PAUSE, GAMEWON
	}

	/**
	 * The camera flag true flips y, so y = 0 is the top edge and larger y values lie further down
	 * the screen.
	 */
	public GameRenderer(GameWorld world)
	{
		this.mWorld = world;

		camera = new OrthographicCamera();
		camera.setToOrtho(true, 480, 800);
		spriteBatcher = new SpriteBatch();
		spriteBatcher.setProjectionMatrix(camera.combined);

		// getObjects reads mWorld, so the world must be fully built before this renderer is
		// created.
		getObjects();
		getImages();

		currentState = GameState.HOME;
		shapeRender = new ShapeRenderer();
		shapeRender.setProjectionMatrix(camera.combined);

	}

	/**
	 * Copies shared texture and animation references from the static AssestHandler fields, so
	 * those assets must already be loaded.
	 */
	private void getImages()
	{

		homebg = AssestHandler.homeBackground;
		homeheader = AssestHandler.homeHeader;

		homeSound = AssestHandler.homeSound;
		homeSoundOff = AssestHandler.homeSoundOff;

		backGround = AssestHandler.gameBackground;
		gameRoad = AssestHandler.gameRoad;

		gameHomeLeft1 = AssestHandler.gameHomeL1;
		gameHomeRight1 = AssestHandler.gameHomeR1;

		gameHomeLeft2 = AssestHandler.gameHomeL2;
		gameHomeRight2 = AssestHandler.gameHomeR2;

		gameHomeLeft3 = AssestHandler.gameHomeL3;

		gameHomeRight3 = AssestHandler.gameHomeR3;

		lightAnimation = AssestHandler.lightAnimation;

		nitrousAnimation = AssestHandler.nitrousAnimation;

		gameCarImage = AssestHandler.gameCar;

		goText = AssestHandler.goText;

		upperTab = AssestHandler.upperTab;

		popup = AssestHandler.popup;

		exitmsg = AssestHandler.exitText;

		scoreText = AssestHandler.scoreText;

		speedText = AssestHandler.speedText;

		line = AssestHandler.line;

		minicar = AssestHandler.minicar;

		blastAnimation = AssestHandler.blastAnimation;

		transbg = AssestHandler.transparentBg;

		tryAgain = AssestHandler.tryAgain;

		carArray[0] = AssestHandler.car1;
		carArray[1] = AssestHandler.car2;
		carArray[2] = AssestHandler.redCar;
		carArray[3] = AssestHandler.blueCar;
		carArray[4] = AssestHandler.greenCar;
		carArray[5] = AssestHandler.yellowCar;

		finishline = AssestHandler.finishline;

	}

	private void getObjects()
	{
		scroll = mWorld.getScroller();
		bg1 = scroll.getRoad1();
		bg2 = scroll.getRoad2();

		gameCar = mWorld.getGameCar();

		car1 = scroll.getCar1();

		car3 = scroll.getCar3();

		houseRight1 = scroll.getRightHouse1();

		houseLeft1 = scroll.getLeftHouse1();

		houseLeft2 = scroll.getLeftHouse2();

		houseRight2 = scroll.getRightHouse2();

		houseLeft3 = scroll.getLeftHouse3();

		houseRight3 = scroll.getRightHouse3();

		// Casts the current input processor, so a RaceInputhandler must be installed before this
		// constructor runs or a ClassCastException follows. Draw code indexes up to button 9, so
		// the list needs at least ten entries.
		menuList = ((RaceInputhandler) Gdx.input.getInputProcessor()).getMenuButtons();

	}

	/**
	 * Called once when a collision is found; it swaps the running speed sound for the explosion
	 * sound only when sound is enabled.
	 */
	public void checkBlastCar()
	{
		if (AssestHandler.soundPlay)
		{
			AssestHandler.speedMusic.stop();
			AssestHandler.explode.play();
		}
	}

	/**
	 * Only state logic, sound changes and drawing happen here; object movement is left to the
	 * world and scroller.
	 */
	public void render(float delta)
	{

		switch (currentState)
		{

		case HOME:

			// HOME reapplies these resets every frame it is shown: progress back to SCORE, player
			// car parked at (180, 500).
			mWorld.decelrate = false;
			scroll.sideCarValue = SCORE;
			gameCar.setX(180);
			gameCar.setY(500);
			drawHome(delta);

			break;

		case READY:
			drawReady(delta);
			break;

		case EXIT:
			if (!soundNormal && AssestHandler.soundPlay)
			{
				AssestHandler.driveMusic.stop();
				soundNormal = true;
			}
			drawGameExit();
			break;

		case GAMEOVER:

			if (!soundNormal && AssestHandler.soundPlay)
			{
				AssestHandler.driveMusic.stop();
				soundNormal = true;
			}
			drawGameOver();
			break;
		case RUNNING:

			// Checking soundNormal calls play() only on the first RUNNING frame, not on every
			// frame.
			if (soundNormal && AssestHandler.soundPlay)
			{
				AssestHandler.driveMusic.play();
				soundNormal = false;
			}

			// Moving backwards stops the music without setting soundNormal, so it stays silent.
			// Moving forward again with the music stopped sets soundNormal, so the next frame
			// calls play() again.
			if (bg1.velocity.y < 0)
			{
				AssestHandler.driveMusic.stop();
			} else if (bg1.velocity.y > 0 && !AssestHandler.driveMusic.isPlaying())
			{
				soundNormal = true;
			}

			// The collision check runs before drawing, so the frame that finds a hit is still
			// drawn as a running frame, and the blast starts on the next frame.
			if (checkInterSection())
			{
				currentState = GameState.EXPLOSION;
				checkBlastCar();
			}

			drawRunning(true, delta);
			break;

		case EXPLOSION:
			if (!soundNormal && AssestHandler.soundPlay)
			{
				AssestHandler.driveMusic.stop();
				soundNormal = true;
			}
			drawExplosion(delta);
			break;

		case PAUSE:

			if (!soundNormal && AssestHandler.soundPlay)
			{
				AssestHandler.driveMusic.stop();
				soundNormal = true;
			}
			// Pause reuses the running screen with running=false, which adds the exit popup and
			// hides the speed number.
			drawRunning(false, delta);
			break;

		case GAMEWON:

			if (!soundNormal && AssestHandler.soundPlay)
			{
				AssestHandler.driveMusic.stop();
				soundNormal = true;
			}

			drawWon(delta);
			break;

		default:
			break;
		}

	}

	/**
	 * Victory screen: the frozen race scene, with the player car driving away via drawWinCars and
	 * a popup with the congratulation image on top.
	 */
	private void drawWon(float delta)
	{

		spriteBatcher.begin();
		// The background covers the whole 480x800 view, so it is drawn with blending off; blending
		// is switched back on for the sprites drawn over it.
		spriteBatcher.disableBlending();

		spriteBatcher.draw(backGround, 0, 0, 480, 800);

		spriteBatcher.enableBlending();

		spriteBatcher.draw(gameRoad, bg1.getX(), bg1.getY(), bg1.getWidth(), bg1.getHeight());

		spriteBatcher.draw(gameRoad, bg2.getX(), bg2.getY(), bg2.getWidth(), bg2.getHeight());

		sideRoadsDraw();

		spriteBatcher.draw(upperTab, 0, 40, 105, 60);

		spriteBatcher.draw(upperTab, 375, 40, 105, 60);

		spriteBatcher.draw(scoreText, 0, 20, 100, 17);

		spriteBatcher.draw(speedText, 380, 20, 90, 17);

		AssestHandler.font.draw(spriteBatcher, "Score", 1, 3);

		AssestHandler.font.draw(spriteBatcher, "Speed", 370, 3);

		spriteBatcher.draw(line, 400, 110, 47, 505);

		drawWinCars(delta);

		spriteBatcher.draw(popup, 57, 268, 366, 264);

		// Later draws appear on top, so these buttons must follow the popup to stay visible.
		menuList.get(5).draw(spriteBatcher);
		menuList.get(6).draw(spriteBatcher);

		menuList.get(8).draw(spriteBatcher);

		spriteBatcher.draw(AssestHandler.congrats, 90, 290, 230, 70);

		spriteBatcher.end();

	}

	/**
	 * Draws the race part of the victory screen; unlike runningCar, it moves the player car
	 * itself.
	 */
	private void drawWinCars(float delta)
	{
		AssestHandler.font.draw(spriteBatcher, "" + (SCORE - scroll.sideCarValue), 26, 55);

		menuList.get(4).draw(spriteBatcher);

		// Moves the car 200 units per second toward the top (y shrinks in this y-down view); at
		// delta 0.016 that is 3.2 units per frame.
		gameCar.setY(gameCar.getY() - (200 * delta));

		spriteBatcher.draw(minicar, 410, scroll.sideCarValue, 26, 52);

		spriteBatcher.draw(gameCarImage, gameCar.getX(), gameCar.getY(), gameCar.getWidth(), gameCar.getHeight());

		// carImageIndex indexes carArray, so it must be in 0..5.
		spriteBatcher.draw(carArray[car1.carImageIndex], car1.getX(), car1.getY(), car1.getWidth(), car1.getHeight());

		spriteBatcher.draw(carArray[car3.carImageIndex], car3.getX(), car3.getY(), car3.getWidth(), car3.getHeight());

	}

	/**
	 * Draws the three house pairs at the positions the scroller keeps updating; the texture for
	 * each side and slot is fixed.
	 */
	private void sideRoadsDraw()
	{
		spriteBatcher.draw(gameHomeLeft1, houseLeft1.getX(), houseLeft1.getY(), houseLeft1.getWidth(), houseLeft1.getHeight());

		spriteBatcher.draw(gameHomeRight1, houseRight1.getX(), houseRight1.getY(), houseRight1.getWidth(),
				houseRight1.getHeight());

		spriteBatcher.draw(gameHomeLeft2, houseLeft2.getX(), houseLeft2.getY(), houseLeft2.getWidth(), houseLeft2.getHeight());

		spriteBatcher.draw(gameHomeRight2, houseRight2.getX(), houseRight2.getY(), houseRight2.getWidth(),
				houseRight2.getHeight());

		spriteBatcher.draw(gameHomeLeft3, houseLeft3.getX(), houseLeft3.getY(), houseLeft3.getWidth(), houseLeft3.getHeight());

		spriteBatcher.draw(gameHomeRight3, houseRight3.getX(), houseRight3.getY(), houseRight3.getWidth(),
				houseRight3.getHeight());

	}

	private void drawReady(float delta)
	{

		// Advances the start-light clock before the frame is chosen, so the first frame already
		// counts this frame's delta.
		readyTime += delta;

		spriteBatcher.begin();
		spriteBatcher.disableBlending();

		spriteBatcher.draw(backGround, 0, 0, 480, 800);

		spriteBatcher.enableBlending();

		spriteBatcher.draw(gameRoad, bg1.getX(), bg1.getY(), bg1.getWidth(), bg1.getHeight());

		spriteBatcher.draw(gameRoad, bg2.getX(), bg2.getY(), bg2.getWidth(), bg2.getHeight());

		sideRoadsDraw();

		spriteBatcher.draw(upperTab, 0, 40, 105, 60);

		spriteBatcher.draw(upperTab, 375, 40, 105, 60);

		AssestHandler.font.draw(spriteBatcher, "Score", 1, 3);

		AssestHandler.font.draw(spriteBatcher, "Speed", 370, 3);

		spriteBatcher.draw(scoreText, 0, 20, 100, 17);

		spriteBatcher.draw(speedText, 380, 20, 100, 17);

		spriteBatcher.draw(line, 400, 110, 47, 505);

		runningCar(delta);

		// Places the light sprite by frame: frames 0, 1 and 2 step right from x 141.5 to 282, and
		// frame 3 stays at 282. Any other index keeps the previous lightX and lightY.
		switch (lightAnimation.getKeyFrameIndex(readyTime))
		{

		case 0:
			lightX = 141.5f;
			lightY = 252;
			break;
		case 1:
			lightX = 211.25f;
			lightY = 252;
			break;

		case 2:
			lightX = 282f;
			lightY = 252;
			break;
		case 3:
			lightX = 282f;
			lightY = 252;
			break;

		default:
			break;
		}

		spriteBatcher.draw(lightAnimation.getKeyFrame(readyTime), lightX, lightY, 54, 54);

		// Frame 3 is the last light, so "go" appears together with it.
		if (lightAnimation.getKeyFrameIndex(readyTime) == 3)
		{
			spriteBatcher.draw(goText, 210, 320, 85, 46);
		}

		// The state changes in the middle of this frame, so RUNNING starts on the next render
		// call. Resetting readyTime lets a later explosion reuse the clock from 0.
		if (lightAnimation.isAnimationFinished(readyTime))
		{
			currentState = GameState.RUNNING;
			readyTime = 0;
		}

		spriteBatcher.end();

	}

	/**
	 * Exit prompt: the full home screen is drawn first, and then a translucent layer, the popup
	 * and two buttons on top of it.
	 */
	private void drawGameExit()
	{

		spriteBatcher.begin();
		spriteBatcher.disableBlending();

		spriteBatcher.draw(homebg, 0, 0, 480, 800);

		spriteBatcher.enableBlending();

		spriteBatcher.draw(homeheader, 50, 45, 362, 154);

		if (AssestHandler.soundPlay)
		{
			spriteBatcher.draw(homeSound, 12, 576, 78, 78);
		} else
		{
			spriteBatcher.draw(homeSoundOff, 12, 576, 78, 78);
		}

		menuList.get(0).draw(spriteBatcher);

		menuList.get(1).draw(spriteBatcher);
		menuList.get(2).draw(spriteBatcher);
		menuList.get(9).draw(spriteBatcher);
		// Drawn after the home buttons so it dims them behind the popup.
		spriteBatcher.draw(transbg, 0, 0, 480, 800);

		spriteBatcher.draw(popup, 57, 268, 366, 264);

		spriteBatcher.draw(exitmsg, 100, 300, 280, 68);

		menuList.get(5).draw(spriteBatcher);

		menuList.get(6).draw(spriteBatcher);

		spriteBatcher.end();

	}

	/**
	 * Main menu; the sound icon follows AssestHandler.soundPlay each frame, so toggling that flag
	 * updates the icon right away.
	 */
	private void drawHome(float delta)
	{

		spriteBatcher.begin();
		spriteBatcher.disableBlending();

		spriteBatcher.draw(homebg, 0, 0, 480, 800);

		spriteBatcher.enableBlending();

		spriteBatcher.draw(homeheader, 50, 45, 362, 154);

		if (AssestHandler.soundPlay)
		{
			spriteBatcher.draw(homeSound, 12, 576, 78, 78);
		} else
		{
			spriteBatcher.draw(homeSoundOff, 12, 576, 78, 78);
		}

		menuList.get(0).draw(spriteBatcher);

		menuList.get(1).draw(spriteBatcher);
		menuList.get(2).draw(spriteBatcher);
		menuList.get(9).draw(spriteBatcher);

		spriteBatcher.end();

	}

	/**
	 * The player car is not drawn here, so the blast drawn during EXPLOSION is followed by a scene
	 * without it. Speed and score show the last values.
	 */
	private void drawGameOver()
	{

		spriteBatcher.begin();
		spriteBatcher.disableBlending();

		spriteBatcher.draw(backGround, 0, 0, 480, 800);

		spriteBatcher.enableBlending();

		spriteBatcher.draw(gameRoad, bg1.getX(), bg1.getY(), bg1.getWidth(), bg1.getHeight());

		spriteBatcher.draw(gameRoad, bg2.getX(), bg2.getY(), bg2.getWidth(), bg2.getHeight());

		sideRoadsDraw();

		spriteBatcher.draw(upperTab, 0, 40, 105, 60);

		spriteBatcher.draw(upperTab, 375, 40, 105, 60);

		spriteBatcher.draw(scoreText, 0, 20, 100, 17);

		spriteBatcher.draw(speedText, 380, 20, 90, 17);

		AssestHandler.font.draw(spriteBatcher, "Score", 1, 3);

		AssestHandler.font.draw(spriteBatcher, "Speed", 370, 3);

		spriteBatcher.draw(line, 400, 110, 47, 505);

		AssestHandler.font.draw(spriteBatcher, "" + bg1.getVelocity(), 384, 55);
		AssestHandler.font.draw(spriteBatcher, "" + (SCORE - scroll.sideCarValue), 26, 55);
		
		menuList.get(4).draw(spriteBatcher);

		menuList.get(8).draw(spriteBatcher);

		spriteBatcher.draw(minicar, 410, scroll.sideCarValue, 26, 52);

		spriteBatcher.draw(carArray[car1.carImageIndex], car1.getX(), car1.getY(), car1.getWidth(), car1.getHeight());

		spriteBatcher.draw(carArray[car3.carImageIndex], car3.getX(), car3.getY(), car3.getWidth(), car3.getHeight());

		spriteBatcher.draw(popup, 57, 268, 366, 264);

		spriteBatcher.draw(tryAgain, 100, 300, 280, 44);

		menuList.get(5).draw(spriteBatcher);

		menuList.get(6).draw(spriteBatcher);

		menuList.get(7).draw(spriteBatcher);

		spriteBatcher.end();

	}

	/**
	 * Tests the player car's bounding rectangle against car1 and then car3, so a hit with either
	 * one returns true. It always returns false while the state is GAMEOVER.
	 */
	private boolean checkInterSection()
	{

		boolean value = false;

		if (currentState != GameState.GAMEOVER)
		{
			if (Intersector.overlaps(gameCar.getBoundingRectangle(), car1.getBoundingRectangle()))
			{
				value = true;
			} else if (Intersector.overlaps(gameCar.getBoundingRectangle(), car3.getBoundingRectangle()))
			{
				value = true;
			}
		}
		return value;

	}

	/**
	 * The blast sprite is drawn at the player car's position instead of the car image, so it looks
	 * as if the car exploded.
	 */
	private void drawExplosion(float delta)
	{

		readyTime += delta;

		spriteBatcher.begin();
		spriteBatcher.disableBlending();

		spriteBatcher.draw(backGround, 0, 0, 480, 800);

		spriteBatcher.enableBlending();

		spriteBatcher.draw(gameRoad, bg1.getX(), bg1.getY(), bg1.getWidth(), bg1.getHeight());

		spriteBatcher.draw(gameRoad, bg2.getX(), bg2.getY(), bg2.getWidth(), bg2.getHeight());

		sideRoadsDraw();

		spriteBatcher.draw(upperTab, 0, 40, 105, 60);

		spriteBatcher.draw(upperTab, 375, 40, 105, 60);

		spriteBatcher.draw(scoreText, 0, 20, 100, 17);

		spriteBatcher.draw(speedText, 380, 20, 90, 17);

		AssestHandler.font.draw(spriteBatcher, "Score", 1, 3);

		AssestHandler.font.draw(spriteBatcher, "Speed", 370, 3);

		spriteBatcher.draw(line, 400, 110, 47, 505);

		AssestHandler.font.draw(spriteBatcher, "" + bg1.getVelocity(), 384, 55);
		AssestHandler.font.draw(spriteBatcher, "" + (SCORE - scroll.sideCarValue), 26, 55);

		spriteBatcher.draw(minicar, 410, scroll.sideCarValue, 26, 52);

		menuList.get(4).draw(spriteBatcher);

		menuList.get(8).draw(spriteBatcher);

		spriteBatcher.draw(carArray[car1.carImageIndex], car1.getX(), car1.getY(), car1.getWidth(), car1.getHeight());

		spriteBatcher.draw(carArray[car3.carImageIndex], car3.getX(), car3.getY(), car3.getWidth(), car3.getHeight());

		spriteBatcher.draw(blastAnimation.getKeyFrame(readyTime), gameCar.getX(), gameCar.getY(), 60, 60);

		// readyTime goes back to 0 here so a later READY countdown starts from the first light.
		if (blastAnimation.isAnimationFinished(readyTime))
		{
			readyTime = 0;
			currentState = GameState.GAMEOVER;
		}

		spriteBatcher.end();

	}

	/**
	 * Shared by RUNNING and PAUSE; the layer order is background, road, houses, HUD, cars and then
	 * the popup, with later draws on top.
	 */
	private void drawRunning(boolean running, float delta)
	{

		spriteBatcher.begin();

		spriteBatcher.disableBlending();

		spriteBatcher.draw(backGround, 0, 0, 480, 800);

		spriteBatcher.enableBlending();

		spriteBatcher.draw(gameRoad, bg1.getX(), bg1.getY(), bg1.getWidth(), bg1.getHeight());

		spriteBatcher.draw(gameRoad, bg2.getX(), bg2.getY(), bg2.getWidth(), bg2.getHeight());

		sideRoadsDraw();

		spriteBatcher.draw(upperTab, 0, 40, 105, 60);

		spriteBatcher.draw(upperTab, 375, 40, 105, 60);

		spriteBatcher.draw(scoreText, 0, 20, 100, 17);

		spriteBatcher.draw(speedText, 380, 20, 90, 17);

		AssestHandler.font.draw(spriteBatcher, "Score", 1, 3);

		AssestHandler.font.draw(spriteBatcher, "Speed", 370, 3);

		spriteBatcher.draw(line, 400, 110, 47, 505);

		runningCar(delta);

		// paused: show the exit popup instead of the speed value
		if (!running)
		{
			spriteBatcher.draw(popup, 57, 268, 366, 264);
			spriteBatcher.draw(exitmsg, 100, 300, 280, 68);

			menuList.get(5).draw(spriteBatcher);
			menuList.get(6).draw(spriteBatcher);

		} else
		{
			AssestHandler.font.draw(spriteBatcher, "" + bg1.getVelocity(), 384, 55);
		}

		spriteBatcher.end();

	}

	/**
	 * Draws the HUD values and all cars for READY, RUNNING and PAUSE; the mini-car's y on the
	 * progress line is sideCarValue itself, so it moves as the value changes.
	 */
	private void runningCar(float delta)
	{
		// The finish line shows on the last stretch before the win, at score 440, i.e. when
		// sideCarValue is 128 (568 - 128).
		if ((SCORE - scroll.sideCarValue) == 440)
		{
			// Drawn at bg1's y, so the line scrolls with that road segment.
			spriteBatcher.draw(finishline, 125, bg1.getY(), 236, 82);
		}
		AssestHandler.font.draw(spriteBatcher, "" + (SCORE - scroll.sideCarValue), 26, 55);

		menuList.get(4).draw(spriteBatcher);

		menuList.get(8).draw(spriteBatcher);

		spriteBatcher.draw(minicar, 410, scroll.sideCarValue, 26, 52);

		spriteBatcher.draw(gameCarImage, gameCar.getX(), gameCar.getY(), gameCar.getWidth(), gameCar.getHeight());

		if (scroll.shouldIncrease)
		{
			// The clock only moves while boosting, so the flame resumes from where it stopped when
			// the boost starts again.
			nitrousTime += delta;
			spriteBatcher.draw(nitrousAnimation.getKeyFrame(nitrousTime), gameCar.getX() + 5, gameCar.getY()
					+ gameCar.getHeight() - 4, 40, 32);
		}

		spriteBatcher.draw(carArray[car1.carImageIndex], car1.getX(), car1.getY(), car1.getWidth(), car1.getHeight());

		spriteBatcher.draw(carArray[car3.carImageIndex], car3.getX(), car3.getY(), car3.getWidth(), car3.getHeight());
	}

}
