// Stand-in for libgdx's ShapeRenderer: the game only makes one.
package com.badlogic.gdx.graphics.glutils;

public final class ShapeRenderer {
}
