/*
 * Turns libGDX key and touch events into changes of the shared static GameRenderer.currentState
 * and into calls on GameWorld and ActionResolver. Every handler branches on the current state
 * first, so the same button objects, such as exitYes and exitNo, mean different things in EXIT,
 * PAUSE, GAMEOVER and GAMEWON. Touch coordinates are divided by the scale factors before
 * hit-testing, because button rectangles are laid out on a 480x800 virtual screen. Most buttons
 * only play the tap sound on touchDown and run their action on touchUp, so a tap needs both events
 * in the same state.
 */
package com.game.handlers;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.math.Rectangle;
import com.game.entities.ActionResolver;
import com.game.entities.GameConstants;
import com.game.ui.SimpleButton;
import com.garletix.game.GameRenderer;
import com.garletix.game.GameWorld;

import java.util.ArrayList;
import java.util.List;

public class RaceInputhandler implements InputProcessor {

	/**
	 * Screen-to-virtual ratios, computed once in the constructor from the screen size at that
	 * moment; scaleX and scaleY divide by them.
	 */
	private float scaleFactorX = 0, scaleFactorY = 0;
	private GameWorld mWorld;
	private ActionResolver resolver;
	/**
	 * Decides in onExit whether Back in the EXIT state quits the app or returns to HOME.
	 */
	private boolean isExit = false;
	private SimpleButton playBtn, moreBtn, reviewHomeBtn, exitBtn,breakBtn,exitYes,exitNo,reviewBtn,speedBtn,shareBtn;
	private List<SimpleButton> menuList;
	/**
	 * A plain rectangle rather than a SimpleButton, so it has no images and is tested only on
	 * touchDown in HOME.
	 */
	private Rectangle soundBound;

	public RaceInputhandler(GameWorld _world, ActionResolver _actionresolver) {
		
		float screenWidth = Gdx.graphics.getWidth();
		float screenHeight = Gdx.graphics.getHeight();
		// Scale against the 480x800 virtual screen
		scaleFactorX = screenWidth / 480f;
		scaleFactorY = screenHeight / 800f;
		mWorld = _world;
		// Must run before any event arrives, since every touch branch dereferences these buttons.
		addButtons(screenWidth, screenHeight);
		this.resolver = _actionresolver;

	}

	/**
	 * Positions are virtual 480x800 coordinates. Some rectangles overlap, for example exitYes
	 * (80,450) with exitBtn (135,450) and reviewHomeBtn (143,458), but no state tests overlapping
	 * buttons together.
	 */
	private void addButtons(float screenWidth, float screenHeight) {
		menuList = new ArrayList<SimpleButton>();

		// Play Button
		playBtn = new SimpleButton(135, 260, 211, 78,
				AssestHandler.playbtn, AssestHandler.playsel);
		menuList.add(playBtn);

		// More Game Button
		moreBtn = new SimpleButton(135, 352, 211f, 78f,
				AssestHandler.morebtn, AssestHandler.moresel);
		menuList.add(moreBtn);

		// Home review button
		reviewHomeBtn = new SimpleButton(143, 458, 200, 52,
				AssestHandler.reviewHome, AssestHandler.reviewHomesel);
		menuList.add(reviewHomeBtn);
		
		//Exit Button
		exitBtn = new SimpleButton(135, 450, 211f, 78f,
				AssestHandler.exitbtn, AssestHandler.exitsel);
		menuList.add(exitBtn);
		
		//Sound Button
		soundBound = new Rectangle(12, 576, 78, 78);
		
		//Break Button
		breakBtn = new SimpleButton(6,614,100, 100,
				AssestHandler.normal, AssestHandler.pressed);
		menuList.add(breakBtn);
		//Exit Yes button
		exitYes = new SimpleButton(80, 450, 140, 54,
				AssestHandler.yesBtn, AssestHandler.yessel);
		menuList.add(exitYes);
		//Exit No button
		exitNo = new SimpleButton(250, 450, 140, 54,
				AssestHandler.noBtn, AssestHandler.nosel);
		menuList.add(exitNo);
		//Review Button
		reviewBtn = new SimpleButton(150,360,212,79,
				AssestHandler.reviewBtn, AssestHandler.reviewsel);
		menuList.add(reviewBtn);
		//SpeedButton
		speedBtn = new SimpleButton(360,614,100, 100,
				AssestHandler.speednormal, AssestHandler.speedpressed);
		menuList.add(speedBtn);
		
		//Share Button
		shareBtn = new SimpleButton(390,576,78, 78,
				AssestHandler.shareRegion, AssestHandler.shareSelRegion);
		menuList.add(shareBtn);
	}
	
