/*
 * Holds the touch geometry and the per-frame drawing of the play scene for the game kept in an
 * AdManager. Pixel touches are mapped into the -1..1 world square by toWorldX and toWorldY, then
 * tested against sprite boxes by contains. drawGame reads and writes the shared
 * SoundManager.state: in state 9 it moves the plane and every entity, scores pickups and passed
 * hazards, and on a crash or a clear it moves to 12, 11 or 15, saving through finishRun first.
 * drawOverlay moves the snow on each call.
 */
package com.game.edstudio.santapilot;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;
import android.view.MotionEvent;

import javax.microedition.khronos.opengles.GL10;

public final class HitTest {
	final AdManager game;
	/**
	 * frameTick counts play frames and animFrame steps once per four of them to pick the plane's
	 * picture.
	 */
	int screen, pressedOption, firstLevel, menuTick, frameTick, animFrame, transitionStep;
	boolean audioOn = true;
	float zoom, panX, panY, slideOffset;

	HitTest(AdManager adManager) {
		game = adManager;
	}

	/**
	 * The box is centred on (x, y), widened by margin on every side, and its edges count as
	 * inside; a half width of 0.1 at x 0.8 with margin 0.1 accepts touchX from 0.6 to 1.0.
	 */
	static boolean contains(double x, double y, double halfWidth, double halfHeight, double touchX, double touchY, double margin) {
		return Math.abs(touchX - x) <= halfWidth + margin && Math.abs(touchY - y) <= halfHeight + margin;
	}

	/**
	 * Pixel 0 maps to -1 and widthPixels to +1, so x 360 on a 480-pixel width gives 0.5;
	 * getAppContext is only set once Start.onCreate has run.
	 */
	static float toWorldX(float x) {
		DisplayMetrics metrics = Start.getAppContext().getResources().getDisplayMetrics();
		return x * 2.0f / metrics.widthPixels - 1.0f;
	}

	/**
	 * Y is flipped because pixel rows grow downward: y 200 on an 800-pixel height gives 0.5.
	 */
	static float toWorldY(float y) {
		DisplayMetrics metrics = Start.getAppContext().getResources().getDisplayMetrics();
		return 1.0f - y * 2.0f / metrics.heightPixels;
	}

	/**
	 * Each decimal digit picks its font sprite by its character minus '0', so number must not be
	 * negative; digits are spaced by the width of the digit-0 sprite.
	 */
	void drawNumber(GL10 gl, int number, float x, float y) {
		String digits = String.valueOf(number);
		for (int i = 0; i < digits.length(); i++) {
			game.fontSprites[digits.charAt(i) - '0'].draw(gl, x + i * game.fontSprites[0].getWidth(), y);
		}
	}

	// the falling snow over every screen
	void drawOverlay(GL10 gl) {
		for (Spark spark : game.sparks) {
			spark.y += spark.fallSpeed;
			// A flake below the bottom edge restarts at exactly 1.0.
			if (spark.y < -1.0f) {
				spark.y = 1.0f;
			}
			game.snow[spark.variant].draw(gl, spark.x, spark.y);
		}
	}

	void handleTouch(MotionEvent event) {
		// Only a finger lift counts, and it changes the state whatever the current screen is.
		if (event.getAction() == MotionEvent.ACTION_UP && contains(0.8, -0.85, game.skipButton.getWidth() / 2.0f, game.skipButton.getHeight() / 2.0f,
				toWorldX(event.getX()), toWorldY(event.getY()), 0.1)) {
			SoundManager.state = 1;
		}
	}

