/*
 * Reusable game object with a position, a velocity, a kind tag and three status flags. reset
 * places it, zeroes its velocity and clears every flag while leaving kind unchanged, so a reused
 * instance starts out inactive.
 */
package com.game.edstudio.santapilot;

public final class MovingEntity {
    float x;
    float y;
    float velocityX;
    float velocityY;
    int kind;
    boolean collected = false;
    boolean hit = false;
    boolean active = false;

    MovingEntity() {
    }

    final void reset(float x, float y) {
        this.x = x;
        this.y = y;
        this.velocityX = 0.f;
        this.velocityY = 0.f;
        this.active = false;
        this.hit = false;
        this.collected = false;
    }
}
