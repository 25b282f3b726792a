/*
 * Runs the app under Robolectric, makes the surface calls a GL host would, and draws up to 200
 * frames until state 1, printing each state change with its frame. It asserts nothing; it traces
 * startup.
 */
package com.game.edstudio.santapilot;

import android.util.DisplayMetrics;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import host.NullGL;

// Starts the game as Android would and does the host's part of drawing:
// mvn -q test -Dtest=Launch
@RunWith(RobolectricTestRunner.class)
public class Launch {
	@Test
	public void run() {
		Start start = Robolectric.buildActivity(Start.class).setup().get();
		AdManager renderer = start.game.game;
		GL10 gl = NullGL.create();
		DisplayMetrics metrics = start.getResources().getDisplayMetrics();
		renderer.onSurfaceCreated(gl, null);
		renderer.onSurfaceChanged(gl, metrics.widthPixels, metrics.heightPixels);
		// Starting at -1 makes the first state always print.
		int shown = -1;
		for (int frame = 0; frame < 200 && shown != 1; frame++) {
			if (SoundManager.state != shown) {
				shown = SoundManager.state;
				System.out.println("frame " + frame + ": state " + shown);
			}
			renderer.onDrawFrame(gl);
		}
	}
}
