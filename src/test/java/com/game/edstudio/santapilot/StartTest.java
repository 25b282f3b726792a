/*
 * Checks that launch loads every QuadSprite field and array element of AdManager except the promo
 * picture, that the splash holds state 0 for 50 frames and reaches the menu within 100 more, and
 * that snow moves by its speed and wraps.
 */
package com.game.edstudio.santapilot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import org.junit.Test;

public class StartTest extends GameTestBase {
	@Test
	public void startLoadsEverySpriteAndGoesFromSplashToMenu() throws Exception {
		launch();
		// Reflection covers every declared sprite field, including ones added later.
		for (Field field : AdManager.class.getDeclaredFields()) {
			if (field.getName().equals("quadSprite")) {
				continue; // the promo picture comes from the in-house ad server
			}
			if (field.getType() == QuadSprite.class) {
				assertNotNull(field.getName(), field.get(game));
			}
			if (field.getType() == QuadSprite[].class) {
				for (QuadSprite sprite : (QuadSprite[]) field.get(game)) {
					assertNotNull(field.getName(), sprite);
				}
			}
		}
		assertEquals(0, SoundManager.state);
		frames(50);
		assertEquals(0, SoundManager.state);
		drawUntil(1, 100);
		assertEquals(1, SoundManager.state);
	}

	@Test
	public void snowFallsOverEveryScreenAndComesBackAtTheTop() {
		launch();
		boolean wrapped = false;
		for (int frame = 0; frame < 220; frame++) {
			float[] before = new float[game.sparks.length];
			for (int i = 0; i < before.length; i++) {
				before[i] = game.sparks[i].y;
			}
			frames(1);
			for (int i = 0; i < before.length; i++) {
				Spark spark = game.sparks[i];
				// A flake at exactly 1.0 has wrapped; any other must have moved by exactly
				// fallSpeed.
				if (spark.y == 1.0f) {
					wrapped = true;
				} else {
					assertEquals(before[i] + spark.fallSpeed, spark.y, 0.0001f);
				}
			}
		}
		// The 220 frames also carry the game from the splash to the menu.
		assertEquals(1, SoundManager.state);
		assertTrue(wrapped);
	}
}
