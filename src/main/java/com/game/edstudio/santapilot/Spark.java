/*
 * Random particle: x and y each start in (-1, 1), fallSpeed lies in (-0.011, -0.01], and variant
 * is 0, 1 or 2.
 */
package com.game.edstudio.santapilot;

public final class Spark {
    float x = SoundManager.random.nextBoolean() ? SoundManager.random.nextFloat() : -SoundManager.random.nextFloat();
    float y = SoundManager.random.nextBoolean() ? SoundManager.random.nextFloat() : -SoundManager.random.nextFloat();
    float  fallSpeed = -(SoundManager.random.nextFloat()*0.001f + 0.01f);
    int variant = SoundManager.random.nextInt(3);
}
