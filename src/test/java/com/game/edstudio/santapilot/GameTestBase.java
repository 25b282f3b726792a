package com.game.edstudio.santapilot;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSensor;

import host.NullGL;

// Starts the game as Android would and plays it through the drawing host and the touch screen.
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {
	final GL10 gl = NullGL.create();
	ActivityController<Start> controller;
	Start start;
	AdManager game;

	/**
	 * Static state outlives each test, so it is reset here; the accelerometer is added so the tilt
	 * code finds one.
	 */
	@Before
	public void freshProcess() {
		SoundManager.state = 0;
		SoundManager.soundEnabled = true;
		SoundManager.musicEnabled = true;
		SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
	}

	Start launch() {
		// Reset again so that a second launch within one test starts from the splash.
		SoundManager.state = 0;
		controller = Robolectric.buildActivity(Start.class).setup();
		start = controller.get();
		game = start.game.game;
		DisplayMetrics metrics = start.getResources().getDisplayMetrics();
		// Nothing draws a surface here, so the GL callbacks are called by hand in the order a
		// GLSurfaceView uses.
		game.onSurfaceCreated(gl, null);
		game.onSurfaceChanged(gl, metrics.widthPixels, metrics.heightPixels);
		return start;
	}

	void frames(int count) {
		for (int i = 0; i < count; i++) {
			game.onDrawFrame(gl);
		}
	}

	// draws until the state is reached, at most limit frames
	void drawUntil(int state, int limit) {
		for (int i = 0; i < limit && SoundManager.state != state; i++) {
			game.onDrawFrame(gl);
		}
	}

	void touch(int action, float worldX, float worldY) {
		DisplayMetrics metrics = start.getResources().getDisplayMetrics();
		// The inverse of HitTest.toWorldX/Y: on a 480x320 screen, world (0.5, 0.5) is pixel (360,
		// 80).
		float x = (worldX + 1.0f) / 2.0f * metrics.widthPixels;
		float y = (1.0f - worldY) / 2.0f * metrics.heightPixels;
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		start.game.dispatchTouchEvent(event);
		event.recycle();
	}

	void tap(float worldX, float worldY) {
		touch(MotionEvent.ACTION_DOWN, worldX, worldY);
		touch(MotionEvent.ACTION_UP, worldX, worldY);
	}

	// from the main menu: Play, a world once the map has settled, then one of its levels
	void chooseLevel(float worldX, float worldY, float levelX, float levelY) {
		tap(0.33f, 0.6f);
		frames(60);
		tap(worldX, worldY);
		tap(levelX, levelY);
	}

	// from a fresh start to the main menu
	void toMenu() {
		launch();
		// State 1 is the main menu; 200 frames leave room for the splash.
		drawUntil(1, 200);
	}
}
