/*
 * Holds the per-frame game state. Each update sets car1's speed from whether it overlaps car3,
 * advances the scroll handler, then steers the player car from the accelerometer. Score, the
 * speed-increase flag and reset are driven by outside callers.
 */
package com.garletix.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Intersector;
import com.game.entities.Background;
import com.game.entities.Car;
import com.game.entities.Movecar;
import com.game.handlers.ScrollHandler;

public class GameWorld {

    private int gameScore;
    public boolean decelrate = false;
    private float delX = 0;
    private ScrollHandler scrollHandler = new ScrollHandler();
    private Car gameCar = new Car(180, 500, 50, 100);

    /**
     * These use scrollHandler, so they must stay declared after it, because field initialisers run
     * in textual order.
     */
    private Movecar car1 = scrollHandler.getCar1();
    private Movecar car3 = scrollHandler.getCar3();
    private Background road = scrollHandler.getRoad1();

    public void update(float delta) {

        // On overlap car1 matches car3's speed; otherwise it runs 100 faster, e.g. 300 when car3
        // is at 200.
        if (Intersector.overlaps(car1.getBoundingRectangle(),car3.getBoundingRectangle())) {
            car1.swapTouchMove();
            car1.scrollSpeed = car3.scrollSpeed;
        } else car1.scrollSpeed = car3.scrollSpeed + 100;

        scrollHandler.update(delta,decelrate);
        delX = Gdx.input.getAccelerometerX();
        // Tilt steering applies only while the road scrolls faster than 10; a reading of 2 becomes
        // a step of 6.
        if(road.velocity.y>10) {
            gameCar.updateSensor(3 * delX);
        }

    }

    public ScrollHandler getScroller() {
        return scrollHandler;
    }

    public Car getGameCar() {
        return gameCar;
    }

    public void resetGame() {
        scrollHandler.resetGame();
        gameCar.setX(180);
        gameScore = 0;
    }

    public int getScore(){
       return gameScore;
    }

    public void setScore() {
            gameScore++;
    }

    public void increseSpeed(){
        scrollHandler.shouldIncrease = true;
    }

    public void decreaseSpeed(){
        scrollHandler.shouldIncrease = false;
    }

}
