/*
 * Mutable position and velocity. setPosition moves the point and zeroes both velocity components,
 * so it starts at rest.
 */
package com.game.edstudio.santapilot;

public final class MotionPoint {
    float x;
    float y;
    float velocityX;
    float velocityY;

    final void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
        this.velocityX = 0.f;
        this.velocityY = 0.f;
    }
}
