/*
 * Drives the menus of a launched game with world-coordinate taps and checks SoundManager.state
 * after each: 1 is the main menu, 6 the world map, 16 a world's levels, 20 settings and 9 play. It
 * also covers stored progress across a restart, the exit dialog, and the banner's visibility and
 * refresh count.
 */
package com.game.edstudio.santapilot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

public class MenuTest extends GameTestBase {
	@Test
	public void playLeadsToTheWorldMapAndBack() {
		toMenu();
		// Down and up are sent apart so the pressed picture can be checked between them.
		touch(MotionEvent.ACTION_DOWN, 0.33f, 0.6f);
		assertEquals(1, game.playPressed); // the pressed picture
		touch(MotionEvent.ACTION_UP, 0.33f, 0.6f);
		assertEquals(6, SoundManager.state);
		// Sixty frames let the map settle before its taps are read.
		frames(60);
		tap(-0.8f, 0.58f); // world 1
		assertEquals(16, SoundManager.state);
		tap(0.9f, -0.85f); // Back to the world map, not past it
		assertEquals(6, SoundManager.state);
		tap(0.9f, -0.85f);
		assertEquals(1, SoundManager.state);
	}

	@Test
	public void settingsLeadToCreditsHelpAndHighScoreEachWithBack() {
		// Seeded before launch, so the 42 checked later must come from stored preferences.
		RuntimeEnvironment.getApplication().getSharedPreferences("X", Context.MODE_PRIVATE).edit().putInt("mHscore", 42).commit();
		toMenu();
		tap(0.03f, 0.1f);
		assertEquals(20, SoundManager.state);
		// Each row is a settings button, paired by index with the board state it opens.
		float[][] buttons = { { 0.33f, 0.5f }, { 0.03f, 0.1f }, { 0.68f, 0.1f } };
		int[] boards = { 8, 5, 10 };
		for (int i = 0; i < buttons.length; i++) {
			tap(buttons[i][0], buttons[i][1]);
			assertEquals(boards[i], SoundManager.state);
			frames(1);
			tap(-0.7f, 0.3f); // a tap on the board leaves Back working
			tap(0.9f, -0.85f);
			assertEquals(20, SoundManager.state);
		}
		assertEquals(42, game.hiScore);
		tap(0.9f, -0.88f);
		assertEquals(1, SoundManager.state);
	}

	@Test
	public void soundButtonSwitchesMusicAndSoundTogether() {
		toMenu();
		tap(0.03f, 0.1f);
		// One button flips both flags, and a second tap sets both back.
		tap(0.34f, -0.3f);
		assertFalse(SoundManager.musicEnabled);
		assertFalse(SoundManager.soundEnabled);
		tap(0.34f, -0.3f);
		assertTrue(SoundManager.musicEnabled);
		assertTrue(SoundManager.soundEnabled);
	}

	@Test
	public void privacyPolicyOpensInTheBrowser() {
		toMenu();
		tap(0.6f, 0.8f);
		Intent intent = shadowOf(start).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("http://games.example/privacypolicy.html", intent.getDataString());
	}

	@Test
	public void levelsAboveTheHighestReachedStayLocked() {
		toMenu();
		// Fresh preferences give savedLevel 1, so only world 1 and its first level open; the other
		// taps leave the state unchanged.
		assertEquals(1, game.savedLevel);
		tap(0.33f, 0.6f);
		frames(60);
		tap(0.1f, 0.18f); // world 4
		assertEquals(6, SoundManager.state);
		tap(-0.5f, 0.18f); // world 2
		assertEquals(6, SoundManager.state);
		tap(-0.8f, 0.58f); // world 1
		assertEquals(16, SoundManager.state);
		tap(-0.3f, 0.03f); // level 2
		assertEquals(16, SoundManager.state);
		tap(-0.5f, 0.33f); // level 1
		assertEquals(9, SoundManager.state);
		assertEquals(1, game.level);
	}

	@Test
	public void progressSurvivesARestart() {
		toMenu();
		chooseLevel(-0.8f, 0.58f, -0.5f, 0.33f);
		// Winning level 1 stores mLevel 2 and mHscore 10 through finishRun.
		drawUntil(11, 600);
		assertEquals(11, SoundManager.state);
		// After a full teardown no sensor listener may remain.
		controller.pause().stop().destroy();
		SensorManager sensors = (SensorManager) start.getSystemService(Context.SENSOR_SERVICE);
		assertTrue(shadowOf(sensors).getListeners().isEmpty());
		toMenu();
		assertEquals(2, game.savedLevel);
		assertEquals(10, game.hiScore);
		chooseLevel(-0.8f, 0.58f, -0.3f, 0.03f);
		assertEquals(9, SoundManager.state);
		assertEquals(2, game.level);
	}

	@Test
	public void backKeyAsksBeforeLeaving() {
		toMenu();
		start.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Dialog clicks are handled on the main looper, so it is idled before checking.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(start.isFinishing());
		assertEquals(1, SoundManager.state);
		start.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(start.isFinishing());
		// Yes also resets the state to 0.
		assertEquals(0, SoundManager.state);
	}

	@Test
	public void bannerIsRequestedOnTheTimerShownInMenusAndHiddenInPlay() throws Exception {
		// launch instead of toMenu, so the splash can be seen.
		launch();
		frames(1);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.INVISIBLE, start.adView.getVisibility()); // splash
		drawUntil(1, 200);
		frames(1);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, start.adView.getVisibility());
		// The timer's first run, with no delay, gives exactly one request.
		assertEquals(1, start.adView.requests);
		chooseLevel(-0.8f, 0.58f, -0.5f, 0.33f);
		frames(5);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(9, SoundManager.state);
		assertEquals(View.INVISIBLE, start.adView.getVisibility());
		// the timer asks again after 30 seconds
		long until = System.currentTimeMillis() + 40000;
		while (start.adView.requests < 2 && System.currentTimeMillis() < until) {
			frames(1);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(2, start.adView.requests);
	}
}