	/**
	 * Expects coordinates already converted with scaleX and scaleY.
	 */
	public boolean soundBound(int screenX, int screenY){
		if(soundBound.contains(screenX, screenY)){
			return true;
		}
		return false;
	}

	@Override
	public boolean keyDown(int keycode) {

		// Back drives a small state machine: HOME to EXIT, READY to HOME, EXIT into onExit,
		// RUNNING to PAUSE, EXPLOSION to HOME with a world reset, and PAUSE back to RUNNING; any
		// other state ignores it.
		if (keycode == Input.Keys.BACK) {

			switch (GameRenderer.currentState) {

			case HOME:
				GameRenderer.currentState = GameRenderer.GameState.EXIT;
				break;

			case READY:
				GameRenderer.currentState = GameRenderer.GameState.HOME;
				break;

			case EXIT:
				onExit();
				break;

			case RUNNING:
				GameRenderer.currentState = GameRenderer.GameState.PAUSE;
				break;

			case EXPLOSION:
				GameRenderer.currentState = GameRenderer.GameState.HOME;
				// Only this Back transition resets the world; RUNNING to PAUSE keeps the run so
				// PAUSE can resume it.
				mWorld.resetGame();
				break;

			case PAUSE:
				GameRenderer.currentState = GameRenderer.GameState.RUNNING;
				break;

			default:
				break;
			}
		}
		// Returning false reports the key as not consumed to any InputMultiplexer in front of this
		// processor.
		return false;
	}

	private void onExit() {
		if (isExit) {
			playSound();
			// The interstitial request comes before Gdx.app.exit so it is issued while the app is
			// still alive.
			resolver.interStialAds();
			Gdx.app.exit();
		} else {
			playSound();
			GameRenderer.currentState = GameRenderer.GameState.HOME;
		}
	}

