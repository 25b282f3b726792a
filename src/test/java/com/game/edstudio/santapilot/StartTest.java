package com.game.edstudio.santapilot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.lang.reflect.Field;

import org.junit.Test;

public class StartTest extends GameTestBase {
	@Test
	public void startLoadsEverySpriteAndGoesFromSplashToMenu() throws Exception {
		launch();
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
}
