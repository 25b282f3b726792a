/*
 * Empty class with no fields or methods; CClosure keeps a reference to one.
 */
package com.game.edstudio.santapilot;

public final class DialogHolder {
}
