/*
 * Moves the vertical scrolling scene each frame: two road backgrounds that leapfrog each other,
 * three stacked house strips on each side, and two cars. update first steps the speed boost up or
 * down, then moves or brakes every scroller, moves off-screen pieces back above the others, and
 * regenerates cars. Each wrap of road1 lowers sideCarValue; when it gets low enough the game
 * switches to GAMEWON and raises the global base velocity. Scroller speed is always
 * GameConstants.SCROLL_VELOCITY plus speedIncrease, and RaceInputhandler also writes these
 * velocities directly.
 */
package com.game.handlers;

import com.game.entities.Background;
import com.game.entities.GameConstants;
import com.game.entities.Grass;
import com.game.entities.House;
import com.game.entities.Movecar;
import com.garletix.game.GameRenderer;

import java.util.Random;

public class ScrollHandler {

	/**
	 * Progress counter that drops by 10 on each road1 wrap. From 568 the 45th wrap reaches 118,
	 * which is at or below 120 and triggers the win.
	 */
	public int sideCarValue = 568;
	
	private Background road1, road2;
	private Movecar car1, car3,car4;
	private Grass grassLeft, grassRight;
	private House leftHouse1, rightHouse1,leftHouse2, rightHouse2,leftHouse3, rightHouse3;
	private Random houseSelector = new Random();
	private int speedIncrease = 0;
	/**
	 * Public so other code can set it; while it is true update raises the boost every frame, and
	 * otherwise lowers it.
	 */
	public boolean shouldIncrease = false;

	public ScrollHandler() {
		// Initialize road, car and house objects
		road1 = new Background(104, 0, 272, 800, GameConstants.SCROLL_VELOCITY);
		// Starts at y = -800, exactly one road height from road1, so the two tiles cover the
		// screen with no gap.
		road2 = new Background(104, road1.getY() - road1.getHeight(), 272, 800,
				GameConstants.SCROLL_VELOCITY);

		car1 = new Movecar(138, 0, 50, 105, 400, road1, 0, true);
		car3 = new Movecar(303, 0, 50, 105, 300, road1, 3, false);
	
		leftHouse1 = new House(0, 0, 104, 800,
				GameConstants.SCROLL_VELOCITY, road1);
		rightHouse1 = new House(376, 0, 104, 800,
				GameConstants.SCROLL_VELOCITY, road1);
		
		// Each side stacks three 800-high strips at 0, -800 and -1600.
		leftHouse2 = new House(0, -800, 104, 800, GameConstants.SCROLL_VELOCITY, road1);
		rightHouse2 = new House(376, -800, 104, 800,
				GameConstants.SCROLL_VELOCITY, road1);
		
		leftHouse3 = new House(0, -1600, 104, 800, GameConstants.SCROLL_VELOCITY, road1);
		rightHouse3 = new House(376, -1600, 104, 800,
				GameConstants.SCROLL_VELOCITY, road1);
		
	}

	public void update(float delta, boolean deaclerate) {
		
		// The second test is simply the negation, so one of the two speed steps runs every frame.
		if(shouldIncrease){
			increseSpeed();
		}else if (!shouldIncrease) {
			decreseSpeed();
		}
		
		// Update all objects that scroll
		if (deaclerate) { // Brake pressed, slow the scrolling
			road1.decelarate(delta);
			road2.decelarate(delta);
			leftHouse1.decelarate(delta);
			rightHouse1.decelarate(delta);
			
			leftHouse2.decelarate(delta);
			rightHouse2.decelarate(delta);
			
			leftHouse3.decelarate(delta);
			rightHouse3.decelarate(delta);
		} else {
			road1.update(delta);
			road2.update(delta);
			leftHouse1.update(delta);
			rightHouse1.update(delta);
			leftHouse2.update(delta);
			rightHouse2.update(delta);
			leftHouse3.update(delta);
			rightHouse3.update(delta);
			
			
		}

		// Check if any of the scrollers are left the screen, and reposition
		// them
		if (road1.isScrolledTop()) {
			// Moving road1 to road2.getY() minus 800 keeps the tiles touching with no seam.
			road1.reset(road2.getY() - road2.getHeight());
			sideCarValue -= 10;
			if(sideCarValue <= 120){
				GameRenderer.currentState = GameRenderer.GameState.GAMEWON;
				// Changes the shared constant, so the next run and every later setVelocity start
				// from a base that is 50 higher.
				GameConstants.SCROLL_VELOCITY += 50;
				sideCarValue = 568;
			}
		} else if (road2.isScrolledTop()) {
			road2.reset(road1.getY() - road1.getHeight());
		}
		if (leftHouse1.isScrolledTop()) {
			// Moves the strip to -1600, beyond the other two strips on its side, so the three keep
			// cycling.
			leftHouse1.reset(leftHouse1.getHeight() * -2);
		}
		if (rightHouse1.isScrolledTop()) {
			rightHouse1.reset(rightHouse1.getHeight() * -2);
		}
		
		if (rightHouse2.isScrolledTop()) {
			rightHouse2.reset(rightHouse2.getHeight() * -2);
		}
		if (leftHouse2.isScrolledTop()) {
			leftHouse2.reset(leftHouse2.getHeight() * -2);
		}
		if (rightHouse3.isScrolledTop()) {
			rightHouse3.reset(rightHouse3.getHeight() * -2);
		}
		if (leftHouse3.isScrolledTop()) {
			leftHouse3.reset(leftHouse3.getHeight() * -2);
		}
		
		
		// A car is regenerated one car height off-screen when it has scrolled out of the top or
		// when its isScrollableBottom flag is set.
		if (car1.isScrolledTop()) {
			resetCars(car1);

		}
		if (car1.isScrollableBottom) {
			resetCars(car1);
		}
		
		
		if (car3.isScrolledTop()) {
			resetCars(car3);

		}
		if (car3.isScrollableBottom) {
			resetCars(car3);
		}
		// Cars move after any regeneration, so a regenerated car advances from its new position in
		// the same frame.
		car1.update(delta);
		car3.update(delta);
	}

	
	public void resetCars(Movecar car){
		car.regenratePoints(-car.getHeight());
	}
	public void scrollPause(){
		
	}
	public Background getRoad1() {
		return road1;
	}

