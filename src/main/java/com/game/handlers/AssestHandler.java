/*
 * Loads the game's textures, sprite regions, animations, font, sounds and music into public static
 * fields so that any screen can draw or play them, and frees them again in dispose(). load() is
 * the entry point and runs the private loaders in a fixed order. gameTextureLoad opens the
 * preferences store through soundSettingLoad, so soundPlay, getSound and setSound depend on load()
 * having run first. Every region is flipped vertically and the font gets a negative y scale, so
 * all art draws upright under a y-down coordinate system.
 */
package com.game.handlers;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class AssestHandler {

	/**
	 * Public textures kept as fields so dispose() can release them; the regions made from them
	 * share their pixel data rather than holding their own.
	 */
	public static Texture popupTexture,exittextTexture,lineTexture,minicarTexture,
	normalTexture,pressedTexture
	,transbg,buttonsTexture,finishtexture,tryAgainTexture,share,shareSel;
	/**
	 * Private backing textures. Several of them are sheets that are cut into many regions below,
	 * and the nitrous and blast ones each supply one animation frame.
	 */
	private static Texture homeTexture,gameTexture,gameTexture2,gameTextureTank,pressedTexturespeed,normalTextureSpeed,
	blastTexture1,blastTexture2,blastTexture3,blastTexture4,blastTexture5,congratsTexture,
	nitrous1,nitrous2,nitrous3,nitrous4,nitrous5;
	/**
	 * Each region is a pixel rectangle (x, y, width, height) inside one of the textures above. It
	 * stays usable only until that texture is disposed.
	 */
	public static TextureRegion homeBackground,homeSound,homeSoundOff,playbtn,playsel,exitbtn,exitsel,morebtn,moresel,reviewHome,reviewHomesel,
	gameBackground,gameRoad,normal,pressed,speednormal,speedpressed,car1,car2,upperTab,scoreText,speedText,gameCar,yellowCar,
	greenCar,blueCar,redCar,gameHomeL1,gameHomeR1,gameHomeL2,gameHomeR2,gameHomeL3,gameHomeR3,goText,popup,exitText,line,
	minicar,transparentBg,noBtn,nosel,yesBtn,yessel,reviewBtn,reviewsel,finishline,tryAgain,shareRegion,shareSelRegion,congrats,
	homeHeader;
	public static Music driveMusic;
	public static Music speedMusic;
	public static Sound tap;
	public static Sound explode;
	/**
	 * The frames reference the same textures as the regions, so they are invalid after dispose()
	 * too.
	 */
	public static Animation lightAnimation,nitrousAnimation,blastAnimation;
	/**
	 * Mirrors the stored "soundPlay" preference. It is set once in soundSettingLoad and inverted
	 * by each setSound call.
	 */
	public static boolean soundPlay;
	public static BitmapFont font;
	
	/**
	 * Stays null until load() reaches soundSettingLoad, so calling getSound or setSound before
	 * load() throws a NullPointerException.
	 */
	private static Preferences prefs;
	
	/**
	 * Creates textures, so it needs a live graphics context and must finish before any field is
	 * drawn. The call order matters: gameTextureLoad also sets up prefs and soundPlay.
	 */
	public static void load()
	{
		homeTextureLoad();
		
		gameTextureLoad();
		
		gameTextureLoad2();
		
		gameTextureLoadForTank();
		
		popupTexture = new Texture(Gdx.files.internal("imgs/popup.png"));
		// Nearest filtering samples single texels without blending, so scaled art keeps hard pixel
		// edges.
		popupTexture.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
		popup = new TextureRegion(popupTexture);
		// Flipping on y only makes the image draw upright when the projection's y axis points
		// down.
		popup.flip(false, true);
		
		exittextTexture = new Texture(Gdx.files.internal("imgs/exit_text.png"));
		exittextTexture.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
		exitText = new TextureRegion(exittextTexture);
		exitText.flip(false, true);
		
		lineTexture = new Texture(Gdx.files.internal("imgs/line.png"));
		lineTexture.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
		line = new TextureRegion(lineTexture);
		line.flip(false, true);
		
		minicarTexture = new Texture(Gdx.files.internal("imgs/mini_car.png"));
		minicarTexture.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
		minicar = new TextureRegion(minicarTexture);
		minicar.flip(false, true);
		
		
		normalTexture = new Texture(Gdx.files.internal("imgs/brake.png"));
		normalTexture.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
		normal = new TextureRegion(normalTexture);
		normal.flip(false, true);
		
		pressedTexture = new Texture(Gdx.files.internal("imgs/brakepress.png"));
		pressedTexture.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
		pressed = new TextureRegion(pressedTexture);
		pressed.flip(false, true);
		
		
		normalTextureSpeed = new Texture(Gdx.files.internal("imgs/race.png"));
		normalTextureSpeed.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
		speednormal = new TextureRegion(normalTextureSpeed);
		speednormal.flip(false, true);
		
		pressedTexturespeed = new Texture(Gdx.files.internal("imgs/racepress.png"));
		pressedTexturespeed.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
		speedpressed = new TextureRegion(pressedTexturespeed);
		speedpressed.flip(false, true);
		
		animationLoader();
		
		laterLoader();
		
		font = new BitmapFont(Gdx.files.internal("fonts/myfont.fnt"));
		// A -1 y scale flips the glyphs, matching the vertically flipped regions, while keeping
		// their size.
		font.getData().setScale(1.0f, -1.0f);
		
		tryAgainTexture = new Texture(Gdx.files.internal("imgs/tryagain.png"));
		tryAgainTexture.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
		tryAgain = new TextureRegion(tryAgainTexture);
		tryAgain.flip(false, true);
		
		congratsTexture = new Texture(Gdx.files.internal("imgs/congo.png"));
		congratsTexture.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
		congrats = new TextureRegion(congratsTexture);
		congrats.flip(false, true);
		
		nitrousAnimation();
	}
    
    /**
     * Builds a looping effect from five separate images, one image per frame, each shown for 0.5
     * s.
     */
    private static void nitrousAnimation()
    {
    	//Nitrous
    	nitrous1 = new Texture(Gdx.files.internal("imgs/n1.png"));
    	nitrous1.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
                
    	nitrous2 = new Texture(Gdx.files.internal("imgs/n2.png"));
    	nitrous2.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);

        nitrous3 = new Texture(Gdx.files.internal("imgs/n3.png"));
        nitrous3.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
                
        nitrous4 = new Texture(Gdx.files.internal("imgs/n4.png"));
        nitrous4.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
                
        nitrous5 = new Texture(Gdx.files.internal("imgs/n5.png"));
        nitrous5.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);

        TextureRegion t1 = new TextureRegion(nitrous1);
        t1.flip(false, true);
        TextureRegion t2 = new TextureRegion(nitrous2);
        t2.flip(false, true);
        TextureRegion t3 = new TextureRegion(nitrous3);
        t3.flip(false, true);
        TextureRegion t4 = new TextureRegion(nitrous4);
        t4.flip(false, true);
        TextureRegion t5 = new TextureRegion(nitrous5);
        t5.flip(false, true);
        TextureRegion nitrousArray[] = {t1,t2,t3,t4,t5};
        nitrousAnimation = new Animation(0.5f,nitrousArray);
        // With five frames, ping-pong mode plays indices 0,1,2,3,4,3,2,1 and then repeats. That is
        // 8 frames × 0.5 s = 4 s per full cycle, and the end frames are not doubled.
        nitrousAnimation.setPlayMode(Animation.PlayMode.LOOP_PINGPONG);
     
    }
	
	
	/**
	 * Loads the dimmed overlay and cuts the dialog buttons from a single sheet. Each button has a
	 * normal region and a selected region of the same size, so swapping them on touch does not
	 * shift the layout.
	 */
	private static void laterLoader()
	{
		transbg = new Texture(Gdx.files.internal("imgs/trans_bg.png"));
        transbg.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
        transparentBg = new TextureRegion(transbg);
        transparentBg.flip(false, true);
		buttonsTexture = new Texture(Gdx.files.internal("imgs/buttons.png"));
		buttonsTexture.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
		// The two review regions are stacked vertically (y 25 and 118), while the yes/no pairs sit
		// side by side (x 42 and 232) on rows 218 and 300.
		reviewBtn = new TextureRegion(buttonsTexture,102,25,212,79);
		reviewBtn.flip(false, true);
		reviewsel = new TextureRegion(buttonsTexture,102,118,212,79);
		reviewsel.flip(false, true);
		yesBtn = new TextureRegion(buttonsTexture,42,218,140,54);
		yesBtn.flip(false, true);
		yessel = new TextureRegion(buttonsTexture,232,218,140,54);
		yessel.flip(false, true);
		noBtn = new TextureRegion(buttonsTexture,42,300,140,54);
		noBtn.flip(false, true);
		nosel = new TextureRegion(buttonsTexture,232,300,140,54);
		nosel.flip(false, true);
		
	}
	
	/**
	 * Builds the explosion from five separate images at 0.3 s per frame.
	 */
	private static void animationLoader()
	{
		blastTexture1 = new Texture(Gdx.files.internal("imgs/b1.png"));
        blastTexture1.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
        blastTexture2 = new Texture(Gdx.files.internal("imgs/b2.png"));
        blastTexture2.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
        blastTexture3 = new Texture(Gdx.files.internal("imgs/b3.png"));
        blastTexture3.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
        blastTexture4 = new Texture(Gdx.files.internal("imgs/b4.png"));
        blastTexture4.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
        blastTexture5 = new Texture(Gdx.files.internal("imgs/b5.png"));
        blastTexture5.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
        TextureRegion blast1 = new TextureRegion(blastTexture1);
        blast1.flip(false, true);
        TextureRegion blast2 = new TextureRegion(blastTexture2);
        blast2.flip(false, true);
        TextureRegion blast3 = new TextureRegion(blastTexture3);
        blast3.flip(false, true);
        TextureRegion blast4 = new TextureRegion(blastTexture4);
        blast4.flip(false, true);
        TextureRegion blast5 = new TextureRegion(blastTexture5);
        blast5.flip(false, true);
        
        TextureRegion animArray[] = {blast1,blast2,blast3,blast4,blast5};
        blastAnimation = new Animation(0.3f, animArray);
        // NORMAL mode plays the frames once and then holds the last one. After 5 × 0.3 = 1.5 s of
        // state time, the animation reports that it has finished.
        blastAnimation.setPlayMode(Animation.PlayMode.NORMAL);
	}
	
	
	/**
	 * Cuts the menu artwork from the home screen sheet: a 480×800 background, the sound on/off
	 * icons, the header, and the button pairs. In each pair the selected region lies directly
	 * below the normal one, for example play at y 80 and its selected state at y 178.
	 */
	private static void homeTextureLoad()
	{
		homeTexture = new Texture(Gdx.files.internal("imgs/homescreen.png"));
		homeTexture.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
		homeBackground = new TextureRegion(homeTexture,12,6,480,800);
		homeBackground.flip(false, true);
		
		homeSound = new TextureRegion(homeTexture,439,908,78,78);
		homeSound.flip(false, true);
		homeSoundOff = new TextureRegion(homeTexture,559,908,78,78);
		homeSoundOff.flip(false, true);
		
		playbtn = new TextureRegion(homeTexture,511,80,211,78);
		playbtn.flip(false, true);
		playsel = new TextureRegion(homeTexture,511,178,211,78);
		playsel.flip(false, true);
		
		morebtn = new TextureRegion(homeTexture,518,342,211,78);
		morebtn.flip(false, true);
		moresel = new TextureRegion(homeTexture,518,440,211,78);
		moresel.flip(false, true);
		reviewHome = new TextureRegion(homeTexture,533,635,200,52);
		reviewHome.flip(false, true);
		reviewHomesel = new TextureRegion(homeTexture,533,730,200,52);
		reviewHomesel.flip(false, true);
		
		exitbtn = new TextureRegion(homeTexture,525,620,211,78);
		exitbtn.flip(false, true);
		exitsel = new TextureRegion(homeTexture,525,718,211,78);
		exitsel.flip(false, true);
		
		homeHeader = new TextureRegion(homeTexture,33,820,362,154);
		homeHeader.flip(false, true);
		
		// The share buttons come from their own files instead of the sheet, so they are
		// whole-texture regions.
		share = new Texture(Gdx.files.internal("imgs/share.png"));
		share.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
		shareRegion = new TextureRegion(share);
		shareRegion.flip(false, true);
		
		shareSel = new Texture(Gdx.files.internal("imgs/sharesel.png"));
		shareSel.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
		shareSelRegion = new TextureRegion(shareSel);
		shareSelRegion.flip(false, true);
		
	}
	
	/**
	 * Cuts six 104×800 roadside strips from one sheet. The columns start 106 px apart (x 1, 107,
	 * 213 for the left side and 319, 425, 531 for the right), which leaves a 2 px gap between
	 * strips.
	 */
	private static void gameTextureLoad2()
	{
		gameTexture2 = new Texture(Gdx.files.internal("imgs/sideroad.png"));
		gameTexture2.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
		
		gameHomeL1 = new TextureRegion(gameTexture2,1,1,104,800);
		gameHomeL1.flip(false, true);
		gameHomeR1 = new TextureRegion(gameTexture2,319,1,104,800);
		gameHomeR1.flip(false, true);
		gameHomeL2 = new TextureRegion(gameTexture2,107,1,104,800);
		gameHomeL2.flip(false, true);
		gameHomeR2 = new TextureRegion(gameTexture2,425,1,104,800);
		gameHomeR2.flip(false, true);
		gameHomeL3 = new TextureRegion(gameTexture2,213,1,104,800);
		gameHomeL3.flip(false, true);
		gameHomeR3 = new TextureRegion(gameTexture2,531,1,104,800);
		gameHomeR3.flip(false, true);
	}
	
	/**
	 * Cuts the vehicle sprites from one sheet. car1 and car2 are 86×182 and sit side by side at x
	 * 1 and 89, while the colored vehicles are 106×133 or 92×138.
	 */
	private static void gameTextureLoadForTank()
	{
		gameTextureTank = new Texture(Gdx.files.internal("imgs/tanks.png"));
		gameTextureTank.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
		
		gameCar = new TextureRegion(gameTextureTank,285,50,106,133);
		gameCar.flip(false, true);
		
		
		car1 = new TextureRegion(gameTextureTank,1,1,86,182);
		car1.flip(false, true);
		car2 = new TextureRegion(gameTextureTank,89,1,86,182);
		car2.flip(false, true);
		
		redCar = new TextureRegion(gameTextureTank,393,50,106,133);
		redCar.flip(false, true);
		greenCar = new TextureRegion(gameTextureTank,501,45,92,138);
		greenCar.flip(false, true);
		blueCar = new TextureRegion(gameTextureTank,177,50,106,133);
		blueCar.flip(false, true);
		yellowCar = new TextureRegion(gameTextureTank,595,45,92,138);
		yellowCar.flip(false, true);
	}
	
	/**
	 * Loads the race-screen sheet and its HUD pieces, the countdown lights, the finish line, both
	 * music tracks, the preferences and the two sound effects.
	 */
	private static void gameTextureLoad()
	{
		//GAMESCREEN
		
		gameTexture = new Texture(Gdx.files.internal("imgs/gamescreen.png"));
		gameTexture.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
		
		gameBackground = new TextureRegion(gameTexture,13,14,480,800);
		gameBackground.flip(false, true);
		// The road region is 272 px wide against a 480 px background, so it covers only part of
		// the screen width.
		gameRoad = new TextureRegion(gameTexture,509,14,272,800);
		gameRoad.flip(false, true);
		
		// Four 55×55 light frames are taken from one row at y 926.
		TextureRegion lightred = new TextureRegion(gameTexture,357,926,55,55);
		lightred.flip(false, true);
		TextureRegion lightyellow = new TextureRegion(gameTexture,428,926,55,55);
		lightyellow.flip(false, true);
		TextureRegion lightgreen = new TextureRegion(gameTexture,499,926,55,55);
		lightgreen.flip(false, true);
		TextureRegion lightBlank = new TextureRegion(gameTexture,560,926,55,55);
		lightBlank.flip(false, true);
		TextureRegion lights[] = {lightred,lightyellow,lightgreen,lightBlank};
		lightAnimation = new Animation(1.5f,lights);
		// At 1.5 s per frame in NORMAL mode, the sequence is red from 0 to 1.5 s, yellow until 3
		// s, green until 4.5 s, and then the blank frame is held for good.
		lightAnimation.setPlayMode(Animation.PlayMode.NORMAL);
		
		
		goText = new TextureRegion(gameTexture,196,896,110,46);
		goText.flip(false, true);
		
		upperTab = new TextureRegion(gameTexture,836,30,108,60);
		upperTab.flip(false, true);
		
		scoreText = new TextureRegion(gameTexture,585,938,100,17);
		scoreText.flip(false, true);
		
		speedText = new TextureRegion(gameTexture,596,885,90,17);
		speedText.flip(false, true);
		
		
		finishtexture = new Texture(Gdx.files.internal("imgs/finishline.png"));
		finishtexture.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
		finishline = new TextureRegion(finishtexture);
		finishline.flip(false, true);
		
		// Music is streamed from the file rather than decoded in full. Looping lets it keep
		// playing until something calls stop or pause.
		driveMusic  = Gdx.audio.newMusic(Gdx.files.internal("sound/driving.mp3"));
		driveMusic.setLooping(true);
		
		speedMusic  = Gdx.audio.newMusic(Gdx.files.internal("sound/caraccel.mp3"));
		speedMusic.setLooping(true);
		speedMusic.setVolume(1.0f);
		
		// Runs before anything reads soundPlay, and is the only place where prefs gets assigned.
		soundSettingLoad();
		
		explode = Gdx.audio.newSound(Gdx.files.internal("sound/explode.mp3"));
		tap = Gdx.audio.newSound(Gdx.files.internal("sound/tap.mp3"));
		
		
	}
	
	/**
	 * Opens the "RACEGAME" preferences and copies the stored flag into soundPlay. Sound defaults
	 * to on when the key has never been written.
	 */
	private static void soundSettingLoad()
	{
		prefs = Gdx.app.getPreferences("RACEGAME");
		if(getSound())
		{
			soundPlay = true;
		}
		else 
		{
			soundPlay = false;
		}
	}
	
	/**
	 * Toggles the sound setting. It inverts soundPlay and writes the new value so the choice
	 * survives a restart; for example, true becomes false and "soundPlay"=false is stored.
	 */
	public static void setSound()
	{
		if(soundPlay)
		{
			prefs.putBoolean("soundPlay", false);
			soundPlay = false;
		}
		else
		{
			prefs.putBoolean("soundPlay", true);
			 soundPlay = true;

		}
		// Without the flush, the change may only live in memory and be lost when the app exits.
		prefs.flush();
	}
	
	/**
	 * Reads the stored value instead of the soundPlay field and returns true when the key is
	 * absent. It requires prefs to be set by load().
	 */
	public static boolean getSound()
	{
		return prefs.getBoolean("soundPlay", true);
	}
	
    /**
     * Releases the textures, the font, both music tracks and both sounds. The fields keep their
     * references afterwards, so every region, animation and the font become unusable, and load()
     * must run again before anything is drawn.
     */
    public static void dispose()
    {
    	homeTexture.dispose();
    	gameTexture.dispose();
    	gameTexture2.dispose();
    	gameTextureTank.dispose();
        popupTexture.dispose();
        exittextTexture.dispose();
    	lineTexture.dispose();
    	minicarTexture.dispose();
    	normalTexture.dispose();
    	pressedTexture.dispose();
    	pressedTexturespeed.dispose();
    	normalTextureSpeed.dispose();
    	
    	blastTexture1.dispose();
    	blastTexture2.dispose();
    	blastTexture3.dispose();
    	blastTexture4.dispose();
    	blastTexture5.dispose();
    	transbg.dispose();
    	buttonsTexture.dispose();
    	share.dispose();
    	shareSel.dispose();
    	
    	font.dispose();
    	tryAgainTexture.dispose();
    	finishtexture.dispose();
    	driveMusic.dispose();
    	explode.dispose();
    	tap.dispose();
    	congratsTexture.dispose();
    	speedMusic.dispose();
    	
    	//Nitrous texture dispose
    	nitrous1.dispose();
    	nitrous2.dispose();
    	nitrous3.dispose();
    	nitrous4.dispose();
    	nitrous5.dispose();
    }
}
