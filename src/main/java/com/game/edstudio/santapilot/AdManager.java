/*
 * Runs a 2D game on an OpenGL surface: it loads image assets into QuadSprite objects, lays out the
 * entities of each numbered level, and draws whichever screen the shared SoundManager.state
 * selects once per frame. The constructor loads everything first. loadAssets decodes sprites, then
 * initEntities allocates the entity pools, and resetLevel positions them for the current level.
 * After that, the GLSurfaceView thread calls onSurfaceCreated, onSurfaceChanged and onDrawFrame.
 * Gameplay drawing and button state live in HitTest, which reads this object's fields. Ad-view
 * visibility is changed by posting to a Handler rather than from the render thread.
 */
package com.game.edstudio.santapilot;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import java.io.InputStream;
import java.net.URL;
import java.util.Random;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Renderer callbacks run on the GLSurfaceView's render thread, while sensor updates arrive through
 * SensorCallback, so the fields below are read and written from both.
 */
public final class AdManager implements GLSurfaceView.Renderer, SensorCallback {
	/**
	 * Static so the Handler and HitTest can reach the activity. It is assigned by casting the
	 * constructor's context, so that context has to be a Start instance or construction fails with
	 * a ClassCastException.
	 */
	static Start startActivity;
	protected static boolean sceneReady;
	/**
	 * Created last in the constructor, after loadAssets, so nothing reached from loadAssets or
	 * resetLevel may use it yet.
	 */
	final HitTest hitTest;
	/**
	 * playPressed and settingsPressed are used directly as indexes into two-element sprite arrays,
	 * so they must stay 0 or 1. privacyPressed only draws the highlighted variant when it equals
	 * 1.
	 */
	public int playPressed;
	public int privacyPressed;
	public int gameMode = 1;
	public int settingsPressed;
	public int selectedExtra;
	public int boxCount;
	public int frameCounter2;
	public int frameCounter;
	Context context;
	Random random = new Random();

	/**
	 * inputEnabled is cleared by most screens each frame and only set true on the world-select
	 * screen once every slide-in path has reached its bound.
	 */
	boolean bonusReady, levelDone, replayable, pausedFlag, spawnEnabled, inputEnabled, levelFailed, levelWon, buttonHeld;
	boolean gameStarted, gameRunning;
	int spawnLimit;
	float elapsedTime;
	float speed;
	float offsetA, offsetB;
	/**
	 * pathA to pathF start at -1.3 and grow by pathStep each world-select frame until they pass
	 * their bound. For example, pathA needs about (0.55 + 1.3) / 0.04, roughly 47 frames, to pass
	 * boundA.
	 */
	float pathA, pathB, pathC, pathD, pathE, pathF, pathStep, slowStep;
	/**
	 * Reset to 0.8 in resetLevel; nothing else in this class reads them.
	 */
	float targetA, targetB, targetC, targetD, targetE;
	/**
	 * Upper limits for pathA to pathF in the same order. The negative ones, such as boundE at
	 * -0.55, are reached sooner: about 19 frames from -1.3.
	 */
	float boundA, boundB, boundC, boundD, boundE, boundF;
	float originX, originY, centerX, centerY, originX2, originY2;
	/**
	 * Two hundred cloud positions, refilled by resetLevel so every level starts with the same
	 * cloud queue off to the left.
	 */
	float[] cloudX = new float[200];
	float[] cloudY = new float[200];
	int score, hiScore;
	int gravity, minSpawn, maxSpawn;
	/**
	 * Each index picks the normal or highlighted sprite of a menu button, so each must be 0 or 1
	 * when used.
	 */
	int infoIndex, helpIndex, musicIndex, soundIndex, highScoreIndex, backIndex;
	/**
	 * savedLevel is read from preferences under "mLevel" and decides which worlds and levels show
	 * a lock. slideFrame counts how far the menu strip is open, from 0 to 12.
	 */
	int level, savedLevel, slideFrame, worldNumber;
	int deliveredCount, missedCount, bonusCount, giftCount, comboCount, starCount;
	int cannonCount, towerCount, coinCount, barrelCount, planeCount;
	int numberOfEnemies, totalEnemies;
	int spawnTimer;
	/**
	 * Frames drawn since loadAssets. While it is 0, onDrawFrame runs the one-time texture warm-up
	 * pass.
	 */
	int frameCount = 0;
	/**
	 * Only checked on screen 17, where a value of 1 shows the back button.
	 */
	int frameMode = 0;
	int selectedWorld;
	int visibility;
	/**
	 * End time of the previous frame, after its sleep. The frame limiter measures each frame from
	 * here.
	 */
	long lastFrameTime = System.currentTimeMillis();
	int phase;
	String firstLine;
	String packageName;
	URL imageUrl;
	Bitmap bitmap;

	MotionPoint cursor;
	MovingEntity player;
	MovingEntity target;
	MovingEntity[] planes;
	MovingEntity[] coins;
	MovingEntity[] boxes;
	MovingEntity[] hazards;
	MovingEntity[] barrels;
	MovingEntity[] turrets;
	MovingEntity[] cannons;
	MovingEntity[] towers;
	MovingEntity[] towerShadows;
	MovingEntity[] gifts;
	MovingEntity[] bombs;
	MovingEntity[] bombShadows;
	Spark[] sparks;

	QuadSprite deliverG, deliverGHighlight, snow[], giftOuter[], level1, level2, level3, world, planeHurt[], snowmen[];
	QuadSprite splash, splashImage, skipButton, sky0, sky2, plane1, plane1Alt, planeASprites[], planeBSprites[], blastFrames2[];
	QuadSprite bring1, bring2, bring3, bring4, ring1, ring2, ring3, ring4, star, nextLevel, retryButtons[], balloon;
	QuadSprite stone, balloonAlt, balloonRedAlt, piller, trees[], pauseButton, ship, bomb, balloonRed, gamePause;
	QuadSprite BarrelSprites[], board, contiButtons[], item, levelComplete, boardScore, nextLevelButtons[], gameOver, menuButtons[];
	QuadSprite ringC1, ringC2, ringC3, ringC4, playButtons[], privacyButtons[], flagRope, settingButtons[], strip;
	QuadSprite helpButtons[], highScoreButtons[], infoButtons[], musicButtons[], soundOnButtons[], soundButtons[];
	QuadSprite helpBoard, lock, background, lock2, digit1, digit2, digit3, digit4, digit5, digit6, fuel, back, hideRing;
	QuadSprite highScoreLabel, newHighScoreLabel, levelSprite, credit, shadow, congratulations, exit, line1, line2, starAlt;
	QuadSprite fontSprites[], fontSprites2[], blastFrames[], blastFramesAlt[], giftSprites[], trailSprites[];
	QuadSprite quadSprite;
	int flagB, pressedButton, pressedPanel, pendingExit, startRequested, touchSlotA, touchSlotB, touchSlotC, touchSlotD, touchSlotE, touchSlotF;
	boolean holdingLeft, holdingRight;

	/**
	 * The no-argument Handler binds to the Looper of the thread that constructs this object.
	 * onDrawFrame runs on the GL thread, so it posts here and the visibility change happens on
	 * that Looper thread instead. message.what carries a View visibility constant.
	 */
	private Handler visibilityHandler = new Handler() {
		@Override
		public void handleMessage(Message message) {
			// Goes through the static activity reference, so it depends on adView existing.
			// onDrawFrame only posts after checking adView for null.
			AdManager.startActivity.adView.setVisibility(message.what);
		}
	};

	/**
	 * Registers for accelerometer updates only when AccelerometerHelper reports support; otherwise
	 * cursor.velocityY is never changed from here.
	 */
	public AdManager(Context context) {
		if (AccelerometerHelper.isSupported()) {
			AccelerometerHelper.startListening(this);
		}
		this.context = context;
		startActivity = (Start) this.context;
		// Loads every sprite and also runs initEntities and resetLevel, so the first level is laid
		// out before the renderer is attached.
		loadAssets();
		hitTest = new HitTest(this);
	}

	/**
	 * Scales the sprite to the bitmap's size relative to a 480 by 320 reference, so a 48 by 32
	 * pixel image gives a 0.1 by 0.1 sprite. A null texture throws inside the try and the method
	 * returns null. If only setBitmap fails, the sprite is still returned without its bitmap.
	 */
	private static QuadSprite createSprite(Bitmap texture) {
		QuadSprite image = null;
		try {
			image = new QuadSprite(texture.getWidth() / 480f, texture.getHeight() / 320f);
			image.setBitmap(texture);
		} catch (Exception e) {
		}
		return image;
	}

	/**
	 * Same sizing as createSprite, but it reads the asset itself. When readBitmap returns null,
	 * the width call throws, the exception is swallowed, and the caller receives null.
	 */
	private QuadSprite loadSprite(String index) {
		Bitmap bitmap = readBitmap(index);
		QuadSprite quadimage = null;
		try {
			quadimage = new QuadSprite(bitmap.getWidth() / 480f, bitmap.getHeight() / 320f);
			quadimage.setBitmap(bitmap);
		} catch (Exception e) {
		}
		return quadimage;
	}

	/**
	 * Places hazards startIndex to endIndex - 1 on a straight line, stepping both axes by j, the
	 * position within the group. For example, placeDiagonal(1.3, -0.4, 0.09, 0.11, 5, 0) puts
	 * hazards 0 to 4 at (1.3, -0.4), (1.39, -0.29) and so on up to (1.66, 0.04). An endIndex above
	 * 55 throws ArrayIndexOutOfBoundsException.
	 */
	private void placeDiagonal(float startX, float startY, float stepA, float stepB, int endIndex, int startIndex) {
		for (int i = startIndex, j = 0; i < endIndex; i++, j++) {
			hazards[i].reset(startX + (stepA * j), startY + (stepB * j));
		}
	}