	public Background getRoad2() {
		return road2;
	}
	
	public Movecar getCar1(){
		return car1;
	}
	public Movecar getCar3(){
		return car3;
	}
	public Movecar getCar4(){
		return car4;
	}

	public Grass getGrassRight() {
		return grassRight;
	}

	public Grass getGrassLeft() {
		return grassLeft;
	}

	public House getLeftHouse1() {
		return leftHouse1;
	}

	public House getRightHouse1() {
		return rightHouse1;
	}

	public House getLeftHouse3() {
		return leftHouse3;
	}

	public House getRightHouse3() {
		return rightHouse3;
	}

	public House getLeftHouse2() {
		return leftHouse2;
	}

	public House getRightHouse2() {
		return rightHouse2;
	}

	/**
	 * Restores the constructor's car positions and lanes; laneTaken marks lanes 0 and 3, matching
	 * carNo 0 and 3. Velocity returns to the current SCROLL_VELOCITY, which keeps any +50 added by
	 * wins.
	 */
	public void resetGame() {
		
		car1.setY(0);
		car3.setY(0);
		car1.position.x = 138;
		car3.position.x = 303;
		
		car1.carNo = 0;
		car3.carNo = 3;
		
		sideCarValue = 568;
		
		shouldIncrease = false;
		speedIncrease = 0;
		
		road1.setVelocity(GameConstants.SCROLL_VELOCITY);
		road2.setVelocity(GameConstants.SCROLL_VELOCITY);
		leftHouse1.setVelocity(GameConstants.SCROLL_VELOCITY);
		rightHouse1.setVelocity(GameConstants.SCROLL_VELOCITY);
		
		leftHouse2.setVelocity(GameConstants.SCROLL_VELOCITY);
		rightHouse2.setVelocity(GameConstants.SCROLL_VELOCITY);
		leftHouse3.setVelocity(GameConstants.SCROLL_VELOCITY);
		rightHouse3.setVelocity(GameConstants.SCROLL_VELOCITY);
		
		GameConstants.laneTaken[0] = true;
		GameConstants.laneTaken[1] = false;
		GameConstants.laneTaken[2] = false;
		GameConstants.laneTaken[3] = true;
	}

	public void increseSpeed() {
		
		// Adds 3 per frame while the boost is at most 300. From 0 it reaches 300 after 100 steps,
		// takes one more step to 303, and then stays there.
		if(speedIncrease <= 300){
		speedIncrease += 3;
		road1.setVelocity(GameConstants.SCROLL_VELOCITY+speedIncrease);
		road2.setVelocity(GameConstants.SCROLL_VELOCITY+speedIncrease);
		leftHouse1.setVelocity(GameConstants.SCROLL_VELOCITY+speedIncrease);
		rightHouse1.setVelocity(GameConstants.SCROLL_VELOCITY+speedIncrease);
		
		leftHouse2.setVelocity(GameConstants.SCROLL_VELOCITY+speedIncrease);
		rightHouse2.setVelocity(GameConstants.SCROLL_VELOCITY+speedIncrease);
		leftHouse3.setVelocity(GameConstants.SCROLL_VELOCITY+speedIncrease);
		rightHouse3.setVelocity(GameConstants.SCROLL_VELOCITY+speedIncrease);
		}
	}

	public void decreseSpeed() {
		// Subtracts 5 per frame while the boost is positive. From 303, sixty-one steps bring it to
		// -2, where the check stops it.
		if(speedIncrease > 0){
			speedIncrease -= 5;
			road1.setVelocity(GameConstants.SCROLL_VELOCITY+speedIncrease);
			road2.setVelocity(GameConstants.SCROLL_VELOCITY+speedIncrease);
			leftHouse1.setVelocity(GameConstants.SCROLL_VELOCITY+speedIncrease);
			rightHouse1.setVelocity(GameConstants.SCROLL_VELOCITY+speedIncrease);
			
			leftHouse2.setVelocity(GameConstants.SCROLL_VELOCITY+speedIncrease);
			rightHouse2.setVelocity(GameConstants.SCROLL_VELOCITY+speedIncrease);
			leftHouse3.setVelocity(GameConstants.SCROLL_VELOCITY+speedIncrease);
			rightHouse3.setVelocity(GameConstants.SCROLL_VELOCITY+speedIncrease);
		}
	}
}