	// play (9) moves the level; the crash (12) and the panels over the scene wait for a touch
	void drawGame(GL10 gl) {
		if (SoundManager.state == 9) {
			// The score is cleared once, on the first play frame after a start was requested.
			if (game.startRequested == 1) {
				game.score = 0;
				game.startRequested = 0;
			}
			// Both sides held cancel out; holding right for 5 frames with no velocity raises y by
			// 0.15.
			float climb = (game.holdingRight ? 0.03f : 0.0f) - (game.holdingLeft ? 0.03f : 0.0f) + game.cursor.velocityY;
			game.cursor.y = Math.max(-0.87f, Math.min(0.87f, game.cursor.y + climb));
			frameTick++;
			if (frameTick % 4 == 0) {
				animFrame++;
				frameTick = 0;
			}
		}
		game.sky0.draw(gl, game.originX, game.originY);
		game.sky2.draw(gl, game.originX2, game.originY2);
		// The three arrays are parallel: index k pairs an entity array, its live count and the
		// sprite that gives its size, so their orders must match.
		MovingEntity[][] kinds = { game.hazards, game.planes, game.coins, game.boxes, game.barrels, game.cannons, game.towers };
		int[] counts = { game.totalEnemies, game.planeCount, game.coinCount, game.boxCount, game.barrelCount, game.cannonCount, game.towerCount };
		QuadSprite[] sprites = { game.balloon, game.ship, game.star, game.giftSprites[0], game.BarrelSprites[0], game.bomb, game.piller };
		QuadSprite plane = game.planeASprites[animFrame % game.planeASprites.length];
		// Starts true and is ANDed with every entity's state; one entity still on screen keeps the
		// level running.
		boolean cleared = true;
		for (int k = 0; k < kinds.length; k++) {
			for (int i = 0; i < counts[k]; i++) {
				MovingEntity e = kinds[k][i];
				if (SoundManager.state == 9 && !e.collected) {
					// Entities move left only during play, so pause and crash freeze them; speed
					// 20 gives 0.01 per frame.
					e.x -= game.speed / 2000.0f;
					if (contains(e.x, e.y, (sprites[k].getWidth() + plane.getWidth()) / 2.0f, (sprites[k].getHeight() + plane.getHeight()) / 2.0f, game.cursor.x, game.cursor.y, 0.0)) {
						// Arrays are compared by reference: coins and boxes are picked up, every
						// other kind crashes the plane.
						if (kinds[k] == game.coins || kinds[k] == game.boxes) {
							e.collected = true;
							game.score++;
							SoundManager.playCoin(game.context);
						} else {
							SoundManager.playBlast(game.context);
							SoundManager.playPlaneFall(game.context);
							// Restarting the counter plays the blast from its first picture.
							game.frameCounter2 = 0;
							SoundManager.state = 12;
						}
					} else if (kinds[k] == game.hazards && !e.active && e.x < game.cursor.x) {
						// a hazard the plane got past
						e.active = true;
						// active keeps a passed hazard from scoring twice.
						game.numberOfEnemies--;
						game.score++;
					}
				}
				// Off screen means the right edge is past -1, which is x below -1 minus half the
				// width.
				cleared &= e.collected || e.x < -1.0f - sprites[k].getWidth() / 2.0f;
				if (!e.collected) {
					sprites[k].draw(gl, e.x, e.y);
				}
			}
		}
		// A crash earlier in this frame has already left state 9, so it takes precedence over a
		// clear.
		if (SoundManager.state == 9 && cleared) {
			SoundManager.playRingCross(game.context);
			// Progress never goes down: replaying level 1 with savedLevel 5 keeps 5.
			game.savedLevel = Math.max(game.savedLevel, game.level + 1);
			finishRun(game.level >= 36 ? 15 : 11);
		}
		if (SoundManager.state == 12) {
			// Each blast picture stays for 3 draws; with n pictures game over comes on draw 3n.
			game.blastFrames[game.frameCounter2 / 3].draw(gl, game.cursor.x, game.cursor.y);
			if (++game.frameCounter2 == game.blastFrames.length * 3) {
				finishRun(2);
			}
		} else {
			plane.draw(gl, game.cursor.x, game.cursor.y);
		}
		game.pauseButton.draw(gl, 0.92f, 0.73f);
		drawNumber(gl, game.score, -0.9f, 0.85f);
		switch (SoundManager.state) {
		case 2:
		case 4:
			(SoundManager.state == 2 ? game.gameOver : game.gamePause).draw(gl, 0.0f, 0.0f);
			(SoundManager.state == 2 ? game.retryButtons : game.contiButtons)[game.touchSlotA].draw(gl, 0.46f, -0.5f);
			game.menuButtons[game.touchSlotB].draw(gl, 0.75f, -0.5f);
			if (SoundManager.state == 4) {
				// Only the pause panel carries the sound switch.
				game.soundButtons[SoundManager.soundEnabled ? 0 : 1].draw(gl, 0.6f, 0.0f);
			}
			break;
		case 11:
			game.levelComplete.draw(gl, 0.0f, 0.0f);
			drawNumber(gl, game.score, -0.05f, 0.0f);
			game.nextLevelButtons[game.touchSlotB].draw(gl, 0.45f, -0.544f);
			break;
		case 15:
			game.congratulations.draw(gl, 0.0f, 0.0f);
			game.menuButtons[game.touchSlotB].draw(gl, 0.6f, -0.8f);
			break;
		default:
			break;
		}
	}

	// keeps the best score and the progress in the preferences that loadAssets reads
	private void finishRun(int nextState) {
		// The best score never decreases.
		game.hiScore = Math.max(game.hiScore, game.score);
		SharedPreferences.Editor editor = game.context.getSharedPreferences("X", Context.MODE_PRIVATE).edit();
		editor.putInt("mLevel", game.savedLevel);
		editor.putInt("mHscore", game.hiScore);
		// commit writes synchronously, so the values are stored before the state changes.
		editor.commit();
		SoundManager.state = nextState;
	}
}
