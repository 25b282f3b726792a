/*
 * Plays level 1, and level 36, through touches, frames and accelerometer events, then checks the
 * plane's height, crash sequence, retry, win, pause and saved progress.
 */
package com.game.edstudio.santapilot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.MotionEvent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;

public class PlayTest extends GameTestBase {
	private void startLevelOne() {
		toMenu();
		chooseLevel(-0.8f, 0.58f, -0.5f, 0.33f);
		assertEquals(9, SoundManager.state);
		assertEquals(1, game.level);
		// One frame of play lets the run's score reset happen before each test begins.
		frames(1);
	}

	@Test
	public void cornerZonesClimbAndDescend() {
		startLevelOne();
		float start = game.cursor.y;
		// The lower-right corner climbs: 5 frames at 0.03 each give 0.15.
		touch(MotionEvent.ACTION_DOWN, 0.8f, -0.8f);
		frames(5);
		touch(MotionEvent.ACTION_UP, 0.8f, -0.8f);
		assertEquals(start + 0.15f, game.cursor.y, 0.001f);
		touch(MotionEvent.ACTION_DOWN, -0.8f, -0.8f);
		// Sixty frames at 0.03 is 1.8 down, enough to reach the -0.87 clamp.
		frames(60);
		touch(MotionEvent.ACTION_UP, -0.8f, -0.8f);
		assertEquals(-0.87f, game.cursor.y, 0.001f); // stays on screen
	}

	// down to the height of level 1's obstacles and into them
	private void crash() {
		// Twenty frames take the plane from its start of 0.4 to about -0.2.
		touch(MotionEvent.ACTION_DOWN, -0.8f, -0.8f);
		frames(20);
		touch(MotionEvent.ACTION_UP, -0.8f, -0.8f);
		drawUntil(12, 400);
		assertEquals(12, SoundManager.state);
		// The blast outlasts five frames and ends in game over within 30 more.
		frames(5);
		assertEquals(12, SoundManager.state);
		drawUntil(2, 30);
		assertEquals(2, SoundManager.state);
	}

	@Test
	public void obstacleCrashesThenRetryStartsFromNothingAndMenuLeaves() {
		startLevelOne();
		crash();
		tap(0.46f, -0.5f);
		assertEquals(9, SoundManager.state);
		frames(1);
		assertEquals(0, game.score);
		// Retry puts the plane back at its start height.
		assertEquals(0.4f, game.cursor.y, 0.001f);
		crash();
		tap(0.75f, -0.5f);
		assertEquals(1, SoundManager.state);
	}

	@Test
	public void flyingClearWinsSavesProgressAndNextFliesLevelTwo() {
		startLevelOne();
		drawUntil(11, 600);
		assertEquals(11, SoundManager.state);
		// Level 1's ten hazards each score once when passed, and numberOfEnemies counts down to 0.
		assertEquals(10, game.score); // every obstacle passed
		assertEquals(0, game.numberOfEnemies);
		assertEquals(2, game.savedLevel);
		assertEquals(2, start.getSharedPreferences("X", Context.MODE_PRIVATE).getInt("mLevel", 0));
		assertEquals(10, start.getSharedPreferences("X", Context.MODE_PRIVATE).getInt("mHscore", 0));
		tap(0.45f, -0.544f);
		assertEquals(9, SoundManager.state);
		assertEquals(2, game.level);
	}

	@Test
	public void pauseStopsPlaySwitchesSoundContinuesAndLeaves() {
		startLevelOne();
		tap(0.92f, 0.73f);
		assertEquals(4, SoundManager.state);
		// Entities move only in state 9, so x must stay exactly the same while paused.
		float x = game.hazards[0].x;
		frames(5);
		assertEquals(x, game.hazards[0].x, 0.0f);
		tap(0.6f, 0.0f);
		assertFalse(SoundManager.soundEnabled);
		tap(0.46f, -0.5f);
		assertEquals(9, SoundManager.state);
		frames(1);
		assertTrue(game.hazards[0].x < x);
		tap(0.92f, 0.73f);
		tap(0.75f, -0.5f);
		assertEquals(1, SoundManager.state);
	}

	@Test
	public void winningTheLastLevelEndsTheGame() {
		// Seeding mLevel 36 unlocks the last level; winning at level 36 or above chooses state 15.
		RuntimeEnvironment.getApplication().getSharedPreferences("X", Context.MODE_PRIVATE).edit().putInt("mLevel", 36).commit();
		toMenu();
		chooseLevel(0.7f, 0.18f, 0.5f, 0.03f);
		assertEquals(36, game.level);
		drawUntil(15, 600);
		assertEquals(15, SoundManager.state);
		tap(0.6f, -0.8f);
		assertEquals(1, SoundManager.state);
	}

	@Test
	public void tiltMovesThePlane() {
		startLevelOne();
		SensorManager sensors = (SensorManager) start.getSystemService(Context.SENSOR_SERVICE);
		Sensor accelerometer = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		// A tilt reading sent to the listeners should lift the plane more than 0.05 in ten frames.
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] { 5.0f, 0.0f, 9.0f }).build());
		float start = game.cursor.y;
		frames(10);
		assertTrue(game.cursor.y > start + 0.05f);
	}
}