	/**
	 * Everything runs inside one try, so the first exception skips all later loads, initEntities
	 * and the preference read, leaving those fields null or zero without any log.
	 */
	private void loadAssets() {
		// Zeroing the frame count makes the next onDrawFrame run the off-screen warm-up pass over
		// the sprites loaded here.
		frameCount = 0;
		try {
			deliverGHighlight = loadSprite("deliver-g-h.png");
			deliverG = loadSprite("deliver-g.png");
			deliverGHighlight = loadSprite("deliver-g-h.png");
			snow = new QuadSprite[3];
			snow[0] = loadSprite("snow/0.png");
			snow[1] = loadSprite("snow/1.png");
			snow[2] = loadSprite("snow/2.png");
			// A fixed pool of fifty sparks, created once here and reused.
			sparks = new Spark[50];
			for (int i = 0; i < sparks.length; i++) {
				sparks[i] = new Spark();
			}

			giftOuter = new QuadSprite[2];
			giftOuter[0] = loadSprite("giftouter.png");
			giftOuter[1] = loadSprite("giftouter2.png");

			level1 = loadSprite("level1.png");
			level2 = loadSprite("level2.png");
			level3 = loadSprite("level3.png");
			world = loadSprite("world.png");

			planeHurt = new QuadSprite[4];
			planeHurt[0] = loadSmallSprite("Plane/h1.png");
			planeHurt[1] = loadSmallSprite("Plane/h2.png");
			planeHurt[2] = loadSmallSprite("Plane/h3.png");
			planeHurt[3] = loadSmallSprite("Plane/h4.png");
			// trailSprites and planeHurt refer to the same array, so replacing an element through
			// one name changes the other.
			trailSprites = planeHurt;
			splash = loadSprite("splash.jpg");

			// Starts concurrently with the rest of this method and receives this object, so it can
			// run while later sprites are still null.
			new Thread(new PromoLoader(this)).start();
			skipButton = loadSprite("skip.png");
			splashImage = loadSprite("splash.jpg");
			sky0 = loadSprite("sky0.jpg");
			plane1 = loadSprite("Plane/a1.png");
			plane1Alt = loadSprite("Plane/a1.png");
			planeASprites = new QuadSprite[9];
			planeBSprites = new QuadSprite[9];
			// Forty-five frames built from three sequences: indexes 0 to 9 use Plane/b1 to b10, 10
			// to 34 use Plane/c1 to c25, and 35 to 44 use Plane/a10 counting down to a1.
			blastFrames2 = new QuadSprite[45];
			for (int i = 0; i < 9; i++) {
				planeASprites[i] = loadSmallSprite("Plane/a" + (i + 1) + ".png");
			}

			for (int i = 0; i < 9; i++) {
				planeBSprites[i] = loadSmallSprite("Plane/b" + (i + 1) + ".png");
			}
			for (int i = 0, j = 1; i < 10; i++, j++) {
				blastFrames2[i] = loadSmallSprite("Plane/b" + j + ".png");
			}

			for (int i = 10, j = 1; i < 35; i++, j++) {
				blastFrames2[i] = loadSmallSprite("Plane/c" + j + ".png");
			}
			// j counts down while i counts up. At i = 35 it loads a10, and at i = 44 it loads a1,
			// so this last stretch plays the a frames in reverse.
			for (int i = 35, j = 10; i < 45; i++, j--) {
				blastFrames2[i] = loadSmallSprite("Plane/a" + j + ".png");
			}

			bring1 = loadSprite("bring1.png");
			bring2 = loadSprite("bring2.png");
			bring3 = loadSprite("bring3.png");
			bring4 = loadSprite("bring4.png");
			ring3 = loadSprite("rring3.png");
			ring4 = loadSprite("rring4.png");
			ring2 = loadSprite("rring2.png");
			ring1 = loadSprite("rring1.png");
			star = loadSprite("star.png");
			nextLevel = loadSprite("nextlevel.png");
			retryButtons = new QuadSprite[2];
			retryButtons[0] = loadSprite("retry0.png");
			retryButtons[1] = loadSprite("retry1.png");
			balloon = loadSprite("ballon.png");
			sky2 = loadSprite("sky2.png");
			stone = loadSprite("stone0.png");
			balloonAlt = loadSprite("ballon.png");
			balloonRedAlt = loadSprite("ballonred.png");
			piller = loadSprite("piller.png");
			trees = new QuadSprite[2];
			trees[0] = loadSprite("tree1.png");
			trees[1] = loadSprite("tree0.png");
			pauseButton = loadSprite("pause.png");
			ship = loadSprite("ship.png");
			snowmen = new QuadSprite[2];
			snowmen[0] = loadSprite("snowman.png");
			snowmen[1] = loadSprite("snowston.png");
			bomb = loadSprite("bomb.png");
			balloonRed = loadSprite("ballonred.png");
			gamePause = loadSprite("gpause.png");
			// Seven slots filled by index range: 0 and 1 get barrel.png, 2 to 4 get piller.png,
			// and 5 and 6 get barrel.png again, each as a separate sprite object.
			BarrelSprites = new QuadSprite[7];

			for (int i = 0; i < 7; i++) {
				if (i < 2) {
					BarrelSprites[i] = loadSprite("barrel.png");
				}
				if (i >= 2 && i < 5) {
					BarrelSprites[i] = loadSprite("piller.png");
				}
				if (i >= 5) {
					BarrelSprites[i] = loadSprite("barrel.png");
				}
			}
			board = loadSprite("board.png");
			contiButtons = new QuadSprite[2];
			contiButtons[0] = loadSprite("conti0.png");
			contiButtons[1] = loadSprite("conti1.png");
			item = loadSprite("item.png");
			// levelcomplete panel
			levelComplete = loadSprite("levelcomplete.png");
			boardScore = loadSprite("boardscore.png");
			nextLevelButtons = new QuadSprite[2];
			nextLevelButtons[0] = loadSprite("nextlevel0.png");
			nextLevelButtons[1] = loadSprite("nextlevel1.png");
			gameOver = loadSprite("gameover.png");
			menuButtons = new QuadSprite[2];
			menuButtons[0] = loadSprite("menu0.png");
			menuButtons[1] = loadSprite("menu1.png");
			ringC1 = loadSprite("ringc1.png");
			ringC2 = loadSprite("ringc2.png");
			ringC3 = loadSprite("ringc3.png");
			ringC4 = loadSprite("ringc4.png");
			playButtons = new QuadSprite[2];
			playButtons[0] = loadSprite("play1.png");
			playButtons[1] = loadSprite("play0.png");
			privacyButtons = new QuadSprite[2];
			privacyButtons[0] = loadSprite("PrivacyPolicy0.png");
			privacyButtons[1] = loadSprite("PrivacyPolicy1.png");
			flagRope = loadSprite("flagerope.png");
			settingButtons = new QuadSprite[2];
			settingButtons[0] = loadSprite("setting.png");
			settingButtons[1] = loadSprite("setting0.png");
			strip = loadSprite("strip.png");
			helpButtons = new QuadSprite[2];
			helpButtons[0] = loadSprite("help1.png");
			helpButtons[1] = loadSprite("help0.png");

			highScoreButtons = new QuadSprite[2];
			highScoreButtons[0] = loadSprite("highscor.png");
			highScoreButtons[1] = loadSprite("highscor0.png");

			infoButtons = new QuadSprite[2];
			infoButtons[0] = loadSprite("info0.png");
			infoButtons[1] = loadSprite("info1.png");

			musicButtons = new QuadSprite[2];
			musicButtons[0] = loadSprite("music0.png");
			musicButtons[1] = loadSprite("music1.png");

			soundOnButtons = new QuadSprite[2];
			soundOnButtons[0] = loadSprite("sound-on.png");
			soundOnButtons[1] = loadSprite("soundoff0.png");
			soundButtons = new QuadSprite[2];
			soundButtons[0] = loadSprite("sound0.png");
			soundButtons[1] = loadSprite("sound1.png");
			helpBoard = loadSprite("helpboard.png");
			lock = loadSprite("lock.png");
			background = loadSprite("bg.jpg");
			lock2 = loadSprite("lock.png");
			digit1 = loadSprite("1.png");
			digit2 = loadSprite("2.png");
			digit3 = loadSprite("3.png");
			digit4 = loadSprite("4.png");
			digit5 = loadSprite("5.png");
			digit6 = loadSprite("6.png");
			fuel = loadSprite("fuel.png");

			back = loadSprite("back.png");
			hideRing = loadSprite("hidering.png");
			highScoreLabel = loadSprite("highscore.png");
			newHighScoreLabel = loadSprite("newhighscore.png");
			levelSprite = loadSprite("level.png");
			credit = loadSprite("credit.png");
			shadow = loadSprite("shadow.png");
			congratulations = loadSprite("congra.png");
			exit = loadSprite("exit.png");
			line1 = loadSprite("line1.png");
			line2 = loadSprite("line2.png");
			starAlt = loadSprite("star.png");
			// The font and blast sheets are sliced here, after the single images, because each
			// slice is a new bitmap passed to createSprite.
			createFontFrames();
			createBlastFrames();
			giftSprites = new QuadSprite[5];
			giftSprites[0] = loadSprite("gift1.png");
			giftSprites[1] = loadSprite("gift-2.png");
			giftSprites[2] = loadSprite("gift-3.png");
			giftSprites[3] = loadSprite("gift4.png");
			giftSprites[4] = loadSprite("gift-4.png");
			createBlastFramesAlt();
			// Must follow the sprite loads, because resetLevel, called at the end of initEntities,
			// reads the widths and heights of sky0 and sky2.
			initEntities();
			SoundManager.loadSounds(context);
			// Preferences file "X" holds the unlocked level under "mLevel" and the best score
			// under "mHscore".
			SharedPreferences settings = context.getSharedPreferences("X", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			if (level == 0) {
				savedLevel = settings.getInt("mLevel", 1);
			}
			// This second read replaces the one above, so savedLevel ends up as the stored value,
			// or the current level when nothing is stored. initEntities has already set level to 1
			// at this point.
			savedLevel = settings.getInt("mLevel", level);
			// Defaults to score, which initEntities has just set to 0.
			hiScore = settings.getInt("mHscore", score);
			editor.commit();
		} catch (Exception e) {
		}
	}

	/**
	 * Places hazards in a vertical line at a fixed x, moving y down by step for each entity. For
	 * example, placeColumn(1.4, 0.15, 0.11, 15, 10) gives y values 0.15, 0.04, -0.07, -0.18 and
	 * -0.29. A negative step makes the column rise instead: in level 5, a step of -0.15 from -0.1
	 * gives -0.1, 0.05 and 0.2.
	 */
	private void placeColumn(float startX, float startY, float step, int endIndex, int startIndex) {
		for (int i = startIndex, j = 0; i < endIndex; i++, j++) {
			hazards[i].reset(startX, startY - (step * j));
		}
	}

	// The x offset uses the absolute entity index, not the position within the row
	private void placeRow(float x, float y, float stepX, int endIdx, int startIdx) {
		// For example, placeRow(1.0, -0.2, 0.11, 10, 5) places hazards 5 to 9 at x 1.55, 1.66,
		// 1.77, 1.88 and 1.99. In the same way, placeRow(-1.9, -0.4, 0.11, 44, 30) starts at -1.9
		// + 3.3 = 1.4 and ends at 2.83.
		for (int index = startIdx; index < endIdx; index++) {
			hazards[index].reset(x + index * stepX, y);
		}
	}

	/**
	 * try-with-resources closes the asset stream on success and on failure. A missing asset is
	 * logged with its path as the tag and yields null. BitmapFactory.decodeStream also returns
	 * null for data it cannot decode.
	 */
	private Bitmap readBitmap(String string) {
		try (InputStream in = context.getAssets().open(string)) {
			return BitmapFactory.decodeStream(in);
		} catch (Exception ex) {
			Log.d(String.valueOf(string), "!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!" + ex.getMessage());
		}
		return null;
	}

	/**
	 * Unlike loadSprite, this uses a fixed 0.13 by 0.13 size whatever the bitmap's dimensions, so
	 * all plane and blast frames draw at the same size.
	 */
	private QuadSprite loadSmallSprite(String index) {
		Bitmap bitmap = readBitmap(index);
		QuadSprite quadimage = null;
		try {
			quadimage = new QuadSprite(0.13f, 0.13f);
			quadimage.setBitmap(bitmap);
		} catch (Exception e) {
		}

		return quadimage;
	}

	/**
	 * Cuts each sheet into ten equal-width cells along x, using the full height. Multiplying
	 * before dividing keeps each cell's start exact. For example, with a 305 pixel sheet, cell 3
	 * starts at 3 * 305 / 10 = 91 and is 30 pixels wide, so any remainder pixels on the right are
	 * dropped.
	 */
	private void createFontFrames() {
		fontSprites = new QuadSprite[10];
		fontSprites2 = new QuadSprite[10];
		Bitmap fontMap = readBitmap("font.png");
		int offset, left, width, height;
		for (int i = 0; i < fontSprites.length; i++) {
			// offset is the start position times ten. It is divided by the cell count on the next
			// line.
			offset = i * fontMap.getWidth();
			left = offset / fontSprites.length;
			width = fontMap.getWidth() / fontSprites.length;
			height = fontMap.getHeight();
			fontSprites[i] = createSprite(Bitmap.createBitmap(fontMap, left, 0, width, height, null, true));
		}
		Bitmap fontMap2 = readBitmap("font2.png");
		// Bounded by fontSprites.length. Both arrays have ten entries, so it covers every slot of
		// fontSprites2.
		for (int i = 0; i < fontSprites.length; i++) {
			fontSprites2[i] = createSprite(
					Bitmap.createBitmap(fontMap2, i * fontMap2.getWidth() / fontSprites2.length, 0, fontMap2.getWidth() / fontSprites2.length, fontMap2.getHeight(), null, true));
		}
	}

	/**
	 * Slices blast_2.png into seven equal horizontal frames, computed the same way as the font
	 * cells.
	 */
	private void createBlastFrames() {
		blastFrames = new QuadSprite[7];
		Bitmap blastMap = readBitmap("blast_2.png");
		for (int i = 0; i < blastFrames.length; i++) {
			blastFrames[i] = createSprite(Bitmap.createBitmap(blastMap, i * blastMap.getWidth() / blastFrames.length, 0, blastMap.getWidth() / blastFrames.length, blastMap.getHeight(), null, true));
		}
	}

	/**
	 * Builds a second, separate set of seven frames from the same sheet, so the two blast
	 * animations do not share QuadSprite objects.
	 */
	private void createBlastFramesAlt() {
		blastFramesAlt = new QuadSprite[7];
		Bitmap blastMap = readBitmap("blast_2.png");
		for (int i = 0; i < blastFramesAlt.length; i++) {
			blastFramesAlt[i] = createSprite(
					Bitmap.createBitmap(blastMap, i * blastMap.getWidth() / blastFramesAlt.length, 0, blastMap.getWidth() / blastFramesAlt.length, blastMap.getHeight(), null, true));
		}
	}

	/**
	 * Allocates every entity pool once. The pool sizes cap the level layouts: hazards hold 55,
	 * which levels 16 and 19 use in full, boxes hold 4, which level 26 uses in full, and planes
	 * hold 30, of which the layouts use at most 4.
	 */
	private void initEntities() {
		maxSpawn = 5;
		minSpawn = 10;
		gravity = 10;

		inputEnabled = false;
		replayable = true;
		pausedFlag = false;
		levelDone = false;
		bonusReady = false;

		worldNumber = 1;
		cursor = new MotionPoint();
		// A starting position that is replaced by resetLevel, which moves the cursor to (-1.0,
		// 0.4) before any frame is drawn.
		cursor.setPosition(-1.3f, 0.0f);
		bombs = new MovingEntity[50];
		bombShadows = new MovingEntity[50];
		for (int g = 0; g < bombs.length; g++) {
			bombs[g] = new MovingEntity();
			bombShadows[g] = new MovingEntity();
		}
		player = new MovingEntity();

		planes = new MovingEntity[30];
		coins = new MovingEntity[7];
		for (int g = 0; g < coins.length; g++) {
			coins[g] = new MovingEntity();
		}
		boxes = new MovingEntity[4];
		for (int g = 0; g < boxes.length; g++) {
			boxes[g] = new MovingEntity();
		}
		for (int g = 0; g < planes.length; g++) {
			planes[g] = new MovingEntity();
		}

		hazards = new MovingEntity[55];
		for (int g = 0; g < hazards.length; g++) {
			hazards[g] = new MovingEntity();
		}

		turrets = new MovingEntity[4];
		for (int g = 0; g < turrets.length; g++) {
			turrets[g] = new MovingEntity();
		}

		cannons = new MovingEntity[2];
		for (int g = 0; g < cannons.length; g++) {
			cannons[g] = new MovingEntity();
		}
		towers = new MovingEntity[4];
		towerShadows = new MovingEntity[4];
		for (int g = 0; g < towers.length; g++) {
			towers[g] = new MovingEntity();
			towerShadows[g] = new MovingEntity();
		}

		gifts = new MovingEntity[7];
		for (int g = 0; g < gifts.length; g++) {
			gifts[g] = new MovingEntity();
		}

		barrels = new MovingEntity[10];
		for (int g = 0; g < barrels.length; g++) {
			barrels[g] = new MovingEntity();
		}

		target = new MovingEntity();

		// Setting level before resetLevel makes the first layout built be level 1.
		level = 1;
		score = 0;

		resetLevel();
	}

	/**
	 * Restores per-level state and lays out the entities for the current level. Level 0 is treated
	 * as 1. Any level outside 1 to 36 falls through to default, which keeps speed 60 and every
	 * count at 0 and places nothing.
	 */
	final void resetLevel() {
		if (level == 0) {
			level = 1;
		}
		// Music restarts on every reset while it is enabled, so retrying a level replays it.
		if (SoundManager.musicEnabled) {
			SoundManager.playMusic(context);
		}

		// All counts are zeroed before the switch, so a level that doesn't set, for example,
		// coinCount gets none. Entities beyond each count keep whatever positions an earlier level
		// gave them.
		elapsedTime = 0.0f;
		speed = 60.0f;
		spawnLimit = 10;
		starCount = 0;
		comboCount = 0;
		giftCount = 0;
		planeCount = 0;
		boxCount = 0;
		barrelCount = 0;
		numberOfEnemies = 0;
		coinCount = 0;
		towerCount = 0;
		cannonCount = 0;
		bonusCount = 0;
		missedCount = 0;
		deliveredCount = 0;

		offsetA = 0.55f;
		offsetB = 0.37f;
		pathA = -1.3f;
		pathB = -1.3f;
		pathC = -1.3f;
		pathD = -1.3f;
		pathE = -1.3f;
		pathF = -1.3f;
		pathStep = 0.04f;
		slowStep = 0.08f;
		targetA = 0.8f;
		targetB = 0.8f;
		targetC = 0.8f;
		targetD = 0.8f;
		targetE = 0.8f;
		boundA = 0.55f;
		boundB = 0.37f;
		boundC = -0.25f;
		boundD = -0.4f;
		boundE = -0.55f;
		boundF = 0.25f;
		slideFrame = 0;
		buttonHeld = false;
		levelDone = false;
		bonusReady = false;

		// In every case below, numberOfEnemies equals the end index of the last hazard group
		// placed, so hazards 0 to numberOfEnemies - 1 are the ones positioned for that level.
		switch (this.level) {
		case 1:
			speed = 20.0f;
			cannonCount = 0;
			towerCount = 0;
			barrelCount = 0;
			numberOfEnemies = 10;
			spawnEnabled = true;
			// Because placeRow adds the absolute index, these two calls put hazards 0 to 4 at x
			// 0.5 to 0.94 and hazards 5 to 9 at x 1.55 to 1.99, both at y -0.2.
			placeRow(0.5f, -0.2f, 0.11f, 5, 0);
			placeRow(1.0f, -0.2f, 0.11f, 10, 5);
			break;
		case 2:
			speed = 25.0f;
			planeCount = 0;
			barrelCount = 0;
			numberOfEnemies = 10;
			spawnEnabled = true;
			// Two parallel rising lines of five: hazards 0 to 4 from (1.3, -0.4) and hazards 5 to
			// 9 from (1.9, -0.4), each climbing 0.11 per 0.09 step in x.
			placeDiagonal(1.3f, -0.4f, 0.09f, 0.11f, 5, 0);
			placeDiagonal(1.9f, -0.4f, 0.09f, 0.11f, 10, 5);
			break;
		case 3:
			speed = 35.0f;
			planeCount = 1;
			numberOfEnemies = 15;
			spawnEnabled = true;
			planes[0].reset(2.0f, 0.5f);
			placeRow(1.25f, 0.5f, 0.11f, 5, 0);
			placeRow(1.2f, 1.05f, 0.11f, 10, 5);
			placeRow(1.2f, 0.5f, 0.11f, 15, 10);
			break;
		case 4:
			speed = 25.0f;
			planeCount = 2;
			numberOfEnemies = 20;
			spawnEnabled = true;
			planes[0].reset(1.4f, 0.5f);
			planes[1].reset(2.3f, 0.50f);
			placeDiagonal(0.6f, 0.35f, 0.09f, 0.11f, 5, 0);
			placeDiagonal(1.8f, 0.65f, 0.05f, -0.11f, 10, 5);
			placeRow(0.07f, 1.10f, 0.11f, 15, 10);
			placeRow(0.5f, -0.10f, 0.11f, 20, 15);
			break;
		case 5:
			speed = 30.0f;
			coinCount = 2;
			numberOfEnemies = 24;
			spawnEnabled = true;
			coins[0].reset(2.0f, -0.5f);
			coins[1].reset(2.7f, -0.5f);
			// Two posts of three, at x 1.7 and 2.3, rise from y -0.1 to 0.2. Hazards 6 to 11 then
			// form an arch between them with heights 0, 0.1, 0.2, 0.2, 0.1 and 0, 0.1 apart in x.
			placeColumn(1.7f, -0.1f, -0.15f, 3, 0);
			placeColumn(2.3f, -0.1f, -0.15f, 6, 3);
			hazards[6].reset(1.75f, 0);
			hazards[7].reset(1.85f, 0.1f);
			hazards[8].reset(1.95f, 0.2f);
			hazards[9].reset(2.05f, 0.2f);
			hazards[10].reset(2.15f, 0.1f);
			hazards[11].reset(2.25f, 0);
			// The second set repeats the same shape: posts at x 2.4 and 3.0 from hazards 12 to 17,
			// and an arch from hazards 18 to 23.
			placeColumn(2.4f, -0.1f, -0.15f, 15, 12);
			placeColumn(3.0f, -0.1f, -0.15f, 18, 15);
			hazards[18].reset(2.45f, 0.0f);
			hazards[19].reset(2.55f, 0.1f);
			hazards[20].reset(2.65f, 0.2f);
			hazards[21].reset(2.75f, 0.2f);
			hazards[22].reset(2.85f, 0.1f);
			hazards[23].reset(2.95f, 0.0f);
			break;
		case 6:
			speed = 20.0f;
			boxCount = 1;
			planeCount = 2;
			numberOfEnemies = 20;
			spawnEnabled = true;
			planes[0].reset(1.9f, -0.1f);
			planes[1].reset(3.9f, -0.1f);
			boxes[0].reset(3f, -0.5f);
			placeDiagonal(2.4f, -0.3f, 0.09f, 0.11f, 5, 0);
			placeDiagonal(3.2f, 0.10f, 0.09f, -0.11f, 10, 5);
			placeRow(0.6f, -0.6f, 0.11f, 15, 10);
			placeRow(2.02f, -0.61f, 0.11f, 20, 15);
			break;
		case 7:
			speed = 25.0f;
			boxCount = 2;
			planeCount = 1;
			numberOfEnemies = 20;
			spawnEnabled = true;
			planes[0].reset(2.5f, 0.2f);
			boxes[0].reset(1.5f, -0.5f);
			boxes[1].reset(3.3f, -0.5f);
			placeDiagonal(1.8f, 0.1f, 0.09f, -0.11f, 5, 0);
			placeDiagonal(1.8f, 0.50f, 0.09f, 0.11f, 10, 5);
			placeDiagonal(2.9f, 0.90f, 0.09f, -0.11f, 15, 10);
			placeDiagonal(2.9f, -0.45f, 0.09f, 0.11f, 20, 15);
			break;
		case 8:
			speed = 30.0f;
			barrelCount = 1;
			numberOfEnemies = 20;
			barrels[0].reset(2.8f, -0.5f);
			spawnEnabled = true;
			placeDiagonal(1.3f, -0.5f, 0.09f, 0.11f, 5, 0);
			placeDiagonal(1.9f, -0.5f, 0.09f, 0.11f, 10, 5);
			placeDiagonal(3.4f, -0.1f, 0.09f, -0.11f, 15, 10);
			placeDiagonal(4.0f, -0.1f, 0.09f, -0.11f, 20, 15);
			break;
		case 9:
			boxCount = 2;
			numberOfEnemies = 20;
			coinCount = 1;
			speed = 25.0f;
			coins[0].reset(2.5f, -0.5f);
			boxes[0].reset(0.8f, -0.5f);
			boxes[1].reset(4.1f, -0.5f);
			spawnEnabled = true;
			placeDiagonal(1.85f, -0.7f, 0.09f, 0.11f, 5, 0);
			placeDiagonal(1.2f, -0.25f, 0.09f, -0.11f, 10, 5);
			placeDiagonal(3.45f, -0.7f, 0.09f, 0.11f, 15, 10);
			placeDiagonal(2.8f, -0.25f, 0.09f, -0.11f, 20, 15);
			break;
		case 10:
			speed = 35.0f;
			planeCount = 3;
			numberOfEnemies = 44;
			spawnEnabled = true;
			planes[0].reset(2.12f, 0.0f);
			planes[1].reset(1.0f, 0.8f);
			planes[2].reset(4.0f, 0.80f);
			// A tighter row with a 0.05 step: hazards 0 to 4 sit at x 1.0 to 1.2.
			placeRow(1.0f, 0.0f, 0.05f, 5, 0);
			placeDiagonal(1.3f, -0.4f, 0.09f, 0.11f, 15, 5);
			placeDiagonal(2.2f, 0.5f, 0.09f, -0.11f, 25, 15);
			placeDiagonal(3.1f, -0.40f, 0.05f, 0.11f, 30, 25);
			// x starts negative; placeRow adds index * step, which brings the row on screen
			placeRow(-1.9f, -0.40f, 0.11f, 44, 30);
			break;
		case 11:
			boxCount = 2;
			numberOfEnemies = 30;
			planeCount = 1;
			speed = 30.0f;
			planes[0].reset(2.5f, 0.2f);
			boxes[0].reset(0.8f, -0.5f);
			boxes[1].reset(4.1f, -0.5f);
			spawnEnabled = true;
			placeRow(0.52f, 0.2f, 0.11f, 5, 0);
			placeRow(3.31f, 0.2f, 0.11f, 10, 5);
			placeDiagonal(1.8f, 0.1f, 0.09f, -0.11f, 15, 10);
			placeDiagonal(1.8f, 0.50f, 0.09f, 0.11f, 20, 15);
			placeDiagonal(2.9f, 0.90f, 0.09f, -0.11f, 25, 20);
			placeDiagonal(2.9f, -0.45f, 0.09f, 0.11f, 30, 25);
			break;
		case 12:
			speed = 35.0f;
			boxCount = 1;
			planeCount = 2;
			numberOfEnemies = 40;
			spawnEnabled = true;
			planes[0].reset(1.9f, -0.1f);
			planes[1].reset(3.9f, -0.1f);
			boxes[0].reset(3f, -0.5f);
			placeRow(1.7f, -0.65f, 0.11f, 5, 0);
			// Because of the absolute index, hazards 5 to 9 land at x 1.7 to 2.14, not starting at
			// 1.15.
			placeRow(1.15f, 0.5f, 0.11f, 10, 5);
			placeColumn(1.4f, 0.15f, 0.11f, 15, 10);
			placeColumn(2.4f, 0.15f, 0.11f, 20, 15);
			placeRow(1.45f, -0.65f, 0.11f, 25, 20);
			placeRow(0.9f, 0.5f, 0.11f, 30, 25);
			placeColumn(3.4f, 0.15f, 0.11f, 35, 30);
			placeColumn(4.4f, 0.15f, 0.11f, 40, 35);
			break;
		case 13:
			speed = 35.0f;
			barrelCount = 2;
			planeCount = 1;
			numberOfEnemies = 30;
			spawnEnabled = true;
			planes[0].reset(2.5f, 0.2f);
			barrels[0].reset(0.8f, -0.5f);
			barrels[1].reset(4.3f, -0.5f);
			placeDiagonal(0.1f, -0.5f, 0.09f, 0.11f, 5, 0);
			placeDiagonal(1.2f, -0.1f, 0.09f, -0.11f, 10, 5);
			placeRow(0.7f, -0.5f, 0.11f, 15, 10);
			placeRow(1.25f, -0.5f, 0.11f, 20, 15);
			placeDiagonal(3.6f, -0.5f, 0.09f, 0.11f, 25, 20);
			placeDiagonal(4.7f, -0.1f, 0.09f, -0.11f, 30, 25);
			break;
		case 14:
			speed = 35.0f;
			barrelCount = 1;
			planeCount = 2;
			numberOfEnemies = 30;
			coinCount = 2;
			spawnEnabled = true;
			barrels[0].reset(2.5f, -0.5f);
			coins[0].reset(0.8f, -0.5f);
			coins[1].reset(4.1f, -0.5f);
			planes[0].reset(1.71f, 0.1f);
			planes[1].reset(3.36f, 0.1f);
			placeDiagonal(1.85f, -0.7f, 0.09f, 0.11f, 5, 0);
			placeDiagonal(1.2f, -0.25f, 0.09f, -0.11f, 10, 5);
			placeDiagonal(3.45f, -0.7f, 0.09f, 0.11f, 15, 10);
			placeDiagonal(2.8f, -0.25f, 0.09f, -0.11f, 20, 15);
			placeRow(-0.75f, 0.7f, 0.11f, 25, 20);
			placeRow(0.35f, 0.7f, 0.11f, 30, 25);
			break;
		case 15:
			speed = 40.0f;
			coinCount = 1;
			towerCount = 1;
			planeCount = 2;
			numberOfEnemies = 38;
			spawnEnabled = true;
			coins[0].reset(1.0f, -0.5f);
			planes[0].reset(1.7f, 0.6f);
			planes[1].reset(4.5f, 0.50f);
			towers[0].reset(3.3f, -0.7f);
			placeDiagonal(1.0f, 0.5f, 0.09f, -0.11f, 10, 0);
			placeDiagonal(1.9f, -0.4f, 0.11f, 0.11f, 23, 10);
			placeDiagonal(3.4f, 0.9f, 0.11f, -0.11f, 33, 23);
			placeDiagonal(4.5f, -0.2f, 0.11f, 0.11f, 38, 33);
			break;
		case 16:
			speed = 50.0f;
			barrelCount = 1;
			planeCount = 2;
			numberOfEnemies = 55;
			spawnEnabled = true;
			planes[0].reset(1.9f, -0.1f);
			planes[1].reset(4.6f, -0.1f);
			barrels[0].reset(3.3f, -0.5f);
			placeRow(1.7f, -0.65f, 0.11f, 5, 0);
			placeRow(1.15f, 0.5f, 0.11f, 10, 5);
			placeColumn(1.4f, 0.15f, 0.11f, 15, 10);
			placeColumn(2.4f, 0.15f, 0.11f, 20, 15);
			placeRow(2.15f, -0.65f, 0.11f, 25, 20);
			placeRow(1.6f, 0.5f, 0.11f, 30, 25);
			placeColumn(4.1f, 0.15f, 0.11f, 35, 30);
			placeColumn(5.1f, 0.15f, 0.11f, 40, 35);
			placeRow(-1.3f, 0.2f, 0.11f, 45, 40);
			placeColumn(3.0f, -0.17f, 0.11f, 50, 45);
			placeColumn(3.64f, -0.17f, 0.11f, 55, 50);
			break;
		case 17:
			speed = 75.0f;
			boxCount = 2;
			planeCount = 1;
			numberOfEnemies = 40;
			spawnEnabled = true;
			coinCount = 3;
			boxes[0].reset(1.4f, -0.4f);
			coins[0].reset(0.2f, -0.5f);
			coins[1].reset(2.7f, -0.5f);
			coins[2].reset(5.2f, -0.5f);
			planes[0].reset(2.7f, 0.6f);
			boxes[1].reset(3.9f, -0.4f);
			placeColumn(0.9f, -0.1f, 0.11f, 5, 0);
			placeDiagonal(0.9f, 0.3f, 0.09f, 0.11f, 10, 5);
			placeDiagonal(1.6f, 0.7f, 0.09f, -0.11f, 15, 10);
			placeColumn(2.0f, -0.15f, 0.11f, 20, 15);
			placeColumn(3.4f, -0.1f, 0.11f, 25, 20);
			placeDiagonal(3.4f, 0.3f, 0.09f, 0.11f, 30, 25);
			placeDiagonal(4.1f, 0.7f, 0.09f, -0.11f, 35, 30);
			placeColumn(4.5f, -0.15f, 0.11f, 40, 35);
			break;
		case 18:
			speed = 65.0f;
			coinCount = 2;
			planeCount = 3;
			numberOfEnemies = 40;
			spawnEnabled = true;
			coins[0].reset(1.7f, -0.5f);
			planes[0].reset(0.9f, -0.1f);
			planes[1].reset(2.9f, -0.1f);
			planes[2].reset(5.5f, -0.3f);
			coins[1].reset(4.2f, -0.5f);
			placeRow(0.67f, -0.41f, 0.11f, 5, 0);
			placeRow(0.14f, 0.2f, 0.11f, 10, 5);
			placeDiagonal(2.3f, -0.4f, 0.09f, 0.11f, 15, 10);
			placeDiagonal(3.2f, -0.4f, 0.09f, 0.11f, 20, 15);
			placeDiagonal(4.6f, -0.6f, 0.09f, 0.11f, 25, 20);
			placeRow(2.54f, -0.61f, 0.11f, 30, 25);
			placeRow(2f, -0f, 0.11f, 35, 30);
			placeDiagonal(1.3f, -0.4f, 0.09f, 0.11f, 40, 35);
			break;
		case 19:
			speed = 55.0f;
			barrelCount = 1;
			boxCount = 1;
			numberOfEnemies = 55;
			spawnEnabled = true;
			coinCount = 2;
			coins[1].reset(1.1f, -0.5f);
			barrels[0].reset(2.85f, -0.5f);
			coins[0].reset(4.5f, -0.5f);
			boxes[0].reset(6.2f, -0.4f);
			placeRow(1.7f, -0.65f, 0.11f, 5, 0);
			placeColumn(1.4f, 0.15f, 0.11f, 10, 5);
			placeColumn(2.4f, 0.15f, 0.11f, 15, 10);
			placeRow(1.0f, 0.2f, 0.11f, 20, 15);
			placeRow(1.3f, -0.65f, 0.11f, 25, 20);
			placeColumn(3.3f, 0.15f, 0.11f, 30, 25);
			placeColumn(4.1f, 0.15f, 0.11f, 35, 30);
			placeRow(0.4f, 0.2f, 0.11f, 40, 35);
			placeRow(0.8f, -0.65f, 0.11f, 45, 40);
			placeColumn(5.05f, 0.15f, 0.11f, 50, 45);
			placeColumn(5.76f, 0.15f, 0.11f, 55, 50);
			break;
		case 20:
			speed = 30.0f;
			cannonCount = 2;
			planeCount = 1;
			numberOfEnemies = 44;
			spawnEnabled = true;
			cannons[0].reset(1.0f, -0.5f);
			cannons[1].reset(4.0f, -0.5f);
			planes[0].reset(2.5f, 0.50f);
			// The two rows line up: hazards 0 to 11 span x 1.8 to 3.01 at y 1.3, and hazards 12 to
			// 23 start at 0.5 + 12 * 0.11 = 1.82 and end at 3.03 at y -0.2.
			placeRow(1.8f, 1.30f, 0.11f, 12, 0);
			placeRow(0.5f, -0.20f, 0.11f, 24, 12);
			// Columns of ten with a 0.16 step run from y 1.3 down to 1.3 - 9 * 0.16 = -0.14.
			placeColumn(1.8f, 1.3f, 0.16f, 34, 24);
			placeColumn(3.1f, 1.3f, 0.16f, 44, 34);
			break;
		case 21:
			speed = 45.0f;
			boxCount = 1;
			planeCount = 4;
			numberOfEnemies = 30;
			spawnEnabled = true;

			planes[0].reset(1.4f, -0.1f);
			planes[1].reset(2.2f, -0.1f);
			planes[2].reset(3f, -0.1f);
			planes[3].reset(3.8f, -0.1f);
			boxes[0].reset(4.4f, -0.4f);

			placeDiagonal(0.9f, -0.3f, 0.09f, 0.11f, 5, 0);
			placeDiagonal(1.5f, 0.16f, 0.09f, -0.11f, 10, 5);
			placeRow(0.05f, -0.4f, 0.11f, 15, 10);
			placeDiagonal(2.5f, -0.3f, 0.09f, 0.11f, 20, 15);
			placeDiagonal(3.1f, 0.16f, 0.09f, -0.11f, 25, 20);
			placeRow(0.01f, -0.4f, 0.11f, 30, 25);
			break;

		case 22:
			speed = 35.0f;
			planeCount = 4;
			numberOfEnemies = 40;
			spawnEnabled = true;
			planes[0].reset(0.9f, -0.1f);
			planes[1].reset(1.6f, -0.1f);
			planes[2].reset(2.4f, -0.1f);
			planes[3].reset(3.2f, -0.1f);

			// Smaller start x values offset the growing index, so the lower rows land at x 1.4,
			// 2.2 and 3.0 (for example, 0.3 + 10 * 0.11 = 1.4), and the upper rows land near 0.69,
			// 1.42, 2.2 and 2.97.
			placeRow(0.67f, -0.41f, 0.11f, 5, 0);
			placeRow(0.14f, 0.2f, 0.11f, 10, 5);
			placeRow(0.3f, -0.41f, 0.11f, 15, 10);
			placeRow(-0.233f, 0.2f, 0.11f, 20, 15);
			placeRow(0.0f, -0.41f, 0.11f, 25, 20);
			placeRow(-0.55f, 0.2f, 0.11f, 30, 25);
			placeRow(-0.31f, -0.41f, 0.11f, 35, 30);
			placeRow(-0.88f, 0.2f, 0.11f, 40, 35);
			break;

		case 23:
			speed = 55.0f;
			planeCount = 4;
			numberOfEnemies = 40;
			barrelCount = 1;

			spawnEnabled = true;

			planes[0].reset(0.9f, -0.0f);
			planes[1].reset(1.9f, -0.0f);
			barrels[0].reset(2.5f, -0.5f);
			planes[2].reset(3.2f, -0.0f);
			planes[3].reset(4.1f, -0.0f);

			placeRow(0.65f, 0.3f, 0.11f, 5, 0);
			placeColumn(1.36f, 0.15f, 0.11f, 10, 5);
			placeRow(0.023f, -0.5f, 0.11f, 15, 10);
			placeRow(0.0f, 0.3f, 0.11f, 20, 15);
			placeRow(0.8f, -0.5f, 0.11f, 25, 20);
			placeRow(0.7f, 0.3f, 0.11f, 30, 25);
			placeColumn(3.67f, 0.15f, 0.11f, 35, 30);
			placeRow(0.0f, -0.5f, 0.11f, 40, 35);
			break;
		case 24:
			speed = 55.0f;
			coinCount = 2;
			boxCount = 1;
			numberOfEnemies = 40;
			spawnEnabled = true;
			coins[0].reset(1.6f, -0.5f);
			coins[1].reset(2.6f, -0.5f);
			boxes[0].reset(4.0f, -0.4f);
			placeDiagonal(1.0f, -0.4f, 0.09f, 0.11f, 5, 0);
			placeDiagonal(1.0f, 0.055f, 0.09f, -0.11f, 10, 5);
			placeDiagonal(1.89f, -0.4f, 0.09f, 0.11f, 15, 10);
			placeDiagonal(1.89f, 0.055f, 0.09f, -0.11f, 20, 15);
			placeRow(-0.84f, 0.3f, 0.11f, 25, 20);
			placeDiagonal(3.0f, -0.4f, 0.09f, 0.11f, 30, 25);
			placeDiagonal(3.0f, 0.055f, 0.09f, -0.11f, 35, 30);
			placeRow(-1.5f, 0.3f, 0.11f, 40, 35);
			break;
		case 25:
			speed = 75.0f;
			coinCount = 2;
			planeCount = 3;
			numberOfEnemies = 30;
			spawnEnabled = true;
			coins[0].reset(1.0f, -0.5f);
			coins[1].reset(4.0f, -0.5f);
			planes[0].reset(2.3f, 0.0f);
			planes[1].reset(1.5f, 0.40f);
			planes[2].reset(2.8f, 0.40f);
			placeDiagonal(0.6f, 0.2f, 0.09f, 0.11f, 5, 0);
			// A zero x step makes placeDiagonal draw a vertical line, and a negative x step, as in
			// the next group but one, makes the line lean back to the left.
			placeDiagonal(1.2f, 0.6f, 0.0f, -0.14f, 10, 5);
			placeDiagonal(1.7f, 0.9f, 0.09f, -0.14f, 15, 10);
			placeDiagonal(2.7f, 0.9f, -0.09f, -0.14f, 20, 15);
			placeDiagonal(3.2f, 0.6f, 0.0f, -0.14f, 25, 20);
			placeDiagonal(3.5f, 0.6f, 0.09f, -0.14f, 30, 25);
			break;
		case 26:
			speed = 55.0f;
			numberOfEnemies = 40;
			boxCount = 4;
			spawnEnabled = true;

			boxes[0].reset(1f, -0.4f);
			boxes[1].reset(2f, -0.4f);
			boxes[2].reset(3f, -0.4f);
			boxes[3].reset(4f, -0.4f);
			placeDiagonal(0.55f, -0.2f, 0.09f, 0.11f, 5, 0);
			placeDiagonal(1.05f, 0.255f, 0.09f, -0.11f, 10, 5);
			placeDiagonal(1.55f, -0.2f, 0.09f, 0.11f, 15, 10);
			placeDiagonal(2.05f, 0.255f, 0.09f, -0.11f, 20, 15);
			placeDiagonal(2.55f, -0.2f, 0.09f, 0.11f, 25, 20);
			placeDiagonal(3.05f, 0.255f, 0.09f, -0.11f, 30, 25);
			placeDiagonal(3.55f, -0.2f, 0.09f, 0.11f, 35, 30);
			placeDiagonal(4.05f, 0.255f, 0.09f, -0.11f, 40, 35);
			break;
		case 27:
			speed = 55.0f;
			planeCount = 2;
			numberOfEnemies = 50;
			barrelCount = 1;
			spawnEnabled = true;
			planes[0].reset(1.9f, -0.1f);
			barrels[0].reset(3.1f, -0.4f);
			planes[1].reset(4.3f, -0.1f);
			placeRow(1.7f, -0.45f, 0.1f, 5, 0);
			placeRow(1.2f, 0.3f, 0.1f, 10, 5);
			placeColumn(1.7f, 0.15f, 0.11f, 15, 10);
			placeDiagonal(2.4f, -0.4f, 0.09f, 0.08f, 20, 15);
			placeDiagonal(2.4f, 0.255f, 0.09f, -0.08f, 25, 20);
			placeDiagonal(3.45f, -0.095000006f, 0.09f, 0.08f, 30, 25);
			placeDiagonal(3.45f, -0.1f, 0.09f, -0.08f, 35, 30);
			placeRow(0.59f, -0.45f, 0.1f, 40, 35);
			placeRow(0.08f, 0.3f, 0.1f, 45, 40);
			placeColumn(4.52f, 0.15f, 0.11f, 50, 45);
			break;
		case 28:
			speed = 75.0f;
			planeCount = 1;
			coinCount = 4;
			numberOfEnemies = 40;
			spawnEnabled = true;
			coins[0].reset(1f, -0.5f);
			coins[1].reset(2f, -0.5f);
			planes[0].reset(3.1f, -0.1f);
			coins[2].reset(4.1f, -0.5f);
			coins[3].reset(5f, -0.5f);
			placeDiagonal(2.5f, -0.6f, 0.09f, 0.08f, 5, 0);
			placeDiagonal(2.5f, 0.455f, 0.09f, -0.08f, 10, 5);
			placeDiagonal(3.36f, 0.155f, 0.09f, 0.08f, 15, 10);
			placeDiagonal(3.36f, -0.3f, 0.09f, -0.08f, 20, 15);
			placeRow(0.44f, -0.07f, 0.10f, 25, 20);
			placeRow(0.86f, -0.07f, 0.10f, 30, 25);
			placeColumn(3.1f, -0.45f, 0.11f, 35, 30);
			placeColumn(3.1f, 0.65f, 0.11f, 40, 35);
			break;
		case 29:
			boxCount = 2;
			numberOfEnemies = 25;
			coinCount = 1;
			speed = 25.0f;
			spawnEnabled = true;
			coins[0].reset(2.5f, -0.5f);
			boxes[0].reset(0.8f, -0.5f);
			boxes[1].reset(4.1f, -0.5f);
			placeDiagonal(1.85f, -0.7f, 0.09f, 0.11f, 5, 0);
			placeDiagonal(1.2f, -0.25f, 0.09f, -0.11f, 10, 5);
			placeDiagonal(3.45f, -0.7f, 0.09f, 0.11f, 15, 10);
			placeDiagonal(2.8f, -0.25f, 0.09f, -0.11f, 20, 15);
			placeDiagonal(4.3f, -0.25f, 0.09f, -0.11f, 25, 20);
			break;
		case 30:
			speed = 35.0f;
			barrelCount = 2;
			planeCount = 3;
			numberOfEnemies = 30;
			spawnEnabled = true;
			planes[0].reset(2.5f, 0.2f);
			barrels[0].reset(0.8f, -0.5f);
			barrels[1].reset(4.3f, -0.5f);
			planes[1].reset(1.5f, 0.20f);
			planes[2].reset(0.10f, 0.20f);
			placeDiagonal(0.1f, -0.5f, 0.09f, 0.11f, 5, 0);
			placeDiagonal(1.2f, -0.1f, 0.09f, -0.11f, 10, 5);
			placeRow(0.7f, -0.5f, 0.11f, 15, 10);
			placeRow(1.25f, -0.5f, 0.11f, 20, 15);
			placeDiagonal(3.6f, -0.5f, 0.09f, 0.11f, 25, 20);
			placeDiagonal(4.7f, -0.1f, 0.09f, -0.11f, 30, 25);
			break;
		case 31:
			speed = 50.0f;
			barrelCount = 1;
			planeCount = 2;
			numberOfEnemies = 45;
			spawnEnabled = true;
			planes[0].reset(1.9f, -0.1f);
			planes[1].reset(4.6f, -0.1f);
			barrels[0].reset(3.3f, -0.5f);
			placeRow(1.7f, -0.41f, 0.11f, 5, 0);
			placeRow(1.15f, 0.1f, 0.11f, 10, 5);
			placeColumn(1.4f, 0.15f, 0.11f, 15, 10);
			placeColumn(2.4f, 0.15f, 0.11f, 20, 15);
			placeRow(2.15f, -0.41f, 0.11f, 25, 20);
			placeRow(1.6f, 0.1f, 0.11f, 30, 25);
			placeColumn(4.1f, 0.15f, 0.11f, 35, 30);
			placeColumn(5.1f, 0.15f, 0.11f, 40, 35);
			placeColumn(5.4f, 0.15f, 0.11f, 45, 40);
			break;
		case 32:
			speed = 75.0f;
			boxCount = 2;
			planeCount = 1;
			numberOfEnemies = 50;
			spawnEnabled = true;
			coinCount = 3;
			boxes[0].reset(1.4f, -0.4f);
			coins[0].reset(0.1f, -0.5f);
			coins[1].reset(2.7f, -0.5f);
			coins[2].reset(5.3f, -0.5f);
			planes[0].reset(2.7f, 0.6f);
			boxes[1].reset(3.9f, -0.4f);
			placeColumn(0.9f, -0.1f, 0.11f, 5, 0);
			placeDiagonal(0.9f, 0.3f, 0.09f, 0.11f, 10, 5);
			placeDiagonal(1.6f, 0.7f, 0.09f, -0.11f, 15, 10);
			placeColumn(2.0f, -0.15f, 0.11f, 20, 15);
			placeColumn(3.4f, -0.1f, 0.11f, 25, 20);
			placeDiagonal(3.4f, 0.3f, 0.09f, 0.11f, 30, 25);
			placeDiagonal(4.1f, 0.7f, 0.09f, -0.11f, 35, 30);
			placeColumn(4.5f, -0.15f, 0.11f, 40, 35);
			placeColumn(0.4f, -0.1f, 0.11f, 45, 40);
			placeColumn(4.95f, -0.1f, 0.11f, 50, 45);
			break;
		case 33:
			speed = 45.0f;
			boxCount = 1;
			planeCount = 4;
			numberOfEnemies = 35;
			spawnEnabled = true;
			coinCount = 1;
			planes[0].reset(1.4f, -0.1f);
			planes[1].reset(2.2f, -0.1f);
			planes[2].reset(3f, -0.1f);
			planes[3].reset(3.8f, -0.1f);
			coins[0].reset(0.6f, -0.4f);
			boxes[0].reset(4.4f, -0.4f);
			placeDiagonal(0.9f, -0.3f, 0.09f, 0.11f, 5, 0);
			placeDiagonal(1.5f, 0.16f, 0.09f, -0.11f, 10, 5);
			placeRow(0.05f, -0.4f, 0.11f, 15, 10);
			placeDiagonal(2.5f, -0.3f, 0.09f, 0.11f, 20, 15);
			placeDiagonal(3.1f, 0.16f, 0.09f, -0.11f, 25, 20);
			placeRow(0.01f, -0.4f, 0.11f, 30, 25);
			placeColumn(4.0f, -0.1f, 0.11f, 35, 30);
			break;
		case 34:
			speed = 55.0f;
			planeCount = 4;
			numberOfEnemies = 45;
			barrelCount = 1;
			coinCount = 1;
			spawnEnabled = true;
			planes[0].reset(0.9f, -0.0f);
			planes[1].reset(1.9f, -0.0f);
			barrels[0].reset(2.5f, -0.5f);
			planes[2].reset(3.2f, -0.0f);
			planes[3].reset(4.1f, -0.0f);
			coins[0].reset(0.35f, -0.4f);

			placeRow(0.65f, 0.3f, 0.11f, 5, 0);
			placeColumn(1.36f, 0.15f, 0.11f, 10, 5);
			placeRow(0.023f, -0.5f, 0.11f, 15, 10);
			placeRow(0.0f, 0.3f, 0.11f, 20, 15);
			placeRow(0.8f, -0.5f, 0.11f, 25, 20);
			placeRow(0.7f, 0.3f, 0.11f, 30, 25);
			placeColumn(3.67f, 0.15f, 0.11f, 35, 30);
			placeRow(0.0f, -0.5f, 0.11f, 40, 35);
			placeColumn(0.65f, 0.15f, 0.11f, 45, 40);
			break;
		case 35:
			speed = 55.0f;
			planeCount = 2;
			numberOfEnemies = 50;
			barrelCount = 1;
			coinCount = 2;
			spawnEnabled = true;
			coins[0].reset(1.3f, -0.4f);
			planes[0].reset(1.9f, -0.1f);
			barrels[0].reset(3.1f, -0.4f);
			planes[1].reset(4.3f, -0.1f);
			coins[1].reset(4.84f, -0.4f);
			placeRow(1.7f, -0.45f, 0.1f, 5, 0);
			placeRow(1.2f, 0.3f, 0.1f, 10, 5);
			placeColumn(1.7f, 0.15f, 0.11f, 15, 10);
			placeDiagonal(2.4f, -0.4f, 0.09f, 0.08f, 20, 15);
			placeDiagonal(2.4f, 0.255f, 0.09f, -0.08f, 25, 20);
			placeDiagonal(3.45f, -0.095000006f, 0.09f, 0.08f, 30, 25);
			placeDiagonal(3.45f, -0.1f, 0.09f, -0.08f, 35, 30);
			placeRow(0.59f, -0.45f, 0.1f, 40, 35);
			placeRow(0.08f, 0.3f, 0.1f, 45, 40);
			placeColumn(4.52f, 0.15f, 0.11f, 50, 45);
			break;
		case 36:
			speed = 40.0f;
			barrelCount = 1;
			numberOfEnemies = 20;
			coinCount = 2;
			barrels[0].reset(2.8f, -0.5f);
			coins[0].reset(1.0f, -0.4f);
			coins[1].reset(4.7f, -0.4f);
			spawnEnabled = true;
			placeDiagonal(1.3f, -0.5f, 0.09f, 0.11f, 5, 0);
			placeDiagonal(1.9f, -0.5f, 0.09f, 0.11f, 10, 5);
			placeDiagonal(3.4f, -0.1f, 0.09f, -0.11f, 15, 10);
			placeDiagonal(4.0f, -0.1f, 0.09f, -0.11f, 20, 15);
			break;

		default:
			break;
		}

		// A copy of the level's starting count that stays fixed while numberOfEnemies may change.
		totalEnemies = numberOfEnemies;
		// Each origin is half the sky sprite's size plus a fixed offset. For example, a sky0
		// sprite 2.8 units wide would give originX = 1.4 - 1.4 = 0.
		originX = sky0.getWidth() / 2.0f + -1.4f;
		originX2 = sky2.getWidth() / 2.0f + -1.9f;
		originY = sky0.getHeight() / 2.0f + -1.0f;
		originY2 = sky2.getHeight() / 2.0f + -1.0f;
		cursor.setPosition(-1.0F, 0.4f);
		for (int p = 0; p < 200; p++) {
			// Clouds start to the left at 10-unit intervals: p = 0 gives -288, p = 1 gives -298,
			// and p = 199 gives -2278.
			cloudX[p] = -(p * 10.0f + 288.0f);
			cloudY[p] = 0.4f;
		}

		// A freshly reset level starts stopped, with both flags cleared until gameplay code sets
		// them.
		gameRunning = false;
		gameStarted = false;
	}

	@Override
	public void onDrawFrame(GL10 gl) {
		// Depth testing with GL_LEQUAL lets a sprite drawn later at the same depth pass the test,
		// so draw order decides what appears on top.
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
		gl.glEnable(GL10.GL_DEPTH_TEST);
		gl.glDepthFunc(GL10.GL_LEQUAL);
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
		gl.glLoadIdentity();

		// On the first frame every sprite is drawn off-screen once so its texture gets uploaded
		if (frameCount == 0) {
			// Any null sprite here throws and skips the remaining warm-up draws. Drawing at -100,
			// -100 keeps them outside the visible area.
			try {
				sky0.draw(gl, -100, -100);
				sky2.draw(gl, -100, -100);
				plane1.draw(gl, -100, -100);
				piller.draw(gl, -100, -100);
				stone.draw(gl, -100, -100);
				shadow.draw(gl, -100, -100);
				ship.draw(gl, -100, -100);

				settingButtons[0].draw(gl, -100, -100);
				balloonAlt.draw(gl, -100, -100);
				balloon.draw(gl, -100, -100);
				balloonRed.draw(gl, -100, -100);
				balloonRedAlt.draw(gl, -100, -100);
				bomb.draw(gl, -100, -100);
				fuel.draw(gl, -100, -100);
				boardScore.draw(gl, -100, -100);
				back.draw(gl, -100, -100);
				item.draw(gl, -100, -100);
				strip.draw(gl, -100, -100);
				for (int x = 0; x < BarrelSprites.length; x++) {
					BarrelSprites[x].draw(gl, -100, -100);
				}

				for (int x = 0; x < infoButtons.length; x++) {
					infoButtons[x].draw(gl, -100, -100);
				}
				for (int i = 0; i < planeASprites.length; i++) {
					planeASprites[i].draw(gl, -100, -100);
				}
				for (int j = 0; j < planeBSprites.length; j++) {
					planeBSprites[j].draw(gl, -100, -100);
				}
				for (int i = 0; i < blastFrames2.length; i++) {
					blastFrames2[i].draw(gl, -100, -100);
				}
				for (int i = 0; i < blastFramesAlt.length; i++) {
					blastFramesAlt[i].draw(gl, -100, -100);
				}
				for (int i = 0; i < trailSprites.length; i++) {
					trailSprites[i].draw(gl, -100, -100);
				}
				for (int i = 0; i < blastFrames.length; i++) {
					blastFrames[i].draw(gl, -100, -100);
				}
				for (int i = 0; i < giftSprites.length; i++) {
					giftSprites[i].draw(gl, -100, -100);
				}

				for (int x = 0; x < BarrelSprites.length; x++) {
					BarrelSprites[x].draw(gl, -100, -100);
				}
				for (int x = 0; x < soundButtons.length; x++) {
					soundButtons[x].draw(gl, -100, -100);
				}
				for (int x = 0; x < contiButtons.length; x++) {
					contiButtons[x].draw(gl, -100, -100);
				}
				for (int x = 0; x < infoButtons.length; x++) {
					infoButtons[x].draw(gl, -100, -100);
				}
				for (int x = 0; x < trees.length; x++) {
					trees[x].draw(gl, -100, -100);
				}
				for (int x = 0; x < helpButtons.length; x++) {
					helpButtons[x].draw(gl, -100, -100);
				}
				for (int x = 0; x < highScoreButtons.length; x++) {
					highScoreButtons[x].draw(gl, -100, -100);
				}

				for (int x = 0; x < soundButtons.length; x++) {
					soundButtons[x].draw(gl, -100, -100);
				}
			} catch (Exception e) {
			}
		}
		QuadSprite drawImagePtr = null;
		// SoundManager.state is the shared screen identifier. HitTest and other code change it to
		// move between screens, and each case draws one screen or a group of related ones.
		switch (SoundManager.state) {
		case 0:
			hitTest.menuTick = 0;
			inputEnabled = false;

			// The splash shows while frameCounter is 0 to 100. On the following frame the menu
			// takes over, which is about 3.4 seconds at the capped rate of about 30 frames per
			// second.
			if (frameCounter <= 50) {
				splash.draw(gl, 0.0f, 0.0f);
			} else if (frameCounter > 50 && frameCounter <= 100) {
				splash.draw(gl, 0.0f, 0.0f);
			} else if (frameCounter > 100) {
				SoundManager.state = 1;
				frameCounter = 0;
			}
			frameCounter++;
			break;
		case 1:
		case 6:
		case 10:
		case 16:
			if (SoundManager.state == 1) {
				inputEnabled = false;
			}
			if (hitTest.menuTick % 100 == 0) {
				hitTest.menuTick++;
			}
			// animFrame advances once every four frames, because frameTick counts up to 4 and then
			// resets, which is about 7.5 steps per second at the frame cap.
			hitTest.frameTick++;
			if (hitTest.frameTick % 4 == 0) {
				hitTest.animFrame++;
				hitTest.frameTick = 0;
			}
			if (level == 0) {
				level = 1;
			}

			if ((SoundManager.state == 1) || (SoundManager.state == 10)) {
				// Opening the main menu rewinds zoom, pan and the slide-in paths, so the
				// world-select screen animates in from -1.3 each time it is entered.
				if (SoundManager.state == 1) {
					hitTest.zoom = 1.0f;
					hitTest.panX = 0.0f;
					hitTest.panY = 0.0f;
					hitTest.transitionStep = 0;
					offsetA = 0.55f;
					offsetB = 0.37f;
					pathA = -1.3f;
					pathB = -1.3f;
					pathC = -1.3f;
					pathD = -1.3f;
					pathF = -1.3f;
					pathE = -1.3f;
				}
				background.draw(gl, 0.0f, 0.0f);
				privacyButtons[0].draw(gl, 0.6f, 0.8f);
				if (privacyPressed == 1) {
					privacyButtons[1].draw(gl, 0.6f, 0.8f);
				}
				// Draws slideFrame + 1 copies of the strip, each one strip-width further left of x
				// 0.77, so the strip grows leftward as slideFrame rises.
				for (int k = slideFrame; k >= 0; k--) {
					strip.draw(gl, 0.77f - k * strip.getWidth(), -0.73f);
				}
				// While the button is held, slideFrame climbs to 12, and slideOffset drops by 1 on
				// each frame where the new slideFrame is 1 to 11. A full open therefore moves it
				// by -11, and a full close moves it back by +11.
				if (buttonHeld) {
					slideFrame = slideFrame + 1;
					if (slideFrame >= 12) {
						slideFrame = 12;
					}
					if (slideFrame != 12) {
						hitTest.slideOffset -= 1.0f;
					}
				}
				if (!buttonHeld) {
					slideFrame = slideFrame - 1;
					if (slideFrame <= 0) {
						slideFrame = 0;
					}
					if (slideFrame != 0) {
						hitTest.slideOffset += 1.0f;
					}
				}

				// A button appears once the strip is open far enough: info above 0, help at 3,
				// music at 7, sound at 9 and high score at 11.
				for (int slide = slideFrame; slide >= 0; slide--) {
					if (slide > 0) {
						infoButtons[infoIndex].draw(gl, 0.68f, -0.73f);
					}
					if (slide >= 3) {
						helpButtons[helpIndex].draw(gl, 0.54f, -0.73f);
					}
					if (slide >= 7) {
						// The first music sprite shows when music is enabled and the second when
						// it is off. The sound button below works the same way.
						drawImagePtr = SoundManager.musicEnabled ? musicButtons[0] : musicButtons[1];
						drawImagePtr.draw(gl, 0.26f, -0.73f);
					}
					if (slide >= 9) {
						drawImagePtr = SoundManager.soundEnabled ? soundButtons[0] : soundButtons[1];
						drawImagePtr.draw(gl, 0.12f, -0.73f);
					}
					if (slide >= 11) {
						highScoreButtons[highScoreIndex].draw(gl, 0.0f, -0.73f);
					}
				}

				// Screen 10 reuses the background and strip but leaves out the play and settings
				// buttons.
				if (SoundManager.state == 1) {
					playButtons[playPressed].draw(gl, 0.33f, 0.5f);
					settingButtons[settingsPressed].draw(gl, 0.03f, 0.1f);
				}
			}
			if (SoundManager.state == 16) {

				background.draw(gl, 0.0f, 0.0f);
				back.draw(gl, 0.9f, -0.85f);
				level1.draw(gl, -0.5f, 1.0f);
				level2.draw(gl, -0.3f, 0.7f);
				level3.draw(gl, -0.1f, 1.0f);
				level1.draw(gl, 0.1f, 0.7f);
				level2.draw(gl, 0.3f, 1.0f);
				level3.draw(gl, 0.5f, 0.7f);

				// World n starts at level 6 * (n - 1) + 1, giving 1, 7, 13, 19, 25 and 31. A
				// selectedWorld outside 1 to 6 leaves firstLevel as it was.
				if (selectedWorld == 1) {
					hitTest.firstLevel = 1;
				}
				if (selectedWorld == 2) {
					hitTest.firstLevel = 7;
				}
				if (selectedWorld == 3) {
					hitTest.firstLevel = 13;
				}
				if (selectedWorld == 4) {
					hitTest.firstLevel = 19;
				}
				if (selectedWorld == 5) {
					hitTest.firstLevel = 25;
				}
				if (selectedWorld == 6) {
					hitTest.firstLevel = 31;
				}
				// Each of the six slots draws its level number and adds a lock when that number is
				// at or above savedLevel, unless savedLevel falls in this slot's column. For
				// example, with savedLevel 8 in world 2, levels 7 and 8 are open and 9 to 12 are
				// locked.
				if (savedLevel == 1 || savedLevel == 7 || savedLevel == 13 ||
						savedLevel == 19 || savedLevel == 25 || savedLevel == 31) {
					// Two-digit level numbers are shifted 0.03 left, so level 13 draws at -0.53
					// instead of -0.5.
					hitTest.drawNumber(gl, hitTest.firstLevel, hitTest.firstLevel > 9 ? -0.53f : -0.5f, 0.33f);
				} else {
					hitTest.drawNumber(gl, hitTest.firstLevel, hitTest.firstLevel > 9 ? -0.53f : -0.5f, 0.33f);
					if (hitTest.firstLevel >= savedLevel) {
						lock.draw(gl, -0.5f, 0.33f);
					}
				}

				if (savedLevel == 2 || savedLevel == 8 || savedLevel == 14 ||
						savedLevel == 20 || savedLevel == 26 || savedLevel == 32) {
					hitTest.drawNumber(gl, hitTest.firstLevel + 1, hitTest.firstLevel + 1 > 9 ? -0.33f : -0.3f, 0.03f);
				} else {
					hitTest.drawNumber(gl, hitTest.firstLevel + 1, hitTest.firstLevel + 1 > 9 ? -0.33f : -0.3f, 0.03f);
					if (hitTest.firstLevel + 1 >= savedLevel) {
						lock.draw(gl, -0.3f, 0.03f);
					}
				}

				if (savedLevel == 3 || savedLevel == 9 || savedLevel == 15 ||
						savedLevel == 21 || savedLevel == 27 || savedLevel == 33) {
					hitTest.drawNumber(gl, hitTest.firstLevel + 2, hitTest.firstLevel + 2 > 9 ? -0.13f : -0.1f, 0.33f);
				} else {
					hitTest.drawNumber(gl, hitTest.firstLevel + 2, hitTest.firstLevel + 2 > 9 ? -0.13f : -0.1f, 0.33f);
					if (hitTest.firstLevel + 2 >= savedLevel) {
						lock.draw(gl, -0.1f, 0.33f);
					}
				}

				if (savedLevel == 4 || savedLevel == 10 || savedLevel == 16 ||
						savedLevel == 22 || savedLevel == 28 || savedLevel == 34) {
					hitTest.drawNumber(gl, hitTest.firstLevel + 3, hitTest.firstLevel + 3 > 9 ? 0.07f : 0.1f, 0.03f);
				} else {
					hitTest.drawNumber(gl, hitTest.firstLevel + 3, hitTest.firstLevel + 3 > 9 ? 0.07f : 0.1f, 0.03f);
					if (hitTest.firstLevel + 3 >= savedLevel) {
						lock.draw(gl, 0.1f, 0.03f);
					}
				}

				if (savedLevel == 5 || savedLevel == 11 || savedLevel == 17 ||
						savedLevel == 23 || savedLevel == 29 || savedLevel == 35) {
					hitTest.drawNumber(gl, hitTest.firstLevel + 4, hitTest.firstLevel + 4 > 9 ? 0.27f : 0.3f, 0.33f);
				} else {
					hitTest.drawNumber(gl, hitTest.firstLevel + 4, hitTest.firstLevel + 4 > 9 ? 0.27f : 0.3f, 0.33f);
					if (hitTest.firstLevel + 4 >= savedLevel) {
						lock.draw(gl, 0.3f, 0.33f);
					}
				}

				if (savedLevel == 6 || savedLevel == 12 || savedLevel == 18 ||
						savedLevel == 24 || savedLevel == 30 || savedLevel == 36) {
					hitTest.drawNumber(gl, hitTest.firstLevel + 5, hitTest.firstLevel + 5 > 9 ? 0.47f : 0.5f, 0.03f);
				} else {
					hitTest.drawNumber(gl, hitTest.firstLevel + 5, hitTest.firstLevel + 5 > 9 ? 0.47f : 0.5f, 0.03f);
					if (hitTest.firstLevel + 5 >= savedLevel) {
						lock.draw(gl, 0.5f, 0.03f);
					}
				}
			}
			if (SoundManager.state == 6) {

				background.draw(gl, 0.0f, 0.0f);
				world.draw(gl, -0.8f, 0.5f);
				digit1.draw(gl, -0.8f, 0.58f);
				world.draw(gl, -0.5f, 0.1f);
				// World n is unlocked once savedLevel reaches its first level. For example, world
				// 3 needs savedLevel 13 or more. The digit is drawn 0.08 above the world sprite.
				if (savedLevel >= 7) {
					digit2.draw(gl, -0.5f, 0.18f);
				} else {
					digit2.draw(gl, -0.5f, 0.18f);
					lock.draw(gl, -0.5f, 0.18f);
				}
				world.draw(gl, -0.2f, 0.5f);
				if (savedLevel >= 13) {
					digit3.draw(gl, -0.2f, 0.58f);
				} else {
					digit3.draw(gl, -0.2f, 0.58f);
					lock.draw(gl, -0.2f, 0.58f);
				}
				world.draw(gl, 0.1f, 0.1f);
				if (savedLevel >= 19) {
					digit4.draw(gl, 0.1f, 0.18f);
				} else {
					digit4.draw(gl, 0.1f, 0.18f);
					lock.draw(gl, 0.1f, 0.18f);
				}
				world.draw(gl, 0.4f, 0.5f);
				if (savedLevel >= 25) {
					digit5.draw(gl, 0.4f, 0.58f);
				} else {
					digit5.draw(gl, 0.4f, 0.58f);
					lock.draw(gl, 0.4f, 0.58f);
				}
				world.draw(gl, 0.7f, 0.1f);
				if (savedLevel >= 31) {
					digit6.draw(gl, 0.7f, 0.18f);
				} else {
					digit6.draw(gl, 0.7f, 0.18f);
					lock.draw(gl, 0.7f, 0.18f);
				}
				back.draw(gl, 0.9f, -0.85f);
				if (pathA <= boundA)
					pathA = pathA + pathStep;
				if (pathB <= boundB)
					pathB = pathB + pathStep;
				if (pathC <= boundC)
					pathC = pathC + pathStep;
				if (pathD <= boundD)
					pathD = pathD + pathStep;
				if (pathE <= boundE)
					pathE = pathE + pathStep;
				if (pathF <= boundF)
					pathF = pathF + pathStep;
				// Input opens only after all six paths have passed their bounds, which takes about
				// 47 frames because pathA has the longest distance to travel.
				if (pathA >= boundA && pathB >= boundB && pathC >= boundC
						&& pathD >= boundD && pathE >= boundE && pathF >= boundF) {
					inputEnabled = true;
				}
				// Unlike the paths, these two advance on every frame spent on this screen with no
				// bound.
				offsetA = offsetA + pathStep;
				offsetB = offsetB + pathStep;
			}
			if (SoundManager.state == 10) {
				sky0.draw(gl, 0.0f, 0.0f);
				board.draw(gl, 0.0f, 0.0f);
				highScoreLabel.draw(gl, -0.0f, 0.4f);
				String tmpScore = "" + hiScore;
				float charWidth = fontSprites[0].getWidth();
				// This is half the text's width, and dx then halves it again. For example, a
				// 4-digit score with 0.05-wide characters gives dx = -(4 * 0.05) / 4 = -0.05.
				float halfWidth = tmpScore.length() * charWidth;
				halfWidth = halfWidth / 2;
				float dx = 0.0f - halfWidth / 2.0f;
				hitTest.drawNumber(gl, hiScore, dx, 0.0f);
				back.draw(gl, 0.9f, -0.85f);
			}
			break;
		case 2:
		case 4:
		case 9:
		case 11:
		case 12:
		case 13:
		case 14:
		case 15:
			// All of these gameplay-related states render through HitTest with menu input off and
			// its menu counter cleared.
			inputEnabled = false;
			hitTest.menuTick = 0;
			hitTest.drawGame(gl);
			break;
		case 3:
			splashImage.draw(gl, 0.0f, 0.0f);
			// The check runs before the increment, so the image stays for frames where
			// frameCounter is 0 to 51, about 1.7 seconds from a zeroed counter, before returning
			// to the menu.
			if (frameCounter > 50) {
				SoundManager.state = 1;
				frameCounter = 0;
			}
			frameCounter++;
			break;
		case 5:
		case 8:
			inputEnabled = false;
			hitTest.menuTick = 0;
			background.draw(gl, 0.0f, 0.0f);
			// Screens 5 and 8 share the background and back button, and differ only in whether the
			// help board or the credits are drawn.
			if (SoundManager.state == 5) {
				helpBoard.draw(gl, 0.0f, 0.0f);
			}
			if (SoundManager.state == 8) {
				credit.draw(gl, 0.0f, 0.0f);
			}
			back.draw(gl, 0.9f, -0.85f);
			break;
		case 7:
			// Only the skip button is drawn, on top of the cleared frame.
			skipButton.draw(gl, 0.8f, -0.85f);
			break;
		case 17:
			if (frameMode == 1) {
				back.draw(gl, 0.9f, -0.85f);
			}
			break;
		case 20:
			background.draw(gl, 0.0f, 0.0f);
			back.draw(gl, 0.9f, -0.85f);
			// pressedOption values 1, 2 and 3 select the highlighted info, help and high-score
			// sprites, and audioOn picks the sound-on sprite.
			drawImagePtr = hitTest.pressedOption == 1 ? infoButtons[1] : infoButtons[0];
			drawImagePtr.draw(gl, 0.33f, 0.5f);
			drawImagePtr = hitTest.pressedOption == 2 ? helpButtons[1] : helpButtons[0];
			drawImagePtr.draw(gl, 0.03f, 0.1f);
			drawImagePtr = hitTest.pressedOption == 3 ? highScoreButtons[1] : highScoreButtons[0];
			drawImagePtr.draw(gl, 0.68f, 0.1f);
			drawImagePtr = hitTest.audioOn ? soundOnButtons[0] : soundOnButtons[1];
			drawImagePtr.draw(gl, 0.34f, -0.3f);
			break;
		default:
			break;
		}
		// Drawn after every screen, so the overlay sits on top of whatever the state drew.
		hitTest.drawOverlay(gl);
		if (startActivity.adView != null) {
			// Screens 0, 3 and 9 hide the ad and all others show it. Checking the current
			// visibility first means a message is posted only on the frame where the state crosses
			// between the two groups.
			if (SoundManager.state != 3 && SoundManager.state != 0 && SoundManager.state != 9) {
				visibility = startActivity.adView.getVisibility();
				if (visibility == View.INVISIBLE) {
					try {
						visibilityHandler.sendEmptyMessage(View.VISIBLE);
					} catch (Exception e) {
					}
				}
			} else {
				visibility = startActivity.adView.getVisibility();
				if (visibility == View.VISIBLE) {
					try {
						visibilityHandler.sendEmptyMessage(View.INVISIBLE);
					} catch (Exception e) {
					}
				}
			}
		}

		frameCount += 1;
		// The difference covers this frame's work and the gap since the previous frame ended. For
		// example, 20 ms leads to a 13 ms sleep, while 40 ms leads to no sleep.
		long timeDiff = System.currentTimeMillis() - lastFrameTime;

		// Limit the frame rate to about 30 frames per second
		if (timeDiff < 33) {
			try {
				Thread.sleep(33 - timeDiff);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		// Taken after the sleep, so the next frame's measurement starts from when this one really
		// ended.
		lastFrameTime = System.currentTimeMillis();
	}

	// the device's tilt steers the plane up and down
	public void onAccelerationChanged(float x, float y, float z) {
		// Only the x axis is used, scaled by 0.002, so a reading of 5 sets velocityY to 0.01. The
		// y and z values are ignored.
		cursor.velocityY = x * 0.002f;
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		// With both matrices left as identity, drawing coordinates map straight to clip space, -1
		// to 1 across the viewport, so layouts stretch with the surface's aspect ratio.
		gl.glViewport(0, 0, width, height);
		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		gl.glDisable(GL10.GL_DITHER);
		// Back-face culling drops any quad whose vertices are wound the other way, and depth
		// testing with GL_LEQUAL matches the per-frame setup in onDrawFrame.
		gl.glEnable(GL10.GL_CULL_FACE);
		gl.glEnable(GL10.GL_DEPTH_TEST);
		// The clear color is black with zero alpha.
		gl.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
		gl.glShadeModel(GL10.GL_SMOOTH);
		gl.glClearDepthf(1.0f);
		gl.glEnable(GL10.GL_DEPTH_TEST);
		gl.glDepthFunc(GL10.GL_LEQUAL);
		gl.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT, GL10.GL_FASTEST);
	}
}
