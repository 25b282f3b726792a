package com.game.edstudio.santapilot;

public interface SensorCallback {
}
