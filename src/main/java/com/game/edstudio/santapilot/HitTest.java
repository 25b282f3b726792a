package com.game.edstudio.santapilot;

import android.content.SharedPreferences;
import android.util.DisplayMetrics;
import android.view.MotionEvent;

import javax.microedition.khronos.opengles.GL10;

public final class HitTest {
	// the same game under the two names its callers use
	final AdManager game;
	final AdManager renderer;
	int screen, pressedOption, firstLevel, menuTick, frameTick, animFrame, transitionStep;
	boolean audioOn = true;
	float zoom, panX, panY, slideOffset;

	HitTest(AdManager adManager) {
		game = adManager;
		renderer = adManager;
	}

	static boolean contains(double x, double y, double halfWidth, double halfHeight, double touchX, double touchY, double margin) {
		return Math.abs(touchX - x) <= halfWidth + margin && Math.abs(touchY - y) <= halfHeight + margin;
	}

	static float toWorldX(float x) {
		DisplayMetrics metrics = Start.getAppContext().getResources().getDisplayMetrics();
		return x * 2.0f / metrics.widthPixels - 1.0f;
	}

	static float toWorldY(float y) {
		DisplayMetrics metrics = Start.getAppContext().getResources().getDisplayMetrics();
		return 1.0f - y * 2.0f / metrics.heightPixels;
	}

	void drawNumber(GL10 gl, int number, float x, float y) {
		String digits = String.valueOf(number);
		for (int i = 0; i < digits.length(); i++) {
			renderer.fontSprites[digits.charAt(i) - '0'].draw(gl, x + i * renderer.fontSprites[0].getWidth(), y);
		}
	}

	// the falling snow over every screen
	void drawOverlay(GL10 gl) {
		for (Spark spark : renderer.sparks) {
			spark.y += spark.fallSpeed;
			if (spark.y < -1.0f) {
				spark.y = 1.0f;
			}
			renderer.snow[spark.variant].draw(gl, spark.x, spark.y);
		}
	}

	void handleTouch(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP && contains(0.8, -0.85, renderer.skipButton.getWidth() / 2.0f, renderer.skipButton.getHeight() / 2.0f,
				toWorldX(event.getX()), toWorldY(event.getY()), 0.1)) {
			SoundManager.state = 1;
		}
	}

	// play (9) moves the level; the crash (12) and the panels over the scene wait for a touch
	void drawGame(GL10 gl) {
		AdManager r = renderer;
		if (SoundManager.state == 9) {
			if (r.startRequested == 1) {
				r.score = 0;
				r.startRequested = 0;
			}
			float climb = (r.holdingRight ? 0.03f : 0.0f) - (r.holdingLeft ? 0.03f : 0.0f) + r.cursor.velocityY;
			r.cursor.y = Math.max(-0.87f, Math.min(0.87f, r.cursor.y + climb));
			frameTick++;
			if (frameTick % 4 == 0) {
				animFrame++;
				frameTick = 0;
			}
		}
		r.sky0.draw(gl, r.originX, r.originY);
		r.sky2.draw(gl, r.originX2, r.originY2);
		MovingEntity[][] kinds = { r.hazards, r.planes, r.coins, r.boxes, r.barrels, r.cannons, r.towers };
		int[] counts = { r.totalEnemies, r.planeCount, r.coinCount, r.boxCount, r.barrelCount, r.cannonCount, r.towerCount };
		QuadSprite[] sprites = { r.balloon, r.ship, r.star, r.giftSprites[0], r.BarrelSprites[0], r.bomb, r.piller };
		QuadSprite plane = r.planeASprites[animFrame % r.planeASprites.length];
		boolean cleared = true;
		for (int k = 0; k < kinds.length; k++) {
			for (int i = 0; i < counts[k]; i++) {
				MovingEntity e = kinds[k][i];
				if (SoundManager.state == 9 && !e.collected) {
					e.x -= r.speed / 2000.0f;
					if (contains(e.x, e.y, (sprites[k].getWidth() + plane.getWidth()) / 2.0f, (sprites[k].getHeight() + plane.getHeight()) / 2.0f, r.cursor.x, r.cursor.y, 0.0)) {
						if (kinds[k] == r.coins || kinds[k] == r.boxes) {
							e.collected = true;
							r.score++;
							SoundManager.playCoin(r.context);
						} else {
							SoundManager.playBlast(r.context);
							SoundManager.playPlaneFall(r.context);
							r.frameCounter2 = 0;
							SoundManager.state = 12;
						}
					} else if (kinds[k] == r.hazards && !e.active && e.x < r.cursor.x) {
						// a hazard the plane got past
						e.active = true;
						r.numberOfEnemies--;
						r.score++;
					}
				}
				cleared &= e.collected || e.x < -1.0f - sprites[k].getWidth() / 2.0f;
				if (!e.collected) {
					sprites[k].draw(gl, e.x, e.y);
				}
			}
		}
		if (SoundManager.state == 9 && cleared) {
			SoundManager.playRingCross(r.context);
			r.savedLevel = Math.max(r.savedLevel, r.level + 1);
			finishRun(r.level >= 36 ? 15 : 11);
		}
		if (SoundManager.state == 12) {
			r.blastFrames[r.frameCounter2 / 3].draw(gl, r.cursor.x, r.cursor.y);
			if (++r.frameCounter2 == r.blastFrames.length * 3) {
				finishRun(2);
			}
		} else {
			plane.draw(gl, r.cursor.x, r.cursor.y);
		}
		r.pauseButton.draw(gl, 0.92f, 0.73f);
		drawNumber(gl, r.score, -0.9f, 0.85f);
		switch (SoundManager.state) {
		case 2:
		case 4:
			(SoundManager.state == 2 ? r.gameOver : r.gamePause).draw(gl, 0.0f, 0.0f);
			(SoundManager.state == 2 ? r.retryButtons : r.contiButtons)[r.touchSlotA].draw(gl, 0.46f, -0.5f);
			r.menuButtons[r.touchSlotB].draw(gl, 0.75f, -0.5f);
			if (SoundManager.state == 4) {
				r.soundButtons[SoundManager.soundEnabled ? 0 : 1].draw(gl, 0.6f, 0.0f);
			}
			break;
		case 11:
			r.levelComplete.draw(gl, 0.0f, 0.0f);
			drawNumber(gl, r.score, -0.05f, 0.0f);
			r.nextLevelButtons[r.touchSlotB].draw(gl, 0.45f, -0.544f);
			break;
		case 15:
			r.congratulations.draw(gl, 0.0f, 0.0f);
			r.menuButtons[r.touchSlotB].draw(gl, 0.6f, -0.8f);
			break;
		default:
			break;
		}
	}

	// keeps the best score and the progress in the preferences that loadAssets reads
	private void finishRun(int nextState) {
		renderer.hiScore = Math.max(renderer.hiScore, renderer.score);
		SharedPreferences.Editor editor = renderer.context.getSharedPreferences("X", 0).edit();
		editor.putInt("mLevel", renderer.savedLevel);
		editor.putInt("mHscore", renderer.hiScore);
		editor.commit();
		SoundManager.state = nextState;
	}
}
