/*
 * Builds the activity: keeps the application context for static lookups, joins the layout's
 * VortexView to a new AdManager as its renderer, and starts a timer that refreshes the banner.
 * Pausing pauses the view and music, destroying cancels the timer and stops the accelerometer, and
 * Back asks before leaving.
 */
package com.game.edstudio.santapilot;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

import java.util.Timer;

public class Start extends Activity {
	private static Context appContext;
	AdView adView;
	AdRequest adRequest;
	VortexView game;
	Timer timer;

	public static Context getAppContext() {
		return appContext;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set first, since HitTest's coordinate mapping reads display metrics through it.
		appContext = getApplicationContext();
		setContentView(R.layout.main);
		adView = findViewById(R.id.adView);
		adRequest = new AdRequest();
		game = findViewById(R.id.game);
		game.game = new AdManager(this);
		game.setRenderer(game.game);
		// the banner is requested at start and again every 30 seconds
		timer = new Timer();
		timer.schedule(new AdRefreshTask(this), 0, 30000);
	}

	@Override
	protected void onPause() {
		super.onPause();
		game.onPause();
		SoundManager.pauseMusic();
	}

	@Override
	protected void onResume() {
		super.onResume();
		game.onResume();
	}

	@Override
	protected void onDestroy() {
		timer.cancel();
		AccelerometerHelper.stopListening();
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			new AlertDialog.Builder(this).setMessage("Exit Santa Pilot?")
					.setPositiveButton("Yes", new ExitConfirmListener(this))
					.setNegativeButton("No", new ExitCancelListener(this)).show();
			// Consuming Back means the activity can only close through the dialog.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