	@Override
	public boolean keyUp(int keycode) {
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {

		// The else-if chain lets one touch hit at most one control. Share is the exception that
		// acts on touchDown, and the sound area is tested last, only when no button was hit.
		if (GameRenderer.currentState == GameRenderer.GameState.HOME) {

			screenX = scaleX(screenX);
			screenY = scaleY(screenY);
			if (playBtn.isTouchDown(screenX, screenY)) {
				playSound();
			} else if (moreBtn.isTouchDown(screenX, screenY)) {
				playSound();
			} else if (reviewHomeBtn.isTouchDown(screenX, screenY)) {
				playSound();
			}else if (shareBtn.isTouchDown(screenX, screenY)) {
				playSound();
				resolver.shareIntent();
			}else if(soundBound(screenX, screenY)){
				AssestHandler.setSound();
			}

		} else if (GameRenderer.currentState == GameRenderer.GameState.GAMEOVER) {

			screenX = scaleX(screenX);
			screenY = scaleY(screenY);
			if (exitNo.isTouchDown(screenX, screenY)) {
				playSound();
			}else if (exitYes.isTouchDown(screenX, screenY)) {
				playSound();
			}	
			else if (reviewBtn.isTouchDown(screenX, screenY)) {
				playSound();
			}
			// GAMEOVER is the only branch that reports the touch as handled.
			return true;
			
		} else if (GameRenderer.currentState == GameRenderer.GameState.RUNNING) {

			screenX = scaleX(screenX);
			screenY = scaleY(screenY);
			if (breakBtn.isTouchDown(screenX, screenY)) {
				// The brake flag stays set until touchUp clears it, so the world slows for as long
				// as the finger is down.
				mWorld.decelrate = true;
			}else if(speedBtn.isTouchDown(screenX, screenY)){
				// The speed sound starts only when sound is on; the RUNNING touchUp branch stops
				// it again.
				if(AssestHandler.soundPlay){
					AssestHandler.speedMusic.play();
				}
				mWorld.increseSpeed();
			}
			
		} else if(GameRenderer.currentState == GameRenderer.GameState.EXIT){

				screenX = scaleX(screenX);
				screenY = scaleY(screenY);
				if (exitYes.isTouchDown(screenX, screenY)) {
					playSound();
				}else if (exitNo.isTouchDown(screenX, screenY)) {
					playSound();
				}	
	    }else if(GameRenderer.currentState == GameRenderer.GameState.PAUSE){
	    	
				screenX = scaleX(screenX);
				screenY = scaleY(screenY);
				if (exitYes.isTouchDown(screenX, screenY)) {
					playSound();
				}else if (exitNo.isTouchDown(screenX, screenY)) {
					playSound();
				}
				
		}else if(GameRenderer.currentState == GameRenderer.GameState.GAMEWON){
			
			screenX = scaleX(screenX);
			screenY = scaleY(screenY);
			if (exitYes.isTouchDown(screenX, screenY)) {
				playSound();
			}else if (exitNo.isTouchDown(screenX, screenY)) {
				playSound();
			}
			// Runs for every touch in this state, whether or not a button was hit, so the world is
			// already reset when touchUp chooses HOME or exit.
			mWorld.resetGame();
		}

		return false;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {

		if (GameRenderer.currentState == GameRenderer.GameState.HOME) {
			screenX = scaleX(screenX);
			screenY = scaleY(screenY);
			
			if (playBtn.isTouchUp(screenX, screenY)) {
				GameRenderer.currentState = GameRenderer.GameState.READY;
			}else if (moreBtn.isTouchUp(screenX, screenY)) {
				resolver.openUri("");
			}
			else if (reviewHomeBtn.isTouchUp(screenX, screenY)) {
				resolver.openUri("");
			}
			// The result is ignored; the share action already ran on touchDown.
			shareBtn.isTouchUp(screenX, screenY);

		} else if (GameRenderer.currentState == GameRenderer.GameState.GAMEOVER) {

			screenX = scaleX(screenX);
			screenY = scaleY(screenY);
			// Clears braking and restores base velocity on the two roads and the first house pair
			// before the buttons are tested.
			mWorld.decelrate = false;
			mWorld.getScroller().getRoad1().setVelocity(GameConstants.SCROLL_VELOCITY);
			mWorld.getScroller().getRoad2().setVelocity(GameConstants.SCROLL_VELOCITY);
			mWorld.getScroller().getLeftHouse1().setVelocity(GameConstants.SCROLL_VELOCITY);
			mWorld.getScroller().getRightHouse1().setVelocity(GameConstants.SCROLL_VELOCITY);
			
			// Yes restarts from HOME with a reset world, No shows an interstitial and quits, and
			// Review opens a link and then resets.
			if (exitYes.isTouchUp(screenX, screenY)) {
				mWorld.resetGame();
				GameRenderer.currentState = GameRenderer.GameState.HOME;
			}else if (exitNo.isTouchUp(screenX, screenY)) {
				resolver.interStialAds();
				Gdx.app.exit();
			}	
			
			else if (reviewBtn.isTouchUp(screenX, screenY)) {
				resolver.openUri("");
				mWorld.resetGame();
				GameRenderer.currentState = GameRenderer.GameState.HOME;
			}

		} else if (GameRenderer.currentState == GameRenderer.GameState.RUNNING) {

			screenX = scaleX(screenX);
			screenY = scaleY(screenY);
			
			// The flag test means lifting a finger anywhere ends braking, not only over the brake
			// button. All eight scrollers go back to GameConstants.SCROLL_VELOCITY, and the flag
			// and the button's pressed look are cleared.
			if (mWorld.decelrate || breakBtn.isTouchUp(screenX, screenY)) {
				
				mWorld.getScroller().getRoad1().setVelocity(GameConstants.SCROLL_VELOCITY);
				mWorld.getScroller().getRoad2().setVelocity(GameConstants.SCROLL_VELOCITY);
				mWorld.getScroller().getLeftHouse1().setVelocity(GameConstants.SCROLL_VELOCITY);
				mWorld.getScroller().getRightHouse1().setVelocity(GameConstants.SCROLL_VELOCITY);
				mWorld.getScroller().getLeftHouse2().setVelocity(GameConstants.SCROLL_VELOCITY);
				mWorld.getScroller().getRightHouse2().setVelocity(GameConstants.SCROLL_VELOCITY);
				mWorld.getScroller().getLeftHouse3().setVelocity(GameConstants.SCROLL_VELOCITY);
				mWorld.getScroller().getRightHouse3().setVelocity(GameConstants.SCROLL_VELOCITY);
				mWorld.decelrate = false;
				breakBtn.setPressed(false);
				
			}else {
				// Any release in RUNNING that does not end braking takes this branch, so a touch
				// elsewhere also lowers the speed and stops the speed sound.
				speedBtn.isTouchUp(screenX, screenY);
				mWorld.decreaseSpeed();
				if(AssestHandler.soundPlay){
					AssestHandler.speedMusic.stop();
				}
			}

		} 
		
		else if(GameRenderer.currentState == GameRenderer.GameState.EXIT){
			screenX = scaleX(screenX);
			screenY = scaleY(screenY);
			
			// Two separate ifs rather than else-if, although the Yes branch exits the app before
			// the second test matters.
			if (exitYes.isTouchUp(screenX, screenY)) {
				resolver.interStialAds();
				Gdx.app.exit();
			}
			if (exitNo.isTouchUp(screenX, screenY)) {
				GameRenderer.currentState = GameRenderer.GameState.HOME;
			}
		
	       }else if(GameRenderer.currentState == GameRenderer.GameState.PAUSE){
				screenX = scaleX(screenX);
				screenY = scaleY(screenY);
				
				// In pause, Yes abandons the run and goes HOME with a reset, while No resumes it.
				if (exitYes.isTouchUp(screenX, screenY)) {
					mWorld.resetGame();
					GameRenderer.currentState = GameRenderer.GameState.HOME;
				}else if (exitNo.isTouchUp(screenX, screenY)) {
					GameRenderer.currentState = GameRenderer.GameState.RUNNING;
				}

		}else if(GameRenderer.currentState == GameRenderer.GameState.EXPLOSION){

				screenX = scaleX(screenX);
				screenY = scaleY(screenY);
			
			    // Both results are ignored; these calls only let each button handle a release that
			    // happens during the crash.
			    breakBtn.isTouchUp(screenX, screenY);
			    speedBtn.isTouchUp(screenX, screenY);
					
		}else if(GameRenderer.currentState == GameRenderer.GameState.GAMEWON){
			
			screenX = scaleX(screenX);
			screenY = scaleY(screenY);
			
			// The world was already reset on touchDown in this state, so Yes only switches to
			// HOME.
			if (exitYes.isTouchUp(screenX, screenY)) {
				GameRenderer.currentState = GameRenderer.GameState.HOME;
			}else if (exitNo.isTouchUp(screenX, screenY)) {
				resolver.interStialAds();
				Gdx.app.exit();
			}
		}
		return false;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		return false;
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		return false;
	}

	@Override
	public boolean scrolled(float amountX, float amountY) {
		return false;
	}

	private void playSound() {
		// AssestHandler.soundPlay is the global on/off flag that the HOME sound area toggles
		// through setSound.
		if (AssestHandler.soundPlay) {
			AssestHandler.tap.play();
		}
	}

	/**
	 * Example: a 720-pixel-wide screen gives scaleFactorX = 1.5, so a touch at x = 300 maps to
	 * 200. The int cast truncates.
	 */
	private int scaleX(int screenX) {
		return (int) (screenX / scaleFactorX);
	}

	private int scaleY(int screenY) {
		return (int) (screenY / scaleFactorY);
	}

	/**
	 * Returns the live list itself, so a caller's changes affect this handler's buttons.
	 */
	public List<SimpleButton> getMenuButtons() {
		return menuList;
	}

}
