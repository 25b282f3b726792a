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

	void drawGame(GL10 gl) {
	}
}
